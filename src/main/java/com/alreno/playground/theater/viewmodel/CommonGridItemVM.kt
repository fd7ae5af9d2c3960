/*
 * Wraps one possibly null episode bean for a grid cell, keeping it both in an observable field for
 * data binding and as a plain property that the grid adapter reads.
 */
package com.alreno.playground.theater.viewmodel

import androidx.databinding.ObservableField
import com.alreno.playground.theater.bean.EpisodeInfoBean
import me.goldze.mvvmhabit.base.ItemViewModel

class CommonGridItemVM : ItemViewModel<CommonEpisodeGridVM> {
    val obInfo = ObservableField<EpisodeInfoBean>()
    val theaterInfo: EpisodeInfoBean?

    constructor(viewModel: CommonEpisodeGridVM, theaterInfo: EpisodeInfoBean?) : super(viewModel) {
        obInfo.set(theaterInfo)
        this.theaterInfo = theaterInfo
    }

}
