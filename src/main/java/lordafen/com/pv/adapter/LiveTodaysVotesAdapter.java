/*
 * Shows today's Vote rows with party names, a vote count that counts up from zero, and flag and
 * symbol images. Construction starts loading an interstitial ad, whose callback stores the ad or
 * clears it on failure. Tapping a row writes the party id and a bracketed short name into Global
 * fields, starts TodaysVoteActivity and then calls ShowAdNew, which raises a stored counter and
 * shows the loaded ad when the counter is a multiple of three. The context must be an Activity,
 * since both the holder and the ad display cast it.
 */
package lordafen.com.pv.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.DecimalFormat;
import java.util.List;

import lordafen.com.pv.R;
import lordafen.com.pv.TodaysVoteActivity;
import lordafen.com.pv.api.model.Vote;
import lordafen.com.pv.utility.AdMobUtil;
import lordafen.com.pv.utility.GenericUtility;
import lordafen.com.pv.utility.Global;
import lordafen.com.pv.utility.SharedPreferenceHelper;

public class LiveTodaysVotesAdapter extends RecyclerView.Adapter<LiveTodaysVotesAdapter.ViewHolder> {
    Context context;
    private List<Vote> list;
    int stateType=0;
    /**
     * Null until the ad has loaded, and set back to null when loading fails; ShowAdNew checks it
     * before showing.
     */
    private InterstitialAd mInterstitialAd;

    public LiveTodaysVotesAdapter(Context context, List<Vote> list) {
        this.context = context;
        this.list = list;
        // Loading is asynchronous, so a row tapped before the ad arrives opens the activity
        // without showing an ad.
        AdMobUtil.GetInterstitialAd(context, getInterstitialAdLoadCallback());
    }


    /**
     * Builds the callback that keeps mInterstitialAd in step with the load result.
     */
    public InterstitialAdLoadCallback getInterstitialAdLoadCallback()
    {
        InterstitialAdLoadCallback interstitialAdLoadCallback=new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mInterstitialAd = null;
            }
        };
        return interstitialAdLoadCallback;
    }


    @NonNull
    @Override
    public LiveTodaysVotesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.today_live_vote_row, parent, false);
        LiveTodaysVotesAdapter.ViewHolder holder = new LiveTodaysVotesAdapter.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        final Vote vote = list.get(i);



        viewHolder.tvPartyShortName.setText(vote.getShortName());
        viewHolder.tvPartyFullName.setText(vote.getPartyName());
        // Runs from 0 up to the vote count over Global.AnimatorDurationMS, and each frame replaces
        // the count text with the formatted current value.
        ValueAnimator va = ValueAnimator.ofInt(0, vote.getVoteCount());
        va.setDuration(Global.AnimatorDurationMS);


        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // A new formatter is built on every animation frame.
                DecimalFormat myFormatter = new DecimalFormat("#,##,##,###");
                String output = myFormatter.format(animation.getAnimatedValue());
               viewHolder.tvVoteCount.setText(output);
            }
        });
        va.start();


        // The same image value and local-path flag feed both the flag and the symbol helpers.
        boolean isLocal=vote.getIsLocalPath();

        GenericUtility.setFlag(vote.getImage(),isLocal,viewHolder.ivFlag);
        GenericUtility.setSign(vote.getImage(),isLocal,viewHolder.ivSymbol);


        viewHolder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped party's id and its short name in brackets, for example "(ABC)", are
                // stored in Global before the activity is started.
                Global.TodaysVotesPartyID =vote.getPartyID();
                Global.TodaysVotesPartyName="("+vote.getShortName()+")";
                loadTodaysVoteActivity();
            }
        });

    }

    private void loadTodaysVoteActivity() {
        Intent intent=new Intent(context , TodaysVoteActivity.class);
        context.startActivity(intent);
        // The ad check runs only after startActivity has been called.
        ShowAdNew();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPartyShortName,tvPartyFullName,tvVoteCount;
        public ImageView ivSymbol,ivFlag;
        public LinearLayout llParent;
        public LinearLayout llProgress;
        public DonutProgress progress;
        public ViewHolder(View v) {
            super(v);

            tvPartyShortName = v.findViewById(R.id.tvPartyShortName);
            GenericUtility.setFontBold(context,tvPartyShortName);

            tvPartyFullName = v.findViewById(R.id.tvPartyFullName);
            GenericUtility.setFontRegular(context,tvPartyFullName);
            tvVoteCount=v.findViewById(R.id.tvVoteCount);
            GenericUtility.setFontRegular(context,tvVoteCount);
            ivSymbol = v.findViewById(R.id.ivSymbol);
            ivFlag =  v.findViewById(R.id.ivFlag);
            progress =  v.findViewById(R.id.progress);
            llParent= v.findViewById(R.id.llParent);
            // Requires the adapter's context to be an Activity.
            GenericUtility.ScaleView((Activity)context,llParent);
        }
    }

    // Counts openings in preferences and shows the interstitial on every third one
    private void ShowAdNew() {
        try {
            // The stored count defaults to 1 and is raised before the test. The first opening
            // saves 2, the second saves 3 and shows the ad, and after that the ad shows at 6, 9
            // and so on.
            int showInterstitialAdCount = SharedPreferenceHelper.getSharedPreferenceInt(context, Global.Opner_Ads_On_Live_Today_Grid, 1);
            SharedPreferenceHelper.setSharedPreferenceInt(context, Global.Opner_Ads_On_Live_Today_Grid, ++showInterstitialAdCount);
            if (showInterstitialAdCount % 3 == 0) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show((Activity) context);
                }
            }
        } catch (Exception e) {

        }
    }
}
