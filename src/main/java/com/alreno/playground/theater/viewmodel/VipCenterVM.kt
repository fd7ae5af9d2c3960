/*
 * Backs the VIP center screen. It holds four fixed VIP benefit entries, a list of VIP theater
 * items and click commands for help, contact, more theaters and recharge. Recharge takes the plan
 * in currentSelected, inherited from VipPayBaseViewModel, and pays through a RechargeVM built on
 * this view model, so its requests use this lifecycle and its dialog. A cancelled payment fires
 * lvShowRechargeVipWarn, and a failed one shows a toast with the message. requestVipTheater fills
 * the theater list from the server.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.databinding.ObservableArrayList
import com.brimeto.base.utils.APPThird
import com.brimeto.base.utils.isAvailable
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.TheaterListDataBean
import com.alreno.playground.theater.bean.VipConfBean
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.viewmodel.item.VipPayBaseViewModel
import com.alreno.playground.theater.viewmodel.item.VipPowerBean
import com.alreno.playground.theater.viewmodel.item.VipPowerItemVM
import com.alreno.playground.theater.viewmodel.item.VipTheaterItemVM
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.Utils
import me.tatarka.bindingcollectionadapter2.ItemBinding

class VipCenterVM constructor(application: Application) : VipPayBaseViewModel(application) {
    /**
     * Passing this makes RechargeVM use this view model's lifecycle provider and loading dialog.
     */
    val rechargeVM = RechargeVM(this)

    /**
     * Fired with no value when the user cancels payment, so the view can show its warning once.
     */
    val lvShowRechargeVipWarn = SingleLiveEvent<String>()

    val obVipPowerItems = ObservableArrayList<VipPowerItemVM>()
    val obVipPowerItemBinding = ItemBinding.of<VipPowerItemVM>(BR.viewModel, R.layout.theater_vip_power_item_layout)

    val obVipTheaterItems = ObservableArrayList<VipTheaterItemVM>()
    val obVipTheaterItemBinding = ItemBinding.of<VipTheaterItemVM>(BR.viewModel, R.layout.theater_vip_theater_item_layout)

    val onVipHelpCommand: BindingCommand<Any> = BindingCommand(OnVipHelpCommandAction.getInstance())
    val onVipContractCommand: BindingCommand<Any> = BindingCommand(object: BindingAction {
        override fun call() {
            val context = Utils.getContext()
            // Checks that QQ is installed before building the chat intent, and shows a toast if it
            // is not.
            if (!isAvailable(context, APPThird.QQ.packageName)) {
                ToastUtils.showLong("请先安装QQ")
                return
            }
            // With no current activity the command does nothing, and no toast is shown.
            AppManager.getAppManager().currentActivity?.run {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1")))
            }
        }
    })
    val onMoreVipTheaterCommand: BindingCommand<Any> = BindingCommand(OnMoreVipTheaterCommandAction.getInstance())
    val onRechargeVipCommand: BindingCommand<Any> = BindingCommand(object: BindingAction{
        override fun call() {
            (currentSelected.get() as VipConfBean?)?.apply {
                // A null plan id is sent as an empty string; money is sent as text and the source
                // as "1".
                rechargeVM.recharge(this.id ?: "", money.toString(), "1", object :
                    RechargeVM.PayCallback {
                    // Success and the pre-pay order id are not handled on this screen.
                    override fun onSuccess() {

                    }

                    override fun prePayResult(orderId: String?) {

                    }

                    override fun onFailure(msg: String?) {
                        // RechargeVM passes an empty message for SDK errors other than cancel, so
                        // this toast then shows empty text.
                        ToastUtils.showShort(msg)
                    }

                    override fun onCancel() {
                        lvShowRechargeVipWarn.call()
                    }

                })
            }
        }

    })

    /**
     * The four benefit entries are fixed, each with its icon, label and an index from 0 to 3.
     */
    init {
        obVipPowerItems.add(VipPowerItemVM(this, VipPowerBean(R.mipmap.theater_ic_vip_free, "会员免费", 0)))
        obVipPowerItems.add(VipPowerItemVM(this, VipPowerBean(R.mipmap.theater_ic_vip_limit_free, "会员限免", 1)))
        obVipPowerItems.add(VipPowerItemVM(this, VipPowerBean(R.mipmap.theater_ic_vip_discount, "专享折扣", 2)))
        obVipPowerItems.add(VipPowerItemVM(this, VipPowerBean(R.mipmap.theater_ic_vip_tag2, "尊贵标识", 3)))
    }

    fun requestVipTheater() {
        // The list request uses fixed arguments.
        TheaterModel.getVideoList(lifecycleProvider, "2", null, 1, 9).safeSubscribe(object : HttpSubscribeImpl<BaseResponse<TheaterListDataBean>>(this) {
            override fun onBusinessSuccess(response: BaseResponse<TheaterListDataBean>) {
                // Items are appended without clearing, so each call adds to what earlier calls
                // loaded. A null list adds nothing.
                response.result?.list?.forEach {
                    obVipTheaterItems.add(VipTheaterItemVM(this@VipCenterVM, it))
                }
            }
        })
    }

}
