// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// Utilities: d converts density-independent pixels to pixels.
package a.c.a.a.j;

import android.content.res.Resources;

public final class f {
    public static float d(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
