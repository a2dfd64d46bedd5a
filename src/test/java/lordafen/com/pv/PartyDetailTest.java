/*
 * Checks the party detail screen, which loads one party by the party_id extra that party() puts in
 * the intent. shown() waits until the loaded content is visible. The tests cover the ranking,
 * percentages, images and per-region votes of a tapped party, the defaults for a party without
 * votes or pictures, an unknown ID, and failing or unreachable servers.
 */
package lordafen.com.pv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import lordafen.com.pv.utility.Global;
import lordafen.com.pv.utility.SharedPreferenceHelper;

public class PartyDetailTest extends AppTestBase {

    private static Intent party(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), PartyDetailActivity.class).putExtra("party_id", id);
    }

    /**
     * The content stays invisible until the details arrive, so this waits for it.
     */
    private static PartyDetailActivity shown(PartyDetailActivity detail) throws InterruptedException {
        waitFor(() -> detail.findViewById(R.id.llParent).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void tappedPartyShowsItsDetailsAndVotesByRegion() throws Exception {
        // Setting show_popup to 1 keeps the popup off the drawer.
        SharedPreferenceHelper.setSharedPreferenceInt(RuntimeEnvironment.getApplication(), "show_popup", 1);
        MainDrawerActivity drawer = start(MainDrawerActivity.class);
        nextIntent(drawer); // StarterAdActivity
        RecyclerView grid = rowsOf(drawer);
        // Row 1 of the grid is the second-placed party.
        grid.getChildAt(1).findViewById(R.id.llParent).performClick();
        PartyDetailActivity detail = shown(next(drawer, PartyDetailActivity.class));

        assertEquals("People's Alliance", text(detail, R.id.tvPartyFullName));
        assertEquals("PA", text(detail, R.id.tvPartyShortName));
        assertEquals("Sara Malik", text(detail, R.id.tvChariman));
        assertEquals("1972", text(detail, R.id.tvFoundedYear));
        assertEquals("Nadeem Akhtar", text(detail, R.id.tvFoundedBy));
        assertEquals("2ND", text(detail, R.id.tvPostion) + text(detail, R.id.tvPostFix));
        // PA holds 3 of the 9 votes, which is 33.3%, shown as 33%.
        assertEquals("33%", ((DonutProgress) detail.findViewById(R.id.progress)).getText());
        assertEquals(R.drawable.pa_sign, shadowOf(((ImageView) detail.findViewById(R.id.ivSymbol)).getDrawable())
                .getCreatedFromResId());
        assertEquals(R.drawable.pa, shadowOf(((ImageView) detail.findViewById(R.id.ivPartyImg)).getDrawable())
                .getCreatedFromResId());
        // The vote count is filled in after a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("3", text(detail, R.id.tvVoteCount));
        assertEquals(2, (int) Global.selectedParty.getID());

        // Votes by region: Sindh has two of the party's three votes.
        RecyclerView regions = rowsOf(detail);
        // Region rows show the short code, and Sindh is row 1. Its 2 of the party's 3 votes is
        // 66.7%, shown as 67%, so the value is rounded rather than cut.
        View sindh = regions.getChildAt(1);
        assertEquals("SD", text(sindh, R.id.tvRegionName));
        assertEquals("2", text(sindh, R.id.tvVoteCount));
        assertEquals("67%", ((DonutProgress) sindh.findViewById(R.id.progress)).getText());
        // Tapping a region stores its ID and opens the drawer for that region.
        sindh.findViewById(R.id.llParent).performClick();
        assertEquals(2, Global.selectedRegionID);
        assertEquals(MainDrawerActivity.class.getName(), nextIntent(detail).getComponent().getClassName());

        detail.findViewById(R.id.ivShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextIntent(detail).getAction());
        detail.findViewById(R.id.fabCastVote).performClick();
        assertEquals(CastVoteActivity.class.getName(), nextIntent(detail).getComponent().getClassName());
    }

    @Test
    public void partyWithoutVotesIsLastAndUnknownPartyShowsTheServersMessage() throws Exception {
        PartyDetailActivity detail = shown(start(PartyDetailActivity.class, party(5)));
        // Party 5 has no votes: it shows 0% and ranks fifth.
        assertEquals("5TH", text(detail, R.id.tvPostion) + text(detail, R.id.tvPostFix));
        assertEquals("0%", ((DonutProgress) detail.findViewById(R.id.progress)).getText());
        // This party's code has a flag and a sign but no picture of its own.
        assertEquals(R.drawable.img_not_availalbe, shadowOf(((ImageView) detail.findViewById(R.id.ivPartyImg))
                .getDrawable()).getCreatedFromResId());

        PartyDetailActivity unknown = start(PartyDetailActivity.class, party(99));
        // For an unknown ID, the spinner hides, the server's message appears as a toast, and the
        // content is never shown.
        waitFor(() -> unknown.findViewById(R.id.loadingMain).getVisibility() == View.INVISIBLE);
        assertEquals("No party with ID 99.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, unknown.findViewById(R.id.llParent).getVisibility());
    }

    @Test
    public void errorStatusOrUnreachableServerShowsTheBusyMessage() throws Exception {
        serverAnswersWithErrors();
        PartyDetailActivity failed = start(PartyDetailActivity.class, party(1));
        waitForBusyMessage(1);
        assertEquals(View.INVISIBLE, failed.findViewById(R.id.loadingMain).getVisibility());

        // Once the test server stops, the next request cannot connect, and it also ends in the
        // busy message, the second one overall.
        ballot.stop();
        PartyDetailActivity detail = start(PartyDetailActivity.class, party(1));
        waitForBusyMessage(2);
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.loadingMain).getVisibility());
    }
}
