/*
 * Shows a list of single recent votes in rows built from a layout chosen by the caller. Each row
 * shows the party sign, short name, city, vote date and time, and a description. It also shows a
 * running number counted down from recentVoteNumber. updateList swaps in a new list and uses
 * DiffUtil, so only the changed rows are animated and rebound. Tapping a row's map area opens
 * SingleVoteMapActivity with that vote's ID. The context must be an Activity because the
 * ViewHolder casts it.
 */
package lordafen.com.pv.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.gms.ads.AdView;

import java.util.List;

import lordafen.com.pv.R;
import lordafen.com.pv.SingleVoteMapActivity;
import lordafen.com.pv.api.model.TodayVote;
import lordafen.com.pv.iface.OnItemClickListener;
import lordafen.com.pv.utility.GenericUtility;
import lordafen.com.pv.utility.Global;

public class TodaysVoteAdapter extends RecyclerView.Adapter<TodaysVoteAdapter.ViewHolder> {
    public Context context;
    public List<TodayVote> list;
    /**
     * Layout inflated for every row. It must contain all the view IDs the ViewHolder looks up.
     */
    int rowLayout;
    int listCount;
    /**
     * Top number of the countdown shown in tvCount; the row at position p shows maxVote - p.
     */
    int maxVote = 0;
    /**
     * True until updateList first runs, then false.
     */
    boolean isNotUpdated = true;
    private OnItemClickListener onItemClickListener;

    public TodaysVoteAdapter(Context context, List<TodayVote> list, int rowLayout, int recentVoteNumber) {
        this.context = context;
        this.list = list;
        this.rowLayout = rowLayout;
        this.listCount = list.size();
        maxVote = recentVoteNumber;
        isNotUpdated = true;
    }

    /**
     * recentVoteNumber replaces maxVote, so the countdown shown on rebound rows starts from the
     * new top number.
     */
    public void updateList(List<TodayVote> newVotes, int recentVoteNumber) {
        isNotUpdated = false;
        // The diff is calculated while the old list is still intact, because the callback compares
        // it with newVotes. Clearing it first would make every row look inserted.
        TodaysVoteDiffCallback votesDiffCallback = new TodaysVoteDiffCallback(list, newVotes);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(votesDiffCallback);
        list.clear();
        list = newVotes;
        listCount = newVotes.size();
        maxVote = recentVoteNumber;
        // Dispatching comes after list and maxVote are swapped, so the rows the diff rebinds read
        // the new data and numbers.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public long getItemId(int i) {
        // IDs are just positions, so they follow a row's place in the list, not the vote it holds.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type. RecyclerView therefore reuses a holder only for
        // the same position, and viewType in onCreateViewHolder is not used to pick a layout.
        return position;
    }


    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        final TodayVote vote = list.get(position);

        GenericUtility.setSign(vote.getImage(), true, holder.ivSymbol);

        holder.tvPartyFullName.setText(vote.getShortName());
        holder.tvCityName.setText(vote.getCityName());

        // The vote's timestamp is parsed with Global.INPUT_DATE_FORMATE and written twice, once as
        // a date here and once as a time below.
        String formattedDate = GenericUtility.formateDateFromstring(Global.INPUT_DATE_FORMATE, Global.OUTPUT_DATE_ONLY2, vote.getVoteDateTime());
        holder.tvDate.setText(formattedDate);

        // h gives the hour in the 1–12 range, with the a field adding the AM/PM marker.
        String formattedTime = GenericUtility.formateDateFromstring(Global.INPUT_DATE_FORMATE, Global.OUTPUT_TIME_ONLY, vote.getVoteDateTime());
        holder.tvTime.setText(formattedTime);

        // The number depends only on maxVote and the position, not on the vote. With maxVote 50,
        // positions 0, 1 and 3 show 50, 49 and 47.
        holder.number = maxVote - position;
        holder.tvCount.setText(Integer.toString(holder.number));

        // Only the map area reacts to taps. The vote is captured final, so the click opens the
        // vote bound at that time.
        holder.llMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSelectedVoteMapActivity(vote.getID());
            }
        });

        holder.tvComments.setText(vote.getDescription());
    }

    private void addNativeAd(LinearLayout container, Context context) {
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Stores a listener for callers; the map tap above does not go through it.
     */
    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // Provide a reference to the views for each data item
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Last countdown number bound to this holder, set on every bind.
         */
        int number = 0;
        public ImageView ivSymbol;
        public LinearLayout llMap;
        public LinearLayout llParent;
        public MaterialRippleLayout ripple;
        public TextView tvPartyFullName;
        public TextView tvCityName;
        public TextView tvDate;
        public TextView tvTime;
        public TextView tvComments;
        public TextView tvCount;
        public LinearLayout native_ad_container;
        public AdView adView;

        public ViewHolder(View v) {
            super(v);
            ivSymbol = v.findViewById(R.id.ivSymbol);
            llMap = v.findViewById(R.id.llMap);

            tvPartyFullName = v.findViewById(R.id.tvPartyFullName);
            GenericUtility.setFontBold(context, tvPartyFullName);
            tvCityName = v.findViewById(R.id.tvCityName);
            GenericUtility.setFontRegular(context, tvCityName);
            tvDate = v.findViewById(R.id.tvDate);
            GenericUtility.setFontRegular(context, tvDate);
            tvTime = v.findViewById(R.id.tvTime);
            GenericUtility.setFontRegular(context, tvTime);
            tvComments = v.findViewById(R.id.tvComments);
            GenericUtility.setFontRegular(context, tvComments);
            tvCount = v.findViewById(R.id.tvCount);
            GenericUtility.setFontBold(context, tvCount);

            native_ad_container = v.findViewById(R.id.native_ad_container);
            llParent = v.findViewById(R.id.llParent);
            // The cast requires the adapter's context to be an Activity; any other context throws
            // here when a row is created.
            GenericUtility.ScaleView((Activity) context, llParent);
        }
    }


    private void loadSelectedVoteMapActivity(int id) {
        Intent intent = new Intent(context, SingleVoteMapActivity.class);
        // The receiving activity reads the vote's ID under the Global.VOTE_ID key.
        intent.putExtra(Global.VOTE_ID, id);
        context.startActivity(intent);
    }
}
