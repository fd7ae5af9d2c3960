/*
 * Shows the user's own page: coin balance, nickname, VIP styling and a notification prompt, plus a
 * recharge dialog opened from the recharge view. When the page is first visible, the fields are
 * filled from TheaterUserManager.userInfo. After that, RxBus events for coin changes and user info
 * updates keep them current; these subscriptions are registered through the view model with
 * addRxBus. A successful recharge asks the view model for the order result and calls
 * TheaterModel.getUserInfo(). Every time the page becomes visible it posts WhichMainPageShow(3)
 * and re-checks the notification state.
 */
package com.alreno.playground.theater.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.brimeto.base.base.BaseFragment
import com.tencent.android.tpush.XGPushManager
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.UserInfoBean
import com.alreno.playground.theater.bean.bus.UpdateUserInfoBus
import com.alreno.playground.theater.bean.bus.UserCoinChangeBean
import com.alreno.playground.theater.bean.bus.WhichMainPageShow
import com.alreno.playground.theater.databinding.TheaterMineFragmentBinding
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.ui.dialog.OpenNotifySuccessDialog
import com.alreno.playground.theater.ui.dialog.RechargeDialog
import com.alreno.playground.theater.viewmodel.MineVM
import com.alreno.playground.theater.viewmodel.item.RechargeValueItemVM

import io.reactivex.rxjava3.functions.Consumer

import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.utils.KLog
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil

