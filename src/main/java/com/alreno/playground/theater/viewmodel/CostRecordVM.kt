/*
 * Backs a paged list of cost records: loadData asks TheaterModel for the current page, wraps each
 * returned record in a CostRecordItemVM and appends it to obItems, which the item binding and
 * adapter render. A refresh empties the list only once the new page has arrived, so old rows stay
 * on screen until then. After every successful page, hasMore is recomputed from the server's total
 * count, and the adapter gives only the first row a top spacer.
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
import com.alreno.playground.theater.bean.CostRecordDataBean
import com.alreno.playground.theater.databinding.TheaterItemCostRecordLayoutBinding
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.viewmodel.item.CostRecordItemVM
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 消费记录
 */
class CostRecordVM(application: Application) : LoadMoreViewModel(application) {

    val obItems = ObservableArrayList<CostRecordItemVM>()
    val onItemBinding: ItemBinding<CostRecordItemVM> =
        ItemBinding.of(BR.itemViewModel, R.layout.theater_item_cost_record_layout)


    val adapter: CommonBindingRecyclerAdapter<CostRecordItemVM> =
        object : CommonBindingRecyclerAdapter<CostRecordItemVM>() {
            override fun onBindBinding(
                binding: ViewDataBinding,
                variableId: Int,
                layoutRes: Int,
                position: Int,
                item: CostRecordItemVM?
            ) {
                super.onBindBinding(binding, variableId, layoutRes, position, item)
                (binding as TheaterItemCostRecordLayoutBinding).let {
                    // Both branches are needed because RecyclerView reuses bound views, so a view
                    // recycled from position 0 would otherwise keep its visible spacer.
                    if (position == 0) {
                        it.vTopMargin.visibility = View.VISIBLE
                    } else {
                        it.vTopMargin.visibility = View.GONE
                    }
                }
            }
        }


    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
        TheaterModel.getCostRecordList(lifecycleProvider, pages)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<CostRecordDataBean>>(this) {
                // Judges emptiness by the accumulated list rather than by body, so a later page
                // with no rows does not count as empty while earlier rows are shown.
                override fun isEmpty(body:BaseResponse<CostRecordDataBean>?): Boolean {
                    return obItems.isEmpty()
                }

                override fun onBusinessSuccess(response: BaseResponse<CostRecordDataBean>) {
                    if (isRefresh) {
                        obItems.clear()
                    }
                    response.result?.list?.forEach {
                        obItems.add(CostRecordItemVM(this@CostRecordVM, it))
                    }
                    // Example: count 25 with 20 rows held gives true; once all 25 are held, or
                    // when count is null and falls back to 0, it gives false.
                    hasMore.value = (response.result?.count
                        ?: 0) > obItems.size
                }

            })
    }

}
