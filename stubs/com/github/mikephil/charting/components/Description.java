// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served on Maven Central):
// the chart's description label.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
