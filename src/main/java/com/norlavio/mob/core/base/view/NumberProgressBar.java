/*
 * Draws a thin bar inside the padding in up to three parts: the set gradient drawable from the
 * left edge to the progress point, a percentage label starting there, and a flat rectangle from
 * after the label to the right edge. Each setter stores its value and calls invalidate, so onDraw
 * recomputes every position from max, progress and the view size.
 */
package com.norlavio.mob.core.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * The landing page's load progress: a thin bar, the reached part painted with a gradient, the rest in a flat
 * colour, with an optional percentage text.
 */
public class NumberProgressBar extends View {

    public static final String GRADIENT_START_COLOR = "#4FACFE";
    public static final String GRADIENT_END_COLOR = "#2B6CF6";

    /** Values for setProgressTextVisibility. */
    public static final int TEXT_VISIBLE = 0;
    /**
     * Any value other than TEXT_VISIBLE hides the label.
     */
    public static final int TEXT_INVISIBLE = 1;

    private int max = 100;
    private int progress;
    private boolean textVisible = true;
    private GradientDrawable reachedDrawable;
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        super(context);
        unreachedPaint.setColor(Color.LTGRAY);
        textPaint.setColor(Color.parseColor(GRADIENT_END_COLOR));
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        // Non-positive values are ignored, so max stays above zero for the divisions in onDraw.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // Clamps into 0..max: -5 gives 0, and 150 with max 100 gives 100.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setProgressTextVisibility(int visibility) {
        textVisible = visibility == TEXT_VISIBLE;
        invalidate();
    }

    public void setGradientDrawable(GradientDrawable drawable) {
        reachedDrawable = drawable;
        invalidate();
    }

    public void setUnreachedBarColor(int color) {
        unreachedPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        int left = getPaddingLeft();
        // The long cast keeps width * progress from overflowing int; a width of 300 at 40 of 100
        // ends the reached part at left + 120.
        int reachedEnd = left + (int) ((long) width * progress / max);
        int unreachedStart = reachedEnd;
        if (textVisible) {
            String text = progress * 100 / max + "%";
            float textWidth = textPaint.measureText(text);
            // ascent is negative, so subtracting half of descent + ascent centres the glyphs
            // vertically between top and bottom.
            float baseline = (top + bottom) / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, reachedEnd, baseline, textPaint);
            // The flat part begins after the label so the two don't overlap; with the label hidden
            // it starts at reachedEnd.
            unreachedStart = (int) (reachedEnd + textWidth);
        }
        if (reachedDrawable != null && reachedEnd > left) {
            reachedDrawable.setBounds(left, top, reachedEnd, bottom);
            reachedDrawable.draw(canvas);
        }
        // Skipped when the label already reaches the right edge.
        if (unreachedStart < left + width) {
            canvas.drawRect(unreachedStart, top, left + width, bottom, unreachedPaint);
        }
    }
}
