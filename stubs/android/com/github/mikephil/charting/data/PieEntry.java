/* Stand-in for MPAndroidChart (served by no registry here): bar and pie charts that draw the values
 * of their data sets in the sets' colours, each label through the set's value formatter. */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public PieEntry(float value, String label) {
        super(0f, value, label);
    }

    public String getLabel() {
        return (String) getData();
    }
}
