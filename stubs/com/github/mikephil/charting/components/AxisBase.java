// Stand-in for MPAndroidChart 3.0 (not served here): only the members the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class AxisBase extends ComponentBase {
    private final List<LimitLine> limitLines = new ArrayList<>();
    private IAxisValueFormatter valueFormatter;
    private int labelCount = 6;
    private Float axisMinimum;
    private Float axisMaximum;
    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private float[] gridDash;

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[] {lineLength, spaceLength, phase};
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /**
     * Stores any count as given, whereas the library clamps it to between 2 and 25.
     */
    public void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
    }

    /** The set minimum, or null when the chart takes it from the data. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(Float axisMinimum) {
        this.axisMinimum = axisMinimum;
    }

    /**
     * Null until set, unlike the library, whose getter returns the computed maximum as a float.
     */
    public Float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(Float axisMaximum) {
        this.axisMaximum = axisMaximum;
    }

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }
}
