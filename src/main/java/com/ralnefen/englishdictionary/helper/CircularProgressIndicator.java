/*
 * Draws a ring with a light grey track, plus a blue arc that starts at the top and covers
 * currentProgress/maxProgress of the circle, clockwise. The whole-number value is drawn in the
 * centre. The setters store a value and call invalidate, so onDraw repaints with it.
 */
package com.ralnefen.englishdictionary.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows current progress out of a maximum, with the current value in its centre.
 */
public class CircularProgressIndicator extends View {
    /**
     * Writing this field or currentProgress directly skips invalidate, so the change shows only at
     * the next redraw.
     */
    public double maxProgress = 100;
    public double currentProgress = 0;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(8);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(8);
        progressPaint.setColor(Color.parseColor("#009dde"));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(32);
    }

    public void setMaxProgress(double maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setCurrentProgress(double currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by the 8 px stroke width, so the stroke, which is centred on the oval's edge,
        // stays inside the view.
        bounds.set(8, 8, getWidth() - 8, getHeight() - 8);
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        // -90 degrees is twelve o'clock; a current value of 25 out of a max of 100 sweeps 90
        // degrees, to three o'clock.
        canvas.drawArc(bounds, -90, (float) (360 * currentProgress / maxProgress), false, progressPaint);
        // The cast truncates, so 7.9 shows as 7; the 12 px drop lowers the baseline so the digits
        // sit near the middle.
        canvas.drawText(String.valueOf((int) currentProgress), getWidth() / 2f, getHeight() / 2f + 12, textPaint);
    }
}
