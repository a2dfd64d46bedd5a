/*
 * Lists plain strings in a RecyclerView with the simple_row layout, one string per row in its tv
 * view. The constructor keeps the caller's list itself, while setFilter copies the given strings
 * into a new list and redraws every row, so later edits to the filtered source don't reach the
 * adapter.
 */
package lordafen.com.pv.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lordafen.com.pv.R;

public class CityRecycleAdapter extends RecyclerView.Adapter<CityRecycleAdapter.CityViewHolder> {
    /**
     * The initial empty list is replaced by the constructor's argument.
     */
    ArrayList<String> list=new ArrayList<>();


    public static class CityViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public CityViewHolder(View v) {
            super(v);
            tv = v.findViewById(R.id.tv);
        }
    }

    public CityRecycleAdapter(ArrayList<String> list){
        this.list=list;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_row, parent, false);
        CityViewHolder holder = new CityViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(CityViewHolder viewHolder, int i) {
        viewHolder.tv.setText(list.get(i));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setFilter(ArrayList<String> countryModels) {
        // A new list is built rather than clearing the old one, so the caller's original list is
        // left untouched.
        list = new ArrayList<>();
        list.addAll(countryModels);
        notifyDataSetChanged();
    }
}
