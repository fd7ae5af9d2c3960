/*
 * Represents one followed author in MyFollowVM's list: tapping the row opens AuthorMainActivity
 * with the item's organizeId, and the cancel command sends an unfollow request. When the server
 * confirms, the item marks its bean, removes itself from the parent's obItems and posts an
 * AddFollowBus event carrying false, so other screens can update their follow state.
 */
package com.alreno.playground.theater.viewmodel

import androidx.databinding.ObservableField
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.bean.bus.AddFollowBus
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.ui.AuthorMainActivity
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.ToastUtils

class FollowItemVM(viewModel: MyFollowVM, val itemValue: EpisodeInfoBean) :
    ItemViewModel<MyFollowVM>(viewModel) {

    val obItem = ObservableField<EpisodeInfoBean>()

    init {
        obItem.set(itemValue)
    }

    val onItemCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            AuthorMainActivity.launch(itemValue.organizeId ?: "", null)
        }
    })

    val onCancelFollowCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            cancelFollow()
        }
    })

    private fun cancelFollow() {
        // A null organizeId is sent as an empty string, both here and in the bus event.
        TheaterModel.addFollow(null, null, 0, itemValue.organizeId ?: "")
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<Map<String, String>>>(null) {
                override fun onBusinessSuccess(response: BaseResponse<Map<String, String>>) {
                    // Nothing changes locally unless the response map carries followStatus "0";
                    // any other value or a null result leaves the row in place.
                    if (response.result?.get("followStatus") == "0") {
                        itemValue.followStatus = "0"
                        parentViewModel.obItems.remove(this@FollowItemVM)
                        RxBus.getDefault().post(AddFollowBus(itemValue.organizeId ?: "", false))
                        ToastUtils.showLong("取消关注成功")
                    }
                }

            })
    }


}
