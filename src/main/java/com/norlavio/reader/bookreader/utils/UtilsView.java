package com.norlavio.reader.bookreader.utils;

import android.view.View;
import android.view.ViewGroup;

public class UtilsView {

    /** Takes the view out of its parent, so it can be added elsewhere. */
    public static void removeParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
