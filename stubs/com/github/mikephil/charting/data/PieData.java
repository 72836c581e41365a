// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served on Maven Central):
// the data of a pie chart: one data set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.Collections;

public class PieData extends ChartData<IPieDataSet> {
    public PieData(IPieDataSet dataSet) {
        super(new ArrayList<>(Collections.singletonList(dataSet)));
    }

    public IPieDataSet getDataSet() {
        return mDataSets.get(0);
    }
}
