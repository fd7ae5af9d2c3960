package com.brimeto.base.utils;

/**
 * Told by {@link AppFrontBackHelper} when the app comes to the front or goes to the background.
 */
public interface OnAppStatusChangeListener {
    void onFront();

    void onBack();
}
