/*
 * Loads one author's profile and the episode lists shown on the author screen, and handles
 * following the author. requestData fetches the author info and fills the other-episode list. It
 * fills the similar-episode list only when vid is set, then calls requestEpisode for up to six
 * episodes of vid. The follow command toggles the follow state through the model and broadcasts
 * the result on RxBus. Set organizeId and vid before requestData, because both requests read them
 * when they are sent.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData

import com.brimeto.base.adapter.CommonBindingRecyclerAdapter
import com.brimeto.base.utils.ImageLoader
import com.brimeto.base.utils.SpannableUtils
import com.brimeto.base.viewmodel.RefreshViewModel
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.AuthorInfoDataBean
import com.alreno.playground.theater.bean.EpisodeDataBean
import com.alreno.playground.theater.bean.bus.AddFollowBus
import com.alreno.playground.theater.databinding.TheaterItemAuthorOtherEpisodeBinding
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.ui.AuthorAllEpisodeActivity
import com.alreno.playground.theater.ui.AuthorEpisodeActivity

import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.ToastUtils
import me.tatarka.bindingcollectionadapter2.ItemBinding

class AuthorVM(application: Application) : RefreshViewModel(application) {

    /**
     * When null or empty, requestEpisode clears lvAllEpisodeData instead of calling the server,
     * and the similar-episode list is left as it is.
     */
    var vid: String? = null
    /**
     * Sent with the author-info request and passed to launched screens and episode item view
     * models.
     */
    var organizeId: String = ""
    val obEpisodeItems: ObservableArrayList<AuthorEpisodeItemVM> = ObservableArrayList()
    val obEpisodeBinding: ItemBinding<AuthorEpisodeItemVM> =
        ItemBinding.of(BR.viewModel, R.layout.theater_item_author_episode_layout)

    val obOtherEpisodeItems: ObservableArrayList<AuthorItemVM> = ObservableArrayList()
    val obOtherEpisodeBinding: ItemBinding<AuthorItemVM> =
        ItemBinding.of(BR.viewModel, R.layout.theater_item_author_other_episode_layout)
    /**
     * The follow toggle changes this same object in place and sets it again so observers see the
     * change; onAuthorOtherEpisodeCommand reads organizeName from it.
     */
    val lvAuthorInfoData = MutableLiveData<AuthorInfoDataBean>()
    val lvAllEpisodeData: MutableLiveData<EpisodeDataBean> = MutableLiveData<EpisodeDataBean>()

    val obSimilarEpisodeItems: ObservableArrayList<AuthorItemVM> = ObservableArrayList()
    val obSimilarEpisodeBinding: ItemBinding<AuthorItemVM> =
        ItemBinding.of(
            BR.viewModel,
            R.layout.theater_item_author_other_episode
        )
    /**
     * Fills each row's views by hand after the base binding runs.
     */
    val obSimilarAdapter = object : CommonBindingRecyclerAdapter<AuthorItemVM>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: AuthorItemVM?
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            // This assumes the row layout produces this binding class; any other layout would
            // throw a ClassCastException here.
            binding as TheaterItemAuthorOtherEpisodeBinding
            ImageLoader.with(binding.ivCover).setUrl(item?.item?.thumb)
                .setPlaceHolder(R.mipmap.theater_placeholder).setCornerDp(10F).start()
            binding.tvTheaterName.text = item?.item?.name

            // Both spans use one 14sp size, and their two colors swap order so a different piece
            // is emphasized in each.
            val sp14 = DensityUtils.sp2px(14f)
            // A null organizeName becomes an empty string so the first piece of the span is never
            // null.
            val authorSpan = SpannableUtils.getSpanTxt(
                arrayOf((item?.item?.organizeName ?: "") ,"的作品"),
                intArrayOf(sp14, sp14),
                intArrayOf(0xff1d1d1d.toInt(), 0xff8d8d8d.toInt())
            )
            binding.tvAuthorName.text = authorSpan
            val playNumSpan = SpannableUtils.getSpanTxt(
                arrayOf("点赞 ", item?.item?.praiseCnt),
                intArrayOf(sp14, sp14),
                intArrayOf(0xff8d8d8d.toInt(), 0xff1d1d1d.toInt())
            )
            binding.tvPraiseNum.text = playNumSpan
            // Only a progress of exactly "0" picks the first label; any other value, null
            // included, picks the second.
            binding.stvPlay.text = if (item?.item?.progress == "0") "立即播放" else "继续播放"
        }
    }

    val obAddFollowCommand: BindingCommand<Any> =
        BindingCommand(object : BindingAction {
            override fun call() {
                addOrCancelFollow()
            }
        })

    val onCatMoreEpisodeCommand: BindingCommand<Any> = BindingCommand(object : BindingAction{
        override fun call() {
            // Nothing launches until vid is set.
            vid?.let {
                AuthorEpisodeActivity.launch(
                    organizeId,
                    it
                )
            }
        }
    })

    val onAuthorOtherEpisodeCommand: BindingCommand<Any> = BindingCommand(object : BindingAction{
        override fun call() {
            // Copies the current values at click time so the launch gets what is loaded now.
            val organizeId = organizeId
            val vid = vid
            val organizeName = lvAuthorInfoData.value?.organizeName ?: ""
            AuthorAllEpisodeActivity.launch(organizeId, vid, organizeName)
        }
    })


    private fun addOrCancelFollow(){
        // Does nothing if the author info has not loaded yet.
        val authorInfo = lvAuthorInfoData.value?:return
        TheaterModel.addFollow(null,null,0,authorInfo.organizeId?:"").safeSubscribe(object :
            HttpSubscribeImpl<BaseResponse<Map<String, String>>>(null){
            override fun onBusinessSuccess(body: BaseResponse<Map<String, String>>) {
                // Reads followStatus from the result map; a missing key gives null, which the
                // checks below treat as not following, since only "1" counts as following.
                authorInfo.followStatus = (body.result as Map<*, *>?)?.get("followStatus") as String?
                lvAuthorInfoData.value = authorInfo
                // Tells other screens about the new state, keyed by the author's organizeId.
                RxBus.getDefault().post(AddFollowBus(authorInfo.organizeId ?: "", authorInfo.followStatus=="1"))
                ToastUtils.showLong(if (authorInfo.followStatus=="1")"关注成功" else "取消关注成功")
            }
        })
    }

    /**
     * Both requests start without waiting for each other, so their responses may arrive in either
     * order.
     */
    override fun requestData() {
        TheaterModel.getAuthorInfo(getLifecycleProvider(),organizeId,vid).safeSubscribe(object : HttpSubscribeImpl<BaseResponse<AuthorInfoDataBean>>(this) {
            override fun onBusinessSuccess(body: BaseResponse<AuthorInfoDataBean>) {
                // The list is cleared before it is refilled, so a refresh replaces rows instead of
                // adding duplicates.
                obOtherEpisodeItems.clear()
                body.result?.let { lvAuthorInfoData.value = it }
                lvAuthorInfoData.value = body.result
                body.result?.talentOtherVideo?.list?.let {
                    for (item in it)
                        obOtherEpisodeItems.add(AuthorItemVM(this@AuthorVM,item))
                }
                if (!TextUtils.isEmpty(vid)) {
                    obSimilarEpisodeItems.clear()
                    body.result?.similarVideo?.list?.let {
                        for (item in it)
                            obSimilarEpisodeItems.add(AuthorItemVM(this@AuthorVM,item))
                    }
                }
            }
        })

        // Called right after the author request is sent, not from inside its success callback.
        requestEpisode()
    }

    fun requestEpisode(){
        if (TextUtils.isEmpty(vid)) {
            // Null is posted so observers can hide the episode section.
            lvAllEpisodeData.value = null
            return
        }

        // Asks for page 1 with six items per page.
        TheaterModel.getEpisodeAllVideo(getLifecycleProvider(), vid!!,1, 6).safeSubscribe(object : HttpSubscribeImpl<BaseResponse<EpisodeDataBean>>(this) {
            override fun onBusinessSuccess(body: BaseResponse<EpisodeDataBean>) {
                // When videoInfo is missing, the current list and lvAllEpisodeData are kept
                // unchanged.
                if (body?.result?.videoInfo == null) return

                obEpisodeItems.clear()

                body.result?.list?.forEachIndexed { index, itemData ->
                    if (obEpisodeItems.size < 6) {
                        obEpisodeItems.add(
                            AuthorEpisodeItemVM(
                                this@AuthorVM,
                                itemData,
                                organizeId,
                                index,
                                body.result?.count ?: 0
                            )
                        )
                    }
                }

                lvAllEpisodeData.value = body.result
            }
        })
    }
}
