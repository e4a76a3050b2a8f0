// Stand-in for MPAndroidChart 3.0 (not served here): only the members the app calls. The charts
// draw their data plainly, scaled to the view, with the limit lines and colours they are given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawDataSet(Canvas canvas, int index) {
        ILineDataSet set = getData().getDataSetByIndex(index);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            if (i > 0) {
                Entry previous = set.getEntryForIndex(i - 1);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(set.getColor());
                paint.setStrokeWidth(set.getLineWidth());
                canvas.drawLine(toX(previous.getX()), toY(previous.getY()), toX(entry.getX()), toY(entry.getY()), paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(toX(entry.getX()), toY(entry.getY()), set.getCircleRadius(), paint);
        }
    }
}
