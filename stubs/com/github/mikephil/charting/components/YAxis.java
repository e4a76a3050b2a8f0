// Stand-in for MPAndroidChart 3.0 (not served here): only the members the app calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean drawTopYLabelEntry = true;
    private boolean drawZeroLine;

    public void setDrawTopYLabelEntry(boolean drawTopYLabelEntry) {
        this.drawTopYLabelEntry = drawTopYLabelEntry;
    }

    public void setDrawZeroLine(boolean drawZeroLine) {
        this.drawZeroLine = drawZeroLine;
    }
}
