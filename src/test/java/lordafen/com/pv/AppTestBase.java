package lordafen.com.pv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import ballotserver.BallotServer;
import lordafen.com.pv.utility.Global;
import lordafen.com.pv.utility.SharedPreferenceHelper;

/**
 * Runs each test against a fresh ballot server stand-in, with the app's shared state as a new
 * process has it. Activities are started the way the app starts them: from the intent it sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public abstract class AppTestBase {
    protected BallotServer ballot;

    @Before
    public void startServer() throws Exception {
        ballot = BallotServer.start();
        Global.BASE_URL = ballot.url();
        Global.selectedRegionID = 0;
        Global.selectedRegionName = "";
        Global.selectedCityID = 0;
        Global.selectedCityName = "";
        Global.selectedRegionIDForCityActivity = 0;
        Global.selectedCityIDForVote = 0;
        Global.selectedCityNameForVote = "";
        Global.selectedParty = null;
        Global.selectedPageNo = 0;
        Global.isFromSearch = false;
        Global.isFromLiveVote = true;
        Global.TodaysVotesPartyID = 0;
        Global.TodaysVotesPartyName = "";
        Global.CastVoteServiceMessage = "";
        Global.todayList = null;
        AccessToken.setCurrentAccessToken(null);
        // The phone's own id, which the app sends as its device code.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "test-phone");
        // The device plays the coin sound: any sound file is fine for it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void stopServer() {
        ballot.stop();
    }

    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <A extends Activity> A start(Class<A> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the activity that from asked for last, asserting its class. */
    protected static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = nextIntent(from);
        assertTrue("started " + intent, intent.getComponent().getClassName().equals(type.getName()));
        return start(type, intent);
    }

    protected static Intent nextIntent(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Lets the main thread run, with the server's answers, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    /** Waits until the list shows rows. */
    protected static RecyclerView rowsOf(Activity activity) throws InterruptedException {
        waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            return list != null && list.getAdapter() != null && list.getChildCount() > 0;
        });
        return activity.findViewById(R.id.recycler_view);
    }

    /** A tap on a MaterialRippleLayout reaches the one view inside it, which holds the listener. */
    protected static void tap(View parent, int rippleId) {
        ((ViewGroup) parent.findViewById(rippleId)).getChildAt(0).performClick();
    }

    protected static void tap(Activity activity, int rippleId) {
        tap(activity.getWindow().getDecorView(), rippleId);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** A vote cast straight at the server, as another phone would. */
    protected void voteFromAnotherPhone(int party, int city, String comment) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(ballot.url() + "/PostVote").openConnection();
        post.setDoOutput(true);
        post.setRequestMethod("POST");
        try (OutputStream out = post.getOutputStream()) {
            out.write(("{\"PartyID\":" + party + ",\"CityID\":" + city + ",\"IMEIcode\":\"other-phone\","
                    + "\"Description\":\"" + comment + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
    }

    /** From now on every call reaches a path where the server answers with an error status. */
    protected void serverAnswersWithErrors() {
        Global.BASE_URL = ballot.url() + "/down";
    }

    /** Waits until the app has shown its busy message, count messages in all. */
    protected static void waitForBusyMessage(int count) throws InterruptedException {
        waitFor(() -> ShadowToast.shownToastCount() == count);
        assertEquals(Global.ServiceErrorMaessage, ShadowToast.getTextOfLatestToast());
    }

    protected static void signIn() {
        SharedPreferenceHelper.setSharedPreferenceString(RuntimeEnvironment.getApplication(), Global.FB_USERID, "local-user");
    }
}
