/*
 * Drives the control layer drawn over one episode in a play list. In init it turns the episode
 * bean (itemValue) and the series bean (videoInfo) into observable visibility flags, labels and a
 * like icon, and it exposes binding commands for back, add to watch list, like, author page,
 * follow, episode choice, buying and the bottom VIP tip. Buying goes through buyEpisode, either at
 * once when the user's gold covers the price or after a RechargeDialog or rechargeDialogVM reports
 * a successful recharge. On success the play URL is stored and posted to the parent's
 * lvEpisodePlayUrl, the coin balance is updated and the series may be added to the watch list.
 * Follow and watch-list changes are broadcast through RxBus, and viewPos decides whether author
 * fields are read from itemValue (viewPos 0) or videoInfo.
 */
package com.alreno.playground.theater.viewmodel.item

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.trello.rxlifecycle4.android.ActivityEvent
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.BuyEpisodeBean
import com.alreno.playground.theater.bean.EpisodeBaseInfoBean
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.bean.bus.AddFollowBus
import com.alreno.playground.theater.bean.bus.AddPursueWatchBus
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.ui.AuthorMainActivity
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import com.alreno.playground.theater.ui.TheaterMainActivity
import com.alreno.playground.theater.ui.dialog.RechargeDialog
import com.alreno.playground.theater.viewmodel.EpisodePlayListVM
import com.alreno.playground.theater.viewmodel.InBottomVipRechargeVM
import com.alreno.playground.theater.viewmodel.PlayListVM
import com.alreno.playground.theater.viewmodel.RechargeDialogVM
import com.alreno.playground.theater.viewmodel.RechargeVM

import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.Utils
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * Description: 播放控制，点击事件处理
 */
