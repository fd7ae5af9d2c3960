/*
 * Handles a successful follow-show request by showing a toast, disabling the action owner's follow
 * button, relabelling it 已追剧 and posting an AddPursueWatchBus carrying the show's vid on the
 * default RxBus.
 */
package com.alreno.playground.theater.viewmodel.item

import com.alreno.playground.theater.bean.bus.AddPursueWatchBus
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.ToastUtils

class PursueWatchSubscriber(
    model: BaseViewModel,
    private val action: PursueWatchAction
) : HttpSubscribeImpl<BaseResponse<Map<String, String>>>(model) {
    override fun onBusinessSuccess(response: BaseResponse<Map<String, String>>) {
        ToastUtils.showShort("追剧成功")
        action.owner.obPursueWatchBtnEnable.set(false)
        action.owner.obPursueWatchedBtnTxt.set("已追剧")
        // A null vid is posted as an empty string.
        RxBus.getDefault().post(AddPursueWatchBus(action.owner.itemData.vid ?: ""));
    }
}
