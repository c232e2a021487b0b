// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// A chart component (axis, legend, description): a_4 is enabled, e_3 the text colour.
package a.c.a.a.c;

public class b {
    public boolean a_4 = true;
    public int e_3 = android.graphics.Color.BLACK;
}
