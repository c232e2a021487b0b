// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// An entry: x and its data (the app keeps the bar's timestamp there).
package com.github.mikephil.charting.data;

public class Entry {
    public final float x;
    private final Object data;

    public Entry(float x, Object data) {
        this.x = x;
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
