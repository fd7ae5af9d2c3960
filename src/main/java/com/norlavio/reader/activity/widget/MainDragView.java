package com.norlavio.reader.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.norlavio.reader.R;

/**
 * The floating entry on the main screen that opens the theater.
 */
public class MainDragView extends AppCompatImageView {

    public MainDragView(Context context) {
        super(context);
    }

    public MainDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the theater entry's picture. */
    public void setBookCoverImgRes() {
        setImageResource(R.mipmap.app_main_theater_entry);
    }
}
