/*
 * Lists every vote in the shared Global.listVote in a vertical RecyclerView. It hands the list,
 * the value 2 and an optional interstitial ad to LiveVotesAdapter.
 */
package lordafen.com.pv.freg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import lordafen.com.pv.R;
import lordafen.com.pv.adapter.LiveVotesAdapter;
import lordafen.com.pv.utility.Global;

public class StateF extends Fragment {

    RecyclerView recycler_view;
    private RecyclerView.LayoutManager mLayoutManager;
    LiveVotesAdapter adapter;
    private InterstitialAd mInterstitialAd;
    /**
     * When the system recreates the fragment it uses this constructor, so mInterstitialAd is null
     * then.
     */
    public  StateF(){
    }
    public StateF(InterstitialAd mInterstitialAd){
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
        // A linear manager places one item per row, top to bottom.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        mLayoutManager = linearLayoutManager;
        recycler_view.setLayoutManager(linearLayoutManager);
        // The adapter gets the shared list reference and the value 2, where the grid variant in
        // StateNewF passes 1.
        adapter = new LiveVotesAdapter(getContext(), Global.listVote, 2, mInterstitialAd);
        recycler_view.setAdapter(adapter);
    }
}
