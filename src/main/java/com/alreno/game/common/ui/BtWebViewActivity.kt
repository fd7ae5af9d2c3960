/*
 * Shows a web page in a WebView that adds a channel marker to its user agent and exposes a
 * JavaScript bridge named BTGame. Pages call the bridge to read the app channel and theater token,
 * to open the main screen's VIP category, or to start an activity-based recharge. The recharge
 * result message is shown in a dialog whose confirm button opens the main screen. startActivity
 * passes the URL as an extra, and initData reads it back after the bridge is registered and before
 * the page loads.
 */
package com.alreno.game.common.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface

import com.brimeto.base.function.Func1
import com.brimeto.base.ui.activity.CommonJsWebViewActivity
import com.brimeto.base.utils.ConfigManager
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.alreno.game.common.theater.ITheaterService
import com.alreno.game.common.theater.theaterService

import kotlin.jvm.JvmStatic

import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.utils.CommonDialogUtils
import me.goldze.mvvmhabit.utils.KLog
import me.goldze.mvvmhabit.utils.Utils

class BtWebViewActivity : CommonJsWebViewActivity() {
    private var popupView: BasePopupView? = null

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility", "CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // An added interface is only visible to pages loaded after this call, so it must come
        // before loadWebUrl below.
        registerJSBridge()
        binding.webView.run {
            // Appends a space and the channel marker to the default user agent, so pages can see
            // the marker in the header they receive.
            settings.userAgentString =
                String.format("%s %s", settings.userAgentString, "|channel/BT_GAME")
            KLog.e("sample====> " + settings.userAgentString)
        }

        val url = intent.getStringExtra(EXTRA_URL)
        // Without a url extra, the screen stays empty and no page is loaded.
        url?.let {
            KLog.d("加载URL：$url")
            webUrl = it
            loadWebUrl()
        }
    }

    fun registerJSBridge() {
        // The base activity's viewModel is captured here and later passed through to
        // rechargeByAid.
        binding.webView.addJavascriptInterface(JsInterface(viewModel), "BTGame")
    }

    /**
     * JS交互接口
     */
    inner class JsInterface(val viewModel: BaseViewModel?) {

        @JavascriptInterface
        fun getChannel(): String {
            return ConfigManager.getDefault().appChannel
        }

        @JavascriptInterface
        fun getToken(): String {
            return theaterService.getTheaterToken()
        }

        /**
         * 跳转到更多会员专享
         */
        @JavascriptInterface
        fun catMoreVipTheater() {
            // Opens main tab 1 filtered to category "2", starting from whichever activity
            // AppManager reports as current.
            theaterService.navToMain(AppManager.getAppManager().currentActivity, 1, categoryId = "2")
        }

        /**
         * 按活动充值，完成后提示去看剧
         */
        @JavascriptInterface
        fun rechargeByActivity(aid: String, money: String) {
            theaterService.rechargeByAid(viewModel, aid, money, object :
                Func1<String> {
                override fun run(parameter: String?) {
                    // JavascriptInterface calls arrive on a WebView background thread. The dialog
                    // is therefore posted to the shared handler and shown 200 ms later, on that
                    // handler's thread.
                    Utils.getHandler().postDelayed({
                        CommonDialogUtils.showMessage(
                            this@BtWebViewActivity,
                            null,
                            parameter!!,
                            "去看剧", null,
                            OnConfirmListener {
                                // Confirming opens main tab 1 with no category filter.
                                ITheaterService.getInstance()
                                    .navToMain(AppManager.getAppManager().currentActivity, 1)
                            }
                        )
                    }, 200)
                }
            })
        }
    }

    enum class FunctionType(val type: Int) {
        CLOSE(0),
        USER_INFO(10),
        LOGIN(20),
        CLEAR_CACHE(30),
        AUTHENTICATE_LOGIN(40),
        UPLOAD_PICTURE_CAMERA(50),
        UPLOAD_PICTURE_ALBUM(60);

        companion object {
            /**
             * Linear scan over the constants. An unmatched code such as 35 returns null instead of
             * throwing.
             */
            fun valueOf(type: Int): FunctionType? {
                values().forEach {
                    if (it.type == type) {
                        return it
                    }
                }
                return null
            }
        }
    }

    companion object {
        private const val EXTRA_URL = "url"

        @JvmStatic
        fun startActivity(url: String, uri: Uri? = null) {
            // The intent is started from the current activity rather than from a passed Context.
            // uri, when given, becomes the intent's data.
            val activity = AppManager.getAppManager().currentActivity
            val intent = Intent(activity, BtWebViewActivity::class.java)
            uri?.let {
                intent.data = uri
            }
            intent.putExtra(EXTRA_URL, url)
            activity.startActivity(intent)
        }
    }
}
