/*
 * A post-layout listener that shrinks items along an arctangent curve of their distance from
 * center and shifts them along the scroll axis. Scale is 2 × (1 − 2·atan(|d|+1)/π). At d = 0 it is
 * 1, at d = 1 it is about 0.59, and it falls toward 0 as |d| grows.
 */
package com.norlavio.reader.bookstore.view.carousellayoutmanager;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public ItemTransformation transformChild(
            @NonNull View child,
            float itemPositionToCenterDiff,
            int orientation
    ) {
        float scale = (float) ((-2 * StrictMath.atan(Math.abs(itemPositionToCenterDiff) + 1) / Math.PI + 1) * 2);
        Log.e("xxxxxxxx",child+"xxxxxxxxxxscale="+scale);
        Log.e("xxxxxxxx",child+"xxxxxxxxxxitemPositionToCenterDiff="+itemPositionToCenterDiff);
        // Despite the names, the height-based value is used for the vertical shift and the
        // width-based value for the horizontal shift. Each is half the size lost to scaling: width
        // 300 at d = 1 gives about 61.5.
        float ratioIsHorizontal = ((float) child.getMeasuredHeight() * (1 - scale) / 2);
        float ratioIsVertical = ((float) child.getMeasuredWidth() * (1 - scale) / 2);
        float dX = 0;
        float dY = 0;
        // orientation 1: vertical
        if (1 == orientation) {
            dY = ratioIsHorizontal * Math.signum(itemPositionToCenterDiff);
        } else {
            // Only the sign of the offset is used, so every item scaled to the same size gets the
            // same shift in magnitude.
            dX = ratioIsVertical * Math.signum(itemPositionToCenterDiff);
            Log.e("xxxxxxxxx","xxxxxxxwidth1="+child.getMeasuredWidth());
        }
        return new ItemTransformation(scale, scale, dX, dY);
    }
}
