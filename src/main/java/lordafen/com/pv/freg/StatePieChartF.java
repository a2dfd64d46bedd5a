/*
 * Draws a donut pie chart of up to five parties from Global.listVote when the view is created.
 * bindView styles the chart, then walks the vote list and turns each vote with a parsable colour
 * into a slice. A vote whose colour cannot be parsed is reported and skipped. The inner formatter
 * prints slice values as grouped whole numbers.
 */
package lordafen.com.pv.freg;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lordafen.com.pv.R;
import lordafen.com.pv.api.model.Vote;
import lordafen.com.pv.utility.Global;
import lordafen.com.pv.utility.Message;

public class StatePieChartF extends Fragment {
    private RecyclerView.LayoutManager mLayoutManager;
    PieChart pieChart;
    /**
     * Holds one colour per slice in slice order; it is cleared on each bind so that a re-created
     * view does not append to the old colours.
     */
    List<Integer> colorsList = new ArrayList<>();

    public StatePieChartF() {
        // Required empty public constructor
    }

    public static StatePieChartF init() {
        StatePieChartF frag = new StatePieChartF();
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_state_pie_chart, container, false);
        bindView(view);
        return view;
    }

    public void bindView(View view) {
        pieChart = view.findViewById(R.id.pieChart);
        pieChart.setCenterText("Top Parties");
        pieChart.getDescription().setEnabled(false);
        float sideOffset = 5;
        // Adds an extra margin of 5 on the left, right and bottom and 10 on top around the pie.
        pieChart.setExtraOffsets(sideOffset, 10f, sideOffset, sideOffset);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        // The hole is white, and the translucent ring around it reaches 61 percent of the radius.
        pieChart.setTransparentCircleRadius(61f);

        ArrayList<PieEntry> entries = new ArrayList<>();
        colorsList.clear();
        for (Vote vote : Global.listVote) {

            // The colour is parsed first inside this try, so an unparsable colour throws before
            // any slice is added and the loop moves on to the next vote.
            try
            {
                //go to default party colors
                int color = Color.parseColor(vote.getColor());
                // The colour is added after its slice, so a party without a count adds neither.
                entries.add(new PieEntry(vote.getVoteCount().intValue(), vote.getShortName()));
                colorsList.add(color);
            } catch (Exception exc) {
                // The bad colour string and the exception message are shown, then the loop
                // continues.
                Message.ShowLong(getContext(), vote.getColor() + " Exception: "+exc.getMessage());
            }
            // only the first five parties are charted
            if (colorsList.size() >= 5) {
                // Only votes that added a colour count towards the five: if the second vote's
                // colour fails, the chart takes votes 1, 3, 4, 5 and 6.
                break;
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, "Parties");
        dataSet.setSliceSpace(3);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(colorsList);
        dataSet.setValueFormatter(new MyValueFormatter());
        PieData pieData= new PieData(dataSet);
        pieData.setValueTextSize(10f);
        pieData.setValueTextColor(Color.YELLOW);
        pieChart.setData(pieData);
    }
    public class MyValueFormatter extends ValueFormatter implements IValueFormatter {

        private DecimalFormat mFormat;

        public MyValueFormatter() {
            mFormat = new DecimalFormat("###,###,##0");
        }

        @Override
        public String getFormattedValue(float value) {
            return "" + mFormat.format(value);
        }
    }
}
