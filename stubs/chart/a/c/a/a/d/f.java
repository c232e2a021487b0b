// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// A candle entry: x, high, low, open, close and its data.
package a.c.a.a.d;

public class f extends i {
    public final float high;
    public final float low;
    public final float open;
    public final float close;

    public f(int x, float high, float low, float open, float close, Object data) {
        super(x, data);
        this.high = high;
        this.low = low;
        this.open = open;
        this.close = close;
    }
}
