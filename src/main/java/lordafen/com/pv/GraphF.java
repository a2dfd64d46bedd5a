package lordafen.com.pv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import lordafen.com.pv.adapter.LiveVotesFragmentAdapter;

/**
 * The graphs page of the drawer: the pie and the bar chart of Global.listVote in two tabs.
 */
public class GraphF extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_graph, container, false);
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        // Child fragments, so the chart pages go when the graphs page is replaced.
        viewPager.setAdapter(new LiveVotesFragmentAdapter(getChildFragmentManager()));
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }
}
