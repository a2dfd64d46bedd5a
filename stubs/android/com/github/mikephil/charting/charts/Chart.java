/* Stand-in for MPAndroidChart (served by no registry here): bar and pie charts that draw the values
 * of their data sets in the sets' colours, each label through the set's value formatter. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Description description = new Description();
    private T data;
    protected float offsetLeft, offsetTop, offsetRight, offsetBottom;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    /**
     * This stub ignores the coefficient, while in MPAndroidChart it sets how fast the chart slows
     * after a fling.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /**
     * The offsets are kept here as raw pixels, while MPAndroidChart takes them in dp and converts
     * them to pixels.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    /** The text of one value, through the data set's formatter where it has one. */
    public String getValueText(int dataSetIndex, int entryIndex) {
        DataSet<? extends Entry> set = data.getDataSetByIndex(dataSetIndex);
        Entry entry = set.getEntryForIndex(entryIndex);
        IValueFormatter formatter = set.getValueFormatter();
        return formatter == null ? String.valueOf(entry.getY())
                : formatter.getFormattedValue(entry.getY(), entry, dataSetIndex, viewPortHandler);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSetCount() == 0) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        paint.setTextSize(data.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
        drawData(canvas, data);
    }

    protected abstract void drawData(Canvas canvas, T data);
}
