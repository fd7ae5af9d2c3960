/*
 * A ViewPager that adds no behaviour; its two constructors only forward to ViewPager, so it can be
 * created in code or from XML.
 */
package com.norlavio.reader.bookstore.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The store tab's channel pager.
 */
public class ScrollViewPager extends ViewPager {

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
