// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// Candle chart data.
package com.github.mikephil.charting.data;

public class CandleData extends ChartData<CandleDataSet> {
    public CandleData(CandleDataSet dataSet) {
        super(java.util.List.of(dataSet));
    }
}
