/*
 * Feeds Area names to an auto-complete drop-down: the count comes from the list given to the
 * constructor, and each row is a newly inflated region_row showing the area's name.
 */
package lordafen.com.pv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import lordafen.com.pv.R;
import lordafen.com.pv.api.model.Area;


public class AutoCompleteAreaAdapter    extends ArrayAdapter<Area> {
    private final List<Area> areas;
    public AutoCompleteAreaAdapter(@NonNull Context context, List<Area> networkAreas) {
        // Resource id 0 is passed because getView inflates its own layout.
        super(context,0, networkAreas);
        areas=networkAreas;
    }
    @Override
    public int getCount() {
        return areas.size();
    }
    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        Area area=areas.get(position);

        // convertView is ignored, so every call inflates a fresh row view.
        LayoutInflater vi = LayoutInflater.from(getContext());
        View v = vi.inflate(R.layout.region_row, parent, false);
        TextView  tv = v.findViewById(R.id.tv);
        tv.setText(area.getName());
        return v;
    }
}
