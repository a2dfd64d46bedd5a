/*
 * Pages between two chart fragments, a pie chart at position 0 and a bar chart at position 1, each
 * created through its init method, with tab titles taken from tabTitles by position. ITEMS has to
 * match both the number of titles and the number of switch cases.
 */
package lordafen.com.pv.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import lordafen.com.pv.freg.StateBarChartF;
import lordafen.com.pv.freg.StatePieChartF;

public class LiveVotesFragmentAdapter extends FragmentStatePagerAdapter {



    private String tabTitles[] = new String[] { "Live Pie Chart", "Live Bar Chart"};
    static final int ITEMS = 2;
    public LiveVotesFragmentAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public int getCount() {
        return ITEMS;
    }
    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0: return StatePieChartF.init();
            case 1: return StateBarChartF.init();

            // Not reached while getCount returns 2.
            default: return null;
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position outside 0 to 1 would go past the end of the two-entry title array.
        return tabTitles[position];
    }


}
