// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// A data set of entries of type T.
package a.c.a.a.g.b;

import java.util.List;

public interface d_2<T extends a.c.a.a.d.i> {
    List<T> getEntries();
}
