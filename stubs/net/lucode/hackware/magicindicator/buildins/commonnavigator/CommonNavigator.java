/** Stand-in for the MagicIndicator library (not served): a small working replacement written from the app's calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's title views out in one horizontal row (scrolling, or sharing the width equally
 * in adjust mode) with the adapter's indicator under them. The selected title gets onSelected, the
 * one before it onDeselected; while the pages scroll the two titles involved get onLeave / onEnter.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean followTouch = true;
    private int leftPadding;
    private int rightPadding;
    private boolean attached;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private int selectedIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (attached) {
            build();
        }
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /** When false the titles and the indicator change only on selection, not while the pages scroll. */
    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    /**
     * The row is built in code from the adapter's count at this moment. The stub adapter has no
     * notifyDataSetChanged, so a changed count appears only after setAdapter runs again. Here that
     * rebuilds even for the same adapter, whereas the library returns early.
     */
    private void build() {
        removeAllViews();
        titles.clear();
        indicator = null;
        scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        FrameLayout layer = new FrameLayout(getContext());
        scrollView.addView(layer, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        if (adapter == null) {
            layer.addView(titleContainer);
            return;
        }
        IPagerIndicator pagerIndicator = adapter.getIndicator(getContext());
        if (pagerIndicator instanceof View) {
            indicator = pagerIndicator;
            layer.addView((View) pagerIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        layer.addView(titleContainer, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            titles.add(title);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) title, lp);
            }
        }
        if (indicator != null) {
            // The indicator receives the title row itself; the library's indicator receives a list
            // of PositionData through onPositionDataProvide instead.
            indicator.onTitleContainerProvide(titleContainer);
        }
        if (selectedIndex >= count) {
            selectedIndex = 0;
        }
        for (int i = 0; i < count; i++) {
            if (i == selectedIndex) {
                titles.get(i).onSelected(i, count);
            } else {
                titles.get(i).onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(selectedIndex);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!followTouch) {
            return;
        }
        int count = titles.size();
        if (positionOffset > 0 && position >= 0 && position + 1 < count) {
            // leftToRight is always true, and position is always treated as the title being left,
            // whatever way the pages move. The library works out the direction, and when scrolling
            // back it reports position + 1 as leaving with 1 - offset.
            titles.get(position).onLeave(position, count, positionOffset, true);
            titles.get(position + 1).onEnter(position + 1, count, positionOffset, true);
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        int count = titles.size();
        if (position < 0 || position >= count) {
            return;
        }
        int old = selectedIndex;
        selectedIndex = position;
        if (old != position && old < count) {
            titles.get(old).onDeselected(old, count);
        }
        titles.get(position).onSelected(position, count);
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        scrollToTitle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    /** Brings the selected title to the middle of the row where the row scrolls. */
    private void scrollToTitle(final int position) {
        if (adjustMode || scrollView == null) {
            return;
        }
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                if (position >= titleContainer.getChildCount()) {
                    return;
                }
                View title = titleContainer.getChildAt(position);
                int center = titleContainer.getLeft() + title.getLeft() + title.getWidth() / 2;
                scrollView.smoothScrollTo(Math.max(0, center - scrollView.getWidth() / 2), 0);
            }
        });
    }
}
