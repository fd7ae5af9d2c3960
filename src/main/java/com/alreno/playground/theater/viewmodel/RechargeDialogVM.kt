/*
 * Builds the state behind a recharge dialog: on creation it decides whether the VIP entry and the
 * episode title show, formats the user's gold balance, and wraps each TheaterUserManager.payConf
 * entry in a RechargeValueItemVM held in obRechargeItems. The list binds each item to
 * theater_item_charge_rmb_layout through obRechargeBinding, and rechargeAdapter then restyles
 * every bound row. Per row, the adapter picks a branch by mode, fills the tag and remark views,
 * writes price and coin text, then applies highlighted or plain colours.
 */
package com.alreno.playground.theater.viewmodel

import android.graphics.Color
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.brimeto.base.adapter.CommonBindingRecyclerAdapter
import com.brimeto.base.function.Func0
import com.brimeto.base.utils.SpannableUtils
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.bean.PayConfBean
import com.alreno.playground.theater.databinding.TheaterItemChargeRmbLayoutBinding
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.ui.dialog.RechargeDialog
import com.alreno.playground.theater.viewmodel.item.RechargeValueItemVM
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.Utils
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * theaterInfo and theaterItemInfo are read only in init to build the title; the remaining
 * constructor values are kept as properties.
 */
class RechargeDialogVM(theaterInfo: EpisodeInfoBean?, theaterItemInfo: EpisodeInfoBean?, val source: String, val callBack: RechargeDialog.RechargeCallback, val rechargeCallback: Func0<Any>?) {
    val obRechargeVipVisible = ObservableField<Int>(View.GONE)
    val obRechargeItems = ObservableArrayList<RechargeValueItemVM>()

    /**
     * Each RechargeValueItemVM is set as the layout's viewModel variable before onBindBinding
     * applies its manual styling.
     */
    val obRechargeBinding = ItemBinding.of<RechargeValueItemVM>(BR.viewModel, R.layout.theater_item_charge_rmb_layout)
    val rechargeAdapter = object : CommonBindingRecyclerAdapter<RechargeValueItemVM>() {
        // After the standard binding from super, it needs the current activity to resolve colours;
        // without one it returns and the row keeps only what super bound.
        override fun onBindBinding(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: RechargeValueItemVM?) {
            if (callBack == null) {
                return
            }
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            val currentActivity = AppManager.getAppManager().currentActivity ?: return
            val itemBinding = binding as TheaterItemChargeRmbLayoutBinding
            // Money is rounded to no decimals, so 5.5 shows as "6元".
            itemBinding.tvRmb.text = String.format("%.0f元", item?.item?.money)
            val isHight: Boolean
            // Mode "0" highlights a row only when its tag equals "特惠"; any other mode uses the
            // high flag, treating null as not highlighted.
            if ("0" == item?.item?.mode) {
                isHight = "特惠" == item.item?.tag
                processMode(itemBinding, item.item, isHight)
            } else {
                isHight = item?.item?.high ?: false
                processMode1(itemBinding, item?.item, isHight)
            }
            // Gold such as "100+20" splits into ["100","20"]; a plain row with two or more parts
            // formats the first two through theater_charge_gold_tip as HTML, while highlighted
            // rows and values without "+" show the raw text, e.g. "100+20k币".
            val goldParts = item?.item?.gold?.split("+")
            if (isHight) {
                itemBinding.tvCoin.text = String.format("%sk币", item?.item?.gold)
            } else if ((goldParts?.size ?: 0) > 1) {
                val str: String = Utils.getContext().resources.getString(R.string.theater_charge_gold_tip, goldParts?.get(0), goldParts?.get(1))
                itemBinding.tvCoin.text = HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_COMPACT)
            } else {
                itemBinding.tvCoin.text = String.format("%sk币", item?.item?.gold)
            }
            //高亮处理
            if (isHight) {
                // Highlighted rows drop the stroke and switch all three texts to white.
                itemBinding.stvBg.setSolid(ContextCompat.getColor(currentActivity, R.color.theater_color_ff3852))
                itemBinding.stvBg.setStrokeWidth(0f)
                itemBinding.tvRmb.setTextColor(ContextCompat.getColor(currentActivity, R.color.white))
                itemBinding.tvCoin.setTextColor(ContextCompat.getColor(currentActivity, R.color.white))
                itemBinding.tvRemark.setTextColor(ContextCompat.getColor(currentActivity, R.color.white))
            } else {
                // Plain rows restore a translucent fill with a 1dp grey stroke; both branches set
                // every colour because a reused row view would otherwise keep the previous item's
                // styling.
                itemBinding.stvBg.setSolid(ContextCompat.getColor(currentActivity, R.color.translucent))
                itemBinding.stvBg.setStrokeColor(Color.parseColor("#ffdcdcdc"))
                itemBinding.stvBg.setStrokeWidth(DensityUtils.dp2px(1f).toFloat())
                itemBinding.tvRmb.setTextColor(ContextCompat.getColor(currentActivity, R.color.textColor))
                itemBinding.tvCoin.setTextColor(ContextCompat.getColor(currentActivity, R.color.textColor))
                itemBinding.tvRemark.setTextColor(ContextCompat.getColor(currentActivity, R.color.theater_main_color))
            }
        }

