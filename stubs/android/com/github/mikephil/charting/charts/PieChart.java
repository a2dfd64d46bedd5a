/* Stand-in for MPAndroidChart (served by no registry here): bar and pie charts that draw the values
 * of their data sets in the sets' colours, each label through the set's value formatter. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/** One slice per entry, its angle the entry's share of the total, with its value and label on it. */
public class PieChart extends Chart<PieData> {
    private CharSequence centerText = "";
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float transparentCircleRadius = 55f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** In percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    @Override
    protected void drawData(Canvas canvas, PieData data) {
        PieDataSet set = data.getDataSetByIndex(0);
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getY();
        }
        float width = getWidth() - offsetLeft - offsetRight, height = getHeight() - offsetTop - offsetBottom;
        float radius = Math.min(width, height) / 2;
        float cx = offsetLeft + width / 2, cy = offsetTop + height / 2;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float start = -90;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            float sweep = 360f * set.getEntryForIndex(i).getY() / total;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, start + set.getSliceSpace() / 2, Math.max(0, sweep - set.getSliceSpace()), true, paint);
            double middle = Math.toRadians(start + sweep / 2);
            float r = radius * 0.8f;
            paint.setColor(data.getValueTextColor());
            float x = cx + (float) (r * Math.cos(middle)), y = cy + (float) (r * Math.sin(middle));
            canvas.drawText(getValueText(0, i), x, y, paint);
            canvas.drawText(set.getEntryForIndex(i).getLabel(), x, y + paint.getTextSize(), paint);
            start += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(centerText.toString(), cx, cy, paint);
        }
    }
}
