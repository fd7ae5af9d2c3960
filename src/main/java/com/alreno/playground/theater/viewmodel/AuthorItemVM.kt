/*
 * Cell view model for one EpisodeInfoBean. It exposes the bean and a visibility flag for a pursue
 * button, and it opens EpisodePlayListActivity on tap. The pursue tap calls
 * TheaterModel.addPursueWatch; on success it hides the button and posts AddPursueWatchBus with the
 * vid on RxBus for any subscriber.
 */
package com.alreno.playground.theater.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.bean.bus.AddPursueWatchBus
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.ToastUtils

class AuthorItemVM(viewModel: BaseViewModel, val item: EpisodeInfoBean) :
    ItemViewModel<BaseViewModel>(viewModel) {
    val obItem = ObservableField<EpisodeInfoBean>()

    val obIsPursue = ObservableInt(View.GONE)

    init {
        obItem.set(item)
        // The button shows unless isRack equals 1, so null or any other value counts as not yet
        // added.
        obIsPursue.set(if (item?.isRack != 1) View.VISIBLE else View.GONE)
    }
    val onItemCommand = BindingCommand<Any>(BindingAction {
        EpisodePlayListActivity.launch(item?.vid)
    })
    /**
     * 追剧
     */
    val onPursueCommand: BindingCommand<Any> = BindingCommand<Any>(BindingAction {
        // Nothing is sent when vid is null, and the request is bound to the parent view model's
        // lifecycleProvider.
        item?.vid?.let {
            TheaterModel.addPursueWatch(viewModel?.lifecycleProvider, it)
                .safeSubscribe(object :
                    HttpSubscribeImpl<BaseResponse<Map<String, String>>>(viewModel) {
                    override fun onBusinessSuccess(response: BaseResponse<Map<String, String>>) {
                        ToastUtils.showShort("追剧成功")
                        // The button is hidden only on business success, so a failed call leaves
                        // it visible for another try.
                        obIsPursue.set(View.GONE)
                        // vid was already non-null when the request started; the empty fallback
                        // only satisfies the type.
                        RxBus.getDefault().post(AddPursueWatchBus(item.vid ?: ""))
                    }
                })
        }


    })
}
