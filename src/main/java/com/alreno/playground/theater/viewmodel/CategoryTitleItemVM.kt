/*
 * Title row for a first-level category, always of item type 0 and with no subcategory, keeping the
 * category bean observable and pos as its index in the home list.
 */
package com.alreno.playground.theater.viewmodel

import androidx.databinding.ObservableField
import com.alreno.playground.theater.bean.CategoryFirstBean

class CategoryTitleItemVM(
    viewModel: CategoryHomeVM,
    firstBean: CategoryFirstBean?,
    val pos:Int
) : CategoryNameItemVM(viewModel, firstBean, null) {

    override fun getItemType(): Any {
        return 0
    }

    val obFirstBean = ObservableField<CategoryFirstBean>()

    init {
        obFirstBean.set(firstBean)
    }
}
