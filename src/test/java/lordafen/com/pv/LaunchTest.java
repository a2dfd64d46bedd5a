/*
 * Covers app start. The splash updates the ad and popup counters stored in shared preferences,
 * then opens the drawer with the starter screen on top. The drawer shows its popup when show_popup
 * is 5, and the ad counters advance even though no ad ever fills. Each test seeds the counters
 * first and reads them back through pref().
 */
package lordafen.com.pv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import lordafen.com.pv.apdroid.StarterAdActivity;
import lordafen.com.pv.utility.SharedPreferenceHelper;

public class LaunchTest extends AppTestBase {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Reads an int preference, or -1 when the key is missing.
     */
    private int pref(String key) {
        return SharedPreferenceHelper.getSharedPreferenceInt(app, key, -1);
    }

    @Test
    public void launcherOpensTheDrawerWithTheStarterScreenOnTop() throws Exception {
        // The counters are seeded so the splash's updates can be checked: show_popup goes from 6
        // to 7, Interstitial_Global from 40 to 0, and the two opener counters end at 1 and 5.
        SharedPreferenceHelper.setSharedPreferenceInt(app, "show_popup", 6);
        SharedPreferenceHelper.setSharedPreferenceInt(app, "Interstitial_Global", 40);
        Splash splash = start(Splash.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, Splash.class));
        assertEquals(1, pref("Opner_Ads_For_MAP"));
        assertEquals(5, pref("Opner_Ads_For_MainDrawer"));
        assertEquals(7, pref("show_popup"));
        assertEquals(0, pref("Interstitial_Global"));
        // The splash starts nothing at first and opens the drawer only after a delay, which is why
        // the test waits.
        assertNull("the splash waits first", nextIntent(splash));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        MainDrawerActivity drawer = next(splash, MainDrawerActivity.class);
        StarterAdActivity starter = next(drawer, StarterAdActivity.class);
        assertEquals(app.getString(R.string.popup_message2), text(starter, R.id.tvFullName));
        View go = starter.findViewById(R.id.btnGo);
        // The native ad never fills: once its load fails, Go shows and the spinner goes.
        waitFor(() -> go.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, starter.findViewById(R.id.llProgress).getVisibility());

        // Share opens a chooser, and Go finishes the starter screen.
        starter.findViewById(R.id.llShare).performClick();
        Intent chooser = nextIntent(starter);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        go.performClick();
        assertTrue(starter.isFinishing());
    }

    @Test
    public void popupShowsOnEveryFifthStartAndShares() throws Exception {
        // At 4 no dialog appears. At 5 the popup shows and the counter moves on to 6.
        SharedPreferenceHelper.setSharedPreferenceInt(app, "show_popup", 4);
        MainDrawerActivity drawer = start(MainDrawerActivity.class);
        assertNull(ShadowDialog.getLatestDialog());

        SharedPreferenceHelper.setSharedPreferenceInt(app, "show_popup", 5);
        drawer = start(MainDrawerActivity.class);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(app.getString(R.string.popup_message2), text(popup.findViewById(R.id.llParent), R.id.tvMessage));
        assertEquals(6, pref("show_popup"));
        // Share closes the popup and starts a chooser. The chooser may sit behind other intents
        // the drawer started, so the loop drains all of them.
        popup.findViewById(R.id.ivShare).performClick();
        assertFalse(popup.isShowing());
        boolean shared = false;
        for (Intent started; (started = nextIntent(drawer)) != null; ) {
            shared |= Intent.ACTION_CHOOSER.equals(started.getAction());
        }
        assertTrue(shared);
        // The popup is shown again so the test can check that the cross also closes it.
        popup.show();
        popup.findViewById(R.id.ivCross).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void adsNeverFillButTheirCountersAdvance() throws Exception {
        SharedPreferenceHelper.setSharedPreferenceInt(app, "show_popup", 1);
        SharedPreferenceHelper.setSharedPreferenceInt(app, "Opner_Ads_For_MAP", 1);
        SharedPreferenceHelper.setSharedPreferenceInt(app, "Interstitial_Global", 0);
        MainDrawerActivity drawer = start(MainDrawerActivity.class);
        // The start asks for an interstitial once (count 1 is not an ad turn).
        assertEquals(1, pref("Interstitial_Global"));
        waitFor(() -> drawer.findViewById(R.id.llParent).getVisibility() == View.VISIBLE);
        nextIntent(drawer);

        drawer.onNavigationItemSelected(((com.google.android.material.navigation.NavigationView)
                drawer.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_map));
        // Opening the map moves its opener counter from 1 to 2 and starts CityMapActivity
        // directly.
        assertEquals(2, pref("Opner_Ads_For_MAP"));
        assertEquals(CityMapActivity.class.getName(), nextIntent(drawer).getComponent().getClassName());

        rowsOf(drawer).getChildAt(0).findViewById(R.id.llParent).performClick();
        // Tapping a party moves the interstitial counter on to 2 before the detail screen starts.
        assertEquals(2, pref("Interstitial_Global"));
        assertEquals(PartyDetailActivity.class.getName(), nextIntent(drawer).getComponent().getClassName());
    }
}
