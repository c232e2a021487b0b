// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// The x axis: C is its position, f_3 its label formatter.
package a.c.a.a.c;

public class h extends b {
    public enum a_2 { BOTTOM }

    public a_2 C;
    public a.c.a.a.e.d_2 f_3;
}
