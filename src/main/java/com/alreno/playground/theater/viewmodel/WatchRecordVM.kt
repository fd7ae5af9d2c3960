/*
 * Loads the user's watch history one page at a time into a bindable list for a RecyclerView.
 * loadData, inherited from LoadMoreViewModel, fetches a page. The subscriber then wraps each
 * record in a row view model, appends it to obItems, and updates hasMore for paging.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding

import com.brimeto.base.adapter.CommonBindingRecyclerAdapter
import com.brimeto.base.viewmodel.LoadMoreViewModel
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.TheaterListDataBean
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.viewmodel.item.WatchRecordItemVM

import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.tatarka.bindingcollectionadapter2.ItemBinding

class WatchRecordVM(application: Application): LoadMoreViewModel(application) {

    val obItems = ObservableArrayList<WatchRecordItemVM>()

    val onItemBinding: ItemBinding<WatchRecordItemVM> = ItemBinding.of<WatchRecordItemVM>(BR.itemViewModel, R.layout.theater_item_watch_record_layout)

    val adapter: CommonBindingRecyclerAdapter<WatchRecordItemVM> = object : CommonBindingRecyclerAdapter<WatchRecordItemVM>() {

        // Only delegates to the base binding; it is kept as a hook for per-row binding work.
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: WatchRecordItemVM?
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
        }
    }

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)

        // Requests pages of 10 using the inherited page counter, which the super call is expected
        // to have adjusted for refresh.
        TheaterModel.getWatchRecordList(lifecycleProvider, page, 10)
            .safeSubscribe(object: HttpSubscribeImpl<BaseResponse<TheaterListDataBean>>(this) {
                override fun onBusinessSuccess(t: BaseResponse<TheaterListDataBean>) {
                    if (refresh) {
                        // The list is cleared only when the response arrives, so old rows stay on
                        // screen while a refresh is loading.
                        obItems.clear()
                    }
                    t.result?.list?.forEach {
                        obItems.add(WatchRecordItemVM(this@WatchRecordVM, it))
                    }

                    // More pages remain while the server's total exceeds the rows held. A count of
                    // 25 with 20 rows gives true. A missing result counts as 0, giving false.
                    hasMore.value = (t.result?.count ?: 0) > obItems.size
                }

                // Emptiness is judged by the accumulated list and not the response, so an empty
                // later page does not count as empty when earlier rows exist.
                override fun isEmpty(t: BaseResponse<TheaterListDataBean>?): Boolean {
                    return obItems.isEmpty()
                }
            })
    }
}
