package com.norlavio.reader.baselib.utils.visible;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks whether a page (fragment) is visible to the user and tells its listeners when that changes.
 * The owner reports its lifecycle: a page is visible while it is resumed, not hidden, and its user
 * visible hint is on (pager adapters and parent pages turn the hint off for pages not on screen).
 */
public class VisibleHelper {

    private final List<OnVisibilityChangeListener> listeners = new ArrayList<>();
    private boolean resumed;
    private boolean hidden;
    private boolean userVisibleHint = true;
    private boolean visible;

    public void addVisibilityChangeListener(OnVisibilityChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * From the owner's onResume.
     */
    public void onResume() {
        resumed = true;
        update();
    }

    /**
     * From the owner's onPause.
     */
    public void onPause() {
        resumed = false;
        update();
    }

    /**
     * From the owner's onHiddenChanged (FragmentTransaction hide/show).
     */
    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        update();
    }

    /**
     * From the owner's setUserVisibleHint.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
        update();
    }

    private void update() {
        boolean nowVisible = resumed && !hidden && userVisibleHint;
        if (nowVisible == visible) {
            return;
        }
        visible = nowVisible;
        for (OnVisibilityChangeListener listener : new ArrayList<>(listeners)) {
            listener.onVisibilityChange(nowVisible);
        }
    }
}
