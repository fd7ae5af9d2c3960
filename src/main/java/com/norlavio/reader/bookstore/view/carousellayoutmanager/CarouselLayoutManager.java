package com.norlavio.reader.bookstore.view.carousellayoutmanager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lays equal-sized items along one axis with the current item in the middle of the list and its
 * neighbours to both sides; a {@link PostLayoutListener} scales and shifts each item by its
 * distance from the middle. The scroll offset is kept in pixels: offset / item size is the
 * (fractional) position in the middle. With circleLayout the items repeat endlessly.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int mOrientation;
    private final boolean mCircleLayout;
    private int mMaxVisibleItems = 2;
    @Nullable
    private PostLayoutListener mPostLayoutListener;

    private int mScrollOffset;
    private int mItemWidth;
    private int mItemHeight;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        mOrientation = orientation;
        mCircleLayout = circleLayout;
    }

    public void setPostLayoutListener(@Nullable PostLayoutListener postLayoutListener) {
        mPostLayoutListener = postLayoutListener;
        requestLayout();
    }

    /** How many items are laid out on each side of the middle one. */
    public void setMaxVisibleItems(int maxVisibleItems) {
        mMaxVisibleItems = Math.max(1, maxVisibleItems);
        requestLayout();
    }

    public int getOrientation() {
        return mOrientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL && getChildCount() > 0;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL && getChildCount() > 0;
    }

    private int itemSize() {
        return mOrientation == HORIZONTAL ? mItemWidth : mItemHeight;
    }

    /** The adapter position of the item nearest to the middle (0 before the first layout). */
    public int getCenterItemPosition() {
        int count = getItemCount();
        if (count == 0 || itemSize() == 0) {
            return 0;
        }
        int index = Math.round((float) mScrollOffset / itemSize());
        return mCircleLayout ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    /** Pixels to scroll so that the given position sits in the middle, the short way round in a circle. */
    public int getOffsetForPosition(int position) {
        int count = getItemCount();
        int size = itemSize();
        if (count == 0 || size == 0) {
            return 0;
        }
        if (!mCircleLayout) {
            return position * size - mScrollOffset;
        }
        int current = Math.round((float) mScrollOffset / size);
        int steps = Math.floorMod(position - Math.floorMod(current, count), count);
        if (steps > count / 2) {
            steps -= count;
        }
        return (current + steps) * size - mScrollOffset;
    }

    /** Pixels to scroll so that the nearest item sits exactly in the middle. */
    public int getOffsetToCenter() {
        int size = itemSize();
        if (size == 0) {
            return 0;
        }
        return Math.round((float) mScrollOffset / size) * size - mScrollOffset;
    }

    @Override
    public void scrollToPosition(int position) {
        if (itemSize() != 0) {
            mScrollOffset += getOffsetForPosition(position);
        } else {
            mScrollOffset = 0;
        }
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int offset = getOffsetForPosition(position);
        if (mOrientation == HORIZONTAL) {
            recyclerView.smoothScrollBy(offset, 0);
        } else {
            recyclerView.smoothScrollBy(0, offset);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? scrollBy(dx, recycler, state) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == VERTICAL ? scrollBy(dy, recycler, state) : 0;
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        int consumed = delta;
        if (!mCircleLayout) {
            int max = (getItemCount() - 1) * itemSize();
            int target = Math.max(0, Math.min(max, mScrollOffset + delta));
            consumed = target - mScrollOffset;
        }
        mScrollOffset += consumed;
        fill(recycler, state);
        return consumed;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mScrollOffset = 0;
            return;
        }
        if (mItemWidth == 0 || mItemHeight == 0) {
            View first = recycler.getViewForPosition(0);
            addView(first);
            measureChildWithMargins(first, 0, 0);
            mItemWidth = getDecoratedMeasuredWidth(first);
            mItemHeight = getDecoratedMeasuredHeight(first);
            removeAndRecycleView(first, recycler);
        }
        if (!mCircleLayout) {
            mScrollOffset = Math.max(0, Math.min((state.getItemCount() - 1) * itemSize(), mScrollOffset));
        }
        fill(recycler, state);
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        int size = itemSize();
        if (count == 0 || size == 0) {
            return;
        }
        float center = (float) mScrollOffset / size;
        int middle = Math.round(center);
        // one adapter position can be shown only once, so a short circle shows fewer neighbours
        int side = mCircleLayout ? Math.min(mMaxVisibleItems, (count - 1) / 2) : mMaxVisibleItems;
        List<Integer> indexes = new ArrayList<>();
        for (int i = middle - side; i <= middle + side; i++) {
            if (mCircleLayout || (i >= 0 && i < count)) {
                indexes.add(i);
            }
        }
        // the farthest first, so that the middle item is drawn on top
        Collections.sort(indexes, (a, b) -> Float.compare(Math.abs(b - center), Math.abs(a - center)));
        int parentCenterX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int parentCenterY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        for (int index : indexes) {
            int position = mCircleLayout ? Math.floorMod(index, count) : index;
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            float diff = index - center;
            int left;
            int top;
            if (mOrientation == HORIZONTAL) {
                left = parentCenterX - mItemWidth / 2 + Math.round(diff * mItemWidth);
                top = parentCenterY - mItemHeight / 2;
            } else {
                left = parentCenterX - mItemWidth / 2;
                top = parentCenterY - mItemHeight / 2 + Math.round(diff * mItemHeight);
            }
            layoutDecoratedWithMargins(child, left, top, left + mItemWidth, top + mItemHeight);
            ItemTransformation transformation = mPostLayoutListener == null ? null
                    : mPostLayoutListener.transformChild(child, diff, mOrientation);
            if (transformation != null) {
                child.setScaleX(transformation.mScaleX);
                child.setScaleY(transformation.mScaleY);
                child.setTranslationX(transformation.mTranslationX);
                child.setTranslationY(transformation.mTranslationY);
            }
        }
        // scrapped views not laid out again go back to the pool
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }

    /**
     * Gives each laid-out item its look from its distance to the middle (0 in the middle, 1 for
     * the next item, negative before it).
     */
    public interface PostLayoutListener {
        ItemTransformation transformChild(@NonNull View child, float itemPositionToCenterDiff, int orientation);
    }
}
