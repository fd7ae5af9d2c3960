package com.alreno.playground.theater.viewmodel.item

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.brimeto.base.adapter.CommonBindingRecyclerAdapter
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.VipConfBean
import com.alreno.playground.theater.databinding.TheaterItemVipRechargeLayout2Binding
import com.alreno.playground.theater.network.TheaterUserManager
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * Base view model for VIP purchase screens. It builds one VipPayItemVM per entry in
 * TheaterUserManager.vipPayConf when it is constructed, and preselects the first entry in
 * currentSelected. Items change the selection by writing to currentSelected. If vipPayConf is null
 * or empty, the list stays empty and nothing is selected. The adapter formats each package's
 * duration, price, original price and discount tag.
 */
open class VipPayBaseViewModel(application: Application) : BaseViewModel(application) {
    var currentSelected = ObservableField<VipConfBean>()
    val obVipPayItems = ObservableArrayList<VipPayItemVM>()
    val obVipPayItemBinding = ItemBinding.of<VipPayItemVM>(BR.viewModel, R.layout.theater_item_vip_recharge_layout2)
    val vipPayAdapter = object : CommonBindingRecyclerAdapter<VipPayItemVM>() {
        override fun onBindBinding(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: VipPayItemVM) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            with(binding as TheaterItemVipRechargeLayout2Binding) {
                // Appends the month suffix to the duration, so a time of 3 becomes "3个月".
                tvRechargePackageTime.text = String.format("%s个月", item.vipPay.time)
                // The string is resolved through the current activity. With no foreground
                // activity, both price texts are set to null.
                tvRmb.text = AppManager.getAppManager().currentActivity?.getString(R.string.theater_rmb_format, item.vipPay.money.toInt().toString())
                tvRechargeDesc.text = AppManager.getAppManager().currentActivity?.getString(R.string.theater_rmb_format, item.vipPay.oriMoney.toInt().toString())
                // A null or empty give hides the discount tag. Otherwise the tag shows the value
                // with the 折 suffix, for example "8折".
                if (TextUtils.isEmpty(item.vipPay.give)) {
                    stvDiscount.visibility = View.GONE
                } else {
                    stvDiscount.text = String.format("%s折", item.vipPay.give)
                    stvDiscount.visibility = View.VISIBLE
                }
            }
        }
    }

    init {
        TheaterUserManager.vipPayConf?.forEachIndexed { i, item ->
            if (i == 0) {
                currentSelected.set(item)
            }
            obVipPayItems.add(VipPayItemVM(this, item))
        }
    }
}
