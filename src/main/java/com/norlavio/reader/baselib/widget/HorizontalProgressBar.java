/*
 * A TextView that paints its own progress bar: a rounded track over the full size, then a rounded
 * fill whose width is the progress share. The status text is drawn last, centred and white, over
 * both. setProgress clamps and redraws.
 */
package com.norlavio.reader.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.norlavio.reader.baselib.R;

/**
 * A flat bar whose left part fills with the progress (0-100), the status text centred on it.
 */
public class HorizontalProgressBar extends AppCompatTextView {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        trackPaint.setColor(getResources().getColor(R.color.color_ffccd5));
        progressPaint.setColor(getResources().getColor(R.color.color_ff2146));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped to 0-100; e.g. 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setStatusText(String text) {
        setText(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives fully round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // At 0 no fill is drawn, only the track.
        if (progress > 0) {
            // The fill width is the share of the full width; e.g. width 300 at progress 40 gives
            // 120 px. Dividing by 100f keeps the fraction.
            rect.set(0, 0, getWidth() * progress / 100f, getHeight());
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
        // Called last so the text sits on top of the track and the fill.
        super.onDraw(canvas);
    }
}
