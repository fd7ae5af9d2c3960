/*
 * Backs one row of the pursue-watch list. On creation it shows the VIP tag when the entry's vip
 * value is 2 or 3, and hides it otherwise. A row click opens the episode play list for the entry's
 * vid and dramaNum. The more action opens PursueWatchMoreDialog on the current activity. When that
 * dialog reports back, the row calls cancelPursueWatch. Only after the server reports business
 * success does the row remove itself from the parent's obItems and pass the vid to callBack.
 */
package com.alreno.playground.theater.viewmodel.item

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.brimeto.base.function.Func1
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import com.alreno.playground.theater.ui.dialog.PursueWatchMoreDialog
import com.alreno.playground.theater.viewmodel.PursueWatchVM
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl

class PursueWatchItemVM(viewModel: PursueWatchVM, val itemData: EpisodeInfoBean) : ItemViewModel<PursueWatchVM>(viewModel) {
    /**
     * Receives the vid after a successful cancel. It can stay null, and then removal still happens
     * without any notification.
     */
    var callBack: Func1<String>? = null
    val obItem = ObservableField<EpisodeInfoBean>()
    val obVipTagVisible = ObservableInt(View.GONE)
    val onItemClickCommand: BindingCommand<Any?>
    val onMoreCommand: BindingCommand<Any?>

    init {
        obItem.set(itemData)
        if (itemData.vip == 2 || itemData.vip == 3) {
            obVipTagVisible.set(View.VISIBLE)
        } else {
            obVipTagVisible.set(View.GONE)
        }
        onItemClickCommand = BindingCommand<Any?>(object : BindingAction {
            override fun call() {
                // A null vid is sent as an empty string rather than skipping the launch.
                EpisodePlayListActivity.Companion.launch(itemData.vid ?: "", itemData.dramaNum)
            }
        })
        onMoreCommand = BindingCommand<Any?>(object : BindingAction {
            override fun call() {
                val currentActivity = AppManager.getAppManager().currentActivity
                // With no foreground activity the dialog cannot be shown, so the tap does nothing.
                if (currentActivity != null) {
                    PursueWatchMoreDialog.show(currentActivity, object : Func1<String> {
                        // The dialog's parameter is ignored, so any reply from the dialog triggers
                        // the cancel request for this entry.
                        override fun run(parameter: String?) {
                            TheaterModel.cancelPursueWatch(null, itemData.vid ?: "")
                                    .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<Map<String, String>>>(null) {
                                        override fun onBusinessSuccess(response: BaseResponse<Map<String, String>>) {
                                            // The row removes itself before the callback runs, so
                                            // the callback already sees the shortened list.
                                            parentViewModel?.obItems?.remove(this@PursueWatchItemVM)
                                            callBack?.run(itemData.vid ?: "")
                                        }
                                    })
                        }
                    })
                }
            }
        })
    }
}
