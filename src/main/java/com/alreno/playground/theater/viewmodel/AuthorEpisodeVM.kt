/*
 * Fetches one video's episode data, 12 per request, using the inherited page counter. It publishes
 * the whole EpisodeDataBean through lvEpisodeDataBean for observers to render.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.brimeto.base.viewmodel.LoadMoreViewModel
import com.alreno.playground.theater.bean.EpisodeDataBean
import com.alreno.playground.theater.model.TheaterModel
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl

class AuthorEpisodeVM(application: Application) : LoadMoreViewModel(application) {
    var vid: String? = null
    val lvEpisodeDataBean = MutableLiveData<EpisodeDataBean?>()
    var organizeId = ""

    override fun loadData(isRefresh: Boolean) {
        // No request is sent without vid.
        if (TextUtils.isEmpty(vid)) {
            return
        }
        TheaterModel.getEpisodeAllVideo(lifecycleProvider, vid!!, pages, 12)
            .safeSubscribe(object :
                HttpSubscribeImpl<BaseResponse<EpisodeDataBean>>(this) {
                override fun onBusinessSuccess(response: BaseResponse<EpisodeDataBean>) {
                    // Responses without videoInfo are dropped, so lvEpisodeDataBean keeps its
                    // previous value instead of receiving an incomplete bean.
                    if (response.result?.videoInfo == null) {
                        return
                    }
                    lvEpisodeDataBean.value = response.result
                }
            })

    }

}
