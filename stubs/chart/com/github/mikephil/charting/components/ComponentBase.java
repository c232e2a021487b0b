// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// A chart component (axis, legend, description): whether it is enabled, and its text colour.
package com.github.mikephil.charting.components;

public class ComponentBase {
    private boolean enabled = true;
    private int textColor = android.graphics.Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
