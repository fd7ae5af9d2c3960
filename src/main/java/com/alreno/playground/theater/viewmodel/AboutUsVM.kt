/*
 * Backs an about screen: at construction it fills two observable strings with the app's version
 * name and version code, and it exposes binding commands that layouts fire on clicks and long
 * presses. The click commands open the two agreement pages in WebViewActivity or open a chat
 * intent through the current activity. The long-press commands copy a fixed account id to the
 * system clipboard and show a toast. Each command calls a private function-typed property whose
 * getter builds a new lambda on every read, so all work happens at tap time.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.databinding.ObservableField
import com.brimeto.base.utils.APPThird
import com.brimeto.base.utils.isAvailable
import com.alreno.game.common.ui.WebViewActivity
import com.alreno.playground.theater.R
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.utils.AppUtils
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.Utils

class AboutUsVM(application: Application) : BaseViewModel(application) {

    val obVersionInfo = ObservableField<String>()

    val obVersionCodeInfo = ObservableField<String>()
    /**
     * This block must stay below both field declarations, because initialisers and init blocks run
     * in textual order.
     */
    init {
        obVersionInfo.set(String.format("版本信息：%s",AppUtils.getAppVersionName()))
        obVersionCodeInfo.set(String.format("versionCode：%s", AppUtils.getAppVersionCode()))
    }

    val versionInfoCommand = BindingCommand<Any>(BindingAction {
    })

    /**
     * 跳转到隐私协议
     */
    val privacyCommand = BindingCommand<Any>(BindingAction {
        WebViewActivity.launch("https://docs.example/pcsite/privacy2107.html")
    })

    /**
     * 跳转到服务协议
     */
    val serveAgreementCommand = BindingCommand<Any>(BindingAction {
        WebViewActivity.launch("https://docs.example/agreement.html")
    })

    /**
     * The getter is read and immediately invoked by contractQQCommand, so the installed-package
     * check runs on each tap rather than once at construction.
     */
    private val contractQQAction: () -> Unit
        private get(): () -> Unit {
            return {
                val context: Context = Utils.getContext()
                // The check uses the package name from APPThird.QQ; when it is missing, only a
                // long toast appears and no intent is sent.
                if (!isAvailable(
                        context, APPThird.QQ.packageName
                    )) {
                    ToastUtils.showLong(R.string.theater_no_install_qq_tip)
                } else {
                    // Starting from the current activity instead of the application context avoids
                    // needing a new-task flag; if no activity is current, the safe call makes the
                    // tap a no-op.
                    AppManager.getAppManager().currentActivity?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=10000000&version=1")
                        )
                    )
                }
            }
        }

    val contractQQCommand = BindingCommand<Any>(BindingAction {
        contractQQAction()
    })

    private val onQQLongAction: () -> Unit
        private get() {
            return {
                // The as? cast gives null instead of throwing, and then nothing is copied but the
                // toast still claims success.
                val clipboard = Utils.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboard?.setPrimaryClip(ClipData.newPlainText(null, "10000000"))
                ToastUtils.showLong("已复制到粘贴板")
            }
        }

    val onQQLongCommand = BindingCommand<Any>(BindingAction {
        onQQLongAction()
    })

    private val onWechatLongAction: () -> Unit
        private get() {
            return  {
                // Same flow as onQQLongAction, with a different copied text and a null clip label.
                val clipboard = Utils.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                clipboard?.setPrimaryClip(ClipData.newPlainText(null, "example_wechat"))
                ToastUtils.showLong("已复制到粘贴板")
            }
        }

    val onWechatLongCommand = BindingCommand<Any>(BindingAction {
        onWechatLongAction()
    })
}
