// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// The chart base view: its axes, legend, description and data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    private final XAxis xAxis = new XAxis();
    private final ComponentBase axisLeft = new ComponentBase();
    private final ComponentBase axisRight = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final ComponentBase description = new ComponentBase();
    private ChartData<?> data;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public ComponentBase getAxisLeft() {
        return axisLeft;
    }

    public ComponentBase getAxisRight() {
        return axisRight;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ChartData<?> getData() {
        return data;
    }

    public void setData(ChartData<?> data) {
        this.data = data;
    }
}
