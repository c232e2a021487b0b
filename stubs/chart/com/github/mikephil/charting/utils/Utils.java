// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// Utilities: converts density-independent pixels to pixels.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
