/*
 * Bottom sheet whose content is driven entirely by RechargeDialogVM through data binding. onCreate
 * builds the view model from the episode info, source and callback. It also gives the view model a
 * Func0 that dismisses this dialog, so the view model can close it. orderId reads the view model's
 * current order.
 */
package com.alreno.playground.theater.ui.dialog

import android.content.Context
import com.brimeto.base.function.Func0
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import androidx.databinding.DataBindingUtil
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.databinding.TheaterChargeDialogBinding
import com.alreno.playground.theater.viewmodel.RechargeDialogVM
import com.alreno.playground.theater.viewmodel.item.RechargeValueItemVM

class RechargeDialog(
    context: Context,
    val videoInfo: EpisodeInfoBean?,
    val episodeInfo: EpisodeInfoBean?,
    val source: String, //来源
    val callBack: RechargeCallback
) : BottomPopupView(context) {
    private var binding : TheaterChargeDialogBinding? = null

    /**
     * Assigned in onCreate; reading orderId before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rechargeDialog : RechargeDialogVM

    /**
     * 当前正在发起的支付订单
     */
    val orderId : String
        get() = rechargeDialog.currentOrderId ?: ""

    companion object {
        fun show(
            context: Context,
            videoInfo: EpisodeInfoBean?,
            episodeInfo: EpisodeInfoBean?,
            source: String, //来源
            callBack: RechargeCallback
        ) : RechargeDialog {
            return XPopup.Builder(context).asCustom(RechargeDialog(context,
                videoInfo, episodeInfo,source,callBack
            )).show() as RechargeDialog
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.theater_charge_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // The Func0 is how the view model closes the dialog; its return value 0 only satisfies the
        // Any result type.
        rechargeDialog = RechargeDialogVM(videoInfo,episodeInfo,source, callBack,object :Func0<Any>{
            override fun run() : Any {
                dismiss()
                return 0;
            }
        })
        // Binding the view model after it is built gives the layout's expressions a non-null
        // model.
        binding!!.viewModel = rechargeDialog
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    /**
     * onCancel carries the chosen recharge item and a tryAgain flag; onFailure's message may be
     * null.
     */
    interface RechargeCallback{
        fun onSuccess()
        fun onCancel(rechargeValue : RechargeValueItemVM, tryAgain : Boolean)
        fun onFailure(msg : String?)
    }
}
