// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// The x axis: its position and its label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class XAxis extends ComponentBase {
    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position;
    private IndexAxisValueFormatter valueFormatter;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public IndexAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(IndexAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }
}
