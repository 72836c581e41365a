// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served on Maven Central):
// a y axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /** Whether the axis takes room beside the chart: here, when it is enabled. */
    public boolean needsOffset() {
        return isEnabled();
    }
}
