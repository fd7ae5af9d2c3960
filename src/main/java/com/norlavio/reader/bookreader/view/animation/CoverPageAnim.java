package com.norlavio.reader.bookreader.view.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * The upper page slides: forwards the new page comes in over the old one from the right,
 * backwards the old page slides off to the right uncovering the previous one.
 */
public class CoverPageAnim extends PageAnimation {

    public CoverPageAnim(View view) {
        super(view);
    }

    @Override
    protected void drawMoving(Canvas canvas, Bitmap fromBitmap, Bitmap toBitmap) {
        if (forward) {
            canvas.drawBitmap(fromBitmap, 0, 0, null);
            canvas.drawBitmap(toBitmap, width * (1 - fraction), 0, null);
        } else {
            canvas.drawBitmap(toBitmap, 0, 0, null);
            canvas.drawBitmap(fromBitmap, width * fraction, 0, null);
        }
    }
}
