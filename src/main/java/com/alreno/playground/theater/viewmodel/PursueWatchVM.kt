/*
 * Pages through the followed-drama list and wraps each returned entry in a PursueWatchItemVM. The
 * items are bound with theater_collect_item_watching_layout. Each loadData call requests the base
 * class's current page.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application

import androidx.databinding.ObservableArrayList

import com.brimeto.base.viewmodel.LoadMoreViewModel
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.TheaterListDataBean
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.viewmodel.item.PursueWatchItemVM

import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 描述: 追剧
 */
class PursueWatchVM(application: Application) : LoadMoreViewModel(application) {
    val obItems = ObservableArrayList<PursueWatchItemVM>()

    val onItemBinding: ItemBinding<PursueWatchItemVM> =
        ItemBinding.of<PursueWatchItemVM>(BR.viewModel, R.layout.theater_collect_item_watching_layout)

    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
        TheaterModel.getPursueWatchList(lifecycleProvider, page).safeSubscribe(object :
            HttpSubscribeImpl<BaseResponse<TheaterListDataBean>>(this) {
            // The empty state is judged by the items already held, so an empty page after earlier
            // loads is not shown as empty.
            override fun isEmpty(body: BaseResponse<TheaterListDataBean>?): Boolean {
                return obItems.size == 0
            }

            override fun onBusinessSuccess(response: BaseResponse<TheaterListDataBean>) {
                // A refresh clears the list before appending, while a load-more appends to what is
                // already there.
                if (isRefresh) obItems.clear()
                response.result?.list?.apply {
                    forEach { obItems.add(PursueWatchItemVM(this@PursueWatchVM, it)) }
                }
                // More pages remain while the server count exceeds the loaded items; for example,
                // a count of 25 with 20 loaded gives true, and a null count gives false.
                hasMore.value = (response.result?.count ?: 0) > obItems.size
            }
        })
    }
}
