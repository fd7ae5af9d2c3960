/** Stand-in for the SuperTextView library (not served): a small working replacement written from the app's calls. */
package com.coorchice.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A TextView that paints a rounded rectangle behind its text: a top-to-bottom gradient from
 * shaderStartColor to shaderEndColor while the shader is enabled and both colours are set, otherwise
 * the solid colour if one is set. With neither, only the view's own background shows. An outline of
 * strokeWidth px in strokeColor is drawn over it when both are set.
 */
public class SuperTextView extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int solid;
    private int corner;
    private boolean shaderEnable = true;
    private Integer shaderStartColor;
    private Integer shaderEndColor;
    private int strokeColor;
    private float strokeWidth;

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSolid(int color) {
        this.solid = color;
        invalidate();
    }

    /** The corner radius in px. */
    public void setCorner(int corner) {
        this.corner = corner;
        invalidate();
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        invalidate();
    }

    /** The outline's width in px; 0 draws none. */
    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
        invalidate();
    }

    public void setShaderEnable(boolean enable) {
        this.shaderEnable = enable;
        invalidate();
    }

    public int getShaderStartColor() {
        return shaderStartColor == null ? 0 : shaderStartColor;
    }

    public void setShaderStartColor(int color) {
        this.shaderStartColor = color;
        invalidate();
    }

    public int getShaderEndColor() {
        return shaderEndColor == null ? 0 : shaderEndColor;
    }

    public void setShaderEndColor(int color) {
        this.shaderEndColor = color;
        invalidate();
    }

    /** Loads the image at url and shows it as the view's background (the avatar of a header). */
    public void setUrlImage(String url) {
        Glide.with(this).load(url).into(new CustomViewTarget<SuperTextView, Drawable>(this) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        if (shaderEnable && shaderStartColor != null && shaderEndColor != null) {
            paint.setShader(new LinearGradient(0, 0, 0, getHeight(), shaderStartColor, shaderEndColor, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(rect, corner, corner, paint);
        } else if (solid != 0) {
            paint.setShader(null);
            paint.setColor(solid);
            canvas.drawRoundRect(rect, corner, corner, paint);
        }
        if (strokeWidth > 0 && strokeColor != 0) {
            float half = strokeWidth / 2;
            rect.set(half, half, getWidth() - half, getHeight() - half);
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(rect, corner, corner, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }
}
