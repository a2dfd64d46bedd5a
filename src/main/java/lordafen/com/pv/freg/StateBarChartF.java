/*
 * Draws a bar chart of the first five parties in Global.listVote when the view is created, through
 * bindView; init gives a fresh instance with no arguments. Each vote becomes one bar coloured by
 * its parsed party colour. The inner formatter prints the value labels as grouped whole numbers.
 */
package lordafen.com.pv.freg;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lordafen.com.pv.R;
import lordafen.com.pv.api.model.Vote;
import lordafen.com.pv.utility.Global;

public class StateBarChartF extends Fragment {
    private RecyclerView.LayoutManager mLayoutManager;
    BarChart barChart;
    /**
     * Cleared at the start of bindView; it holds one colour per bar, matching the entry order.
     */
    List<Integer> colorsList = new ArrayList<>();
    List<String> colorsListS = new ArrayList<>();

    public StateBarChartF() {
        // Required empty public constructor
    }

    public static StateBarChartF init() {
        StateBarChartF frag = new StateBarChartF();
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_state_bar_chart, container, false);
        bindView(view);
        return view;
    }

    private void bindView(View view) {
        barChart = view.findViewById(R.id.barChart);
        barChart.setDragDecelerationFrictionCoef(0.95f);

        ArrayList<BarEntry> entries = new ArrayList<>();

        ArrayList<String> labels = new ArrayList<String>();
        colorsList.clear();
        // X positions start at 1, so the fifth party is drawn at x = 5.
        int i = 1;
        for (Vote vote : Global.listVote) {
            //go to default party colors
            colorsList.add(Color.parseColor(vote.getColor()));
            // The vote count is truncated to an int, and the short name rides along as the entry's
            // data object.
            entries.add(new BarEntry(i, vote.getVoteCount().intValue(), vote.getShortName()));
            labels.add(vote.getShortName());
            i++;
            // only the first five parties are charted
            if (colorsList.size() >= 5) {
                // Stops once five colours, and so five bars, have been added; a shorter vote list
                // is charted in full.
                break;
            }
        }
        BarDataSet dataSet = new BarDataSet(entries, "Parties");
        dataSet.setColors(colorsList);
        dataSet.setValueFormatter(new MyValueFormatter());
        BarData data = new BarData(dataSet);
        // BarData applies this formatter to every data set it holds, so the single set ends up
        // with this instance rather than the one set above.
        data.setValueFormatter(new MyValueFormatter());
        data.setValueTextSize(10f);
        barChart.setData(data);
        barChart.setFitBars(true);
        barChart.invalidate();
    }

    public class MyValueFormatter extends ValueFormatter implements IValueFormatter {

        private DecimalFormat mFormat;

        public MyValueFormatter() {
            // Rounds to a whole number with comma grouping: 9876.0 becomes "9,876".
            mFormat = new DecimalFormat("###,###,##0");
        }

        @Override
        public String getFormattedValue(float value) {
            return "" + mFormat.format(value);
        }
    }
}
