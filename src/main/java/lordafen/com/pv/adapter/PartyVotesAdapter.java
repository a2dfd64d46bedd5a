/*
 * Binds a list of per-region vote statistics into RecyclerView rows. Each row shows the region's
 * short name, a vote count that animates up from zero, and a donut ring with the region's
 * percentage. Tapping a row stores the region's name and ID in Global's static fields and resets
 * the city ID to 0. It then opens MainDrawerActivity and may show an interstitial ad on top. The
 * constructor's context is cast to Activity both when rows are built and when the ad is shown, so
 * it has to be an Activity.
 */
package lordafen.com.pv.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.text.DecimalFormat;
import java.util.List;

import lordafen.com.pv.MainDrawerActivity;
import lordafen.com.pv.PartyDetailActivity;
import lordafen.com.pv.R;
import lordafen.com.pv.api.model.RegionStatsList;
import lordafen.com.pv.utility.GenericUtility;
import lordafen.com.pv.utility.Global;

public class PartyVotesAdapter extends RecyclerView.Adapter<PartyVotesAdapter.ViewHolder> {

    Context context;
    private List<RegionStatsList> list;
    /**
     * May be null, in which case ShowAd shows nothing.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * The list is kept by reference, not copied, so getItemCount and onBindViewHolder always read
     * the caller's current list.
     */
    public PartyVotesAdapter(Context context, List<RegionStatsList> list,
                             InterstitialAd mInterstitialAd) {
        this.context = context;
        this.list = list;
        this.mInterstitialAd = mInterstitialAd;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.region_vote_row, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final RegionStatsList regionStats = list.get(position);

        holder.tvRegionName.setText(regionStats.getShortName());

        // Every bind starts a fresh animator from 0 to the vote count lasting
        // Global.AnimatorDurationMS, so a recycled or rebound row replays the count-up from zero.
        ValueAnimator animator = ValueAnimator.ofInt(0, regionStats.getVoteCount());
        animator.setDuration(Global.AnimatorDurationMS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // DecimalFormat uses only the last grouping interval of the pattern, so this
                // groups by threes: a value of 1234567 is shown as "1,234,567".
                DecimalFormat numberformat = new DecimalFormat("#,##,##,###");
                String formatedVote = numberformat.format(animation.getAnimatedValue());
                holder.tvVoteCount.setText(formatedVote);
            }
        });
        animator.start();

        // The ring takes the percent truncated to an int, while the label keeps the full value, so
        // a percent of 42.7 draws 42 on the ring and reads "42.7%".
        holder.progress.setProgress(regionStats.getPercent().intValue());
        holder.progress.setText(regionStats.getPercent() + "%");


        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These statics are how the chosen region reaches the next screen; no intent
                // extras are sent. City ID 0 clears any earlier city choice.
                Global.selectedRegionName = regionStats.getName();
                Global.selectedRegionID = regionStats.getRegionID();
                Global.selectedCityID = 0;

                openLiveVoteActivity();
            }
        });
    }

    /**
     * The activity is started before the ad is shown, so the interstitial appears over the new
     * screen.
     */
    private void openLiveVoteActivity() {
        Intent intent = new Intent(context, MainDrawerActivity.class);
        context.startActivity(intent);
        ShowAd();
    }

    private void loadPartyDetailActivity(int id) {
        Intent intent = new Intent(context, PartyDetailActivity.class);
        intent.putExtra(Global.PARTY_ID, id);
        context.startActivity(intent);
    }

    /**
     * Shows the ad only when GenericUtility allows it and an ad object was given. The cast to
     * Activity and any exception from show are caught and ignored, so a failed ad never stops
     * navigation.
     */
    protected void ShowAd() {

        if (GenericUtility.is_Global_Ad_ShouldBeShown(context)) {
            try {
                if (mInterstitialAd != null)
                    mInterstitialAd.show((Activity) context);
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    // Provide a reference to the views for each data item
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llParent;
        public TextView tvRegionName;
        public DonutProgress progress;
        public TextView tvVoteCount;
        public LinearLayout llProgress;


        public ViewHolder(View v) {
            super(v);
            tvRegionName = v.findViewById(R.id.tvRegionName);
            GenericUtility.setFontRegular(context, tvRegionName);
            tvVoteCount = v.findViewById(R.id.tvVoteCount);
            GenericUtility.setFontRegular(context, tvVoteCount);
            progress = v.findViewById(R.id.progress);
            llParent = v.findViewById(R.id.llParent);
            GenericUtility.ScaleView((Activity) context, llParent);

            llProgress = v.findViewById(R.id.llProgress);

            // Make the progress container square, using the smaller side
            ViewGroup.LayoutParams params = llProgress.getLayoutParams();
            // These are the sizes from the inflated layout params. For a 240 by 180 box the
            // smaller side, 180, is kept and the padding becomes 180 / 12 = 15 on every edge.
            int avaiablespace = params.width;
            int height = params.height;

            if (height < avaiablespace)
                avaiablespace = height;

            int padding = avaiablespace / 12;

            llProgress.setPadding(padding, padding, padding, padding);

            // The params object is changed in place before the row is attached, so the square size
            // takes effect at the row's first layout.
            params.height = avaiablespace;
            params.width = avaiablespace;
        }
    }
}
