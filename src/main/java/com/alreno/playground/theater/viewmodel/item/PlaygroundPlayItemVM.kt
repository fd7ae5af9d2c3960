package com.alreno.playground.theater.viewmodel.item

import androidx.databinding.ObservableField

import com.alreno.playground.theater._enum.ViewTypeEnum
import com.alreno.playground.theater.bean.EpisodeInfoBean

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.MultiItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand

open class PlaygroundPlayItemVM(viewModel: BaseViewModel, val theaterInfo: EpisodeInfoBean?): MultiItemViewModel<BaseViewModel>(viewModel) {

    val obInfo = ObservableField<EpisodeInfoBean>()

    /**
     * getItemType returns this value to pick the layout. It is a var, so it can be changed before
     * binding.
     */
    var viewType = ViewTypeEnum.ITEM_THEATER

    init {
        obInfo.set(theaterInfo)
    }

    /**
     * 充值VIP
     */

    val onRechargeVipCommand = BindingCommand<Any>(OnRechargeVipCommand())

    override fun getItemType(): Any {
        return viewType
    }
}
