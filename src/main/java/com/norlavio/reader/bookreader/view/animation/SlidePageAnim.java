package com.norlavio.reader.bookreader.view.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Both pages move side by side, the old one out and the new one in. */
public class SlidePageAnim extends PageAnimation {

    public SlidePageAnim(View view) {
        super(view);
    }

    @Override
    protected void drawMoving(Canvas canvas, Bitmap fromBitmap, Bitmap toBitmap) {
        float shift = width * fraction * (forward ? -1 : 1);
        canvas.drawBitmap(fromBitmap, shift, 0, null);
        canvas.drawBitmap(toBitmap, shift + (forward ? width : -width), 0, null);
    }
}
