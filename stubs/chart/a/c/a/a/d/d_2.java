// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// Candle chart data.
package a.c.a.a.d;

public class d_2 extends g<e> {
    public d_2(e dataSet) {
        super(java.util.List.of(dataSet));
    }
}
