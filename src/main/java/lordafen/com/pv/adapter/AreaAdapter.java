/*
 * Shows a list of Area objects in a RecyclerView, inflating the row layout given to the
 * constructor for every item and putting the area's name into its text view. Tapping a row's
 * ripple view passes that Area to the OnItemClickListener set through setOnItemClickListener. Each
 * new row holder also applies the bold font and scales its parent layout, which needs the
 * constructor's context to be an Activity.
 */
package lordafen.com.pv.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;

import java.util.List;

import lordafen.com.pv.R;
import lordafen.com.pv.api.model.Area;
import lordafen.com.pv.iface.OnItemClickListener;
import lordafen.com.pv.utility.GenericUtility;

public class AreaAdapter  extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {
    Context context;
    /**
     * Layout resource inflated for every row; it must contain views with the ids tv, ripple and
     * llParent, because the holder looks all three up.
     */
    int rowLayout;
    private List<Area> list;
    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AreaAdapter(Context context,List<Area> list,int rowLayout) {
        this.context = context;
        this.list = list;
        this.rowLayout =  rowLayout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The Area is captured at bind time, so a recycled row reports the item it currently
        // shows.
        final Area area = list.get(i);
        viewHolder.tv.setText(area.getName());
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the tap happens, so a listener set after binding
                // still receives clicks.
                onItemClickListener.onItemClick(area);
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
        public MaterialRippleLayout ripple;
        public LinearLayout llParent;
        public ViewHolder(View v) {
            super(v);
            tv = v.findViewById(R.id.tv);
            GenericUtility.setFontBold(context,tv);
            ripple = v.findViewById(R.id.ripple);
            llParent=v.findViewById(R.id.llParent);
            // This cast requires the adapter's context to be an Activity.
            GenericUtility.ScaleView((Activity)context,llParent);
        }
    }
}
