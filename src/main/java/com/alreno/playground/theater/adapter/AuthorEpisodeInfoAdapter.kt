/*
 * Shows one EpisodeInfoBean as a single row: cover image, title, author line, praise count and a
 * play button label. The view model passed in is shared with the AuthorItemVM created on each bind
 * and with the follow request. addPursue sends a follow request for the bean's vid, then marks the
 * bean as followed and rebinds the row. setData only swaps the stored bean, so the row shows the
 * new bean only on its next bind.
 */
package com.alreno.playground.theater.adapter

import android.content.Context
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.brimeto.base.adapter.BindingViewHolder
import com.brimeto.base.utils.ImageLoader
import com.brimeto.base.utils.SpannableUtils
import com.alreno.game.common.adapter.AbstractVLayoutBaseAdapter
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.databinding.TheaterItemAuthorOtherEpisodeBinding
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.viewmodel.AuthorItemVM
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.DensityUtils

/**
 * 根据作者获取作品详情
 */
class AuthorEpisodeInfoAdapter(context: Context, data: EpisodeInfoBean?, viewModel: BaseViewModel) :
    AbstractVLayoutBaseAdapter<TheaterItemAuthorOtherEpisodeBinding, EpisodeInfoBean>(context, data,1){

    val viewModel: BaseViewModel

    init {
        this.viewModel = viewModel
    }

    /**
     * 追更
     */
    private fun addPursue() {
        // isRack equal to 1 means the episode is already followed, so no repeat request is sent.
        if (data.isRack == 1) {
            return
        }
        TheaterModel.addPursueWatch(viewModel.getLifecycleProvider(), data?.vid ?: "")
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<Map<String, String>>>(viewModel) {
                override fun onBusinessSuccess(t: BaseResponse<Map<String, String>>) {
                    // The flag is changed locally instead of being reloaded, and row 0, the only
                    // row, is rebound to show it.
                    data.isRack = 1
                    notifyItemChanged(0)
                }
            })
    }

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.theater_item_author_other_episode
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: BindingViewHolder<TheaterItemAuthorOtherEpisodeBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding
        binding.viewModel = AuthorItemVM(viewModel, data!!)
        ImageLoader.with(holder.binding.ivCover).setUrl(data!!.thumb)
            .setPlaceHolder(R.mipmap.theater_placeholder).setErrorHolder(R.mipmap.theater_placeholder)
            .setCornerDp(10f)//圆角
            .start()
        holder.binding.tvTheaterName.setText(data!!.name)
        // The three arrays run in parallel, one entry per text segment: the organize name and the
        // suffix share the same 14sp size, and each takes its own color.
        holder.binding.tvAuthorName.setText(SpannableUtils.getSpanTxt(
            arrayOf(data!!.organizeName, "的作品"),
            intArrayOf(DensityUtils.sp2px(14f), DensityUtils.sp2px(14f)),
            intArrayOf(0xFF1D1D1D.toInt(), 0xFF8D8D8D.toInt())
        ))
        // Here the colors are reversed compared with the author line, so the praise label takes
        // the lighter color and the count the darker one.
        holder.binding.tvPraiseNum.setText(
            SpannableUtils.getSpanTxt(
                arrayOf("点赞 ", data!!.praiseCnt),
                intArrayOf(DensityUtils.sp2px(14f), DensityUtils.sp2px(14f)),
                intArrayOf(0xFF8D8D8D.toInt(), 0xFF1D1D1D.toInt())
            )
        )
        // When dramaNum is 1 the button reads "立即播放"; for any other value it reads "继续播放".
        holder.binding.stvPlay
            .setText(if (data != null && data!!.dramaNum == 1) "立即播放" else "继续播放")
    }

    override fun getItemCount(): Int {
        // The count is fixed at 1 whether or not data is set.
        return 1
    }

    override fun setData(data: EpisodeInfoBean?) {
        mData = data
    }
}
