/*
 * Shows a bottom sheet where the user picks a VIP plan and pays for it. onCreate binds the layout
 * to a ChooseRechargeVipDialogVM and sets the label from unlockType. It closes at once when
 * TheaterUserManager has no VIP pay configuration. The recharge button passes the plan selected in
 * vipPayVm to rechargeVip, which forwards it with the caller's PayCallback to RechargeVM.recharge.
 */
package com.alreno.playground.theater.ui.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.alreno.playground.theater.R
import com.alreno.playground.theater._enum.UnLockType
import com.alreno.playground.theater.bean.VipConfBean
import com.alreno.playground.theater.databinding.TheaterChooseRechargeVipDialogBinding
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.viewmodel.RechargeVM
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.utils.RxUtils

class ChooseRechargeVipDialog(context: Context,val viewModel: BaseViewModel,
                              val unlockType: String?,val callback: RechargeVM.PayCallback) : BottomPopupView(context) {
    var binding: TheaterChooseRechargeVipDialogBinding? = null
    /**
     * Created at construction, before onCreate binds it, so the binding and both click handlers
     * share this one instance.
     */
    var chooseRechargeVipVM = ChooseRechargeVipDialogVM(viewModel)

    override fun getImplLayoutId(): Int {
        return R.layout.theater_choose_recharge_vip_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding!!.viewModel = chooseRechargeVipVM

        // Both VIPUNLOCK and WAITUNLOCK get the free-viewing label; any other value, null
        // included, gets the discount label.
        if(unlockType == UnLockType.VIPUNLOCK.type || unlockType == UnLockType.WAITUNLOCK.type){
            binding!!.tvVipLabel.text= "开通会员即可免费观看"
        }else{
            binding!!.tvVipLabel.text= "开通会员看剧5折起"
        }
        // A null list and an empty list both count as zero, so the sheet closes before any click
        // handler is set.
        if(TheaterUserManager.vipPayConf?.size ?: 0 == 0){
            dismiss()
            return
        }
        RxUtils.onMultiClick(binding!!.btnRecharge, object : View.OnClickListener {
            override fun onClick(v: View) {
                val selectVipPay =
                    chooseRechargeVipVM.vipPayVm.currentSelected.get()
                // Nothing happens when no plan has been selected yet.
                if (null != selectVipPay) {
                    rechargeVip(selectVipPay!!)
                }
            }
        })

        RxUtils.onMultiClick(binding!!.btnClose, object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
    }

    /**
     * A null id is sent as an empty string, and money is sent as its string form, with a fixed "1"
     * as the third argument.
     */
    private fun rechargeVip(vipPay: VipConfBean){
        chooseRechargeVipVM.rechargeVM
            .recharge(
                vipPay.id?:"",
                vipPay.money.toString(),
                "1",
                callback)
    }


    companion object{
        fun show(context: Context,viewModel: BaseViewModel,unlockType: String?,callback: RechargeVM.PayCallback): ChooseRechargeVipDialog {
            // Outside touch, back press and dragging are turned off, so only the two buttons can
            // close the sheet.
            return XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(ChooseRechargeVipDialog(context, viewModel,unlockType,callback))
                .show() as ChooseRechargeVipDialog
        }
    }
}
