/*
 * Draws a vertical track and thumb along the right edge of a RecyclerView, and turns drags that
 * start on that strip into scrolls. The constructor registers the object both as a decoration and
 * as a touch listener, so drawing and touch handling share the dragging flag and the last Y. The
 * thumb's size and position come from the list's scroll range, offset and height.
 */
package com.norlavio.reader.bookreader.utils;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A draggable scroll thumb at the right edge of a long list: it shows where the list is, and
 * dragging it scrolls the list.
 */
public class FastScroller extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {

    /**
     * These are the drawable states: pressed while dragging, empty otherwise.
     */
    private static final int[] PRESSED = {android.R.attr.state_pressed};
    private static final int[] EMPTY = {};
    private final RecyclerView recyclerView;
    private final StateListDrawable thumb;
    private final Drawable track;
    private final int width;
    /**
     * This is the extra scrollable height, in pixels, below which the scroller is neither drawn
     * nor grabbed.
     */
    private final int minRange;
    private final int margin;
    private boolean dragging;
    private float lastY;

    public FastScroller(RecyclerView recyclerView, StateListDrawable verticalThumb, Drawable verticalTrack,
                        StateListDrawable horizontalThumb, Drawable horizontalTrack, int defaultWidth,
                        int scrollbarMinimumRange, int margin) {
        this.recyclerView = recyclerView;
        this.thumb = verticalThumb;
        this.track = verticalTrack;
        this.width = defaultWidth;
        this.minRange = scrollbarMinimumRange;
        this.margin = margin;
        recyclerView.addItemDecoration(this);
        recyclerView.addOnItemTouchListener(this);
    }

    private boolean needed() {
        // With range 3000, height 1000 and minRange 500, the extra height is 2000, so the scroller
        // is shown.
        return recyclerView.computeVerticalScrollRange() - recyclerView.getHeight() >= minRange;
    }

    private int thumbHeight() {
        int h = recyclerView.getHeight();
        // The thumb height is the visible share of the height, at least width: height 1000 over
        // range 4000 gives 250. Math.max(1, ...) avoids dividing by zero.
        return Math.max(width, h * h / Math.max(1, recyclerView.computeVerticalScrollRange()));
    }

    private int thumbTop() {
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.getHeight();
        int room = recyclerView.getHeight() - thumbHeight();
        // Maps the offset 0..range onto 0..room. The long cast keeps offset*room from overflowing.
        // Offset 1500, range 3000 and room 750 give 375.
        return range <= 0 ? 0 : (int) ((long) recyclerView.computeVerticalScrollOffset() * room / range);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!needed()) {
            return;
        }
        int right = parent.getWidth(), left = right - width;
        track.setBounds(left, 0, right, parent.getHeight());
        track.draw(c);
        thumb.setState(dragging ? PRESSED : EMPTY);
        // Half the margin is taken off at each end of the thumb.
        int top = thumbTop() + margin / 2;
        thumb.setBounds(left, top, right, top + thumbHeight() - margin);
        thumb.draw(c);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Only a down touch within the rightmost width pixels starts a drag. While dragging,
        // returning true routes the rest of the gesture to onTouchEvent.
        if (e.getAction() == MotionEvent.ACTION_DOWN && needed() && e.getX() >= rv.getWidth() - width) {
            dragging = true;
            lastY = e.getY();
            return true;
        }
        return dragging;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            int room = Math.max(1, rv.getHeight() - thumbHeight());
            int range = rv.computeVerticalScrollRange() - rv.getHeight();
            // This is the inverse of thumbTop: finger travel over room becomes list travel over
            // range. A 10 px move with range 3000 and room 750 scrolls 40 px.
            rv.scrollBy(0, (int) ((e.getY() - lastY) * range / room));
            lastY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            // Redraws so the thumb leaves its pressed state.
            rv.invalidate();
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
