// Stand-in for MPAndroidChart 3.0 (not served here): only the members the app calls. The charts
// draw their data plainly, scaled to the view, with the limit lines and colours they are given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawValueAboveBar = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawValueAboveBar(boolean drawValueAboveBar) {
        this.drawValueAboveBar = drawValueAboveBar;
    }

    /** Half a bar of room at each end, so the first and last bars show whole. */
    @Override
    protected float xPadding() {
        return 0.5f;
    }

    @Override
    protected void drawDataSet(Canvas canvas, int index) {
        IBarDataSet set = getData().getDataSetByIndex(index);
        float halfWidth = area.width() / Math.max(1f, xMax - xMin) * 0.4f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry entry = set.getEntryForIndex(i);
            float x = toX(entry.getX());
            float top = toY(entry.getY());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            canvas.drawRect(x - halfWidth, top, x + halfWidth, toY(0f), paint);
            String text = set.getValueFormatter() == null ? String.valueOf(entry.getY())
                    : set.getValueFormatter().getFormattedValue(entry.getY(), entry, index, null);
            paint.setColor(0xFF000000);
            paint.setTextSize(set.getValueTextSize() * 2f);
            canvas.drawText(text, x - halfWidth, drawValueAboveBar ? top - 4f : top + paint.getTextSize(), paint);
        }
    }
}
