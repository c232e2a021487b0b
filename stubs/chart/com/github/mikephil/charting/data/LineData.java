// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// Line chart data.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet dataSet) {
        super(java.util.List.of(dataSet));
    }
}
