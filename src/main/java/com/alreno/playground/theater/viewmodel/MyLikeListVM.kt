/*
 * Shows a paged list of the user's likes, and each row opens episode playback when tapped.
 * loadData fetches the page held in pages from TheaterModel.getMyPraise, clears obItems on refresh
 * and wraps each entry in a MyPraiseListItemVM. The adapter goes beyond plain data binding: it
 * loads the cover image, sets the name and wires up the click by hand. The click handler reads the
 * row's current item from a view tag, so it stays correct when the view is recycled.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import com.brimeto.base.adapter.CommonBindingRecyclerAdapter
import com.brimeto.base.utils.ImageLoader
import com.brimeto.base.viewmodel.LoadMoreViewModel
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.TheaterListDataBean
import com.alreno.playground.theater.databinding.TheaterMyPraiseListItemLayoutBinding
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import com.alreno.playground.theater.viewmodel.item.MyPraiseListItemVM
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.tatarka.bindingcollectionadapter2.ItemBinding

class MyLikeListVM(application: Application) : LoadMoreViewModel(application) {
    val obItems = ObservableArrayList<MyPraiseListItemVM>()
    val itemBinding =
        ItemBinding.of<MyPraiseListItemVM> { itemBinding, position, item -> itemBinding.set(BR.praiseItemVM, R.layout.theater_my_praise_list_item_layout) }
    var adapter = object : CommonBindingRecyclerAdapter<MyPraiseListItemVM>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: MyPraiseListItemVM
        ) {
            // Without a context the row is left unbound, so no image load or listener is set up.
            mContext ?: return
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            // The cast relies on the single layout set in itemBinding.
            val rootBinging = binding as TheaterMyPraiseListItemLayoutBinding
            ImageLoader.with(rootBinging.ivPlayCover)
                .setPlaceHolder(R.mipmap.theater_placeholder)
                .setUrl(item.theaterInfo?.thumb)
                .start()

            rootBinging.tvPlayName.text = item.theaterInfo?.name
            // The tag is refreshed on every bind, so the one listener always reads the item bound
            // last rather than the one captured when the listener was created.
            rootBinging.root.setTag(R.id.item_value, item)
            // A recycled view already has its listener, and this check stops a second one from
            // being added on rebind.
            if (!rootBinging.root.hasOnClickListeners()) {
                rootBinging.root.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val item = rootBinging.root.getTag(R.id.item_value) as MyPraiseListItemVM
                        val vid = item.theaterInfo?.vid
                        // If the drama number is missing, playback starts from episode 1. A
                        // missing vid is passed through as null.
                        val dramaNum = item.theaterInfo?.dramaNum?:1
                        EpisodePlayListActivity.launch(vid,dramaNum)
                    }
                })
            }
        }
    }

    override fun loadData(refresh: Boolean) {
        TheaterModel.getMyPraise(lifecycleProvider, pages).safeSubscribe(object :
            HttpSubscribeImpl<BaseResponse<TheaterListDataBean>>(this) {
            override fun onBusinessSuccess(body: BaseResponse<TheaterListDataBean>) {
                if (refresh) {
                    obItems.clear()
                }
                body.result?.list?.forEach {
                    obItems.add(MyPraiseListItemVM(this@MyLikeListVM, it))
                }
                // More pages are assumed while a page returns any entries. For example, a page of
                // 10 gives true and an empty or missing list gives false, so loading stops only
                // after one empty fetch.
                hasMore.value = (body.result?.list?.size?:0) > 0
            }

            // Emptiness is judged from the accumulated list, so an empty later page does not hide
            // rows already loaded.
            override fun isEmpty(body: BaseResponse<TheaterListDataBean>?): Boolean {
                return obItems.isEmpty()
            }
        })
    }
}
