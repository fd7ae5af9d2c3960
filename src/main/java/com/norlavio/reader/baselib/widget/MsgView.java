/*
 * A TextView whose background is one rounded GradientDrawable holding the fill colour and the
 * stroke. The constructor moves a plain colour background into the shape. setBackgroundColor,
 * setStrokeWidth and setStrokeColor then change that shape, not the view's background.
 */
package com.norlavio.reader.baselib.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.norlavio.reader.baselib.utils.ScreenUtils;

/**
 * A text button on a rounded background: the fill colour, the stroke width and the stroke colour
 * are kept on one rounded shape. A plain colour given as android:background becomes the fill.
 */
public class MsgView extends AppCompatTextView {

    private GradientDrawable shape;
    private int strokeWidth;
    private int strokeColor;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shape = new GradientDrawable();
        // Corners of 4 dp, e.g. 12 px at density 3.
        shape.setCornerRadius(ScreenUtils.dip2px(context, 4));
        Drawable background = getBackground();
        // Only a ColorDrawable's colour carries over; any other background is replaced by the
        // shape, and its content is lost.
        if (background instanceof ColorDrawable) {
            shape.setColor(((ColorDrawable) background).getColor());
        }
        setBackground(shape);
    }

    @Override
    public void setBackgroundColor(int color) {
        // shape is still null while the superclass constructor runs, so a call made then goes to
        // the normal background.
        if (shape == null) {
            super.setBackgroundColor(color);
            return;
        }
        shape.setColor(color);
        invalidate();
    }

    /** The fill colour now shown. */
    public int getBackgroundColor() {
        // The shape's colour is a ColorStateList that is null when no fill was ever set; that case
        // reads as 0.
        return shape.getColor() == null ? 0 : shape.getColor().getDefaultColor();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        // setStroke takes width and colour together, so each setter re-sends the stored other
        // half. The colour is 0, transparent, until setStrokeColor is called.
        shape.setStroke(strokeWidth, strokeColor);
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        shape.setStroke(strokeWidth, strokeColor);
        invalidate();
    }
}
