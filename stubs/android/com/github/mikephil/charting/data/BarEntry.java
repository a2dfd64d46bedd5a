/* Stand-in for MPAndroidChart (served by no registry here): bar and pie charts that draw the values
 * of their data sets in the sets' colours, each label through the set's value formatter. */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
