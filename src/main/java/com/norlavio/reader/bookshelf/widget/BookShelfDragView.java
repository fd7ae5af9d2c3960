/*
 * Floats the activity icon over the shelf and lets the user drag it, tap it or close it. Taps on
 * the icon and the close button are plain child clicks. Once a finger moves past the touch slop,
 * onInterceptTouchEvent takes the gesture from the children, and onTouchEvent moves the view by
 * the raw finger deltas through moveBy. The view is clamped to its parent. The closed flag is only
 * set by the close button and cleared by resetView.
 */
package com.norlavio.reader.bookshelf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.bookshelf.R;

/**
 * The shelf's floating promotion entry: the activity's icon with a close button. It can be dragged
 * inside its parent; a tap on the icon reports {@link IPlayerListener#click()}, the close button
 * marks it closed and reports {@link IPlayerListener#close()} until {@link #resetView()}.
 */
public class BookShelfDragView extends FrameLayout {

    private final ImageView coverIv;
    private IPlayerListener playerListener;
    /**
     * Set by the close button only; the view itself is not hidden here.
     */
    private boolean closed;

    /**
     * down* is where the gesture began, used for the slop test; last* is the previous event, used
     * for the per-move delta.
     */
    private float downRawX, downRawY, lastRawX, lastRawY;
    /**
     * True once the finger has moved past touchSlop in this gesture; reset on each ACTION_DOWN and
     * on UP or CANCEL.
     */
    private boolean dragging;
    /**
     * Device-scaled distance, in pixels, a finger may move and still count as a tap.
     */
    private final int touchSlop;

    public interface IPlayerListener {
        void click();

        void close();
    }

    public BookShelfDragView(Context context) {
        this(context, null);
    }

    public BookShelfDragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookShelfDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Inflated into this FrameLayout itself, so the icon and close button are direct content
        // of this view.
        LayoutInflater.from(context).inflate(R.layout.shelf_drag_view, this);
        coverIv = findViewById(R.id.shelf_drag_cover_iv);
        coverIv.setOnClickListener(v -> {
            if (playerListener != null) {
                playerListener.click();
            }
        });
        findViewById(R.id.shelf_drag_close_iv).setOnClickListener(v -> {
            closed = true;
            if (playerListener != null) {
                playerListener.close();
            }
        });
    }

    public void setBookCoverImg(String url) {
        GlideUtils.getInstance().displayImageView(url, coverIv);
    }

    public void setPlayerListener(IPlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    /** Whether the user closed it (the shelf then stops asking for the activity on resume). */
    public boolean isClose() {
        return closed;
    }

    /** Opens it again after a close. */
    public void resetView() {
        closed = false;
        setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children keep the events until the slop is crossed. For example, with touchSlop 16 px, a
        // 10 px wobble still delivers the icon's click. A 20 px move sets dragging, and returning
        // true sends the child a cancel, so no click fires and the remaining events go to
        // onTouchEvent.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // last* starts at the down point, so the first move handled in onTouchEvent
                // includes the distance covered before the slop was crossed, and the view catches
                // up with the finger.
                downRawX = lastRawX = ev.getRawX();
                downRawY = lastRawY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Either axis alone is enough; a diagonal move of 12 px on each axis stays below a
                // 16 px slop.
                if (Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop) {
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used because the view's own coordinates shift as it moves,
        // which would make each delta wrong.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when the touch lands on no child that takes it; returning true keeps the
                // rest of the gesture here.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getRawX() - lastRawX, event.getRawY() - lastRawY);
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the flag so the next gesture starts as a possible tap.
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Moves the view, kept inside its parent. */
    private void moveBy(float dx, float dy) {
        // Clamps to [0, parent size - view size]. For a 1080 px wide parent and a 200 px view, x
        // stays within 0..880. If the view is wider than its parent, the upper bound is negative
        // and max pins it at 0.
        float x = getX() + dx;
        float y = getY() + dy;
        // Without a ViewGroup parent there are no bounds, and the move is applied unclamped.
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }
}
