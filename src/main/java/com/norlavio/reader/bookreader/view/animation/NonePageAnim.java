/*
 * Turns pages with no motion: the new page replaces the old at once.
 */
package com.norlavio.reader.bookreader.view.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** No animation: the new page shows at once. */
public class NonePageAnim extends PageAnimation {

    public NonePageAnim(View view) {
        super(view);
    }

    /**
     * A zero duration makes start() skip the animator and report the stop at once.
     */
    @Override
    protected long duration() {
        return 0;
    }

    @Override
    protected void drawMoving(Canvas canvas, Bitmap fromBitmap, Bitmap toBitmap) {
        canvas.drawBitmap(toBitmap, 0, 0, null);
    }
}
