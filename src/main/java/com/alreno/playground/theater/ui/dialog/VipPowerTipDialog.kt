/*
 * Displays a centred popup that pages horizontally through the VIP benefit images, with a row of
 * circles marking the current page. onCreate binds the layout, then creates the pager layout
 * manager and the indicator before it attaches the adapter. The page listener passes each selected
 * page on to the indicator. The index argument picks the starting page, and the close button on
 * each page dismisses the dialog.
 */
package com.alreno.playground.theater.ui.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.base.adapter.AbstractBindingAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterVipPowerTipDialogBinding
import com.alreno.playground.theater.databinding.TheaterVipPowerTipItemLayoutBinding
import com.alreno.playground.theater.widget.viewpagerlayoutmanager.OnViewPagerListener
import com.alreno.playground.theater.widget.viewpagerlayoutmanager.ViewPagerLayoutManager
import me.goldze.mvvmhabit.utils.KLog
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator

class VipPowerTipDialog(context: Context,val index:Int = 0) : CenterPopupView(context) {
    companion object {
        fun show(context: Context,index: Int = 0):VipPowerTipDialog{
            return XPopup.Builder(context)
                .asCustom(VipPowerTipDialog(context,index))
                .show() as VipPowerTipDialog;
        }
    }
    /**
     * Image resource ids, one per page. The size of this list also sets the number of indicator
     * circles, so adding an id adds both a page and a dot.
     */
    val allImgs = mutableListOf(R.mipmap.theater_vip_power_1,R.mipmap.theater_vip_power_2,R.mipmap.theater_vip_power_3)
    var commonNavigator:CircleNavigator?=null
    private var pagerLayoutManager:ViewPagerLayoutManager?=null
    private var binding: TheaterVipPowerTipDialogBinding? = null

    protected override fun getImplLayoutId(): Int {
        return R.layout.theater_vip_power_tip_dialog
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the layout inflated from getImplLayoutId. binding has to be assigned
        // first because both setup calls below dereference it with !!.
        binding = DataBindingUtil.bind<TheaterVipPowerTipDialogBinding>(popupImplView)
        setViewPagerLayoutManager()
        initBottomTab()
        binding!!.recyclerView.adapter = object :AbstractBindingAdapter<TheaterVipPowerTipItemLayoutBinding, Int>(context,allImgs){
            override fun onBindingView(binding: TheaterVipPowerTipItemLayoutBinding, item: Int, position: Int) {
                binding.image.setImageResource(item)
                binding.close.setOnClickListener{
                    dismiss()
                }
            }

            override fun getLayoutId(viewType: Int): Int {
                return R.layout.theater_vip_power_tip_item_layout
            }

        }
        // Moves the list to the starting page. The indicator is set to the same index separately
        // below.
        pagerLayoutManager?.scrollToPosition(index)
        // Selects the starting dot after a 500 ms delay. Any exception from the navigator is
        // caught and only printed, so it cannot crash the popup.
        binding!!.mi.postDelayed({
            try {
                binding!!.mi.navigator?.onPageSelected(index)
            }catch (e:Exception){
                e.printStackTrace()
            }
        },500)
    }

    private fun initBottomTab() {
        commonNavigator = CircleNavigator(context)
        commonNavigator!!.setFollowTouch(false)
        // Draws one circle per entry in allImgs. With follow-touch off, the dot changes on page
        // selection and does not track the drag.
        commonNavigator!!.setCircleCount(allImgs.size)
        // 0xAAFFFFFF is semi-transparent white. toInt keeps the ARGB bits, which makes the value
        // negative as an Int.
        commonNavigator!!.setCircleColor(0xAAFFFFFF.toInt())
        binding!!.mi.navigator = commonNavigator
    }

    private fun setViewPagerLayoutManager() {
        pagerLayoutManager = ViewPagerLayoutManager(context)
        pagerLayoutManager!!.orientation = RecyclerView.HORIZONTAL
        binding!!.recyclerView.layoutManager = pagerLayoutManager
        pagerLayoutManager!!.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                KLog.e("jeme====> onPageRelease isNext=$isNext,position=$position")
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
               // Keeps the indicator in step with each page that the layout manager reports as
               // selected.
               binding!!.mi.navigator?.onPageSelected(position);
            }
        })
    }

}