class PlayControlItemVM(
    viewModel: PlayListVM,
    val videoInfo: EpisodeInfoBean?,
    val itemValue: EpisodeInfoBean?,
    val pos: Int,
    val viewPos: Int
) : ItemViewModel<PlayListVM>(viewModel) {
    /**
     * 对应ItemType
     */
    var itemType = 0

    //当前ITEM展示，左上角集信息
    val obItem = ObservableField<EpisodeInfoBean>()

    val obWhichBottom = ObservableInt(0)//0，左下角切换剧集、快进快退 1，充值底部

    //当前剧是否点击了追剧
    val obPursueWatchVisible = ObservableInt()
    /**
     * Visible while the episode is locked (play == 0); set in init and hidden by buyEpisode once a
     * purchase succeeds.
     */
    val obCoverVisible = ObservableInt()

    //右下角，追剧文字
    val obPursueWatchTxt = ObservableField<String>("")

    //是否为喜欢
    val obIsPraise = ObservableBoolean(false)

    //喜欢数量
    val obPraiseCnt = ObservableField<String>()

    //是否为喜欢对于的Drawable
    val obPraiseDrawable = ObservableField<Drawable>()

    //添加关注相关
    val obAddFollowVisible = ObservableInt(View.GONE)
    /**
     * Shown only when the chosen author bean has a non-empty organizeId; the follow button can
     * only be visible alongside it.
     */
    val obAuthorVisible = ObservableInt(View.GONE)

    //播放地址
    var playUrl: String? = null

    /**
     * The four VIP benefit rows are fixed and added in init; each one is bound to BR.viewModel in
     * theater_vip_power_item_layout.
     */
    val obVipPowerItems = ObservableArrayList<VipPowerItemVM>()
    val obVipPowerItemBinding =
        ItemBinding.of<VipPowerItemVM>(BR.viewModel, R.layout.theater_vip_power_item_layout)

    //剧集充值弹窗
    var rechargeDialog: RechargeDialog? = null

    //底部开通会员
    val bottomVipRechargeVM = InBottomVipRechargeVM(viewModel, object : RechargeVM.PayCallback {
        // After a VIP payment succeeds, the play list is relaunched for the same series and
        // episode (dramaNum defaults to 1), passing false where the episode-chooser command passes
        // true.
        override fun onSuccess() {
            //重新播放
            EpisodePlayListActivity.launch(itemValue?.vid, itemValue?.dramaNum ?: 1, false)
        }

        // The item itself is handed to the parent, so the parent knows which episode's VIP
        // recharge was abandoned.
        override fun onCancel() {
            //取消充值
            parentViewModel.lvShowRechargeVipWarn.value = this@PlayControlItemVM
        }

        override fun prePayResult(orderId: String?) {

        }

        override fun onFailure(msg: String?) {

        }
    })

    //当此项为充值剧集时，初始化充值弹窗使用
    var rechargeDialogVM: RechargeDialogVM? = null

    //当此项为广告时，保存广告
    var ad: TTNativeExpressAd? = null

    //获取播放地址次数
    var getPlayUrlTimes = 0

    //------------绑定事件------------
    //退出当前Activity
    val onBackClickCommand =
        BindingCommand<Any>(object : BindingAction {
            override fun call() {
                AppManager.getAppManager().finishActivity()
            }
        })

    //追剧
    val onPursueWatchCommand =
        BindingCommand<Any>(object : BindingAction {
            override fun call() {
                // true asks for a toast even when the series is already in the watch list.
                addPursueWatch(true)
            }
        })

    //喜欢这条视频
    val onLikeCommand =
        BindingCommand<Any>(object : BindingAction {
            override fun call() {
                // The praise observables live on this item, so the parent receives the whole item
                // rather than only its id.
                parentViewModel.userVideoPraise(this@PlayControlItemVM, true)
            }
        })

    //进入作者主页
    val onGoOwnerCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // With no organizeId getOwnerId returns null, and an empty string is passed instead; a
            // missing vid also becomes empty.
            AuthorMainActivity.launch(getOwnerId() ?: "", itemValue?.vid ?: "")
        }
    })

    //关注作者
    val onAddFollowCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            addFollow()
        }
    })

    //分享作品
    val onShareCommand =
        BindingCommand<Any>(object : BindingAction {
            override fun call() {
            }
        })

    //剧集播放时，点击进入视频选集
    val onChooseEpisodeViewCommand =
        BindingCommand<Any>(object : BindingAction {
            override fun call() {
                itemValue?.vid?.let {
                    // The chooser opens at episode 1 of this series; nothing happens when
                    // itemValue or its vid is null.
                    EpisodePlayListActivity.launch(it, 1, true)
                }
            }
        })

    //点击选择剧集
    val onChooseEpisodeCommand =
        BindingCommand<Any>(object : BindingAction {
            override fun call() {
                // The click is ignored until the parent's full episode list has loaded, since the
                // chooser needs it.
                if (null == viewModel.lvAllEpisode.value) {
                    return
                }
                viewModel.lvClickChooseEpisode.value = itemValue
            }
        })

    //点击了购买
    val onBuyCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            //当前余额大于或等于当前需要的价格，
            if ((TheaterUserManager.userInfo?.gold ?: 0) >= (itemValue?.price ?: 0)) {
                buyEpisode()
                return
            }

            //话费金额弹窗
            if (null == parentViewModel.lvAllEpisode.value?.videoInfo) {
                return
            }
            if (null == AppManager.getAppManager()
                    .currentActivity
            ) {
                return
            }
            if ((TheaterUserManager.payConf?.size ?: 0) == 0) {
                ToastUtils.showShort("未获取到支付相关信息")
                return
            }
            rechargeDialog = RechargeDialog.show(
                AppManager.getAppManager().currentActivity,
                parentViewModel.lvAllEpisode.value?.videoInfo!!,
                itemValue, "2",
                object : RechargeDialog.RechargeCallback {
                    // The dialog is dismissed first, the episode is then bought with the new
                    // balance, and the user info is refreshed; cancel and failure do nothing here.
                    override fun onSuccess() {
                        rechargeDialog?.dismiss()
                        buyEpisode()
                        TheaterModel.getUserInfo()
                    }

                    override fun onCancel(rechargeValue: RechargeValueItemVM, tryAgain: Boolean) {

                    }

                    override fun onFailure(msg: String?) {

                    }

                })
        }

    })

    val onBottomTipCommand = BindingCommand<Any>(object : BindingAction {
        // VIP users (vipStatus 1) are sent to the main screen; other users get the VIP recharge
        // only when the parent is an EpisodePlayListVM, and nothing happens for any other parent.
        override fun call() {
            if (null == AppManager.getAppManager()
                    .currentActivity
            ) {
                return
            }
            if (TheaterUserManager.userInfo?.vipStatus == 1) {
                TheaterMainActivity.startActivity(1, null, "2")
            } else if (parentViewModel is EpisodePlayListVM) {
                (parentViewModel as EpisodePlayListVM).rechargeVip(this@PlayControlItemVM)
            }
        }

    })

    init {
        obItem.set(itemValue)
        // isRack 1 means the series is already in the watch list, so the button is hidden and the
        // label reads "已追剧".
        obPursueWatchVisible.set(if (videoInfo?.isRack == 1) View.GONE else View.VISIBLE)
        obPursueWatchTxt.set(if (videoInfo?.isRack == 1) "已追剧" else "追剧")
        // play == 0 marks a locked episode, which keeps the cover over the video.
        obCoverVisible.set(if (itemValue?.play == 0) View.VISIBLE else View.GONE)

        //是否需要显示作者和关注
        val authorTemp: EpisodeBaseInfoBean? =
            if (viewPos == 0) itemValue else videoInfo
        if (TextUtils.isEmpty(authorTemp?.organizeId)) {
            obAuthorVisible.set(View.GONE)
            obAddFollowVisible.set(View.GONE)
        } else {
            obAuthorVisible.set(View.VISIBLE)
            //0关注,1已关注
            obAddFollowVisible.set(if (authorTemp?.followStatus == "1") View.GONE else View.VISIBLE)
        }

        //1已点赞
        obIsPraise.set((itemValue?.praiseStatus ?: "0") == "1")
        obPraiseCnt.set(itemValue?.praiseCnt)
        // getLikeRes reads obIsPraise, so this call must come after obIsPraise is set; otherwise
        // the tint would follow the default false.
        obPraiseDrawable.set(getLikeRes())

        // Only locked episodes that have series info get a RechargeDialogVM, built with the "play"
        // source and no dialog to dismiss; a successful recharge buys the episode and refreshes
        // the user info.
        if (itemValue?.play == 0 && videoInfo != null) {
            rechargeDialogVM = RechargeDialogVM(
                videoInfo,
                itemValue,
                "play",
                object : RechargeDialog.RechargeCallback {
                    override fun onSuccess() {
                        buyEpisode()
                        TheaterModel.getUserInfo()
                    }

                    override fun onCancel(
                        rechargeValue: RechargeValueItemVM,
                        tryAgain: Boolean
                    ) {
                        // Only a cancel marked tryAgain is passed on, as RechargeData holding this
                        // item and the chosen recharge value; postValue lets the callback arrive
                        // from any thread.
                        if (tryAgain) {
                            viewModel.lvCancelRecharge.postValue(
                                EpisodePlayListVM.RechargeData(
                                    this@PlayControlItemVM, rechargeValue
                                )
                            )
                        }
                    }

                    override fun onFailure(msg: String?) {

                    }
                },
                null
            )
        }

        // Insertion order sets the display order, and each bean's last argument (0 to 3) matches
        // its position.
        obVipPowerItems.add(
            VipPowerItemVM(
                viewModel, VipPowerBean(
                    R.mipmap.theater_ic_vip_free,
                    "会员免费",
                    0
                )
            )
        )
        obVipPowerItems.add(
            VipPowerItemVM(
                viewModel, VipPowerBean(
                    R.mipmap.theater_ic_vip_limit_free,
                    "会员限免",
                    1
                )
            )
        )
        obVipPowerItems.add(
            VipPowerItemVM(
                viewModel, VipPowerBean(
                    R.mipmap.theater_ic_vip_discount,
                    "专享折扣",
                    2
                )
            )
        )
        obVipPowerItems.add(
            VipPowerItemVM(
                viewModel, VipPowerBean(
                    R.mipmap.theater_ic_vip_tag2,
                    "尊贵标识",
                    3
                )
            )
        )
    }

    /**
     * Following is attempted only when followStatus is exactly "0"; null or "1" do nothing. The
     * request carries the episode's vid, id and dramaNum (0 if missing) plus the selected bean's
     * organizeId.
     */
    private fun addFollow() {
        val bean = if (viewPos == 0) itemValue else videoInfo
        if (bean?.followStatus == "0") {
            TheaterModel.addFollow(
                itemValue?.vid,
                itemValue?.id,
                itemValue?.dramaNum ?: 0,
                bean.organizeId ?: ""
            ).safeSubscribe(object : HttpSubscribeImpl<BaseResponse<Map<String, String>>>(null) {
                override fun onBusinessSuccess(response: BaseResponse<Map<String, String>>) {
                    // Only followStatus "1" in the result counts as success; the button is then
                    // hidden and AddFollowBus is broadcast with the organizeId and true.
                    if (response.result?.get("followStatus") as String? == "1") {
                        videoInfo?.followStatus = "1"
                        obAddFollowVisible.set(View.GONE)
                        RxBus.getDefault()
                            .post(AddFollowBus(bean.organizeId ?: "", true))
                        ToastUtils.showLong("关注成功")
                    }
                }
            })
        }
    }

    private fun getOwnerId(): String? {
        // Uses the same viewPos rule as init and addFollow, returning null when the selected bean
        // or its organizeId is missing.
        return if (viewPos == 0) {
            itemValue?.organizeId ?: return null
        } else {
            videoInfo?.organizeId ?: return null
        }
    }

    /**
     * 追剧
     */
    fun addPursueWatch(needToast: Boolean) {
        // The already-added check reads the series bean, while a successful request marks the
        // episode bean, as the success handler below shows.
        if (videoInfo?.isRack == 1) {
            if (needToast) {
                ToastUtils.showLong("已添加到追剧列表中")
            }
            return
        }
        // No request is sent without a vid; the call is tied to the parent's lifecycleProvider.
        itemValue?.vid?.let {
            TheaterModel.addPursueWatch(parentViewModel.lifecycleProvider, it)
                .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<Map<String, String>>>(null) {
                    override fun onBusinessSuccess(response: BaseResponse<Map<String, String>>) {
                        //status   1追剧成功
                        if ("1" == response.result?.get("status") as String?) {
                            if (needToast) {
                                ToastUtils.showShort("追剧成功")
                            }
                            obPursueWatchTxt.set("已追剧")
                            itemValue?.isRack = 1
                            obItem.set(itemValue)
                            parentViewModel.obPursueWatchVisible.set(View.GONE)
                            obPursueWatchVisible.set(View.GONE)
                            RxBus.getDefault()
                                .post(AddPursueWatchBus(itemValue?.vid ?: ""))
                        }
                    }
                })
        }
    }

    /**
     * 购买剧集
     */
    fun buyEpisode() {
        // A missing vid becomes an empty string and a missing dramaNum becomes 1; binding to
        // DESTROY drops a response that arrives after the activity is destroyed.
        TheaterModel.buyEpisode(null, itemValue?.vid ?: "", itemValue?.dramaNum ?: 1)
            .compose(RxUtils.bindToLifecycle(parentViewModel.lifecycleProvider, ActivityEvent.DESTROY))
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<BuyEpisodeBean>>(parentViewModel) {
                override fun onBusinessSuccess(response: BaseResponse<BuyEpisodeBean>) {
                    // Success needs both status 1 and a non-empty URL; any other response shows
                    // the server's message.
                    if (1 == response.result?.status && !TextUtils.isEmpty(response.result?.url)) {
                        //购买成功
                        ToastUtils.showShort("购买成功")
                        playUrl = response.result?.url
                        itemValue?.play = 1
                        obItem.set(itemValue)

                        // For an EpisodePlayListVM parent a draw ad may be inserted here, and the
                        // position in the posted EpisodePlayUrl is computed after that insertion.
                        if (parentViewModel is EpisodePlayListVM)
                            if ((parentViewModel as EpisodePlayListVM).needDrawAd(
                                    parentViewModel?.getTargetRealPos(itemValue?.dramaNum ?: 1, true) ?: 1,
                                    itemValue!!
                                )
                            ) {
                                (parentViewModel as EpisodePlayListVM).addDrawAd(
                                    parentViewModel?.getTargetRealPos(itemValue!!.dramaNum) ?: 1
                                )
                            }

                        parentViewModel.lvEpisodePlayUrl.postValue(
                            PlayListVM.EpisodePlayUrl(
                                itemValue?.vid ?: "",
                                response.result?.url!!,
                                parentViewModel.getTargetRealPos(itemValue?.dramaNum ?: 1),
                                itemValue?.dramaNum ?: 1
                            )
                        )
                        obCoverVisible.set(View.GONE)
                        // The balance is replaced with the gold returned by the purchase, or 0
                        // when none is returned.
                        TheaterUserManager.fixUserCoin(response.result?.gold ?: 0)
                        //清除首次购买提醒显示
                        TheaterUserManager.userInfoBase?.let {
                            // The first-purchase reminder is cleared and saved only once, while
                            // buyRemind is still true.
                            if (it.buyRemind) {
                                it.buyRemind = false
                                TheaterUserManager.saveUserInfoBase(it)
                            }
                        }
                        // A successful purchase also adds the series to the watch list without a
                        // toast, if its button is still showing.
                        if (obPursueWatchVisible.get() == View.VISIBLE)
                            addPursueWatch(false)
                        return
                    }
                    ToastUtils.showShort(response.message)
                }

            })
    }

    /**
     * 点赞drawable,跟随状态改变
     */
    fun getLikeRes(): Drawable? {
        // mutate() gives this icon its own state, so tinting it does not change other drawables
        // loaded from the same resource.
        var drawable =
            ContextCompat.getDrawable(Utils.getContext(), R.mipmap.theater_ic_like)?.mutate()
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable)
            // A praised icon keeps its own colours, while an unpraised one is tinted white; the
            // result must be set into obPraiseDrawable again whenever obIsPraise changes.
            if (!obIsPraise.get()) {
                DrawableCompat.setTint(drawable, Color.WHITE)
            }
        }
        return drawable
    }

}
