/*
 * Extends the playground row with handling for taps on top-config entries. A jumpUrl starting with
 * http opens in the in-app web view. Any other jumpUrl is treated as a class name with an optional
 * query, which is turned into string extras for the launched activity.
 */
package com.alreno.playground.theater.viewmodel.item

import android.os.Bundle

import com.alreno.game.common.ui.BtWebViewActivity
import com.alreno.playground.theater.bean.TopConfigBean
import com.alreno.playground.theater.viewmodel.PlaygroundVM

import me.goldze.mvvmhabit.utils.ToastUtils

/**
 * The parent row is built with a null episode, so its obInfo stays empty.
 */
open class PlaygroundTopConfigItemVM(viewModel: PlaygroundVM, val topConfig: List<TopConfigBean>): PlaygroundPlayItemVM(viewModel, null) {

    fun processItemClick(data: TopConfigBean) {
        val jumpUrl = data.jumpUrl
        if (jumpUrl != null) {
            // This also matches https; an entry without a jumpUrl does nothing.
            if (jumpUrl.startsWith("http")) {
                BtWebViewActivity.startActivity(jumpUrl)
            } else {
                // For example, a.b.C?x=1&y launches a.b.C with x="1". The y is skipped because it
                // has no '='. Text after a second '=' is dropped.
                val split = jumpUrl.split("?")
                try {
                    val clazz = Class.forName(split[0])
                    val bundle = Bundle()
                    if (split.size > 1) {
                        split[1].split("&").forEach {
                            val keyPair = it.split("=")
                            if (keyPair.size > 1) {
                                bundle.putString(keyPair[0], keyPair[1])
                            }
                        }
                    }
                    viewModel.startActivity(clazz, bundle)
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                    ToastUtils.showLong("版本过低，请升级后再使用！")
                }
            }
        }
    }
}
