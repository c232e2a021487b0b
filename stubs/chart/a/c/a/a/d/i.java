// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// An entry: x and its data d (the app keeps the bar's timestamp there).
package a.c.a.a.d;

public class i {
    public final float x;
    public final Object d;

    public i(float x, Object d) {
        this.x = x;
        this.d = d;
    }
}
