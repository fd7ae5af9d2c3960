/*
 * Loads a paged grid of videos for an organize id through TheaterModel.getTalentVideoOther,
 * passing vid and the inherited page counter. Each returned entry is wrapped as a CommonGridItemVM
 * and appended to the inherited obItems. A refresh clears the list first, and hasMore tracks
 * whether the latest page returned anything.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import android.text.TextUtils
import com.alreno.playground.theater.bean.TheaterListDataBean
import com.alreno.playground.theater.model.TheaterModel
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl

class AuthorAllEpisodeVM(application: Application) : CommonEpisodeGridVM(application) {
    var organizeId: String? = null
    var vid: String? = null
    override fun loadData(isRefresh: Boolean) {
        // No request is sent until organizeId is set, so callers must assign it before loading.
        if (TextUtils.isEmpty(organizeId)) {
            return
        }
        TheaterModel.getTalentVideoOther(
            lifecycleProvider,
            organizeId!!,
            vid, pages
        ).safeSubscribe(object :
            HttpSubscribeImpl<BaseResponse<TheaterListDataBean>>(this) {
            override fun isEmpty(body: BaseResponse<TheaterListDataBean>?): Boolean {
                // Emptiness is judged on the accumulated list, not this response, so an empty
                // later page does not switch to the empty state.
                return obItems.isEmpty()
            }

            override fun onBusinessSuccess(response: BaseResponse<TheaterListDataBean>) {
                if (isRefresh) {
                    obItems.clear()
                }
                response.result?.list?.forEach {
                    obItems.add(CommonGridItemVM(this@AuthorAllEpisodeVM, it))
                }
                // For example, a page with 0 or a null list sets hasMore to false.
                hasMore.value = (response.result?.list?.size ?: 0) > 0
            }
        })
    }


}
