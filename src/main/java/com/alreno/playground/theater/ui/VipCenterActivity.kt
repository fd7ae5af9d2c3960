/*
 * Shows the membership page for the logged-in user. initData closes the screen at once when
 * TheaterUserManager has no user info. Otherwise it asks the view model for VIP titles and renders
 * the header from the user's vipStatus: 1 is member, 2 is expired, and any other value is treated
 * as not yet a member. initViewObservable opens a cancel-recharge warning dialog each time
 * lvShowRechargeVipWarn emits. It also finishes the page on any UpdateUserInfoBus event,
 * registering that subscription through viewModel.addRxBus.
 */
package com.alreno.playground.theater.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.brimeto.base.base.BaseActivity
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.bus.UpdateUserInfoBus
import com.alreno.playground.theater.databinding.TheaterVipCenterActivityBinding
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.ui.dialog.CancelRechargeVipWarnDialog
import com.alreno.playground.theater.viewmodel.VipCenterVM
import io.reactivex.rxjava3.functions.Consumer
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.bus.RxBus

/**
 * 会员中心
 */
class VipCenterActivity : BaseActivity<TheaterVipCenterActivityBinding, VipCenterVM>(){

    /**
     * Rereads TheaterUserManager.userInfo and does nothing when it is null. Each branch sets the
     * background, nickname colour, avatar tag, description text and colour, and button label.
     */
    private fun setUserInfo() {
        val userInfo = TheaterUserManager.userInfo
        userInfo?.let {
            binding.tvNickName.text = userInfo.nickName
            if (userInfo.vipStatus == 1) {
                //会员
                val color = ContextCompat.getColor(this, R.color.theater_color_8a5d1e)
                binding.vipNameBg.setBackgroundResource(R.mipmap.theater_vip_name_bg);//背景
                binding.tvNickName.setTextColor(color)
                binding.ivVipTag.setImageResource(R.mipmap.theater_ic_vip_avator_tag)
                binding.ivVipTag.visibility = View.VISIBLE

                // vipEndTime is inserted unchanged into the %s slot of the expiry sentence.
                binding.tvVipDesc.text =
                    String.format("会员将于%s过期", userInfo.vipEndTime)
                binding.tvVipDesc.setTextColor(color)
                binding.stvRechargeVip.text = "立即续费"
            } else if (userInfo.vipStatus == 2) {
                //过期
                binding.vipNameBg.setBackgroundResource(R.mipmap.theater_vip_name_bg_overtime)
                binding.tvNickName.setTextColor(-0xf0f0f)
                binding.ivVipTag.setImageResource(R.mipmap.theater_ic_vip_avator_gray)
                binding.ivVipTag.visibility = View.VISIBLE
                binding.tvVipDesc.text =
                    "开通会员，上百部剧立即免费看"
                binding.tvVipDesc.setTextColor(-0x433434)
                binding.stvRechargeVip.text = "立即续费"
            } else {
                //开通会员
                val vipPriceColor = ContextCompat.getColor(this, R.color.theater_color_vip)
                binding.vipNameBg.setBackgroundResource(R.mipmap.theater_not_vip_name_bg)
                binding.tvNickName.setTextColor(vipPriceColor)
                // Only non-members have the tag hidden; the member and expired branches set it
                // back to VISIBLE themselves.
                binding.ivVipTag.visibility = View.GONE
                binding.tvVipDesc.text =
                    "开通会员，上百部剧立即免费看"
                binding.tvVipDesc.setTextColor(vipPriceColor)
                binding.stvRechargeVip.text = "立即开通"
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.theater_vip_center_activity
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val userInfo =
            TheaterUserManager.userInfo
        // Checking first means requestVipTheater is never called without a logged-in user.
        if (userInfo==null){
            finish()
            return
        }
        viewModel.requestVipTheater()
        setUserInfo()
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.lvShowRechargeVipWarn.observe(this,object :Observer<String>{
            override fun onChanged(t: String?) {
                // The emitted string is ignored; every emission opens the dialog with the same
                // fixed arguments.
                CancelRechargeVipWarnDialog.show(this@VipCenterActivity,viewModel,null,-1)
            }

        })
        viewModel.addRxBus (
            RxBus.getDefault().toObservable(
                UpdateUserInfoBus::class.java
            ).subscribe(object :Consumer<UpdateUserInfoBus>{
                override fun accept(t: UpdateUserInfoBus) {
                    // Any user-info update closes the page rather than re-rendering it through
                    // setUserInfo.
                    finish()
                }

            })
        )
    }

    companion object{
        fun launch() {
            // Launches from the foreground activity AppManager reports; if there is none, nothing
            // happens.
            val currentActivity = AppManager.getAppManager().currentActivity
            currentActivity?.run {
                val intent = Intent(this, VipCenterActivity::class.java)
                startActivity(intent)
            }
        }
    }
}
