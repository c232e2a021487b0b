// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// A line data set: its colour, whether circles are drawn, and the line width.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class LineDataSet implements IDataSet<Entry> {
    private final List<Entry> values;
    private int color;
    private boolean drawCircles = true;
    private float lineWidth;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
    }

    public List<Entry> getValues() {
        return values;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDrawCircles(boolean drawCircles) {
        this.drawCircles = drawCircles;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }
}
