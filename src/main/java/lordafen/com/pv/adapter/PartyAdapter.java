/*
 * Lists Party objects in a RecyclerView with party_row, showing each party's name and drawing both
 * its flag and its symbol from the same image value. Tapping a row's ripple view passes the Party
 * to the OnPartyClickListener registered through setOnItemClickListener. Each holder applies the
 * bold font and scales its parent layout, which requires the context to be an Activity.
 */
package lordafen.com.pv.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;

import java.util.List;

import lordafen.com.pv.R;
import lordafen.com.pv.api.model.Party;
import lordafen.com.pv.iface.OnPartyClickListener;
import lordafen.com.pv.utility.GenericUtility;

public class PartyAdapter extends RecyclerView.Adapter<PartyAdapter.ViewHolder> {

    Context context;
    private List<Party> list;
    private OnPartyClickListener onPartyClickListener;

    public OnPartyClickListener getOnPartyClickListener() {
        return onPartyClickListener;
    }

    /**
     * Sets the same listener that getOnPartyClickListener returns.
     */
    public void setOnItemClickListener(OnPartyClickListener onItemClickListener) {
        this.onPartyClickListener = onItemClickListener;
    }

    public PartyAdapter(Context context, List<Party> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.party_row, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The Party is captured at bind time, so a recycled row reports the item it currently
        // shows.
        final Party party = list.get(i);

        // The local-path flag decides how both image helpers read the image value.
        boolean isLocal=party.getIsLocalPath();

        GenericUtility.setFlag(party.getImage(),isLocal,viewHolder.ivFlag);
        viewHolder.tv.setText(party.getName());
        GenericUtility.setSign(party.getImage(),isLocal,viewHolder.ivSymbol);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it can be set after the rows are bound.
                onPartyClickListener.onItemClick(party);
            }
        };
        viewHolder.ripple.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv;
        public ImageView ivSymbol,ivFlag;
        public MaterialRippleLayout ripple;
        public LinearLayout llParent;

        public ViewHolder(View v) {
            super(v);
            tv = v.findViewById(R.id.tv);
            GenericUtility.setFontBold(context,tv);
            ivSymbol = v.findViewById(R.id.ivSymbol);
            ivFlag=v.findViewById(R.id.ivFlag);
            ripple = v.findViewById(R.id.ripple);
            llParent=v.findViewById(R.id.llParent);
            // Requires the adapter's context to be an Activity.
            GenericUtility.ScaleView((Activity)context,llParent);
        }
    }
}
