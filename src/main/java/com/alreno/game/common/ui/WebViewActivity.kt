/*
 * Shows a URL in a WebView whose title bar can be hidden. launch puts the URL, an optional data
 * Uri and a show-title flag into an intent and starts it from the current activity. initData reads
 * these back and loads the page.
 */
package com.alreno.game.common.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.brimeto.base.ui.activity.CommonJsWebViewActivity

import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.utils.KLog

class WebViewActivity : CommonJsWebViewActivity() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.webView.run {
            settings.userAgentString = String.format("%s %s", settings.userAgentString, "")
        }
        // A missing flag defaults to true, so the title bar is hidden only when launch passed
        // false.
        val useTitle = intent.getBooleanExtra(EXTRA_USE_TITLE, true)
        binding.ctbTitle.visibility = if (!useTitle) View.GONE else View.VISIBLE

        val url = intent.getStringExtra(EXTRA_URL)
        // Nothing is loaded when the url extra is absent.
        url?.let {
            KLog.d("加载URL：$url")
            webUrl = it
            loadWebUrl()
        }
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_USE_TITLE = "use_title"

        fun launch(url: String, uri: Uri? = null, useTittle: Boolean = true) {
            val activity = AppManager.getAppManager().currentActivity
            val intent = Intent(activity, WebViewActivity::class.java)
            uri?.let {
                intent.data = uri
            }
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_USE_TITLE, useTittle)
            activity.startActivity(intent)
        }
    }
}
