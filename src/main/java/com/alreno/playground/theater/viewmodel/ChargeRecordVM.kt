/*
 * Loads a paged list of charge records into obItems and supplies a binding adapter that shows a
 * top margin only above the first row. loadData calls the base class first, then requests the
 * current page from TheaterModel. On success a refresh clears the list, each returned bean is
 * wrapped in a ChargeRecordItemVM and appended, and hasMore is set by comparing the server's total
 * count with the number of rows loaded so far. Emptiness is judged from the accumulated list, not
 * from the response body.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import com.brimeto.base.adapter.CommonBindingRecyclerAdapter
import com.brimeto.base.viewmodel.LoadMoreViewModel
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.ChargeRecordDataBean
import com.alreno.playground.theater.databinding.TheaterItemChargeRecordLayoutBinding
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.viewmodel.item.ChargeRecordItemVM
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ChargeRecordVM : LoadMoreViewModel {


    val obItems = ObservableArrayList<ChargeRecordItemVM>()

    val onItemBinding = ItemBinding.of<ChargeRecordItemVM>(
        BR.itemViewModel,
        R.layout.theater_item_charge_record_layout
    )

    val adapter: CommonBindingRecyclerAdapter<ChargeRecordItemVM> =
        object : CommonBindingRecyclerAdapter<ChargeRecordItemVM>() {
            override fun onBindBinding(
                binding: ViewDataBinding,
                variableId: Int,
                layoutRes: Int,
                position: Int,
                item: ChargeRecordItemVM?
            ) {
                super.onBindBinding(binding, variableId, layoutRes, position, item)
                val bingding: TheaterItemChargeRecordLayoutBinding =
                    binding as TheaterItemChargeRecordLayoutBinding
                // Only position 0 shows vTopMargin; the else branch is needed because a recycled
                // view may still carry VISIBLE from when it was the first row.
                if (position == 0) {
                    bingding.vTopMargin.visibility = View.VISIBLE
                } else {
                    bingding.vTopMargin.visibility = View.GONE
                }
            }
        }

    constructor(application: Application) : super(application) {

    }

    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
        TheaterModel.getChargeRecordList(lifecycleProvider, page)
            .safeSubscribe(object :
                HttpSubscribeImpl<BaseResponse<ChargeRecordDataBean>>(this) {
                override fun onBusinessSuccess(response: BaseResponse<ChargeRecordDataBean>) {
                    // Clearing happens only once new data has arrived, so old rows stay on screen
                    // during a refresh, and a failed refresh leaves the list unchanged.
                    if (isRefresh) obItems.clear()

                    response.result?.list?.forEach { bean ->
                        val itemVM = ChargeRecordItemVM(this@ChargeRecordVM, bean)
                        obItems.add(itemVM)
                    }

                    // Example: count 23 with pages of 10 gives size 20 after two pages, so hasMore
                    // is true, and 23 after the third, so it is false; a null result counts as 0,
                    // which gives false.
                    hasMore.value = (response.result?.count ?: 0) > obItems.size
                }

                // Checks the accumulated obItems, so a later page with no rows still counts as
                // non-empty while earlier rows are shown.
                override fun isEmpty(body: BaseResponse<ChargeRecordDataBean>?): Boolean {
                    return obItems.isEmpty()
                }
            })
    }
}
