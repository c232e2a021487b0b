// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// Line chart data.
package a.c.a.a.d;

public class j extends g<k> {
    public j(k dataSet) {
        super(java.util.List.of(dataSet));
    }
}
