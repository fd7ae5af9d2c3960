/*
 * Backs a paged, category-filtered list of theaters shown through a data-binding RecyclerView,
 * mixing theater rows with optional banner, menu and VIP rows in one observable list. loadData
 * picks the path: a refresh of category "1" fetches top configuration first and then videos, while
 * every other load fetches videos directly. Both requests write into obItems, and itemBinding and
 * the adapter read each row's itemType to choose a layout and fill its views. A user-info bus
 * event rebuilds the VIP row so it is bound again with fresh data.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.coorchice.library.SuperTextView
import com.brimeto.base.adapter.CommonBindingRecyclerAdapter
import com.brimeto.base.utils.ImageLoader
import com.brimeto.base.viewmodel.LoadMoreViewModel
import com.stx.xhb.xbanner.entity.SimpleBannerInfo
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater._enum.ViewTypeEnum.ITEM_BANNER
import com.alreno.playground.theater._enum.ViewTypeEnum.ITEM_MENU
import com.alreno.playground.theater._enum.ViewTypeEnum.ITEM_THEATER
import com.alreno.playground.theater._enum.ViewTypeEnum.ITEM_VIP
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.bean.TheaterListDataBean
import com.alreno.playground.theater.bean.TopConfigDataBean
import com.alreno.playground.theater.bean.TopConfigDataListBean
import com.alreno.playground.theater.bean.bus.UpdateUserInfoBus
import com.alreno.playground.theater.databinding.TheaterItemPlaygroundBannerLayoutBinding
import com.alreno.playground.theater.databinding.TheaterItemPlaygroundMenuLayoutBinding
import com.alreno.playground.theater.databinding.TheaterItemVipTipLayoutBinding
import com.alreno.playground.theater.databinding.TheaterPlaygroundPlayItemLayoutBinding
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import com.alreno.playground.theater.ui.PlaygroundHomeFragment
import com.alreno.playground.theater.viewmodel.item.PlaygroundPlayItemVM
import com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigItemVM
import com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigMenuItemVM
import io.reactivex.rxjava3.functions.Consumer
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.Utils
import me.tatarka.bindingcollectionadapter2.ItemBinding

class PlaygroundVM(application: Application) : LoadMoreViewModel(application) {
    /**
     * Category sent with each video request; loadData does nothing while it is null, and the
     * values "1" and "2" switch on the top-config and VIP-row behaviour.
     */
    var categoryId: String? = null
    /**
     * Sent with each video request; it is chosen again only on a refresh, so pages loaded after
     * that reuse the same value.
     */
    var refreshVid: String? = null
    /**
     * Single source of rows for the list; config rows, the VIP row and theater rows all share it,
     * so insert positions decide the order on screen.
     */
    val obItems: ObservableArrayList<PlaygroundPlayItemVM> = ObservableArrayList()
    /**
     * Kept so the bus handler can find and replace the VIP row; it stays null until a refresh of
     * category "2" has succeeded.
     */
    var vipItemVm: PlaygroundPlayItemVM? = null

    /**
     * Maps each row's itemType to its layout, always under the same itemViewModel variable; a row
     * whose type matches no branch gets no layout set.
     */
    val itemBinding: ItemBinding<PlaygroundPlayItemVM> = ItemBinding.of<PlaygroundPlayItemVM> { binding, position, vm ->
        if (vm.itemType === ITEM_VIP) {
            binding.set(BR.itemViewModel, R.layout.theater_item_vip_tip_layout)
        } else if (vm.itemType === ITEM_THEATER) {
            binding.set(BR.itemViewModel, R.layout.theater_playground_play_item_layout)
        } else if (vm.itemType === ITEM_BANNER) {
            binding.set(BR.itemViewModel, R.layout.theater_item_playground_banner_layout)
        } else if (vm.itemType === ITEM_MENU) {
            binding.set(BR.itemViewModel, R.layout.theater_item_playground_menu_layout)
        }
    }

    /**
     * Shared adapter that finishes binding by hand for views the layouts do not bind themselves.
     */
    var adapter: CommonBindingRecyclerAdapter<PlaygroundPlayItemVM> = object : CommonBindingRecyclerAdapter<PlaygroundPlayItemVM>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: PlaygroundPlayItemVM
        ) {
            // Skips all binding while the base adapter's layoutManager is unset, including the
            // base binding call.
            if (layoutManager == null) return
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            if (item.itemType === ITEM_VIP) {
                bindingVip(binding as TheaterItemVipTipLayoutBinding)
            } else if (item.itemType === ITEM_BANNER) {
                bindBanner(binding as TheaterItemPlaygroundBannerLayoutBinding, item as PlaygroundTopConfigItemVM)
            } else if (item.itemType === ITEM_MENU) {
                bindMenu(binding as TheaterItemPlaygroundMenuLayoutBinding, item as PlaygroundTopConfigMenuItemVM)
            } else if (item.itemType === ITEM_THEATER) {
                // Smart cast so the theater row's generated view fields can be used below.
                binding as TheaterPlaygroundPlayItemLayoutBinding
                ImageLoader.with(binding.ivPlayCover)
                    .setPlaceHolder(R.mipmap.theater_placeholder)
                    .setUrl(item.theaterInfo?.thumb).start()
                // The VIP tag shows only for vip values 2 and 3; any other value, including null
                // theaterInfo, hides it.
                if (item.theaterInfo?.vip == 2 || item.theaterInfo?.vip == 3) {
                    binding.stvVipTag.visibility = View.VISIBLE
                } else {
                    binding.stvVipTag.visibility = View.GONE
                }
                binding.tvPlayName.text = item.theaterInfo?.name
                // Recycled views still hold the previous row's label chips, so the container is
                // emptied before chips are added again.
                binding.tagContainer.removeAllViews()
                item.theaterInfo?.label?.forEach { labelBean ->
                    val superTextView = SuperTextView(Utils.getContext())
                    superTextView.text = labelBean.name
                    superTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    superTextView.setTextColor(Color.WHITE)
                    superTextView.includeFontPadding = false
                    // Each label's color must be a string that Color.parseColor accepts, for
                    // example "#FF5500".
                    superTextView.setSolid(Color.parseColor(labelBean.color))
                    superTextView.setCorner(DensityUtils.dp2px(2f))
                    superTextView.gravity = Gravity.CENTER_VERTICAL
                    val h = DensityUtils.dp2px(4f)
                    val v = DensityUtils.dp2px(2f)
                    superTextView.setPadding(h, v, h, v)
                    val params = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.marginStart = DensityUtils.dp2px(7f)
                    binding.tagContainer.addView(superTextView, params)
                }

                // Stores the current row on the root view, so the listener below always reads the
                // row that is bound now.
                binding.root.setTag(R.id.item_value, item)
                // The listener is attached once per view and never replaced; a reused view keeps
                // it and opens the theater from the tag set above.
                if (!binding.root.hasOnClickListeners()) {
                    binding.root.setOnClickListener {
                        val vm = binding.root.getTag(R.id.item_value) as PlaygroundPlayItemVM
                        EpisodePlayListActivity.launch(vm.theaterInfo?.vid, -1)
                    }
                }
            }
        }

        // Styles the VIP header from the cached user info and returns without changes when there
        // is none; statuses other than 1, 2 and 3 leave the views as they were last bound.
        fun bindingVip(binding: TheaterItemVipTipLayoutBinding) {
            val userInfo = TheaterUserManager.userInfo ?: return
            if (userInfo.vipStatus == 1) {
                binding.vipBg.setBackgroundResource(R.mipmap.theater_vip_name_bg)
                binding.tvNickName.text = userInfo.nickName
                // Status 1 uses this one color for the nickname, the tag tint and the description.
                val vipColor = 0xff8a5d1e.toInt()
                binding.tvNickName.setTextColor(vipColor)
                binding.ivVipTag.imageTintList = ColorStateList.valueOf(vipColor)
                binding.ivVipTag.visibility = View.VISIBLE
                val vipEndTime = String.format("会员将于%s过期", userInfo.vipEndTime)
                binding.tvVipDesc.text = vipEndTime
                binding.tvVipDesc.setTextColor(vipColor)
                binding.stvRechargeVip.setSolid(0xff282723.toInt())
                binding.stvRechargeVip.text = "立即续费"
                binding.stvRechargeVip.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.theater_color_vip))
            } else if (userInfo.vipStatus == 2) {
                binding.vipBg.setBackgroundResource(R.mipmap.theater_vip_name_bg_overtime)
                binding.tvNickName.text = userInfo.nickName
                binding.tvNickName.setTextColor(0xfff0f0f1.toInt())
                binding.ivVipTag.visibility = View.VISIBLE
                binding.tvVipDesc.text = "开通会员，上百部剧立即免费看"
                binding.tvVipDesc.setTextColor(0xffbcbccc.toInt())
                binding.stvRechargeVip.setSolid(ContextCompat.getColor(Utils.getContext(), R.color.theater_color_vip))
                binding.stvRechargeVip.text = "立即续费"
                binding.stvRechargeVip.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.theater_color_dark_vip))
            } else if (userInfo.vipStatus == 3) {
                val vipColor = ContextCompat.getColor(Utils.getContext(), R.color.theater_color_vip)
                binding.vipBg.setBackgroundResource(R.mipmap.theater_not_vip_name_bg)
                binding.tvNickName.text = userInfo.nickName
                binding.tvNickName.setTextColor(vipColor)
                binding.ivVipTag.visibility = View.GONE
                binding.tvVipDesc.text = "开通会员，尊享多种特权"
                binding.tvVipDesc.setTextColor(vipColor)
                binding.stvRechargeVip.setSolid(vipColor)
                binding.stvRechargeVip.text = "开通会员"
                binding.stvRechargeVip.setTextColor(ContextCompat.getColor(Utils.getContext(), R.color.theater_color_dark_vip))
            }
        }

        // Binds the loader, the data and the click handler again on every bind of this row.
        fun bindBanner(binding: TheaterItemPlaygroundBannerLayoutBinding, item: PlaygroundTopConfigItemVM) {
            binding.banner.loadImage { banner, model, view, position ->
                ImageLoader.with(view as ImageView)
                    .setCornerDp(6f)
                    .setPlaceHolder(R.mipmap.theater_banner_placeholder)
                    .setScaleType(ImageView.ScaleType.FIT_CENTER)
                    .setUrl((model as SimpleBannerInfo).xBannerUrl as String).start()
            }

            // Builds one banner entry per topConfig bean in the same order, so a banner position
            // is also an index into item.topConfig; a missing URL becomes an empty string.
            val bannerList: ArrayList<SimpleBannerInfo> = ArrayList()
            for (bean in item.topConfig) {
                bannerList += object : SimpleBannerInfo() {
                    override fun getXBannerUrl(): String = bean.imgUrl?.trim() ?: ""
                }
            }
            binding.banner.setBannerData(bannerList)
            binding.banner.startAutoPlay()
            binding.banner.setOnItemClickListener { banner, model, view, position ->
                item.processItemClick(item.topConfig[position])
            }
        }

        // Sizes the menu grid to one column per config entry, so 4 entries give 4 columns; an
        // empty list still gives 1, because GridLayoutManager rejects a span count below 1.
        fun bindMenu(binding: TheaterItemPlaygroundMenuLayoutBinding, item: PlaygroundTopConfigMenuItemVM) {
            val gridLayoutManager = binding.crv.layoutManager as GridLayoutManager
            gridLayoutManager.spanCount = maxOf(1, item.topConfig.size)
        }
    }

    /**
     * Requests one page of 10 theaters for the category and appends them to obItems.
     */
    private fun allTheaterWithId(categoryId: String) {
        // The refresh anchor is chosen before any clearing: category "1" reads the value saved on
        // the fragment, and other categories take the vid of the current last row.
        if (isRefresh) {
            if (categoryId == "1") {
                this.refreshVid = PlaygroundHomeFragment.choiceRefreshVid
            } else if (obItems.size > 0) {
                val theaterItemVm: EpisodeInfoBean? = obItems[obItems.size - 1].obInfo.get()
                this.refreshVid = theaterItemVm?.vid
            }
        }
        TheaterModel.getVideoList(lifecycleProvider, categoryId, refreshVid, page, 10)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<TheaterListDataBean>>(this) {

                // Emptiness is judged by obItems rather than the response body, so a refresh that
                // keeps config or VIP rows does not count as empty.
                override fun isEmpty(body: BaseResponse<TheaterListDataBean>?): Boolean {
                    return obItems.isEmpty()
                }

                override fun onBusinessSuccess(response: BaseResponse<TheaterListDataBean>) {
                    // Category "1" is not cleared here, because getTopConfigAndVideo has already
                    // cleared it and put the config rows in place before this request ran.
                    if (isRefresh) {
                        if (categoryId != "1" && isRefresh) {
                            obItems.clear()
                        }
                        // Added right after the clear, so the VIP row sits at index 0 above the
                        // theater rows.
                        if (categoryId == "2") {
                            vipItemVm = PlaygroundPlayItemVM(this@PlaygroundVM, null).apply {
                                viewType = ITEM_VIP
                            }
                            obItems += vipItemVm!!
                        }
                    }

                    response.result?.list?.forEach { bean ->
                        obItems += PlaygroundPlayItemVM(this@PlaygroundVM, bean).apply {
                            viewType = ITEM_THEATER
                        }
                    }

                    // 推荐记录最后一个
                    if (categoryId == "1") {
                        if (obItems.size > 0) {
                            val theaterItemVm: EpisodeInfoBean? = obItems[obItems.size - 1].obInfo.get()
                            PlaygroundHomeFragment.choiceRefreshVid = theaterItemVm?.vid
                        }
                    }
                }
            })
    }

    // 查推荐顶部的配置数据，并查影片数据
    private fun getTopConfigAndVideo() {
        TheaterModel.getTopConfig(lifecycleProvider)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<TopConfigDataBean>>(this) {
                override fun onBusinessSuccess(response: BaseResponse<TopConfigDataBean>) {
                    if (isRefresh) {
                        obItems.clear()
                    }
                    val configItems: ArrayList<PlaygroundPlayItemVM> = ArrayList()
                    response.result?.list?.forEach { bean: TopConfigDataListBean ->
                        if (bean.type.equals("swiper")) {
                            bean.list?.let {
                                configItems.add(
                                    PlaygroundTopConfigItemVM(this@PlaygroundVM, it)
                                        .apply { viewType = ITEM_BANNER }
                                )
                            }
                        } else if (bean.type == "category") {
                            bean.list?.let {
                                configItems.add(
                                    PlaygroundTopConfigMenuItemVM(this@PlaygroundVM, it)
                                        .apply { viewType = ITEM_MENU }
                                )
                            }
                        }
                    }
                    // Inserted at index 0 so config rows stay above any theater rows already in
                    // the list.
                    if (configItems.isNotEmpty()) obItems.addAll(0, configItems)
                }

                // The video request starts only after the config request has finished, so the
                // config rows are already in place when theater rows are appended.
                override fun onComplete() {
                    super.onComplete()
                    categoryId?.let { allTheaterWithId(it) }
                }

                // A failed config request still loads videos, after clearing old rows on refresh
                // so stale entries do not stay above the new page.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (isRefresh) {
                        obItems.clear()
                    }
                    categoryId?.let { allTheaterWithId(it) }
                }
            })
    }

    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
        // Only a refresh of category "1" goes through the config request; paging in category "1"
        // calls the video request directly.
        categoryId?.let {
            // “推荐页”并且是刷新的话，先请求顶部影片分类配置
            if (it == "1" && isRefresh) {
                getTopConfigAndVideo()
            } else {
                allTheaterWithId(it)
            }
        }
    }

    override fun registerRxBus() {
        super.registerRxBus()
        addRxBus(RxBus.getDefault().toObservable(UpdateUserInfoBus::class.java)
            .subscribe(object : Consumer<UpdateUserInfoBus> {
                override fun accept(bus: UpdateUserInfoBus) {
                    // Replaces the VIP row with a new instance at index 0 so bindingVip runs again
                    // with the updated user info; it does nothing if no VIP row exists yet.
                    if (categoryId == "2") {
                        vipItemVm?.let {
                            obItems.remove(it)
                            vipItemVm = PlaygroundPlayItemVM(this@PlaygroundVM, null).apply {
                                viewType = ITEM_VIP
                            }
                            obItems.add(0, vipItemVm!!)
                        }
                    }
                }
            }))
    }
}
