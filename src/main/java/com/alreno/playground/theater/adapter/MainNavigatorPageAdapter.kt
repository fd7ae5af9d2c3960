/*
 * Backs the main screen's pager with a list of FragmentTag entries, returning each entry's stored
 * fragment rather than creating a new one per call.
 */
package com.alreno.playground.theater.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alreno.playground.theater.ui.TheaterMainActivity

class MainNavigatorPageAdapter(fm: FragmentManager, private val contents : ArrayList<TheaterMainActivity.FragmentTag>)
    : FragmentPagerAdapter(fm) {



    override fun getCount(): Int {
        return  contents.size
    }

    override fun getItem(position: Int): Fragment {
        return contents[position].fragment
    }
}
