/*
 * Wraps one praised episode as a list row, exposing it through an observable field for binding; a
 * null episode leaves the field empty.
 */
package com.alreno.playground.theater.viewmodel.item

import androidx.databinding.ObservableField

import com.alreno.playground.theater.bean.EpisodeInfoBean

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.ItemViewModel

open class MyPraiseListItemVM(
    viewModel: BaseViewModel,
    val theaterInfo: EpisodeInfoBean?
): ItemViewModel<BaseViewModel>(viewModel) {

    val obInfo = ObservableField<EpisodeInfoBean>()

    init {
        obInfo.set(theaterInfo)
    }
}
