/*
 * Registers one attach listener on the RecyclerView, which puts a single shared click handler on
 * each item view while it is attached and clears it on detach. A tap looks up the view's adapter
 * position, compares its layout position with the CarouselLayoutManager's middle position, and
 * forwards the tap to the OnCenterItemClickListener. Instances are made only through
 * initCenterItemListener.
 */
package com.norlavio.reader.bookstore.view.carousellayoutmanager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sends taps on a carousel's items to an {@link OnCenterItemClickListener}: a tap on the middle
 * item is reported as such, and every tap is reported with the tapped item's adapter position.
 */
public class DefaultChildSelectionListener {

    @NonNull
    private final OnCenterItemClickListener mListener;
    @NonNull
    private final RecyclerView mRecyclerView;
    @NonNull
    private final CarouselLayoutManager mLayoutManager;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = mRecyclerView.getChildAdapterPosition(v);
            // A view that is being removed, or whose adapter data changed after the last layout,
            // has no adapter position; such taps are dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Before the first layout the middle position reads as 0, so at that point a tap on
            // item 0 counts as a tap on the middle item.
            if (mRecyclerView.getChildLayoutPosition(v) == mLayoutManager.getCenterItemPosition()) {
                mListener.onCenterItemClicked(mRecyclerView, mLayoutManager, v);
            }
            // This runs after the middle callback, so a tap on the middle item fires both
            // callbacks, in that order.
            mListener.onItemClicked(mRecyclerView, mLayoutManager, position);
        }
    };

    private DefaultChildSelectionListener(@NonNull OnCenterItemClickListener listener, @NonNull RecyclerView recyclerView,
                                          @NonNull CarouselLayoutManager layoutManager) {
        mListener = listener;
        mRecyclerView = recyclerView;
        mLayoutManager = layoutManager;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Setting this replaces any click listener the adapter put on the item's root
                // view.
                view.setOnClickListener(mOnClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setOnClickListener(null);
            }
        });
    }

    public static DefaultChildSelectionListener initCenterItemListener(@NonNull OnCenterItemClickListener listener,
                                                                       @NonNull RecyclerView recyclerView,
                                                                       @NonNull CarouselLayoutManager layoutManager) {
        return new DefaultChildSelectionListener(listener, recyclerView, layoutManager);
    }

    public interface OnCenterItemClickListener {
        void onCenterItemClicked(@NonNull RecyclerView recyclerView, @NonNull CarouselLayoutManager carouselLayoutManager, @NonNull View v);

        void onItemClicked(@NonNull RecyclerView recyclerView, @NonNull CarouselLayoutManager carouselLayoutManager, int position);
    }
}
