/*
 * Loads a category's videos page by page into the shared grid list of CommonEpisodeGridVM. Each
 * call sends categoryId, sort and the base class's current page. A refresh replaces the items and
 * any other load appends to them. hasMore follows whether the last page had any items.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import android.text.TextUtils

import com.alreno.playground.theater.bean.TheaterListDataBean
import com.alreno.playground.theater.model.TheaterModel

import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl

class CategoryEpisodeVM(application: Application) : CommonEpisodeGridVM(application) {

    var categoryId: String? = null
    /**
     * Sent to the server unchanged with each page request.
     */
    var sort: String = "1"

    override fun loadData(refresh: Boolean) {
        // No request is made until categoryId is set.
        if (TextUtils.isEmpty(categoryId)) return;
        TheaterModel.getCategoryVideo(getLifecycleProvider(), categoryId!!, sort, page)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<TheaterListDataBean>>(this) {
                override fun onBusinessSuccess(body: BaseResponse<TheaterListDataBean>) {
                    if (refresh) obItems.clear()
                    body.result?.list?.forEach {
                        obItems.add(CommonGridItemVM(this@CategoryEpisodeVM, it))
                    }
                    // With 0 items hasMore becomes false, and with any item it stays true, even on
                    // a short last page.
                    val isShow = (body.result?.list?.size ?: 0) > 0
                    hasMore.value = isShow
                }

                // Reports empty only when the whole accumulated list is empty, so an empty later
                // page after earlier items does not count as empty.
                override fun isEmpty(body: BaseResponse<TheaterListDataBean>?): Boolean {
                    return obItems.isEmpty()
                }
            })
    }
}
