/*
 * Draws a rounded rectangle filled with one colour, with a line of text centred in it. A Builder
 * collects the size, text colour and font size, and buildRoundRect adds the text, fill colour and
 * corner radius to make the drawable. setText swaps the text and asks the host to redraw. A width
 * or height left at -1 reports no intrinsic size, as Drawable uses that value.
 */
package com.norlavio.reader.bookreader.view.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A rounded rectangle with a text in it (the audio player's seek-bar thumb shows the time on it).
 */
public class TextDrawable extends Drawable {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int width, height;
    private final float radius;
    private String text;

    /**
     * The builder's values are copied here, so changing the builder afterwards does not change
     * this drawable.
     */
    private TextDrawable(Builder builder, String text, int color, float radius) {
        this.width = builder.width;
        this.height = builder.height;
        this.radius = radius;
        this.text = text;
        bgPaint.setColor(color);
        textPaint.setColor(builder.textColor);
        textPaint.setTextSize(builder.fontSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void setText(String text) {
        this.text = text;
        invalidateSelf();
    }

    public String getText() {
        return text;
    }

    @Override
    public void draw(Canvas canvas) {
        // Fills whatever bounds the host set, so the intrinsic size only suggests a size.
        RectF r = new RectF(getBounds());
        canvas.drawRoundRect(r, radius, radius, bgPaint);
        // ascent is negative, so this puts the text's vertical centre on the rectangle's centre:
        // with ascent -10 and descent 3 the baseline lies 3.5 px below the centre.
        float y = r.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        // A null text draws nothing but the rectangle.
        canvas.drawText(text == null ? "" : text, r.centerX(), y, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha applies to both the fill and the text.
        bgPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter changes only the fill; the text keeps its colour.
        bgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Size, text colour and font size, then the shape with its text and colour. */
    public static class Builder {
        /**
         * The size defaults to -1 (no intrinsic size), the text to opaque black, and the font to
         * 12 px, since Paint text sizes are pixels.
         */
        private int width = -1, height = -1, textColor = 0xFF000000, fontSize = 12;

        /**
         * beginConfig and endConfig return the same builder and change nothing; they only keep the
         * call chain readable.
         */
        public Builder beginConfig() {
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder fontSize(int fontSize) {
            this.fontSize = fontSize;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        /**
         * The int radius is widened to float and used for both corner axes.
         */
        public TextDrawable buildRoundRect(String text, int color, int radius) {
            return new TextDrawable(this, text, color, radius);
        }
    }
}
