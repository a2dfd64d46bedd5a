/*
 * Shows ranked Vote rows in a RecyclerView, inflating new_row when stateType is 1 and row
 * otherwise. Each row shows a 1-based position with a suffix from GenericUtility.GetPostFix,
 * fireworks on the first row only, a vote count animated up from zero, a flag and a symbol, and a
 * donut progress taken from the vote's percent. stateType also decides whether the full party name
 * is shown, which fonts are used, and whether setImage or setFlag fills the flag view. Tapping a
 * row opens PartyDetailActivity with the party id and may then show the interstitial the caller
 * passed in.
 */
package lordafen.com.pv.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.text.DecimalFormat;
import java.util.List;

import lordafen.com.pv.PartyDetailActivity;
import lordafen.com.pv.R;
import lordafen.com.pv.api.model.Vote;
import lordafen.com.pv.utility.GenericUtility;
import lordafen.com.pv.utility.Global;

public class LiveVotesAdapter extends RecyclerView.Adapter<LiveVotesAdapter.ViewHolder> {

    Context context;
    private List<Vote> list;
    int stateType;
    private InterstitialAd mInterstitialAd;
    /**
     * The interstitial comes from the caller and may be null, in which case ShowAd shows nothing.
     */
    public LiveVotesAdapter(Context context, List<Vote> list,int stateType,InterstitialAd mInterstitialAd) {
        this.context = context;
        this.list = list;
        this.stateType=stateType;
        this.mInterstitialAd=mInterstitialAd;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        LayoutInflater li=LayoutInflater.from(parent.getContext());
        // Only the stateType 1 layout is looked up for tvPartyFullName; the holder and the binder
        // both depend on this choice.
        if(stateType==1)
            v= li.inflate(R.layout.new_row, parent, false);
        else
            v = li.inflate(R.layout.row, parent, false);

        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        final Vote vote = list.get(i);



        viewHolder.tvPartyShortName.setText(vote.getShortName());
        // Guarded because tvPartyFullName is only assigned when stateType is 1 and otherwise stays
        // null.
        if(stateType==1)
            viewHolder.tvPartyFullName.setText(vote.getPartyName());
        // Index 0 is shown as position 1, but GetPostFix receives the 0-based index.
        viewHolder.tvPostion.setText(String.valueOf((i+1)));
        viewHolder.tvPostFix.setText(GenericUtility.GetPostFix(i));
        // Both branches set visibility because recycled holders keep whatever visibility their
        // previous position had.
        if(i==0){
            viewHolder.ivFireWorks.setVisibility(View.VISIBLE);
        } else{
            viewHolder.ivFireWorks.setVisibility(View.INVISIBLE);
        }


        // Counts from 0 to the vote count over Global.AnimatorDurationMS, and each frame writes
        // the formatted current value into tvVoteCount.
        ValueAnimator va = ValueAnimator.ofInt(0, vote.getVoteCount());
        va.setDuration(Global.AnimatorDurationMS);


        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                DecimalFormat myFormatter = new DecimalFormat("#,##,##,###");
                String output = myFormatter.format(animation.getAnimatedValue());
                viewHolder.tvVoteCount.setText(output);
            }
        });
        va.start();


        boolean isLocal=vote.getIsLocalPath();

        if(stateType==1) {
            GenericUtility.setImage(vote.getImage(), isLocal, viewHolder.ivFlag);
        }
        else{
            GenericUtility.setFlag(vote.getImage(),isLocal,viewHolder.ivFlag);
        }
        GenericUtility.setSign(vote.getImage(),isLocal,viewHolder.ivSymbol);

        // The ring gets the truncated integer while the label uses the full value; for example,
        // 42.7 gives progress 42 and the text 42.7%.
        viewHolder.progress.setProgress(vote.getPercent().intValue());
        viewHolder.progress.setText(vote.getPercent()+"%");


        viewHolder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPartyDetailActivity(vote.getPartyID());
            }
        });

    }

    private void loadPartyDetailActivity(int partyId) {
        Intent intent=new Intent(context , PartyDetailActivity.class);
        intent.putExtra(Global.PARTY_ID, partyId);
        context.startActivity(intent);
        // ShowAd runs right after the detail activity has been started.
        ShowAd();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPartyShortName,tvPartyFullName,tvPostion,tvPostFix,tvVoteCount;
        public ImageView ivSymbol,ivFlag,ivFireWorks;
        public LinearLayout llParent;
        public LinearLayout llProgress;
        public DonutProgress progress;
        public ViewHolder(View v) {
            super(v);

            tvPartyShortName = v.findViewById(R.id.tvPartyShortName);
            GenericUtility.setFontBold(context,tvPartyShortName);


            if(stateType==1) {
                tvPartyFullName = v.findViewById(R.id.tvPartyFullName);
                GenericUtility.setFontRegular(context, tvPartyFullName);
            }


            tvPostion=v.findViewById(R.id.tvPostion);
            tvPostFix=v.findViewById(R.id.tvPostFix);
            if(stateType==1)
            {
                GenericUtility.setFontBold(context,tvPostion);
                GenericUtility.setFontBold(context,tvPostFix);
            }
            else {
                GenericUtility.setFontRegular(context, tvPostion);
                GenericUtility.setFontRegular(context, tvPostFix);
            }
            tvVoteCount=v.findViewById(R.id.tvVoteCount);
            GenericUtility.setFontRegular(context,tvVoteCount);
            ivSymbol = v.findViewById(R.id.ivSymbol);
            ivFireWorks=v.findViewById(R.id.ivFireWorks);
            ivFlag =  v.findViewById(R.id.ivFlag);
            progress =  v.findViewById(R.id.progress);
            llParent= v.findViewById(R.id.llParent);
            // Requires the adapter's context to be an Activity.
            GenericUtility.ScaleView((Activity)context,llParent);

            // Make the progress box square using its smaller side, padded by a twelfth of it
            llProgress = v.findViewById(R.id.llProgress);
            ViewGroup.LayoutParams params =  llProgress.getLayoutParams();
            // Relies on llProgress having fixed pixel sizes in the layout, because MATCH_PARENT
            // and WRAP_CONTENT are negative constants.
            int width = params.width;
            if(params.height<width)
                width=params.height;

                // For example, a 240 by 180 box gets side 180 and 15 pixels of padding on every
                // edge.
                int padding=width/12;
            llProgress.setPadding(padding,padding,padding,padding);
            // The layout params object is edited in place, not passed back through
            // setLayoutParams.
            params.height = width;
            params.width = width;

        }
    }

    private void ShowAd() {
        // The shared helper decides whether an ad is due. Only then is the caller's interstitial
        // shown, and any exception from showing it is ignored.
        if (GenericUtility.is_Global_Ad_ShouldBeShown(context)) {
            try {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show((Activity) context);
                }
            } catch (Exception e) {

            }
        }
    }
}