        // In mode "0", the remark "多送X元" appears whenever giveMoney is non-empty and not "0", the
        // tag is drawn rotated 45°, and stvRemark is always hidden.
        private fun processMode(binding: TheaterItemChargeRmbLayoutBinding, item: PayConfBean?, isHight: Boolean) {
            if (!TextUtils.isEmpty(item?.giveMoney) && "0" != item?.giveMoney) {
                binding.tvRemark.visibility = View.VISIBLE
                binding.tvRemark.text = String.format("多送%s元", item?.giveMoney)
            } else {
                binding.tvRemark.visibility = View.GONE
            }
            if (TextUtils.isEmpty(item?.tag)) {
                binding.gpTag.visibility = View.GONE
            } else {
                binding.tvTag.rotation = 45f
                binding.tvTag.text = item?.tag
                if (isHight) {
                    binding.ivTagBg.setBackgroundResource(R.drawable.theater_ic_charge_tag)
                } else {
                    binding.ivTagBg.setBackgroundResource(R.drawable.theater_ic_charge_tag2)
                }
                binding.gpTag.visibility = View.VISIBLE
                // Changed params are assigned back so the view lays out again; the cast throws if
                // the parent does not supply margin params.
                val imgParam = binding.ivTagBg.layoutParams
                if (imgParam != null) {
                    (imgParam as ViewGroup.MarginLayoutParams).width = DensityUtils.dp2px(35f)
                    imgParam.height = DensityUtils.dp2px(35f)
                    imgParam.rightMargin = 0
                }
                binding.ivTagBg.layoutParams = imgParam
                val tvParam = binding.tvTag.layoutParams
                if (tvParam != null) {
                    (tvParam as ViewGroup.MarginLayoutParams).rightMargin = 0
                    tvParam.leftMargin = DensityUtils.dp2px(10f)
                }
                binding.tvTag.layoutParams = tvParam
            }
            binding.stvRemark.visibility = View.GONE
        }

        // In other modes, the giveMoney remark also requires a highlighted row, the tag comes from
        // mark rather than tag, and tips fill stvRemark.
        private fun processMode1(binding: TheaterItemChargeRmbLayoutBinding, item: PayConfBean?, isHight: Boolean) {
            if (!TextUtils.isEmpty(item?.giveMoney) && "0" != item?.giveMoney && isHight) {
                binding.tvRemark.visibility = View.VISIBLE
                binding.tvRemark.text = String.format("多送%s元", item?.giveMoney)
            } else {
                binding.tvRemark.visibility = View.GONE
            }
            if (TextUtils.isEmpty(item?.mark)) {
                binding.gpTag.visibility = View.GONE
            } else {
                // Rotation is reset to 0 because a recycled row may still carry the 45° from mode
                // "0".
                binding.tvTag.rotation = 0f
                if (isHight) {
                    binding.ivTagBg.setBackgroundResource(R.mipmap.theater_ic_charge_tag)
                } else {
                    binding.ivTagBg.setBackgroundResource(R.mipmap.theater_ic_charge_red_tag)
                }
                // item cannot be null here, since TextUtils.isEmpty returns true for null; the tag
                // shows mark at 12sp followed by "折" at 8sp.
                binding.tvTag.text = SpannableUtils.getSpanTxt(arrayOf(item!!.mark, "折"), intArrayOf(DensityUtils.sp2px(12f), DensityUtils.sp2px(8f)))
                binding.gpTag.visibility = View.VISIBLE
                val imgParam = binding.ivTagBg.layoutParams
                if (imgParam != null) {
                    (imgParam as ViewGroup.MarginLayoutParams).width = DensityUtils.dp2px(29f)
                    imgParam.height = DensityUtils.dp2px(35f)
                    imgParam.rightMargin = DensityUtils.dp2px(10f)
                }
                binding.ivTagBg.layoutParams = imgParam
                val tvParam = binding.tvTag.layoutParams
                if (tvParam != null) {
                    tvParam as ViewGroup.MarginLayoutParams
                }
                binding.tvTag.layoutParams = tvParam
            }
            if (TextUtils.isEmpty(item?.tips)) {
                binding.stvRemark.visibility = View.GONE
            } else {
                // As with mark, a non-empty tips value implies item is non-null.
                binding.stvRemark.text = item!!.tips
                binding.stvRemark.visibility = View.VISIBLE
            }
        }
    }

    val obRechargeTitle = ObservableField<String>()
    val obAccountBalance = ObservableField<Spanned>()
    val obTitleVisible = ObservableField<Int>(View.GONE)
    var currentRechargeItem: PayConfBean? = null
    var currentOrderId: String? = null

    init {
        // The VIP entry is hidden only when vipStatus is 1; if userInfo is missing it is shown.
        obRechargeVipVisible.set(if (TheaterUserManager.userInfo?.vipStatus == 1) View.GONE else View.VISIBLE)
        // Title and balance are set only when both episode beans are present; otherwise
        // obAccountBalance stays unset.
        if (theaterInfo != null && theaterItemInfo != null) {
            obTitleVisible.set(View.VISIBLE)
            // For name "X" and dramaNum 3 this reads "充值购买后可继续观看《X》第3集".
            obRechargeTitle.set(String.format("充值购买后可继续观看《%s》第%s集", theaterInfo.name, theaterItemInfo.dramaNum))
            // Missing user info or gold shows a balance of "0".
            val gold = TheaterUserManager.userInfo?.gold?.toString() ?: "0"
            obAccountBalance.set(HtmlCompat.fromHtml(Utils.getContext().getString(R.string.theater_account_balance_format, gold), HtmlCompat.FROM_HTML_MODE_LEGACY))
        } else {
            obTitleVisible.set(View.GONE)
        }
        // A null payConf leaves the list empty; each item VM receives this VM as its parent along
        // with its PayConfBean.
        val rechargeItems = TheaterUserManager.payConf
        rechargeItems?.forEach { item ->
            obRechargeItems.add(RechargeValueItemVM(this@RechargeDialogVM, item))
        }
    }

    val onGotoRechargeVipCommand = BindingCommand<Any>(BindingAction {
    })
}
