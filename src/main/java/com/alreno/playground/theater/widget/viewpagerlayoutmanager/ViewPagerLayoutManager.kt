/*
 * Pages a RecyclerView one item at a time: a PagerSnapHelper snaps flings and drags, and a
 * child-attach listener plus the idle scroll state turn layout events into OnViewPagerListener
 * calls. The last scroll delta, kept in drift, tells onPageRelease which way the list moved. The
 * snap helper and child listener are bound in onAttachedToWindow, and the child listener is
 * removed in onDetachedFromWindow.
 */
package com.alreno.playground.theater.widget.viewpagerlayoutmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager that turns a RecyclerView of full-size items into a pager: a fling or drag
 * snaps to one page, and [OnViewPagerListener] is told when a page settles or leaves the screen.
 * Vertical unless [setOrientation] says otherwise.
 */
class ViewPagerLayoutManager(context: Context?) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
    private val snapHelper = PagerSnapHelper()
    private var listener: OnViewPagerListener? = null
    private var recyclerView: RecyclerView? = null
    /** Sign of the last scroll: >= 0 when moving to later pages. */
    private var drift = 0

    private val attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            // This fires onInitComplete when the attached child is the only one, as when the first
            // page appears.
            if (childCount == 1) {
                listener?.onInitComplete()
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            val position = getPosition(view)
            if (position != RecyclerView.NO_POSITION) {
                // A drift of zero or more counts as moving on to later pages.
                listener?.onPageRelease(drift >= 0, position)
            }
        }
    }

    fun setOnViewPagerListener(listener: OnViewPagerListener?) {
        this.listener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        // A RecyclerView that already has a fling listener keeps it, since attaching the snap
        // helper then would throw, so snapping is skipped.
        if (view.onFlingListener == null) {
            snapHelper.attachToRecyclerView(view)
        }
        view.addOnChildAttachStateChangeListener(attachListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeOnChildAttachStateChangeListener(attachListener)
        recyclerView = null
        super.onDetachedFromWindow(view, recycler)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // At rest, the snapped view is the selected page; with no children findSnapView gives
            // null and nothing is reported. For example, with 5 items, settling on position 4
            // passes isBottom as true.
            val snapView = snapHelper.findSnapView(this) ?: return
            val position = getPosition(snapView)
            if (position != RecyclerView.NO_POSITION) {
                listener?.onPageSelected(position, position == itemCount - 1)
            }
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        drift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        drift = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }
}
