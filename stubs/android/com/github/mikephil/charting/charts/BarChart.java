/* Stand-in for MPAndroidChart (served by no registry here): bar and pie charts that draw the values
 * of their data sets in the sets' colours, each label through the set's value formatter. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** One bar per entry, as high as its value, its value above it and its data below it. */
public class BarChart extends Chart<BarData> {
    private boolean fitBars;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFitBars(boolean fitBars) {
        this.fitBars = fitBars;
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas, BarData data) {
        BarDataSet set = data.getDataSetByIndex(0);
        int count = set.getEntryCount();
        float max = 0;
        for (int i = 0; i < count; i++) {
            max = Math.max(max, set.getEntryForIndex(i).getY());
        }
        float text = paint.getTextSize();
        float left = offsetLeft, right = getWidth() - offsetRight;
        float top = offsetTop + text * 1.5f, bottom = getHeight() - offsetBottom - text * 1.5f;
        float slot = count == 0 ? 0 : (right - left) / count;
        float gap = fitBars ? slot * 0.1f : slot * 0.25f;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            BarEntry entry = set.getEntryForIndex(i);
            float height = max <= 0 ? 0 : (bottom - top) * entry.getY() / max;
            float x = left + slot * i;
            paint.setColor(set.getColor(i));
            canvas.drawRect(x + gap, bottom - height, x + slot - gap, bottom, paint);
            paint.setColor(data.getValueTextColor());
            canvas.drawText(getValueText(0, i), x + slot / 2, bottom - height - text * 0.3f, paint);
            if (entry.getData() != null) {
                canvas.drawText(entry.getData().toString(), x + slot / 2, bottom + text * 1.2f, paint);
            }
        }
    }
}
