package com.norlavio.reader.bookreader.view.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/**
 * A paper-like turn: the turning page is folded back along a moving edge that casts a shadow on
 * the page beneath.
 */
public class SimulationPageAnim extends PageAnimation {

    private final Paint shadowPaint = new Paint();

    public SimulationPageAnim(View view) {
        super(view);
    }

    @Override
    protected void drawMoving(Canvas canvas, Bitmap fromBitmap, Bitmap toBitmap) {
        Bitmap under = forward ? toBitmap : fromBitmap;
        Bitmap over = forward ? fromBitmap : toBitmap;
        // the edge of the turning page, from the right side to the left over the turn
        float progress = forward ? fraction : 1 - fraction;
        float edge = width * (1 - progress);
        canvas.drawBitmap(under, 0, 0, null);
        canvas.save();
        canvas.clipRect(0, 0, edge, height);
        canvas.drawBitmap(over, 0, 0, null);
        canvas.restore();
        float shadow = Math.max(1, width / 20f);
        shadowPaint.setShader(new LinearGradient(edge, 0, edge + shadow, 0, 0x66000000, 0x00000000, Shader.TileMode.CLAMP));
        canvas.drawRect(edge, 0, edge + shadow, height, shadowPaint);
    }
}
