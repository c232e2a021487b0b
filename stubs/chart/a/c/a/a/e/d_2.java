// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// Formats x value n as the n-th label.
package a.c.a.a.e;

public class d_2 {
    public final String[] labels;

    public d_2(String[] labels) {
        this.labels = labels;
    }
}
