// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// A candle entry: x, high, low, open, close and its data.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    public final float high;
    public final float low;
    public final float open;
    public final float close;

    public CandleEntry(int x, float high, float low, float open, float close, Object data) {
        super(x, data);
        this.high = high;
        this.low = low;
        this.open = open;
        this.close = close;
    }
}
