/*
 * Backs the theater home screen. It loads the category list into lvCategory, tied to the
 * fragment's DESTROY event, and requests the watch record list, publishing its first entry through
 * lvLastWatch. The back command routes to the main activity with position -1 and also finishes
 * this screen when isMarketPackage returns true. obBackNovelVisible holds the back button's
 * visibility for the layout.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application

import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.trello.rxlifecycle4.android.FragmentEvent
import com.alreno.game.common.theater.ITheaterService
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.bean.PlayCategoryBean
import com.alreno.playground.theater.bean.PlayCategoryDataBean
import com.alreno.playground.theater.bean.TheaterListDataBean
import com.alreno.playground.theater.model.TheaterModel

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.RxUtils

class PlaygroundHomeVM(application: Application) : BaseViewModel(application) {

    val lvCategory = MutableLiveData<List<PlayCategoryBean>>()
    val lvLastWatch = MutableLiveData<EpisodeInfoBean>()
    // 返回按钮是否显示
    val obBackNovelVisible = ObservableInt(0)

    val onBackNovelCommand: BindingCommand<Any> = BindingCommand(object : BindingAction {
        override fun call() {
            ARouter.getInstance().build("/main/MainActivity").withInt("position", -1).navigation()
            // The current screen is finished only for the market package; otherwise it stays in
            // place after the navigation.
            if (ITheaterService.getInstance().isMarketPackage()){
                finish()
            }
        }
    })

    fun loadCategory() {
        // The request is bound to the lifecycle until the fragment's DESTROY event, and this view
        // model is passed to the subscriber.
        TheaterModel.getTheaterCategory(null).compose(RxUtils.bindToLifecycle(this.lifecycleProvider, FragmentEvent.DESTROY))
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<PlayCategoryDataBean>>(this) {
                override fun onBusinessSuccess(response: BaseResponse<PlayCategoryDataBean>) {
                    // 分类数据获取
                    response.result?.list?.let {
                        // A null result or list leaves lvCategory at its previous value.
                        lvCategory.value = it
                    }
                }
            })
    }

    fun requestWatchRecode() {
        TheaterModel.getWatchRecordList(lifecycleProvider, 1, 1).safeSubscribe(object :
            HttpSubscribeImpl<BaseResponse<TheaterListDataBean>>(null) {
            override fun onBusinessSuccess(response: BaseResponse<TheaterListDataBean>) {
                response.result?.let {
                    // An empty or null list leaves lvLastWatch unchanged; otherwise only the first
                    // entry is published.
                    if ((it.list?.size ?: 0) > 0) lvLastWatch.value = it.list!![0]
                }
            }

        })
    }

}
