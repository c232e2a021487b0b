// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// A line data set: o0 sets its colour, H whether circles are drawn, z the line width.
package a.c.a.a.d;

import java.util.List;

public class k implements a.c.a.a.g.b.d_2<i> {
    private final List<i> entries;
    public int color;
    public boolean H = true;
    public float z;

    public k(List<i> entries, String label) {
        this.entries = entries;
    }

    @Override
    public List<i> getEntries() {
        return entries;
    }

    public void o0(int color) {
        this.color = color;
    }
}
