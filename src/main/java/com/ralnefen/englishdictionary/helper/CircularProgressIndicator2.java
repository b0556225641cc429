/*
 * Draws a ring with a full circle in the track colour, plus an arc from the top that covers
 * currentProgress out of 100, clockwise. The value and a "%" sign are drawn in the centre.
 * setColors and setCurrentProgress store their values and invalidate, so onDraw repaints.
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
 * Ring that shows a percentage (0 to 100) in three colours: the arc, its end cap and the track.
 */
public class CircularProgressIndicator2 extends View {
    public float currentProgress = 0;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint capPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircularProgressIndicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColors(Color.parseColor("#009dde"), Color.parseColor("#009dde"), Color.LTGRAY);
    }

    public void setColors(int arcColor, int capColor, int trackColor) {
        arcPaint.setColor(arcColor);
        capPaint.setColor(capColor);
        trackPaint.setColor(trackColor);
        invalidate();
    }

    /** Sets the stroke and text styles and starts from 0. */
    public void initialize() {
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(12);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(12);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(36);
        setCurrentProgress(0);
    }

    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by the 12 px stroke width, so the whole stroke stays inside the view.
        bounds.set(12, 12, getWidth() - 12, getHeight() - 12);
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        // A value of 40 sweeps 144 degrees clockwise from twelve o'clock.
        canvas.drawArc(bounds, -90, 360 * currentProgress / 100f, false, arcPaint);
        // The int cast truncates: 40.7 shows as "40%".
        canvas.drawText((int) currentProgress + "%", getWidth() / 2f, getHeight() / 2f + 12, textPaint);
    }
}
