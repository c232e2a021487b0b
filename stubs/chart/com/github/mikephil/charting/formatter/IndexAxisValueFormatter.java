// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// Formats x value n as the n-th label.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter(String[] values) {
        this.values = values;
    }

    public String[] getValues() {
        return values;
    }
}
