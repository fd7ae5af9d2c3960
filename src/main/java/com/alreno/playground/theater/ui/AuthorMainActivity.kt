/*
 * Shows an author's profile page: the ids from the launching intent go into AuthorVM,
 * requestData() loads the data, and the observers redraw the header, follow button and episode
 * sections each time the view model's LiveData emit. A RxBus subscription updates the follow
 * button when a follow change arrives for this page's organizeId. Scrolling fades in the title
 * bar's background and, past a threshold, switches its theme and shows the author name.
 */
package com.alreno.playground.theater.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.widget.NestedScrollView

import com.brimeto.base.base.RefreshActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.bus.AddFollowBus
import com.alreno.playground.theater.databinding.TheaterAuthorMainActivityBinding
import com.alreno.playground.theater.viewmodel.AuthorVM

import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.bus.RxBus

class AuthorMainActivity : RefreshActivity<TheaterAuthorMainActivityBinding, AuthorVM>(),
    NestedScrollView.OnScrollChangeListener {

    companion object {
        /**
         * Starts the page from the activity AppManager reports as current, and does nothing if
         * there is none or it is destroyed. The "id" extra is only added when vid is non-empty, so
         * the page later reads null and takes the no-video layout branch.
         */
        fun launch(organizeId: String, vid: String?) {
            val act = AppManager.getAppManager().currentActivity ?: return
            if (act.isDestroyed) {
                return
            }
            val intent = Intent(act, AuthorMainActivity::class.java)
            intent.putExtra("bundleId", organizeId)
            if (!TextUtils.isEmpty(vid)) {
                intent.putExtra("id", vid)
            }
            act.startActivity(intent)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.theater_author_main_activity

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A missing extra becomes an empty string, so organizeId is never null.
        viewModel.organizeId = intent?.getStringExtra("bundleId") ?: ""
        viewModel.vid = intent?.getStringExtra("id")

        // mutate() gives this view its own drawable state, so the alpha change stays local. Alpha
        // 0 keeps the title bar transparent until the first scroll.
        val background: Drawable = binding.ctbTitle.background.mutate()
        background.alpha = 0
        binding.nestedScrollView.setOnScrollChangeListener(this)
        viewModel.requestData()
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun initViewObservable() {
        super.initViewObservable()
        // The subscription is handed to the view model. Only events whose organizeId equals this
        // page's change the button.
        viewModel.addRxBus(
            RxBus.getDefault()
                .toObservable(AddFollowBus::class.java)
                .subscribe { bus ->
                    if (TextUtils.equals(bus.organizeId, viewModel.organizeId)) {
                        followBtnStatus(bus.isAdd)
                    }
                }
        )


        viewModel.lvAuthorInfoData.observe(this) { entity ->
            binding.ivHead.setUrlImage(entity.headUrl)
            binding.tvFollowers.text = entity.fansCnt
            binding.tvPraiseNum.text = entity.praiseCnt
            binding.tvAuthorName.text = entity.organizeName

            if (TextUtils.isEmpty(entity.desc)) {
                binding.tvAuthorDesc.visibility = View.GONE
            } else {
                binding.tvAuthorDesc.text = entity.desc
                binding.tvAuthorDesc.visibility = View.VISIBLE
            }

            // Only the exact string "1" counts as followed. Any other value, including null, shows
            // the unfollowed style.
            val isFollow = entity.followStatus == "1"
            followBtnStatus(isFollow)

            // With no vid, both other-episode labels are hidden. The more button appears only
            // above 4 other videos: 5 shows it, 4 hides it, and null counts as 0.
            if (TextUtils.isEmpty(viewModel.vid)) {
                binding.tvAuthorOtherEpisodeLabel.visibility = View.GONE
                binding.tvLookOtherEpisodeLabel.visibility = View.GONE
                binding.stvCatMoreOtherEpisode.visibility = if ((entity.talentOtherVideo?.count ?: 0) > 4) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                binding.tvAuthorOtherEpisodeLabel.text = String.format(
                    "%s的其他作品", entity.organizeName
                )
                if ((entity.talentOtherVideo?.count ?: 0) > 4) {
                    binding.stvCatMoreOtherEpisode.visibility = View.VISIBLE
                } else {
                    binding.stvCatMoreOtherEpisode.visibility = View.GONE
                    // This label is only set when there are 4 or fewer other videos. With more
                    // than 4 it keeps whatever visibility it already had.
                    if ((entity.talentOtherVideo?.count ?: 0) == 0) {
                        binding.tvAuthorOtherEpisodeLabel.visibility = View.GONE
                    } else {
                        binding.tvAuthorOtherEpisodeLabel.visibility = View.VISIBLE
                    }
                }
                // The similar-video label shows for any non-zero count. A null list counts as 0.
                binding.tvLookOtherEpisodeLabel.visibility = if ((entity.similarVideo?.count ?: 0) != 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        // A null or empty result hides the whole episode section. The more link appears from 6
        // items up: 5 hides it, 6 shows it.
        viewModel.lvAllEpisodeData.observe(this) { entity ->
            if ((entity?.count ?: 0) == 0) {
                binding.tvEpisodeName.visibility = View.GONE
                binding.tvCatMore.visibility = View.GONE
                binding.crvEpisode.visibility = View.GONE
            } else {
                binding.tvEpisodeName.text = entity?.videoInfo?.name
                binding.tvEpisodeName.visibility = View.VISIBLE
                binding.crvEpisode.visibility = View.VISIBLE
                if ((entity?.count ?: 0) < 6) {
                    binding.tvCatMore.visibility = View.GONE
                } else {
                    binding.tvCatMore.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Used both after the profile loads and for bus events. Followed greys the text and turns the
     * shader off; unfollowed uses white text with the shader on.
     */
    private fun followBtnStatus(isFollow: Boolean) {
        if (isFollow) {
            binding.stvAddFollow.setShaderEnable(false)
            binding.stvAddFollow.setTextColor(0xFFDBDBDB.toInt())
        } else {
            binding.stvAddFollow.setShaderEnable(true)
            binding.stvAddFollow.setTextColor(Color.WHITE)
        }
    }

    override fun getRefreshView(): SmartRefreshLayout = binding.srl

    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val maxScroll = 600f
        // Maps scroll to alpha over 600 px: scrollY 300 gives 127.5, which becomes 127. Values of
        // 600 or more clamp to 255, and negative values clamp to 0.
        val factor = scrollY / maxScroll * 255
        val color: Int = (Math.min(255, Math.max(0, factor.toInt())))
        val background: Drawable = binding.ctbTitle.background.mutate()
        background.alpha = color

        // Compares the unclamped factor, so the switch happens once scrollY passes about 235 (100
        // × 600 / 255). The title is null until author info has loaded.
        if (factor > 100) {
            binding.ctbTitle.switchTheme(1)
            binding.ctbTitle.setTitle(viewModel.lvAuthorInfoData.value?.organizeName)
        } else {
            binding.ctbTitle.switchTheme(0)
            binding.ctbTitle.setTitle("")
        }
    }
}
