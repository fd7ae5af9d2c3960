package com.norlavio.reader.bookreader.view.bean;

import android.graphics.RectF;

/**
 * A button drawn on a page: where it is and what it does (its key, e.g. "unlock", "vip").
 */
public class RectBtnBean {

    private RectF rectF = new RectF();
    private String btnType;

    public RectF getRectF() {
        return rectF;
    }

    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    public String getBtnType() {
        return btnType;
    }

    public void setBtnType(String btnType) {
        this.btnType = btnType;
    }

    public boolean contains(float x, float y) {
        return btnType != null && rectF != null && rectF.contains(x, y);
    }

    public void clear() {
        rectF = new RectF();
        btnType = null;
    }
}
