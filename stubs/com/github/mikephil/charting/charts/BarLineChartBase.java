// Stand-in for MPAndroidChart 3.0 (not served here): only the members the app calls. The charts
// draw their data plainly, scaled to the view, with the limit lines and colours they are given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    private static final float PADDING = 40f;

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private T data;
    private boolean pinchZoom;
    private boolean scaleEnabled = true;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float xMin;
    protected float xMax;
    protected float yMin;
    protected float yMax;
    protected final RectF area = new RectF();

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * These flags are only stored and never read, because this stub has no touch handling; in the
     * library these settings turn pinch and scale gestures on or off.
     */
    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    /** Shows the data at once; the stand-in does not animate. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    protected float toX(float x) {
        return area.left + (xMax == xMin ? 0f : (x - xMin) / (xMax - xMin) * area.width());
    }

    protected float toY(float y) {
        return area.bottom - (yMax == yMin ? 0f : (y - yMin) / (yMax - yMin) * area.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, whereas the library draws its no-data text.
        if (data == null) {
            return;
        }
        area.set(PADDING, PADDING, getWidth() - PADDING, getHeight() - PADDING);
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = 0f;
        yMax = 0f;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
        for (YAxis axis : new YAxis[] {axisLeft, axisRight}) {
            for (LimitLine line : axis.getLimitLines()) {
                yMax = Math.max(yMax, line.getLimit());
            }
        }
        xMin -= xPadding();
        xMax += xPadding();
        if (axisLeft.getAxisMinimum() != null) {
            yMin = axisLeft.getAxisMinimum();
        }
        if (axisLeft.getAxisMaximum() != null) {
            yMax = axisLeft.getAxisMaximum();
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(0xFF888888);
        // Only this baseline, the data and the limit lines are drawn here. Axis labels, grid
        // lines, the description and the legend are never drawn, unlike the library.
        canvas.drawLine(area.left, area.bottom, area.right, area.bottom, paint);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, i);
        }
        for (YAxis axis : new YAxis[] {axisLeft, axisRight}) {
            for (LimitLine line : axis.getLimitLines()) {
                float y = toY(line.getLimit());
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(line.getLineColor());
                paint.setStrokeWidth(line.getLineWidth());
                canvas.drawLine(area.left, y, area.right, y, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line.getTextColor());
                paint.setTextSize(line.getTextSize());
                canvas.drawText(line.getLabel(), area.left, y - 4f, paint);
            }
        }
    }

    protected float xPadding() {
        return 0f;
    }

    protected abstract void drawDataSet(Canvas canvas, int index);
}
