// Stand-in for the chart library (a renderer, not served): keeps what the app sets, draws nothing.
// A candle data set: its colour, shadow colour and width, decreasing, increasing and neutral colours
// and styles, and whether values are drawn.
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class CandleDataSet implements IDataSet<CandleEntry> {
    private final List<CandleEntry> values;
    private int color;
    private int shadowColor;
    private float shadowWidth;
    private int decreasingColor;
    private Paint.Style decreasingPaintStyle;
    private int increasingColor;
    private Paint.Style increasingPaintStyle;
    private int neutralColor;
    private boolean drawValues = true;

    public CandleDataSet(List<? extends CandleEntry> values, String label) {
        this.values = new ArrayList<>(values);
    }

    public List<CandleEntry> getValues() {
        return values;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public float getShadowWidth() {
        return shadowWidth;
    }

    public void setShadowWidth(float shadowWidth) {
        this.shadowWidth = shadowWidth;
    }

    public int getDecreasingColor() {
        return decreasingColor;
    }

    public void setDecreasingColor(int decreasingColor) {
        this.decreasingColor = decreasingColor;
    }

    public Paint.Style getDecreasingPaintStyle() {
        return decreasingPaintStyle;
    }

    public void setDecreasingPaintStyle(Paint.Style decreasingPaintStyle) {
        this.decreasingPaintStyle = decreasingPaintStyle;
    }

    public int getIncreasingColor() {
        return increasingColor;
    }

    public void setIncreasingColor(int increasingColor) {
        this.increasingColor = increasingColor;
    }

    public Paint.Style getIncreasingPaintStyle() {
        return increasingPaintStyle;
    }

    public void setIncreasingPaintStyle(Paint.Style increasingPaintStyle) {
        this.increasingPaintStyle = increasingPaintStyle;
    }

    public int getNeutralColor() {
        return neutralColor;
    }

    public void setNeutralColor(int neutralColor) {
        this.neutralColor = neutralColor;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }
}
