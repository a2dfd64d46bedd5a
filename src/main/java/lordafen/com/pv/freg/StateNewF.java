/*
 * Shows the same shared Global.listVote as StateF, but in a two-column grid and with the value 1
 * given to LiveVotesAdapter; the interstitial ad, if one is passed in, goes to the adapter.
 */
package lordafen.com.pv.freg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import lordafen.com.pv.R;
import lordafen.com.pv.adapter.LiveVotesAdapter;
import lordafen.com.pv.utility.Global;

public class StateNewF extends Fragment {

    RecyclerView recycler_view;
    private GridLayoutManager mLayoutManager;
    LiveVotesAdapter adapter;
    private InterstitialAd mInterstitialAd;
    /**
     * Used when the system recreates the fragment, which leaves mInterstitialAd null.
     */
    public StateNewF(){
    }
    public StateNewF(InterstitialAd mInterstitialAd){
        this.mInterstitialAd = mInterstitialAd;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.state_fragment, container, false);
        bindRecyclerView(view);
        return view;
    }
    private void bindRecyclerView(View view) {
        recycler_view = view.findViewById(R.id.recycler_view);
        // Span count 2: items fill rows of two, left to right.
        mLayoutManager = new GridLayoutManager(getContext(), 2);
        recycler_view.setLayoutManager(mLayoutManager);
        // The adapter is handed the shared list reference, not a list built here.
        adapter = new LiveVotesAdapter(getContext(), Global.listVote, 1, mInterstitialAd);
        recycler_view.setAdapter(adapter);
    }
}
