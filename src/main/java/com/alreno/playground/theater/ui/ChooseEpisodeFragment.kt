package com.alreno.playground.theater.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.brimeto.base.base.BaseFragment
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.databinding.TheaterEpisodeChooseFragmentBinding
import com.alreno.playground.theater.viewmodel.ChooseEpisodeVM
import me.goldze.mvvmhabit.bus.RxBus

/**
 * One page of the episode chooser: a grid of the episodes given, the one playing marked. Clicking
 * an episode goes through the "chooseEpisode" function the player registered.
 */
class ChooseEpisodeFragment : BaseFragment<TheaterEpisodeChooseFragmentBinding, ChooseEpisodeVM>() {

    /** Posted on RxBus to mark the episode now playing in the drama [vid]. */
    data class CurrentPlayItem(val vid: String, val currentPlay: Int)

    companion object {
        private const val KEY_VIDEO_INFO = "videoInfo"
        private const val KEY_EPISODES = "episodes"
        private const val KEY_DRAMA_NUM = "dramaNum"

        fun newInstance(videoInfo: EpisodeInfoBean, allEpisode: List<EpisodeInfoBean>, dramaNum: Int): ChooseEpisodeFragment {
            return ChooseEpisodeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_VIDEO_INFO, videoInfo)
                    putParcelableArrayList(KEY_EPISODES, ArrayList(allEpisode))
                    putInt(KEY_DRAMA_NUM, dramaNum)
                }
            }
        }
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.theater_episode_choose_fragment
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun isStatusEnabled(): Boolean = false

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val args = arguments ?: return
        // videoInfo first: each item reads it when it is made
        viewModel.videoInfo = args.getParcelable(KEY_VIDEO_INFO)
        viewModel.currentPlay(args.getInt(KEY_DRAMA_NUM, -1))
        args.getParcelableArrayList<EpisodeInfoBean>(KEY_EPISODES)?.let {
            viewModel.setData(it.toTypedArray())
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.addRxBus(RxBus.getDefault().toObservable(CurrentPlayItem::class.java).subscribe { item ->
            if (TextUtils.equals(item.vid, viewModel.videoInfo?.vid)) {
                viewModel.currentPlay(item.currentPlay)
            }
        })
    }
}
