/*
 * An AppCompatImageView subclass that adds no behaviour; its three constructors only pass their
 * arguments through, so it can be built from code or inflated from XML, with or without a default
 * style attribute.
 */
package com.norlavio.reader.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The icon of the "go to the theater" entry (layout_go_tv).
 */
public class TVImageView extends AppCompatImageView {

    public TVImageView(Context context) {
        super(context);
    }

    public TVImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TVImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
