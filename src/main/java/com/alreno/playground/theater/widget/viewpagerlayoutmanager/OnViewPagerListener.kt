package com.alreno.playground.theater.widget.viewpagerlayoutmanager

/**
 * Page events of [ViewPagerLayoutManager].
 */
interface OnViewPagerListener {
    /** The first page has been laid out. */
    fun onInitComplete()

    /** The page at [position] left the screen; [isNext] is true when the list moved on to a later page. */
    fun onPageRelease(isNext: Boolean, position: Int)

    /** The page at [position] settled on screen; [isBottom] is true for the last page. */
    fun onPageSelected(position: Int, isBottom: Boolean)
}
