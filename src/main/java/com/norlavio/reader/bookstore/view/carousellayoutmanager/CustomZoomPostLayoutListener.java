/*
 * A post-layout listener that scales items by 1 / (1 + 0.2·|d|), giving about 0.833 at d = 1 and
 * 0.714 at d = 2. It shifts them along the scroll axis in proportion to the offset itself.
 */
package com.norlavio.reader.bookstore.view.carousellayoutmanager;

import android.view.View;

import androidx.annotation.NonNull;

public class CustomZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    private static final float FLAG = 0.2f;
    private static final float TRANSLATE_FLAG = 0.3f;

    @Override
    public ItemTransformation transformChild(
            @NonNull View child,
            float itemPositionToCenterDiff,
            int orientation
    ) {
        float scale = 1 / (1 + FLAG * Math.abs(itemPositionToCenterDiff));
        float dX = 0;
        float dY = 0;
        // orientation 1: vertical
        if (1 == orientation) {
            dY = itemPositionToCenterDiff * (child.getMeasuredHeight() * (1 - scale) * TRANSLATE_FLAG);
        } else {
            // The shift grows with d: width 300 gives about 15 at d = 1 and about 51.4 at d = 2.
            // It keeps the sign of d.
            dX = itemPositionToCenterDiff * (child.getMeasuredWidth() * (1 - scale) * TRANSLATE_FLAG);
        }
        return new ItemTransformation(scale, scale, dX, dY);
    }
}
