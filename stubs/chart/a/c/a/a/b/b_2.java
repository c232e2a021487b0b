// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// The chart base view: its axes, legend, description and data.
package a.c.a.a.b;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class b_2<T extends a.c.a.a.d.g<? extends a.c.a.a.g.b.d_2<? extends a.c.a.a.d.i>>> extends View {
    private final a.c.a.a.c.h xAxis = new a.c.a.a.c.h();
    private final a.c.a.a.c.b axisLeft = new a.c.a.a.c.b();
    private final a.c.a.a.c.b axisRight = new a.c.a.a.c.b();
    private final a.c.a.a.c.b legend = new a.c.a.a.c.b();
    private final a.c.a.a.c.b description = new a.c.a.a.c.b();
    private a.c.a.a.d.g<?> data;

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public a.c.a.a.c.h getXAxis() {
        return xAxis;
    }

    public a.c.a.a.c.b getAxisLeft() {
        return axisLeft;
    }

    public a.c.a.a.c.b getAxisRight() {
        return axisRight;
    }

    public a.c.a.a.c.b getLegend() {
        return legend;
    }

    public a.c.a.a.c.b getDescription() {
        return description;
    }

    public a.c.a.a.d.g<?> getData() {
        return data;
    }

    public void setData(a.c.a.a.d.g<?> data) {
        this.data = data;
    }
}
