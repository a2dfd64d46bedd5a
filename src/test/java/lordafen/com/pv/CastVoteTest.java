/*
 * Drives the vote-casting flow through real screens under Robolectric. choose() picks a party by
 * search and a city by region, castAndWait() presses cast and waits, and each test then checks
 * where the app lands and what it shows. The tests cover a thanked vote, a refused second vote on
 * the same day, the toasts for missing choices, the sign-in gate, the one-time poll and failing
 * server answers. Screens share state through the static fields of Global, so a choice made on one
 * screen is read by later screens in the same test.
 */
package lordafen.com.pv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lordafen.com.pv.utility.Global;
import lordafen.com.pv.utility.SharedPreferenceHelper;

public class CastVoteTest extends AppTestBase {

    /**
     * Runs before each test so the cast screen can find a location: it grants fine-location
     * permission and plants a last-known GPS fix, whose latitude the first test reads back from
     * Global.location.
     */
    @Before
    public void allowLocation() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.52);
        here.setLongitude(74.35);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** Picks the party and the city the way a user does, from the cast-vote screen. */
    private CastVoteActivity choose(CastVoteActivity cast, String partySearch, int regionRow, int cityRow)
            throws Exception {
        cast.findViewById(R.id.llParty).performClick();
        PartyActivity parties = next(cast, PartyActivity.class);
        // Six parties are listed before any filter. Typing "progr" leaves exactly one row, and
        // that row is "Progress Party", so the search ignores case.
        assertEquals(6, rowsOf(parties).getAdapter().getItemCount());
        ((EditText) parties.findViewById(R.id.etSearch)).setText(partySearch);
        // The filtered rows reach the RecyclerView only after layout, so the test polls the child
        // count instead of reading it at once.
        waitFor(() -> ((RecyclerView) parties.findViewById(R.id.recycler_view)).getChildCount() == 1);
        tap(((RecyclerView) parties.findViewById(R.id.recycler_view)).getChildAt(0), R.id.ripple);
        // Picking a party returns to a new CastVoteActivity, so later steps must use this instance
        // and not the one passed in.
        cast = next(parties, CastVoteActivity.class);

        cast.findViewById(R.id.llCity).performClick();
        // The region screen is reached from the cast screen rather than from the drawer's search
        // action. It therefore hides the All Pakistan row and asks for a region to vote in.
        assertTrue(!Global.isFromSearch);
        RegionActivity regions = next(cast, RegionActivity.class);
        assertEquals(View.GONE, regions.findViewById(R.id.llAllPakistan).getVisibility());
        assertEquals("Select Region to Cast Vote", text(regions, R.id.tvSelectRegion));
        // regionRow and cityRow are child positions in the laid-out lists. For example, 0 and 0
        // lead to Lahore, and 2 and 0 lead to Peshawar.
        tap(rowsOf(regions).getChildAt(regionRow), R.id.ripple);
        CityActivity cities = next(regions, CityActivity.class);
        assertEquals(View.GONE, cities.findViewById(R.id.tvSelectedRegion).getVisibility());
        tap(rowsOf(cities).getChildAt(cityRow), R.id.ripple);
        return next(cities, CastVoteActivity.class);
    }

    /**
     * Sending the vote completes asynchronously. The test polls until the cast screen has started
     * its next activity, then returns that screen so the caller can pick up the started activity
     * with next().
     */
    private static Activity castAndWait(CastVoteActivity cast) throws Exception {
        cast.findViewById(R.id.btnCastVote).performClick();
        waitFor(() -> shadowOf(cast).peekNextStartedActivity() != null);
        return cast;
    }

    @Test
    public void signedInUserCastsAVoteAndIsThanked() throws Exception {
        signIn();
        CastVoteActivity cast = choose(start(CastVoteActivity.class), "progr", 0, 0);
        assertEquals("Progress Party", text(cast, R.id.tvParty));
        assertEquals("Lahore", text(cast, R.id.tvCity));
        assertEquals(31.52, Global.location.getLatitude(), 0);
        ((EditText) cast.findViewById(R.id.etComments)).setText("my comment");
        ThankYouActivity thanks = next(castAndWait(cast), ThankYouActivity.class);
        assertEquals("PP", text(thanks, R.id.tvPartyShortName));
        assertEquals("Lahore", text(thanks, R.id.tvCity));
        assertEquals("Thank you for your vote for Progress Party from Lahore.", text(thanks, R.id.tvMessage));
        // The thank-you screen leaves the voted city, 11 for Lahore, selected, so the drawer
        // opened below shows that city's results.
        assertEquals(11, Global.selectedCityID);

        // The vote counts: Lahore's results now hold two votes, and the comment is kept.
        thanks.findViewById(R.id.llSelectedCity).performClick();
        MainDrawerActivity drawer = next(thanks, MainDrawerActivity.class);
        waitFor(() -> drawer.findViewById(R.id.llParent).getVisibility() == View.VISIBLE);
        // tv1 holds the ones digit of the result total.
        assertEquals("2", text(drawer, R.id.tv1));
        TodaysVoteActivity today = start(TodaysVoteActivity.class);
        assertEquals("my comment", text(rowsOf(today).getChildAt(0), R.id.tvComments));
    }

    @Test
    public void secondVoteOfTheDayIsRefusedOnTheWarningScreen() throws Exception {
        signIn();
        CastVoteActivity cast = choose(start(CastVoteActivity.class), "AWP", 1, 1);
        next(castAndWait(cast), ThankYouActivity.class);
        // This reuses the screen returned after the first vote, so it is the second vote of the
        // day by the same signed-in user.
        cast = choose(cast, "Movement", 2, 0);
        WarningMessageActivity warning = next(castAndWait(cast), WarningMessageActivity.class);
        assertEquals("You have already cast your vote today. You can vote again tomorrow.", text(warning, R.id.tvMessage));
        assertEquals("Peshawar", text(warning, R.id.tvCity));
        // Back is ignored on the warning screen: the activity does not finish, and the user must
        // leave through a button.
        warning.onBackPressed();
        assertTrue(!warning.isFinishing());
        warning.findViewById(R.id.llAllPakistan).performClick();
        // Choosing all of Pakistan resets the city to 0 before the drawer starts.
        assertEquals(0, Global.selectedCityID);
        assertEquals(MainDrawerActivity.class.getName(), nextIntent(warning).getComponent().getClassName());
    }

    @Test
    public void castNeedsAPartyAndACity() throws Exception {
        signIn();
        CastVoteActivity cast = start(CastVoteActivity.class);
        // The party is checked first. With nothing chosen, only the party toast appears; once a
        // party is chosen, the city toast appears and no screen starts.
        cast.findViewById(R.id.btnCastVote).performClick();
        assertEquals("Please select a party.", ShadowToast.getTextOfLatestToast());
        cast.findViewById(R.id.llParty).performClick();
        PartyActivity parties = next(cast, PartyActivity.class);
        tap(rowsOf(parties).getChildAt(0), R.id.ripple);
        cast = next(parties, CastVoteActivity.class);
        cast.findViewById(R.id.btnCastVote).performClick();
        assertEquals("Please select a city.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(cast).getNextStartedActivity());
    }

    @Test
    public void signInComesFirstAndLeadsToVoting() throws Exception {
        CastVoteActivity cast = start(CastVoteActivity.class);
        // Without a sign-in, the cast screen finishes at once and hands over to MainActivity.
        assertTrue(cast.isFinishing());
        MainActivity login = next(cast, MainActivity.class);

        // A cancelled login result shows "Cancel", while another non-OK code, here 7, shows a
        // toast that starts with "Error ".
        login.onActivityResult(com.facebook.CallbackManager.LOGIN_REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertEquals("Cancel", ShadowToast.getTextOfLatestToast());
        login.onActivityResult(com.facebook.CallbackManager.LOGIN_REQUEST_CODE, 7, null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error "));

        login.findViewById(R.id.login_button).performClick();
        assertEquals("local-user", SharedPreferenceHelper.getSharedPreferenceString(
                RuntimeEnvironment.getApplication(), Global.FB_USERID, ""));
        CastVoteActivity signedIn = next(login, CastVoteActivity.class);
        assertTrue(!signedIn.isFinishing());

        // Signed in already: the sign-in screen hands straight on to voting.
        assertTrue(AccessToken.getCurrentAccessToken() != null);
        MainActivity again = start(MainActivity.class);
        assertEquals(CastVoteActivity.class.getName(), nextIntent(again).getComponent().getClassName());
        // The back control finishes the sign-in screen itself.
        tap(again, R.id.rippleBack);
        assertTrue(again.isFinishing());
    }

    @Test
    public void pollIsAnsweredOnceAndThenShowsItsResults() throws Exception {
        signIn();
        CastVoteActivity cast = start(CastVoteActivity.class);
        // The poll card shows only after the question loads, so the test polls its visibility.
        waitFor(() -> cast.findViewById(R.id.card_view).getVisibility() == View.VISIBLE);
        assertEquals("Should election day be a public holiday?", text(cast, R.id.tvQuestion));
        cast.findViewById(R.id.btnVote).performClick();
        assertEquals("Please choose a valid poll answer.", ShadowToast.getTextOfLatestToast());

        ((RadioButton) cast.findViewById(R.id.radioYes)).setChecked(true);
        cast.findViewById(R.id.btnVote).performClick();
        waitFor(() -> cast.findViewById(R.id.card_view2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cast.findViewById(R.id.card_view).getVisibility());
        // Percentages keep one decimal: 2 of 3 votes gives 66.7% and 1 of 3 gives 33.3%.
        assertEquals("66.7% (2 Votes)", text(cast, R.id.tvYesDetail));
        assertEquals("33.3% (1 Votes)", text(cast, R.id.tvNoDetail));
        assertEquals("3", text(cast, R.id.tvTotalVotes));

        // A fresh cast screen for the same user skips the question and shows the results card, so
        // the poll can be answered only once.
        CastVoteActivity later = start(CastVoteActivity.class);
        waitFor(() -> later.findViewById(R.id.card_view2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, later.findViewById(R.id.card_view).getVisibility());
        assertEquals("3", text(later, R.id.tvTotalVotes));
    }

    @Test
    public void errorStatusFromTheServerShowsTheBusyMessage() throws Exception {
        signIn();
        CastVoteActivity cast = choose(start(CastVoteActivity.class), "progr", 0, 0);
        waitFor(() -> cast.findViewById(R.id.card_view).getVisibility() == View.VISIBLE);
        // Later counts are taken relative to the toasts already shown, and each failing request
        // below must add exactly one.
        int shown = ShadowToast.shownToastCount();
        serverAnswersWithErrors();

        ((RadioButton) cast.findViewById(R.id.radioYes)).setChecked(true);
        cast.findViewById(R.id.btnVote).performClick();
        waitForBusyMessage(shown + 1);
        cast.findViewById(R.id.btnCastVote).performClick();
        waitForBusyMessage(shown + 2);
        // A failed cast leaves the button enabled and starts no screen, so the user can try again.
        assertTrue(cast.findViewById(R.id.btnCastVote).isEnabled());
        assertEquals(null, shadowOf(cast).getNextStartedActivity());

        start(CastVoteActivity.class);
        waitForBusyMessage(shown + 3);
        PartyActivity parties = start(PartyActivity.class);
        waitFor(() -> ShadowToast.shownToastCount() == shown + 4);
        // The party list reports the failure differently: its toast carries the HTTP status line
        // instead of the busy message, and its spinner is hidden.
        assertEquals("Service Error!\nHTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, parties.findViewById(R.id.loadingMain).getVisibility());
    }
}
