/*
 * Wraps one episode as a row of the category list, exposing it through an observable field for
 * data binding; a null episode leaves the field empty.
 */
package com.alreno.playground.theater.viewmodel.item

import androidx.databinding.ObservableField

import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.viewmodel.CategoryListVM

import me.goldze.mvvmhabit.base.ItemViewModel

open class CategoryListItemVM(viewModel: CategoryListVM, val theaterInfo: EpisodeInfoBean?): ItemViewModel<CategoryListVM>(viewModel) {

    val obInfo = ObservableField<EpisodeInfoBean>()

    init {
        obInfo.set(theaterInfo)
    }
}
