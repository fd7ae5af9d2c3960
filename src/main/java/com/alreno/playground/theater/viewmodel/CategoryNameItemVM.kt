/*
 * Item view model for one subcategory entry in the category home list, holding the parent and
 * child beans and exposing the child to the layout. Its item type picks the layout: 2 when the
 * parent's mode is "2", otherwise 3. Subclasses override the type for title and placeholder rows.
 * A click opens the episode screen for the subcategory.
 */
package com.alreno.playground.theater.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.alreno.playground.theater.bean.CategoryFirstBean
import com.alreno.playground.theater.bean.CategorySubBean
import com.alreno.playground.theater.ui.CategoryEpisodeActivity
import me.goldze.mvvmhabit.base.MultiItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

open class CategoryNameItemVM(
    viewModel: CategoryHomeVM,
    val firstBean: CategoryFirstBean?,
    val subBean: CategorySubBean?
) : MultiItemViewModel<CategoryHomeVM>(viewModel) {

    val obSubBean = ObservableField<CategorySubBean>()
    val obTagVisible = ObservableInt(View.GONE)

    init {
        obSubBean.set(subBean)
        // The tag badge shows only for a non-null, non-empty tag.
        if (TextUtils.isEmpty(subBean?.tag)) {
            obTagVisible.set(View.GONE)
        } else {
            obTagVisible.set(View.VISIBLE)
        }
    }

    override fun getItemType(): Any {
        return if (firstBean?.mode == "2") {
            2
        } else {
            3
        }
    }

    val onItemCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // Does nothing for title and placeholder items, whose subBean is null. A missing id is
            // passed as an empty string and a missing name as a fixed fallback text.
            subBean?.apply {
                CategoryEpisodeActivity.launch(this.id ?: "", this.name?:"分类")
            }
        }
    })

}