class MineFragment : BaseFragment<TheaterMineFragmentBinding, MineVM>() {
    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.theater_mine_fragment
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        StatusBarUtil.setHeightAndPadding(context, binding.topBar)
        // RxUtils.onMultiClick wraps the listener. The dialog returned by show is kept in
        // rechargeDialog so that onSuccess can read its orderId after payment.
        RxUtils.onMultiClick(binding.rechargeView, View.OnClickListener {
            rechargeDialog = RechargeDialog.show(
                requireContext(),
                null,
                null,
                "2",
                object : RechargeDialog.RechargeCallback {
                    override fun onCancel(
                        rechargeValue: RechargeValueItemVM,
                        tryAgain: Boolean
                    ) {

                    }

                    override fun onSuccess() {
                        // The order result is queried only when the dialog holds a non-empty order
                        // id, but user info is refreshed in both cases.
                        if (!rechargeDialog?.orderId.isNullOrEmpty()) {
                            viewModel.getOrderRet(rechargeDialog?.orderId!!)
                        }
                        TheaterModel.getUserInfo()
                    }

                    override fun onFailure(msg: String?) {
                        KLog.e("pay failed=$msg")
                    }

                })
        })
    }

    /**
     * Holds the most recently shown recharge dialog. It is replaced on each click and read by the
     * success callback.
     */
    private var rechargeDialog: RechargeDialog? = null

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.addRxBus(
            RxBus.getDefault().toObservable(UserCoinChangeBean::class.java)
                .subscribe(Consumer {
                    // Coin text is the amount followed by the k币 suffix, so a coin value of 120
                    // shows as 120k币.
                    binding.tvCoin.text = "${it.coin}k币"
                })
        )

        viewModel.addRxBus(
            RxBus.getDefault().toObservable(UpdateUserInfoBus::class.java)
                .subscribe(Consumer {
                    setUserInfo(it.userInfo)
                })
        )

        // Any value emitted by lvOpenNotifyDialog shows the success dialog, and the emitted value
        // itself is not used.
        viewModel.lvOpenNotifyDialog.observe(this) {
            OpenNotifySuccessDialog.show(requireContext())
        }
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        RxBus.getDefault().post(WhichMainPageShow(3))
        // Cached user info may be null. In that case only the coin text below is set, and it falls
        // back to 0k币.
        TheaterUserManager.userInfo?.let {
            setUserInfo(it)
        }
        binding.tvCoin.text = "${TheaterUserManager.userInfo?.gold ?: 0}k币"
        processNotificationItem()
    }

    /**
     * Runs on later visits. The notification state is re-checked here as well as on the first
     * visit, so the prompt follows the current push permission.
     */
    override fun onUserVisible() {
        super.onUserVisible()
        viewModel.onUserVisible()
        processNotificationItem()
        RxBus.getDefault().post(WhichMainPageShow(3))
    }

    /**
     * Hides the notification group when XGPushManager reports notifications opened. Otherwise it
     * shows the group and picks the label from TheaterUserManager.notifyOpen: true gives 打开通知,
     * false gives 打开通知领K币.
     */
    private fun processNotificationItem() {
        if (XGPushManager.isNotificationOpened(requireContext())) { // 已开启通知
            binding.gpNotification.visibility = View.GONE
        } else {
            binding.gpNotification.visibility = View.VISIBLE
            if (TheaterUserManager.notifyOpen) {
                binding.tvOpenNotification.text = "打开通知"
            } else {
                binding.tvOpenNotification.text = "打开通知领K币"
            }
        }
    }

    /**
     * Coin and nickname are always written. The VIP views are restyled only when gpVip is not
     * GONE, through one of three branches chosen by vipStatus: 1, 2, or any other value.
     */
    private fun setUserInfo(userInfo: UserInfoBean) {
        binding.tvCoin.text = "${userInfo.gold}k币"
        binding.tvNickName.text = userInfo.nickName
        // 会员栏隐藏时不处理会员信息
        if (binding.gpVip.visibility == View.GONE) {
            return
        }
        // vipStatus 1 shows the VIP avatar tag and fills the %s in the description with
        // vipEndTime. The button is labeled 立即续费 on a dark fill.
        if (userInfo.vipStatus == 1) {
            binding.ivVipTag.setImageResource(R.mipmap.theater_ic_vip_avator_tag)
            binding.ivVipTag.visibility = View.VISIBLE
            binding.vipNameLayout.setBackgroundResource(R.mipmap.theater_vip_name_bg)
            binding.ivVipText.imageTintList =
                ColorStateList.valueOf(0xFF8A5D1E.toInt())
            binding.tvVipDesc.text = String.format("会员将于%s过期", userInfo.vipEndTime)
            binding.tvVipDesc.setTextColor(0xFF8A5D1E.toInt())
            binding.stvRechargeVip.setSolid(0xFF282723.toInt())
            binding.stvRechargeVip.text = "立即续费"
            binding.stvRechargeVip.setTextColor(ContextCompat.getColor(requireContext(), R.color.theater_color_vip))
        } else if (userInfo.vipStatus == 2) {
            binding.ivVipTag.setImageResource(R.mipmap.theater_ic_vip_avator_gray)
            binding.ivVipTag.visibility = View.VISIBLE
            binding.vipNameLayout.setBackgroundResource(R.mipmap.theater_vip_name_bg_overtime)
            binding.ivVipText.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvVipDesc.text = "开通会员，上百部剧立即免费看"
            binding.tvVipDesc.setTextColor(0xFFBCBCCC.toInt())
            binding.stvRechargeVip.setSolid(ContextCompat.getColor(requireContext(), R.color.theater_color_vip))
            binding.stvRechargeVip.text = "立即续费"
            binding.stvRechargeVip.setTextColor(ContextCompat.getColor(requireContext(), R.color.theater_color_dark_vip))
        } else {
            binding.ivVipTag.visibility = View.GONE
            val color = ContextCompat.getColor(requireContext(), R.color.theater_color_vip)
            binding.vipNameLayout.setBackgroundResource(R.mipmap.theater_not_vip_name_bg)
            binding.ivVipText.imageTintList =
                ColorStateList.valueOf(color)
            binding.tvVipDesc.text = "开通会员，上百部剧立即免费看"
            binding.tvVipDesc.setTextColor(color)
            binding.stvRechargeVip.setSolid(color)
            binding.stvRechargeVip.text = "立即开通"
            binding.stvRechargeVip.setTextColor(ContextCompat.getColor(requireContext(), R.color.theater_color_dark_vip))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
