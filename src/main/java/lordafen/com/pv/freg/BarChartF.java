/*
 * Builds a bar chart from the start of the shared Global.listVote as soon as the fragment's view
 * is created. onCreateView inflates the layout, keeps the chart and calls loadBarChart.
 * loadBarChart turns each vote into one coloured bar and attaches a formatter that prints the bar
 * values as grouped whole numbers.
 */
package lordafen.com.pv.freg;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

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

public class BarChartF extends Fragment {
    BarChart barChart;
    /**
     * Refilled on each load with one parsed colour per bar, in the same order as the entries, so
     * bar n takes colour n.
     */
    List<Integer> colorsList = new ArrayList<>();

    public BarChartF() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bar_chart, container, false);
        barChart = view.findViewById(R.id.barChart);
        loadBarChart();
        return view;
    }

    public void loadBarChart() {
        barChart.setDragDecelerationFrictionCoef(0.95f);

        ArrayList<BarEntry> entries = new ArrayList<>();

        ArrayList<String> labels = new ArrayList<>();
        colorsList.clear();
        // Bars sit at x = 1, 2, 3 and so on; the third vote becomes the bar at x = 3.
        int i = 1;
        for (Vote vote : Global.listVote) {
            //go to default party colors
            colorsList.add(Color.parseColor(vote.getColor()));
            entries.add(new BarEntry(i, vote.getVoteCount().intValue(), vote.getShortName()));
            labels.add(vote.getShortName());
            i++;
            // only the first five parties are charted
            if (colorsList.size() >= 5) {
                // The colour list grows by one per vote, so the loop stops after five bars; a
                // shorter list gives fewer bars, and an empty one gives an empty chart.
                break;
            }
        }
        BarDataSet dataSet = new BarDataSet(entries, "Parties");
        dataSet.setColors(colorsList);
        dataSet.setValueFormatter(new MyValueFormatter());
        BarData data = new BarData(dataSet);
        data.setValueTextSize(10f);
        barChart.setData(data);
        barChart.setFitBars(true);
        barChart.invalidate();
    }

    public class MyValueFormatter extends ValueFormatter implements IValueFormatter {

        private DecimalFormat mFormat;

        public MyValueFormatter() {
            // Grouping pattern with no decimals: 1234567f is printed as "1,234,567".
            mFormat = new DecimalFormat("###,###,##0");
        }

        @Override
        public String getFormattedValue(float value) {
            return "" + mFormat.format(value);
        }
    }
}
