/*
 * Captures a view into a private ARGB_8888 bitmap and hands it to a callback. A capture runs once
 * from a task posted to the view and again after every layout change. Each capture builds the
 * view's drawing cache, copies it, recycles the previous copy and drops the cache. drawBitmap
 * paints the latest copy, and destroy removes the layout listener and frees the bitmap.
 */
package com.norlavio.reader.bookreader.view.ad;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

public class ViewHelper {
    private View view;
    private Bitmap.Config bitmapConfig;
    private Bitmap bitmap;
    private RectF bounds = new RectF();
    ViewLoadCallback callback;

    public interface ViewLoadCallback{
        void onDrawingCacheReady(Bitmap bitmap);
    }

    /**
     * With a null view no listener or task is set up, so the callback never fires.
     */
    public ViewHelper(View view, ViewLoadCallback callback) {
        this.view = view;
        this.callback = callback;
        initBitmapConfig();
        if (view == null) {
            return;
        }
        Log.e("renderAdPage","ViewHelper--"+"create");
        view.addOnLayoutChangeListener(layoutChangeListener);
        // Posting defers the first capture to a later turn of the UI thread's queue; later layout
        // changes trigger further captures.
        view.post(new Runnable() {
            @Override
            public void run() {
                createDrawingBitmap();
            }
        });
    }

    private void createDrawingBitmap() {
        // Locks the same monitor as drawBitmap, recycleBitmap and destroy, so replacing the copy
        // can't overlap with drawing or freeing it.
        synchronized (this) {
            final Bitmap drawing = getDrawingBitmap(view);
            Log.e("renderAdPage","createDrawingBitmap1----" + drawing);
            if (drawing == null || drawing.isRecycled()) {
                return;
            }
            Log.e("renderAdPage","createDrawingBitmap2---" + drawing.getHeight() + "--" + drawing.getByteCount());
            recycleBitmap();
            // The cache is copied before destroyDrawingCache, which would otherwise free the
            // pixels the helper keeps.
            bitmap = drawing.copy(bitmapConfig, false);
            view.destroyDrawingCache();

            // The callback receives the helper's own copy, which stays valid until the next
            // capture or destroy recycles it.
            if (callback != null) {
                callback.onDrawingCacheReady(bitmap);
            }
        }
    }

    private Bitmap getDrawingBitmap(View view) {
        try {
            if (view == null) {
                return null;
            }

            // Detached views give null, and so does any failure while building the cache, since
            // every Throwable is swallowed.
            if (!ViewCompat.isAttachedToWindow(view)) {
                return null;
            }
            view.destroyDrawingCache();
            view.buildDrawingCache();
            Bitmap drawingCache = view.getDrawingCache();
            if (drawingCache == null || drawingCache.isRecycled()) {
                return null;
            }

            return drawingCache;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Any layout change, including a resize, triggers a new capture so the bitmap follows the
     * view's current look.
     */
    private View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            createDrawingBitmap();
        }
    };

    private void initBitmapConfig() {
        bitmapConfig = Bitmap.Config.ARGB_8888;
    }

    private synchronized void recycleBitmap() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public synchronized void destroy() {
        if (view != null) {
            view.removeOnLayoutChangeListener(layoutChangeListener);
        }
        recycleBitmap();
    }

    public synchronized void removeView(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void onVisible() {

    }

    /**
     * Draws unscaled at the canvas origin and returns the drawn bounds, or null when there is no
     * live bitmap; the returned RectF is shared and overwritten on each call.
     */
    public RectF drawBitmap(Canvas canvas) {
        synchronized (this) {
            Log.e("renderAdPage","drawBitmap1");
            if (bitmap == null || bitmap.isRecycled()) {
                return null;
            }
            Rect mSrcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawBitmap(bitmap, mSrcRect, mSrcRect, null);
            Log.e("renderAdPage","drawBitmap2");
            bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());

            return bounds;
        }
    }

    /**
     * Not synchronized; the returned bitmap can be recycled by a later capture or by destroy.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
