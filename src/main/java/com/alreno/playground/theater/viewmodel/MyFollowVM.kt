/*
 * Shows a paged list of the user's follows and keeps it in sync with follow changes posted on
 * RxBus. loadData asks TheaterModel for the page held in pages, clears obItems on refresh, wraps
 * each entry in a FollowItemVM and works out hasMore from the server's total count. registerRxBus
 * listens for AddFollowBus events and removes the matching row when an unfollow arrives. Follow
 * events do not add rows, so a new follow shows up only after the list reloads.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import com.brimeto.base.adapter.CommonBindingRecyclerAdapter
import com.brimeto.base.viewmodel.LoadMoreViewModel
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.TheaterListDataBean
import com.alreno.playground.theater.bean.bus.AddFollowBus
import com.alreno.playground.theater.model.TheaterModel
import io.reactivex.rxjava3.functions.Consumer
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.tatarka.bindingcollectionadapter2.ItemBinding

class MyFollowVM(application: Application) : LoadMoreViewModel(application) {
    val obItems = ObservableArrayList<FollowItemVM>()
    val onItemBinding =
        ItemBinding.of<FollowItemVM>(BR.viewModel, R.layout.theater_item_follow_layout)

    /**
     * Adds nothing of its own and only hands off to the base binding.
     */
    val adapter = object : CommonBindingRecyclerAdapter<FollowItemVM>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: FollowItemVM?
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
        }
    }

    override fun loadData(refresh: Boolean) {
        TheaterModel.getMyFollows(lifecycleProvider, pages).safeSubscribe(object :
            HttpSubscribeImpl<BaseResponse<TheaterListDataBean>>(this) {
            override fun onBusinessSuccess(body: BaseResponse<TheaterListDataBean>) {
                if (refresh) {
                    obItems.clear()
                }
                body.result?.list?.forEach {
                    obItems.add(FollowItemVM(this@MyFollowVM, it))
                }
                // Compares the rows held so far with the server total. For example, with a count
                // of 25, 20 rows gives true and 25 rows gives false. A missing count counts as 0,
                // so hasMore becomes false.
                hasMore.value = obItems.size < (body.result?.count ?: 0)
            }

            // Emptiness is judged from the whole accumulated list, not from this response. An
            // empty later page does not switch to the empty state while earlier rows remain.
            override fun isEmpty(body: BaseResponse<TheaterListDataBean>?): Boolean {
                return obItems.isEmpty()
            }
        })
    }

    override fun registerRxBus() {
        super.registerRxBus()
        addRxBus(
            RxBus.getDefault().toObservable<AddFollowBus>(AddFollowBus::class.java)
                .subscribe(object : Consumer<AddFollowBus> {
                    override fun accept(t: AddFollowBus) {
                        // After the loop, index holds the last matching row, so only one row is
                        // removed even if the same organizeId appears more than once.
                        var index = -1
                        obItems.forEachIndexed { i, followItemVM ->
                            if (TextUtils.equals(
                                    followItemVM.itemValue.organizeId,
                                    t.organizeId
                                ) && !t.isAdd
                            ) {
                                index = i
                            }
                        }
                        // Events with isAdd true, or with no matching organizeId, leave the list
                        // as it is.
                        if (index >= 0) {
                            obItems.removeAt(index)
                        }
                    }
                })
        )
    }
}
