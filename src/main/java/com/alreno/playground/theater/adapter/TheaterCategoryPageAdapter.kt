/*
 * Pages one PlaygroundFragment per play category, creating each fragment from that category's id
 * and name and matching categories by id.
 */
package com.alreno.playground.theater.adapter

import androidx.fragment.app.FragmentManager
import com.brimeto.base.adapter.OpenFragmentStatePagerAdapter
import com.alreno.playground.theater.bean.PlayCategoryBean
import com.alreno.playground.theater.ui.PlaygroundFragment

class TheaterCategoryPageAdapter(fm: FragmentManager,val allData : List<PlayCategoryBean>)
    : OpenFragmentStatePagerAdapter<PlayCategoryBean,PlaygroundFragment>(fm) {


    override fun getCount(): Int {
        return allData.size
    }

    override fun dataEquals(oldData:PlayCategoryBean?, newData:PlayCategoryBean?): Boolean {
        // Categories match by id alone. Two categories with null ids also count as equal, because
        // both sides evaluate to null.
        return oldData?.id == newData?.id
    }

    override fun getDataPosition(data:PlayCategoryBean?): Int {
        return allData.indexOf(data)
    }

    override fun getItem(position: Int): PlaygroundFragment {
        // A null id or name is passed to the fragment as an empty string.
        return PlaygroundFragment.newInstance(allData[position].id?:"",allData[position].name?:"")
    }

    override fun getItemData(position: Int): PlayCategoryBean {
        return allData[position]
    }
}
