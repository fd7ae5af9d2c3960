package com.norlavio.reader.bookreader.view.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * A page turn drawn on the page view: from the page shown before (fromBitmap) to the page shown now
 * (toBitmap), forwards or backwards. Kinds differ in how the two pages move while it runs.
 */
public abstract class PageAnimation {

    /** Told when a turn starts, when the page view lets go of its bitmaps, and when a turn ends. */
    public interface OnRunningListener {
        void run();

        void release();

        void stop();
    }

    public static final long DURATION = 300;

    protected final View view;
    protected int width, height;
    /** 0 at the start of the turn, 1 at its end. */
    protected float fraction = 1f;
    protected boolean forward = true;
    private ValueAnimator animator;
    private OnRunningListener listener;

    protected PageAnimation(View view) {
        this.view = view;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setOnRunningListener(OnRunningListener listener) {
        this.listener = listener;
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    /** Starts a turn to the next (forward) or previous page. */
    public void start(boolean forward) {
        abort();
        this.forward = forward;
        if (duration() <= 0) {
            fraction = 1f;
            view.invalidate();
            if (listener != null) {
                listener.stop();
            }
            return;
        }
        fraction = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration());
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            view.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fraction = 1f;
                view.invalidate();
                if (listener != null) {
                    listener.stop();
                }
            }
        });
        if (listener != null) {
            listener.run();
        }
        animator.start();
    }

    /** Ends a running turn at once. */
    public void abort() {
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
    }

    protected long duration() {
        return DURATION;
    }

    /** Draws the turn at its current fraction; once it ended only toBitmap shows. */
    public void draw(Canvas canvas, Bitmap fromBitmap, Bitmap toBitmap) {
        if (fraction >= 1f || fromBitmap == null) {
            canvas.drawBitmap(toBitmap, 0, 0, null);
        } else {
            drawMoving(canvas, fromBitmap, toBitmap);
        }
    }

    protected abstract void drawMoving(Canvas canvas, Bitmap fromBitmap, Bitmap toBitmap);
}
