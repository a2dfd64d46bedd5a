/*
 * Checks the results drawer: the vote total and party ranking, the list and chart pages,
 * today's-count snackbar, the menu links, a tapped notification, server errors and recovery after
 * starting offline. openDrawer() prepares each drawer the same way, total() joins the eight result
 * digits, and select() triggers menu items. The tests move time forward on the main looper to let
 * delayed counts and scheduled refreshes run, and one test checks that nothing stays scheduled
 * once the screen is destroyed.
 */
package lordafen.com.pv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import lordafen.com.pv.utility.GenericUtility;
import lordafen.com.pv.utility.Global;
import lordafen.com.pv.utility.SharedPreferenceHelper;

public class DashboardTest extends AppTestBase {

    /**
     * Setting show_popup to 1 is not a popup turn, so no dialog covers the drawer. The helper then
     * waits for the results to load and drops the starter screen's intent, so later nextIntent
     * calls see only what the test triggers.
     */
    private MainDrawerActivity openDrawer() throws Exception {
        SharedPreferenceHelper.setSharedPreferenceInt(RuntimeEnvironment.getApplication(), "show_popup", 1);
        MainDrawerActivity drawer = start(MainDrawerActivity.class);
        waitFor(() -> drawer.findViewById(R.id.llParent).getVisibility() == View.VISIBLE);
        nextIntent(drawer); // StarterAdActivity
        return drawer;
    }

    /**
     * Reads the digits from tv8 down to tv1, most significant first, so nine votes read
     * "00000009".
     */
    private static String total(MainDrawerActivity drawer) {
        StringBuilder digits = new StringBuilder();
        for (int id : new int[]{R.id.tv8, R.id.tv7, R.id.tv6, R.id.tv5, R.id.tv4, R.id.tv3, R.id.tv2, R.id.tv1}) {
            digits.append(text(drawer, id));
        }
        return digits.toString();
    }

    /**
     * Calls the drawer's menu handler directly instead of opening the drawer and clicking an item.
     */
    private static void select(MainDrawerActivity drawer, int item) {
        NavigationView nav = drawer.findViewById(R.id.nav_view);
        drawer.onNavigationItemSelected(nav.getMenu().findItem(item));
    }


