/*
 * Loads the video category tree and flattens it into one observable list for a multi-layout view.
 * Each first-level category that has subcategories becomes a title item, followed by one name item
 * per subcategory, and a placeholder item closes the list. The title items are also collected
 * separately, each with its index in the flat list, and published through the LiveData once the
 * flat list is complete. Data flows from requestData through TheaterModel into onBusinessSuccess,
 * which rebuilds both outputs.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.brimeto.base.viewmodel.RefreshViewModel
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.CategoryFirstBean
import com.alreno.playground.theater.model.TheaterModel
import me.goldze.mvvmhabit.http.BaseArrayResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

class CategoryHomeVM(application: Application) : RefreshViewModel(application) {

    /**
     * Holds only the title items, and is set after obItems is fully rebuilt, so every index
     * carried by a title already exists in obItems.
     */
    val lvCategoryData = MutableLiveData<List<CategoryTitleItemVM>>()

    val obItems = ObservableArrayList<CategoryNameItemVM>()

    // Layout chosen by item type: 0 title, 2 name with image, -1 placeholder, otherwise plain name
    val obItemBinding = ItemBinding.of(OnItemBind<CategoryNameItemVM> { itemBinding, _, item ->
        when (item.itemType) {
            0 -> itemBinding.set(BR.viewModel, R.layout.theater_item_category_title_layout)
            2 -> itemBinding.set(BR.viewModel, R.layout.theater_item_category_name_img_layout)
            -1 -> itemBinding.set(BR.viewModel, R.layout.theater_item_category_placeholder_layout)
            else -> itemBinding.set(BR.viewModel, R.layout.theater_item_category_name_layout)
        }
    })

    override fun requestData() {
        super.requestData()
        TheaterModel.getVideoCategory(lifecycleProvider).safeSubscribe(object :
            HttpSubscribeImpl<BaseArrayResponse<CategoryFirstBean>>(this) {
            override fun onBusinessSuccess(response: BaseArrayResponse<CategoryFirstBean>) {
                // When result is null nothing is cleared, so the previous list stays on screen.
                response.result?.apply {
                    obItems.clear()
                    val listCategory = mutableListOf<CategoryTitleItemVM>()
                    for (item in this) {
                        // Categories that are null or have no subcategories are skipped entirely
                        // and get no title row.
                        val size = item?.subcategory?.size ?: 0
                        if (size > 0) {
                            // obItems.size is read before the title is added, so it is the title's
                            // own index. For example, categories with 3 and 2 subcategories give
                            // titles at 0 and 4 and the placeholder at 7. The !! cannot fail
                            // because a size above 0 needs a non-null item.
                            val vm = CategoryTitleItemVM(this@CategoryHomeVM, item!!, obItems.size)
                            listCategory.add(vm)
                            obItems.add(vm)
                            for (subItem in item.subcategory!!) {
                                obItems.add(CategoryNameItemVM(this@CategoryHomeVM, item, subItem))
                            }
                        }
                    }
                    // Trailing placeholder item
                    obItems.add(object :
                        CategoryNameItemVM(this@CategoryHomeVM, null, null) {
                        override fun getItemType(): Any {
                            return -1
                        }
                    })
                    lvCategoryData.value = listCategory
                }
            }
        })
    }

}
