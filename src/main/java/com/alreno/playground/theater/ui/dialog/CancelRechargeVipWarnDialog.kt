/*
 * Centered popup offering a VIP purchase built from the first entry of
 * TheaterUserManager.vipPayConf; it closes at once if that list is null or empty. The entry's
 * money fills the text of e. A click on c passes the entry to RechargeVM, built from the caller's
 * viewModel. A successful recharge closes the popup and, when vid is non-null, reopens
 * EpisodePlayListActivity at dramaNum. Because show turns off closing by outside touch and back
 * press, the click on a, a successful recharge or an empty config are the only ways this file
 * closes it.
 */
package com.alreno.playground.theater.ui.dialog

import android.content.Context

import androidx.databinding.DataBindingUtil

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.VipConfBean
import com.alreno.playground.theater.databinding.TheaterCancelRechargeVipWarnDialogBinding
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import com.alreno.playground.theater.viewmodel.RechargeVM

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.utils.RxUtils

class CancelRechargeVipWarnDialog(context: Context, val viewModel: BaseViewModel, val vid: String?, val dramaNum: Int)
    : CenterPopupView(context) {
    var binding: TheaterCancelRechargeVipWarnDialogBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.theater_cancel_recharge_vip_warn_dialog
    }
    val rechargeVM = RechargeVM(viewModel)
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        val vipPayList = TheaterUserManager.vipPayConf
        // Null and empty both become size 0; returning here keeps the !! and [0] below from
        // running on a missing list.
        if ((vipPayList?.size ?: 0) == 0) {
            dismiss()
            return
        }
        // If money is fractional, toInt drops the fraction, so 19.9 shows as 19.
        binding!!.e.text = String.format("开通会员仅需%s元", "" + vipPayList!![0].money.toInt())
        // 立即开通
        RxUtils.onMultiClick(binding!!.c) { rechargeVip(vipPayList[0]) }
        // 取消
        RxUtils.onMultiClick(binding!!.a){ dismiss() }
    }

    fun rechargeVip(vipPay: VipConfBean) {
        // A null id is sent as an empty string, and the price is sent as money.toString(), so it
        // keeps any fraction the label dropped.
        rechargeVM.recharge(vipPay.id ?: "", vipPay.money.toString(), "1", object : RechargeVM.PayCallback{
            override fun prePayResult(orderId: String?) {}
            override fun onSuccess() {
                dismiss()
                // Without a vid, a successful recharge only closes the popup.
                if (vid != null) {
                    EpisodePlayListActivity.launch(vid, dramaNum)
                }
            }

            // Failure and cancel leave the popup open, so the user can retry with c or leave with
            // a.
            override fun onFailure(msg: String?) {
            }

            override fun onCancel() {
            }
        })
    }

    companion object {
        // 开通会员弹框
        fun show(context: Context, viewModel: BaseViewModel, vid: String?, dramaNum: Int): CancelRechargeVipWarnDialog{
            return XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(CancelRechargeVipWarnDialog(context, viewModel, vid, dramaNum)).show()
                    as CancelRechargeVipWarnDialog
        }
    }
}