    @Test
    public void dashboardRanksPartiesByVotesAndRefreshes() throws Exception {
        MainDrawerActivity drawer = openDrawer();
        assertEquals("00000009", total(drawer));
        RecyclerView grid = rowsOf(drawer);
        View first = grid.getChildAt(0), second = grid.getChildAt(1), third = grid.getChildAt(2);
        // Rank, suffix and names are separate views joined here, and only first place shows the
        // fireworks.
        assertEquals("1ST PP Progress Party", text(first, R.id.tvPostion) + text(first, R.id.tvPostFix) + " "
                + text(first, R.id.tvPartyShortName) + " " + text(first, R.id.tvPartyFullName));
        assertEquals("2ND PA", text(second, R.id.tvPostion) + text(second, R.id.tvPostFix) + " "
                + text(second, R.id.tvPartyShortName));
        assertEquals("3RD", text(third, R.id.tvPostion) + text(third, R.id.tvPostFix));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivFireWorks).getVisibility());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.ivFireWorks).getVisibility());
        DonutProgress donut = first.findViewById(R.id.progress);
        // PP holds 4 of the 9 votes, which is 44.4%, shown as 44%.
        assertEquals("44%", donut.getText());
        assertEquals(44f, donut.getProgress(), 0f);
        assertEquals(R.drawable.pp, shadowOf(((ImageView) first.findViewById(R.id.ivFlag))
                .getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.pp_sign, shadowOf(((ImageView) first.findViewById(R.id.ivSymbol))
                .getDrawable()).getCreatedFromResId());
        // The vote count fills in after a delay, so two seconds of main-looper time pass before it
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("4", text(first, R.id.tvVoteCount));
        ImageView flag = new ImageView(drawer);
        // setFlag chooses a drawable from the party code, and PMLZ maps to pmlz_flag.
        GenericUtility.setFlag("PMLZ", true, flag);
        assertEquals(R.drawable.pmlz_flag, shadowOf(flag.getDrawable()).getCreatedFromResId());

        // One vote is added outside the app. After five minutes of looper time, the drawer's
        // scheduled refresh must raise the total from 9 to 10.
        voteFromAnotherPhone(2, 21, "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        waitFor(() -> total(drawer).equals("00000010"));
    }

    @Test
    public void listAndGraphsPagesShowTheSameRanking() throws Exception {
        MainDrawerActivity drawer = openDrawer();
        select(drawer, R.id.nav_list);
        // The list page is a fragment swapped into fragment_container, so the test waits until
        // StateF is in place.
        waitFor(() -> drawer.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof lordafen.com.pv.freg.StateF);
        RecyclerView list = rowsOf(drawer);
        // Unlike the dashboard grid, list rows have no full-name view. Six rows are listed, and
        // the last one is AWP.
        assertNull("rows of the list have no full name", list.getChildAt(0).findViewById(R.id.tvPartyFullName));
        assertEquals("PP", text(list.getChildAt(0), R.id.tvPartyShortName));
        assertEquals("AWP", text(list.getChildAt(5), R.id.tvPartyShortName));

        select(drawer, R.id.nav_graphs);
        // Both charts must exist before their data is read.
        waitFor(() -> drawer.findViewById(R.id.pieChart) != null && drawer.findViewById(R.id.barChart) != null);
        TabLayout tabs = drawer.findViewById(R.id.tabLayout);
        assertEquals("Live Pie Chart", tabs.getTabAt(0).getText().toString());
        assertEquals("Live Bar Chart", tabs.getTabAt(1).getText().toString());
        PieDataSet pie = ((PieChart) drawer.findViewById(R.id.pieChart)).getData().getDataSetByIndex(0);
        // The charts hold five entries, one fewer than the list's six rows. PP comes first, and
        // each slice has its own color.
        assertEquals(5, pie.getEntryCount());
        assertEquals("PP", pie.getEntryForIndex(0).getLabel());
        assertEquals(Color.parseColor("#43A047"), pie.getColor(0));
        assertEquals(Color.parseColor("#E53935"), pie.getColor(1));
        BarChart bars = drawer.findViewById(R.id.barChart);
        assertEquals(5, bars.getData().getDataSetByIndex(0).getEntryCount());
        // getValueText(0, 1) reads the second bar of the first data set.
        assertEquals("3", bars.getValueText(0, 1));
        ((ViewPager) drawer.findViewById(R.id.viewPager)).setCurrentItem(1);
    }

    @Test
    public void todaysCountComesAsASnackbarLeadingToTheList() throws Exception {
        MainDrawerActivity drawer = openDrawer();
        // The snackbar appears only once today's count has been fetched.
        waitFor(() -> drawer.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Today's Votes: 2", text(drawer, com.google.android.material.R.id.snackbar_text));
        drawer.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Intent more = nextIntent(drawer);
        assertEquals(TodaysVoteActivity.class.getName(), more.getComponent().getClassName());
    }

    @Test
    public void drawerLinksHandOnToOtherApps() throws Exception {
        MainDrawerActivity drawer = openDrawer();
        select(drawer, R.id.nav_help);
        assertEquals(ballot.url() + "/assets/help.pdf", nextIntent(drawer).getDataString());
        select(drawer, R.id.nav_terms_and_conditions);
        assertEquals(ballot.url() + "/assets/tandc.pdf", nextIntent(drawer).getDataString());
        select(drawer, R.id.nav_privacy_policy);
        assertEquals(ballot.url() + "/privacypolicy.html", nextIntent(drawer).getDataString());
        select(drawer, R.id.nav_rate_us);
        assertEquals(Global.Play_Store_LordaFen_URL, nextIntent(drawer).getDataString());
        select(drawer, R.id.nav_share);
        // Share and contact are wrapped in choosers, so the real intent is read from EXTRA_INTENT.
        Intent share = nextIntent(drawer).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        select(drawer, R.id.nav_contac_us);
        Intent mail = nextIntent(drawer).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("info@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        drawer.findViewById(R.id.tv2018States).performClick();
        Result2018Activity result = next(drawer, Result2018Activity.class);
        assertNotNull(result.findViewById(R.id.adView));
        assertNotNull(result.findViewById(R.id.adView2));
    }

    @Test
    public void tappedNotificationOpensTheDrawerForItsRegion() throws Exception {
        // The notification payload carries the region. The handler stores it in Global and starts
        // the drawer from the application context.
        OneSignal.notificationTapped(new JSONObject()
                .put("selectedRegionID", 2).put("selectedRegionName", "Sindh").put("selectedCityID", 0));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainDrawerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, Global.selectedRegionID);

        // The drawer receives the intent the handler started, so it opens for Sindh, whose total
        // is 3.
        MainDrawerActivity drawer = start(MainDrawerActivity.class, open);
        waitFor(() -> drawer.findViewById(R.id.llParent).getVisibility() == View.VISIBLE);
        assertEquals("00000003", total(drawer));
        Toolbar toolbar = drawer.findViewById(R.id.toolbar);
        assertEquals("All Sindh", toolbar.getMenu().findItem(R.id.action_text).getTitle().toString());
    }

    @Test
    public void errorStatusFromTheServerShowsTheBusyMessage() throws Exception {
        serverAnswersWithErrors();
        SharedPreferenceHelper.setSharedPreferenceInt(RuntimeEnvironment.getApplication(), "show_popup", 1);
        MainDrawerActivity drawer = start(MainDrawerActivity.class);
        // Both the results and today's count are asked for at the start.
        waitForBusyMessage(2);
        assertEquals(View.INVISIBLE, drawer.findViewById(R.id.loadingMain).getVisibility());
    }

    @Test
    public void offlineStartCountsOnceOnlineAndTheTimersEndWithTheScreen() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, the drawer starts but never shows its results.
        shadowOf(network).setActiveNetworkInfo(null);
        SharedPreferenceHelper.setSharedPreferenceInt(RuntimeEnvironment.getApplication(), "show_popup", 1);
        ActivityController<MainDrawerActivity> screen = Robolectric.buildActivity(MainDrawerActivity.class).setup();
        MainDrawerActivity drawer = screen.get();
        assertEquals(View.INVISIBLE, drawer.findViewById(R.id.llParent).getVisibility());

        shadowOf(network).setActiveNetworkInfo(online);
        // Once the network returns, 15 seconds of looper time let the scheduled check load the
        // data, including today's count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitFor(() -> drawer.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Today's Votes: 2", text(drawer, com.google.android.material.R.id.snackbar_text));

        // After teardown, ten minutes of looper time must leave nothing queued, so the screen's
        // timers end with it.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals("nothing left to run", Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
