package com.norlavio.reader.bookreader.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The container of a live ad over the page: every touch on it is also reported to the listener
 * (the reader hands it to the page view, so pages turn over the ad too).
 */
public class AdFrameLayout extends FrameLayout {

    public interface OnInterceptEventListener {
        void onMotionEvent(MotionEvent ev);
    }

    private OnInterceptEventListener listener;

    public AdFrameLayout(Context context) {
        super(context);
    }

    public AdFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInterceptEventListener(OnInterceptEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (listener != null) {
            listener.onMotionEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }
}
