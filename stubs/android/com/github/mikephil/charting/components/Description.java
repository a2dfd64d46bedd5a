/* Stand-in for MPAndroidChart (served by no registry here): bar and pie charts that draw the values
 * of their data sets in the sets' colours, each label through the set's value formatter. */
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
