// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class LineChart extends a.c.a.a.b.b_2<a.c.a.a.d.j> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
