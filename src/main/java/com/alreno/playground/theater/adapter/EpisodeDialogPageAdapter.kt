/*
 * Supplies one ChooseEpisodeFragment per EpisodePageBean for the episode-choice pager. Each
 * fragment is built from the shared video info and drama number plus that page's own episode list.
 */
package com.alreno.playground.theater.adapter

import androidx.fragment.app.FragmentManager
import com.brimeto.base.adapter.OpenFragmentStatePagerAdapter
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.ui.ChooseEpisodeFragment
import com.alreno.playground.theater.ui.dialog.ChooseEpisodeDialog.EpisodePageBean

class EpisodeDialogPageAdapter(
    fm: FragmentManager,
    val videoInfo: EpisodeInfoBean,
    val allData: List<EpisodePageBean>,
    val dramaNum: Int
) :
    OpenFragmentStatePagerAdapter<EpisodePageBean,ChooseEpisodeFragment>(fm) {
    override fun getCount(): Int {
        return allData.size
    }

    /**
     * indexOf relies on EpisodePageBean's equals, and a page not in allData yields -1.
     */
    override fun getDataPosition(data: EpisodePageBean?): Int {
        return allData.indexOf(data)
    }

    override fun getItem(position: Int): ChooseEpisodeFragment {
        return ChooseEpisodeFragment.newInstance(videoInfo,allData[position].allEpisode,dramaNum)
    }

    override fun getItemData(position: Int): EpisodePageBean {
        return allData[position]
    }

    /**
     * Returning false means this comparison never treats an old page and a new page as equal.
     */
    override fun dataEquals(oldData: EpisodePageBean?, newData: EpisodePageBean?): Boolean {
        return false
    }
}
