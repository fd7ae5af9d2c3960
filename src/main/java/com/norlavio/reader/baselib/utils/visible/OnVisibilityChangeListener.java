package com.norlavio.reader.baselib.utils.visible;

/**
 * Told when a page (fragment) becomes visible to the user or stops being visible.
 */
public interface OnVisibilityChangeListener {

    void onVisibilityChange(boolean visible);
}
