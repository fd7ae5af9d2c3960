/*
 * Bottom navigation bar that places tab views side by side with equal weight in a white horizontal
 * row, tracks which tab is selected, and slides itself off and back on screen. addItem wires each
 * tab's click to onTabClick, which reports the change to the listener and flips the selected look
 * of the old and new tab. currentPosition is the single record of the selection, and it is what
 * the saved state carries across recreation. show and hide go through toggle, which may wait for
 * the first layout before it knows how far to slide.
 */
package com.norlavio.reader.activity.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.norlavio.reader.R;
import com.norlavio.reader.baselib.bean.TabBarBean;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends LinearLayout {

    private static final int ANIMATION_DURATION = 200;

    /**
     * Data for the tabs built by init(Context, TabBarBean), in the same order as the tab views;
     * null until that method runs.
     */
    List<TabBarBean> tabBeans;

    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * Target state of the last toggle request, set before any deferred or animated move has
     * finished.
     */
    private boolean visible = true;

    private LinearLayout container;
    /**
     * Shared by every tab: zero width with weight 1, so the row splits evenly, e.g. five tabs each
     * take a fifth of the width.
     */
    private LinearLayout.LayoutParams tabLayoutParams;
    private OnTabSelectedListener tabSelectedListener;

    private List<BottomBarTab> tabs = new ArrayList<>();
    /**
     * Index of the selected tab; a tab added while its index equals this value starts out
     * selected.
     */
    private int currentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Clicks do nothing while no listener is set, so the selection never changes without one.
     * Otherwise onTabSelected(new, old) fires before any state changes, so the listener still sees
     * the old currentPosition; then the new tab is selected, the old one is unselected, and
     * currentPosition moves last. Clicking the current tab only reports a reselect.
     */
    private void onTabClick(BottomBarTab bottomBarTab, View view) {
        if (tabSelectedListener == null) {
            return;
        }

        int position = bottomBarTab.getTabPosition();

        if (currentPosition == position) {
            tabSelectedListener.onTabReselected(position);
        } else {
            tabSelectedListener.onTabSelected(position, currentPosition);

            bottomBarTab.setSelected(true);
            // 取消之前的Tab选中
            tabSelectedListener.onTabUnselected(currentPosition);
            tabs.get(currentPosition).setSelected(false);

            currentPosition = position;
        }

    }

    /**
     * Goes through the normal click path, so the listener is notified; position must be an
     * existing child index or getChildAt returns null.
     */
    private void clickTab(int position) {
        container.getChildAt(position).performClick();
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);

        container = new LinearLayout(context);
        container.setBackgroundColor(Color.WHITE);
        container.setOrientation(HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(container, layoutParams);

        tabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        tabLayoutParams.weight = 1;
    }

    /**
     * Show/hide the bottom navigation, optionally animated.
     */
    private void toggle(final boolean show, boolean animate, boolean force) {
        // force lets the deferred call through even though visible already equals show.
        if (visible != show || force) {
            visible = show;
            int height = getHeight();

            // A height of 0 means the bar has not been laid out, so the slide distance is unknown;
            // the work waits for the next pre-draw, when the height is known. If the observer is
            // no longer alive, the code falls through and slides by the zero height.
            if (height == 0 && !force) {
                ViewTreeObserver vto = getViewTreeObserver();

                if (vto.isAlive()) {
                    vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public boolean onPreDraw() {
                            ViewTreeObserver currentVto = getViewTreeObserver();
                            if (currentVto.isAlive()) {
                                // Removed first so the listener runs only once.
                                currentVto.removeOnPreDrawListener(this);
                            }

                            toggle(show, animate, true);
                            return true;
                        }

                    });
                    return;
                }
            }
            // Hiding moves the bar down by its own height, e.g. a 150 px bar gets translationY
            // 150; showing moves it back to 0.
            int translationY = show ? 0 : height;

            if (animate) {
                animate()
                        .setInterpolator(interpolator)
                        .setDuration(ANIMATION_DURATION)
                        .translationY(translationY);
            } else {
                ViewCompat.setTranslationY(this, translationY);
            }
        }

    }

    public void addItem(BottomBarTab bottomBarTab) {
        bottomBarTab.setOnClickListener(v -> onTabClick(bottomBarTab, v));
        // The index is the child count before adding, so tabs are numbered 0, 1, 2 in insertion
        // order.
        int position = container.getChildCount();
        bottomBarTab.setTabPosition(position, currentPosition);
        bottomBarTab.setLayoutParams(tabLayoutParams);
        container.addView(bottomBarTab);
        tabs.add(bottomBarTab);
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    public BottomBarTab getItem(int position) {
        // Returns null for an index past the end; a negative index is not checked and reaches
        // tabs.get.
        if (tabs.size() <= position) return null;
        return tabs.get(position);
    }

    public List<TabBarBean> getTabBarBeanList() {
        return tabBeans;
    }

    public void hide() {
        hide(true);
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // state must be the SavedState made by onSaveInstanceState, and the tabs must already be
        // added, because the saved index is looked up in the container. Only the tab visuals are
        // swapped; the listener is not called.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        if (currentPosition != savedState.position) {
            container.getChildAt(currentPosition).setSelected(false);
            container.getChildAt(savedState.position).setSelected(true);
        }
        this.currentPosition = savedState.position;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new SavedState(superState, currentPosition);
    }

    public void setCurrentItem(int position) {
        // Posted to the container's message queue, so the click runs after work already queued on
        // the UI thread, such as tabs still being added.
        container.post(() -> clickTab(position));
    }

    /**
     * Sets the index without touching tab visuals or the listener; called before addItem, it
     * decides which tab starts selected.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    public void show() {
        show(true);
    }

    public void hide(boolean animate) {
        toggle(false, animate, false);
    }

    public void show(boolean animate) {
        toggle(true, animate, false);
    }

    public interface OnTabSelectedListener {
        /**
         * 选中某个Tab
         */
        void onTabSelected(int newPosition, int oldPosition);

        /**
         * 选中当前Tab
         */
        void onTabReselected(int position);

        /**
         * 取消当前Tab的选中
         */
        void onTabUnselected(int position);
    }

    /**
     * Carries currentPosition through the framework's saved-state mechanism; the int is written
     * after the super state and read back in the same order.
     */
    static class SavedState extends BaseSavedState {

        private int position;

        public SavedState(Parcelable superState, int position) {
            super(superState);
            this.position = position;
        }

        public SavedState(Parcel in) {
            super(in);
            position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

    }

    /**
     * Builds the standard tabs in the order bookshelf, bookstore, category, mine, and inserts bean
     * as the third tab when it is non-null. With a bean, for example, the category tab lands at
     * index 3 instead of 2. Each entry becomes a BottomBarTab through addItem, so tab numbering
     * follows this list.
     */
    public void init(Context activity, TabBarBean bean) {
        tabBeans = new ArrayList<>();

        TabBarBean bookShelf = new TabBarBean();
        bookShelf.setDefaultImg(R.mipmap.app_bottom_bookshelf_unselect);
        bookShelf.setDefaultSelectImg(R.mipmap.app_bottom_bookshelf_selected);
        bookShelf.setText("书架");
        tabBeans.add(bookShelf);

        TabBarBean bookCity = new TabBarBean();
        bookCity.setDefaultImg(R.mipmap.app_bottom_bookstore_unselect);
        bookCity.setDefaultSelectImg(R.mipmap.app_bottom_bookstore_selected);
        bookCity.setText("书城");
        tabBeans.add(bookCity);

        if (bean != null) {
            tabBeans.add(bean);
        }

        TabBarBean bookCategory = new TabBarBean();
        bookCategory.setDefaultImg(R.mipmap.app_bottom_category_unselect);
        bookCategory.setDefaultSelectImg(R.mipmap.app_bottom_category_selected);
        bookCategory.setText("分类");
        tabBeans.add(bookCategory);

        TabBarBean bookMine = new TabBarBean();
        bookMine.setDefaultImg(R.mipmap.app_bottom_mine_unselect);
        bookMine.setDefaultSelectImg(R.mipmap.app_bottom_mine_selected);
        bookMine.setText("我的");
        tabBeans.add(bookMine);

        for (int i = 0; i < tabBeans.size(); i++) {
            addItem(new BottomBarTab(activity, tabBeans.get(i)));
        }
    }
}
