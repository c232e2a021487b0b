// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CandleData;

public class CandleStickChart extends Chart<CandleData> {
    public CandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
