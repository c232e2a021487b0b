// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// Chart data: its data sets; h sets whether values are drawn.
package a.c.a.a.d;

import java.util.List;

public class g<T extends a.c.a.a.g.b.d_2<? extends i>> {
    public final List<T> dataSets;
    public boolean drawValues = true;

    public g(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public void h(boolean drawValues) {
        this.drawValues = drawValues;
    }
}
