// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// Chart data: its data sets, and whether their values are drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> dataSets;
    private boolean drawValues = true;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }
}
