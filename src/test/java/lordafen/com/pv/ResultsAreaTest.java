/*
 * Checks the search flow for choosing which results the drawer shows. A region is picked on the
 * region screen, then a city, a whole region or the whole country; the intent that choice starts
 * is fed into a fresh drawer. The tests then read the toolbar title and the last two result
 * digits. Global.isFromSearch must be true for this flow: the toolbar search action sets it, and
 * the error test sets it by hand.
 */
package lordafen.com.pv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import lordafen.com.pv.utility.Global;
import lordafen.com.pv.utility.SharedPreferenceHelper;

public class ResultsAreaTest extends AppTestBase {

    /**
     * Keeps the popup away, waits for the results and drops the starter screen's intent.
     */
    private MainDrawerActivity drawer(Intent intent) throws Exception {
        SharedPreferenceHelper.setSharedPreferenceInt(RuntimeEnvironment.getApplication(), "show_popup", 1);
        MainDrawerActivity drawer = start(MainDrawerActivity.class, intent);
        waitFor(() -> drawer.findViewById(R.id.llParent).getVisibility() == View.VISIBLE);
        nextIntent(drawer); // StarterAdActivity
        return drawer;
    }

    private static String title(MainDrawerActivity drawer) {
        return ((Toolbar) drawer.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_text).getTitle().toString();
    }

    /**
     * Only the two lowest result digits are read, since these totals stay below 100, for example
     * "09" for all of Pakistan.
     */
    private static String total(MainDrawerActivity drawer) {
        return text(drawer, R.id.tv2) + text(drawer, R.id.tv1);
    }

    private static RegionActivity regions(MainDrawerActivity drawer) {
        ((Toolbar) drawer.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        assertTrue(Global.isFromSearch);
        return next(drawer, RegionActivity.class);
    }

    @Test
    public void searchChoosesACityAndTheDrawerShowsItsResults() throws Exception {
        MainDrawerActivity drawer = drawer(new Intent(RuntimeEnvironment.getApplication(), MainDrawerActivity.class));
        assertEquals("All Pakistan", title(drawer));
        RegionActivity regions = regions(drawer);
        // Opened from search, the region screen offers All Pakistan. Five regions are listed, and
        // row 1 is Sindh.
        assertEquals(View.VISIBLE, regions.findViewById(R.id.llAllPakistan).getVisibility());
        RecyclerView list = rowsOf(regions);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Sindh", text(list.getChildAt(1), R.id.tv));
        tap(list.getChildAt(1), R.id.ripple);

        CityActivity cities = next(regions, CityActivity.class);
        assertEquals("All SD", text(cities, R.id.tvSelectedRegion));
        list = rowsOf(cities);
        assertEquals(2, list.getAdapter().getItemCount());
        ((EditText) cities.findViewById(R.id.etSearch)).setText("KAR");
        list = cities.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        waitFor(() -> ((RecyclerView) cities.findViewById(R.id.recycler_view)).getChildCount() == 1);
        tap(list.getChildAt(0), R.id.ripple);
        assertEquals(21, Global.selectedCityID);

        // The drawer started by the city choice shows Karachi with 2 votes.
        drawer = drawer(nextIntent(cities));
        assertEquals("Karachi", title(drawer));
        assertEquals("02", total(drawer));
    }

    @Test
    public void wholeRegionAndWholeCountryChoices() throws Exception {
        MainDrawerActivity drawer = drawer(new Intent(RuntimeEnvironment.getApplication(), MainDrawerActivity.class));
        RegionActivity regions = regions(drawer);
        tap(rowsOf(regions).getChildAt(0), R.id.ripple);
        CityActivity cities = next(regions, CityActivity.class);
        rowsOf(cities);
        // rippleSelect on the city screen takes the whole region: Punjab, ID 1, with the city
        // reset to 0, giving 3 votes.
        tap(cities, R.id.rippleSelect);
        assertEquals(1, Global.selectedRegionID);
        assertEquals(0, Global.selectedCityID);
        drawer = drawer(nextIntent(cities));
        assertEquals("All Punjab", title(drawer));
        assertEquals("03", total(drawer));

        regions = regions(drawer);
        // On the region screen, rippleSelect takes the whole country: region 0, with a total of 9.
        tap(regions, R.id.rippleSelect);
        assertEquals(0, Global.selectedRegionID);
        drawer = drawer(nextIntent(regions));
        assertEquals("All Pakistan", title(drawer));
        assertEquals("09", total(drawer));
    }

    @Test
    public void errorStatusFromTheServerShowsTheBusyMessage() throws Exception {
        serverAnswersWithErrors();
        Global.isFromSearch = true;
        RegionActivity regions = start(RegionActivity.class);
        waitForBusyMessage(1);
        assertEquals(View.INVISIBLE, regions.findViewById(R.id.loadingMain).getVisibility());
        CityActivity cities = start(CityActivity.class);
        waitForBusyMessage(2);
        assertEquals(View.INVISIBLE, cities.findViewById(R.id.loadingMain).getVisibility());
    }
}
