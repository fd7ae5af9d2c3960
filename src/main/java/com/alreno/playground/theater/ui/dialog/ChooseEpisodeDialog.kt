/*
 * A bottom popup that shows a drama's title and update status, offers a follow button, and lets
 * the user pick an episode from pages of 30 episodes each. onCreate fills the header and wires the
 * follow button, then initEpisodePager splits data.list into pages, builds one tab title per page,
 * attaches the page adapter and binds the tabs to the pager. The follow button's visibility is
 * shared with PlayListVM.obPursueWatchVisible, so a successful follow stays hidden the next time
 * the dialog is built. show(currentPlay) posts the playing episode on RxBus before the popup is
 * shown.
 */
package com.alreno.playground.theater.ui.dialog

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.alreno.playground.theater.R
import com.alreno.playground.theater.adapter.EpisodeDialogPageAdapter
import com.alreno.playground.theater.bean.EpisodeDataBean
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.bean.bus.AddPursueWatchBus
import com.alreno.playground.theater.databinding.TheaterChooseEpisodeDialogBinding
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.ui.ChooseEpisodeFragment
import com.alreno.playground.theater.viewmodel.PlayListVM
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.ToastUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 选集弹窗
 */
class ChooseEpisodeDialog(
    val ctx: Context,
    val data: EpisodeDataBean,
    val vm: PlayListVM,
    val dramaNum: Int
) : BottomPopupView(ctx) {
    /**
     * Stays null until onCreate binds popupImplView, and the later code dereferences it with !!,
     * so nothing may touch it before onCreate.
     */
    var binding: TheaterChooseEpisodeDialogBinding? = null
    var commonNavigator: CommonNavigator? = null

    /**
     * Assigned only in initEpisodePager, so reading it before onCreate finishes throws.
     */
    private lateinit var pageAdapter: EpisodeDialogPageAdapter

    companion object {
        fun show(
            context: Context,
            data: EpisodeDataBean,
            vm: PlayListVM,
            dramaNum: Int
        ): ChooseEpisodeDialog {
            // The cast holds because show returns the popup that was passed to asCustom, which is
            // the dialog built on this line.
            return XPopup.Builder(context)
                .isViewMode(true)
                .dismissOnBackPressed(true)
                .asCustom(ChooseEpisodeDialog(context, data, vm, dramaNum))
                .show() as ChooseEpisodeDialog
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.theater_choose_episode_dialog
    }

    /**
     * @return 返回此Dialog的所有内部Fragment的类名
     */
    override fun getInternalFragmentNames(): List<String> {
        return mutableListOf(
            ChooseEpisodeFragment::class.java.simpleName
        )
    }

    override fun onCreate() {
        super.onCreate()
        // The page adapter needs supportFragmentManager, so with any other context the dialog
        // closes itself before binding anything.
        if (ctx !is FragmentActivity) {
            dismiss()
            return
        }
        binding = DataBindingUtil.bind(popupImplView)
        binding!!.run {
            tvTheaterName.text = data.videoInfo?.name
            tvUpdatedEpisode.text = String.format("更新至第%s集", data.videoInfo?.publishCount)
            // The tab strip and the divider follow the same rule: both show only when more than 30
            // episodes are published, and a null count counts as 0, so exactly 30 hides both.
            mi.visibility =
                if ((data.videoInfo?.publishCount ?: 0) > 30)
                    View.VISIBLE
                else View.GONE
            vLine.visibility =
                if ((data.videoInfo?.publishCount ?: 0) <= 30)
                    View.GONE
                else View.VISIBLE
            tvTheaterPublishTip.text = data.videoInfo?.publishRemind

            // Copied from the view model, so a follow made in an earlier dialog keeps the button
            // group hidden here.
            gpPursue.visibility = vm.obPursueWatchVisible.get()
            RxUtils.onMultiClick(binding!!.btnPursue) {
                val id = data.videoInfo?.vid ?: ""
                TheaterModel.addPursueWatch(null, id).safeSubscribe(object :
                    HttpSubscribeImpl<BaseResponse<Map<String, String>>>(null) {
                    override fun onBusinessSuccess(response: BaseResponse<Map<String, String>>) {
                        // Only a status of "1" counts as success; any other value, or a missing
                        // result, leaves the button visible and shows no toast.
                        val status = response.result?.get("status") as String?
                        if ("1" == status) {
                            ToastUtils.showShort("追剧成功")
                            // The view model flag and this view are both updated, so the follow
                            // state survives after this dialog closes. The bus event then passes
                            // the vid to other subscribers.
                            vm.obPursueWatchVisible.set(View.GONE)
                            binding!!.gpPursue.visibility = View.GONE
                            RxBus.getDefault().post(AddPursueWatchBus(data.videoInfo?.vid ?: ""))
                        }
                    }
                })
            }
        }
        initEpisodePager()
    }

    private fun initEpisodePager() {
        val pageDataList = ArrayList<EpisodePageBean>()
        // 按每页30集拆分
        val pageCount = (data.list?.size ?: 0) / 30
        for (i in 0 until pageCount) {
            pageDataList.add(
                EpisodePageBean(
                    pageName = "${i * 30 + 1}-${(i + 1) * 30}",
                    allEpisode = data.list!!.subList(i * 30, (i + 1) * 30)
                )
            )
        }
        // pageDataList.size equals the number of full pages at this point, so size * 30 is the
        // index of the first leftover episode.
        if ((data.list?.size ?: 0) % 30 != 0) {
            pageDataList.add(
                EpisodePageBean(
                    pageName = "${pageDataList.size * 30 + 1}-${data.list?.size ?: 0}",
                    allEpisode = data.list!!.subList(
                        pageDataList.size * 30,
                        data.list?.size ?: 0
                    )
                )
            )
        }
        // One title view is created per page, and clicking a title moves the pager to that page.
        // Returning a null indicator means no underline is drawn under the selected title.
        commonNavigator = CommonNavigator(ctx).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return pageDataList.size
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    val simplePagerTitleView = SimplePagerTitleView(context)
                    simplePagerTitleView.text = pageDataList[index].pageName
                    simplePagerTitleView.setSelectedColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.theater_main_color
                        )
                    )
                    simplePagerTitleView.normalColor = Color.parseColor("#8d8d8d")
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    simplePagerTitleView.setPadding(
                        simplePagerTitleView.paddingLeft,
                        DensityUtils.dp2px(10f),
                        simplePagerTitleView.paddingRight,
                        DensityUtils.dp2px(10f)
                    )

                    simplePagerTitleView.setOnClickListener {
                        binding?.episodeVp?.currentItem = index
                    }
                    return simplePagerTitleView;
                }

                override fun getIndicator(context: Context?): IPagerIndicator? {
                    return null
                }
            }
        }

        binding!!.mi.navigator = commonNavigator

        // 为ViewPager创建剧集分页适配器
        pageAdapter = EpisodeDialogPageAdapter(
            (ctx as FragmentActivity).supportFragmentManager,
            data.videoInfo!!,
            pageDataList,
            dramaNum
        )
        // Setting the limit to the page count keeps every page loaded while the user swipes,
        // instead of rebuilding the pages.
        binding!!.episodeVp.offscreenPageLimit = pageDataList.size
        binding!!.episodeVp.adapter = pageAdapter
        // Binding keeps the selected tab in sync with pager swipes, in addition to the click
        // handlers above.
        ViewPagerHelper.bind(binding!!.mi, binding!!.episodeVp)
        // dramaNum is 1-based: episode 30 gives 29 / 30 = 0, the first page, and episode 31 gives
        // 30 / 30 = 1, the second page.
        binding!!.episodeVp.currentItem = (dramaNum - 1) / 30
    }

    /**
     * Posts the vid and the current episode on RxBus first, then shows the popup.
     */
    fun show(currentPlay: Int) {
        RxBus.getDefault().post(ChooseEpisodeFragment.CurrentPlayItem(data.videoInfo?.vid ?: "",currentPlay))
        show()
    }

    /**
     * A single pager page: its range label and a subList view of data.list holding up to 30
     * episodes.
     */
    data class EpisodePageBean(
        val pageName: String,
        val allEpisode: List<EpisodeInfoBean>
    )
}
