// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// A candle data set: o0 sets its colour; F shadow colour, x shadow width, E/B decreasing colour and
// style, D/A increasing colour and style, C neutral colour, j whether values are drawn.
package a.c.a.a.d;

import android.graphics.Paint;
import java.util.List;

public class e implements a.c.a.a.g.b.d_2<f> {
    private final List<f> entries;
    public int color;
    public int F;
    public float x;
    public int E;
    public Paint.Style B;
    public int D;
    public Paint.Style A;
    public int C;
    public boolean j = true;

    public e(List<? extends f> entries, String label) {
        this.entries = new java.util.ArrayList<>(entries);
    }

    @Override
    public List<f> getEntries() {
        return entries;
    }

    public void o0(int color) {
        this.color = color;
    }
}
