/*
 * Turns a Retrofit response into business callbacks and view-model states. onNext sends an HTTP
 * success to onBusinessSuccess or onBusinessFail according to the body's isOk, then sets state 2
 * or 1 according to isEmpty. An HTTP failure is wrapped in a ResponseThrowable with code 1000 and
 * passed to onFailed, as is any ResponseThrowable reaching onError. needToast gates every toast
 * shown here.
 */
package me.goldze.mvvmhabit.network

import android.text.TextUtils

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.http.ResponseThrowable
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.Utils

import retrofit2.Response

/**
 * desc   : 加载状态的实现类
 */
abstract class HttpSubscribeImpl<T : BaseResponse<*>?> @JvmOverloads
constructor(viewModel: BaseViewModel?, val needToast: Boolean = true)
    : IHttpSubscribe<T>(viewModel) {

    // A null body only switches to state 2; a non-null body toasts its message. onNext switches
    // the state again afterwards either way.
    open fun onBusinessFail(response: T?) {
        if (response == null) {
            viewModel?.viewSwitch(2)
        } else {
            if (needToast) {
                ToastUtils.showShort(response.message)
            }
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        if (e is ResponseThrowable) {
            onFailed(e)
        }
    }

    abstract fun onBusinessSuccess(response: T & Any)

    open fun onFailed(throwable: ResponseThrowable?) {
        if (needToast && !TextUtils.isEmpty(throwable?.responseMessage)) {
            ToastUtils.showShort(throwable?.responseMessage)
        }
        // Only codes 1002, 1003 and 1006 switch the view, so the 1000 built in onNext leaves the
        // state unchanged.
        when (throwable?.code) {
            1003, 1002, 1006 -> {
                viewModel?.viewSwitch(4)
            }
        }
    }

    override fun onNext(t: Response<T>) {
        if (t.isSuccessful) {
            // Stored through the protected isOk before either callback runs, so subclasses can
            // read it.
            isOk = t.body()?.isOk() ?: false
            if (t.body()?.isOk() == true) {
                onBusinessSuccess(t.body()!!)
            } else {
                onBusinessFail(t.body())
            }
            // This runs after the business callbacks and overrides any state they set; with the
            // default isEmpty a null body ends on state 2.
            if (isEmpty(t.body())) {
                viewModel?.viewSwitch(2)
            } else {
                viewModel?.viewSwitch(1)
            }
        } else {
            // Example: an HTTP error whose body parses to message "x" reaches onFailed with code
            // 1000 and responseMessage "x"; if the parsed message is null, "未知错误" is used.
            val throwable = ResponseThrowable(null, 1000, t.message())
            if (t.errorBody() != null) {
                val response = Utils.getGson().fromJson(String(t.errorBody()!!.bytes()), BaseResponse::class.java)
                val message = response?.message ?: "未知错误"
                throwable.responseMessage = message
            }
            onFailed(throwable)
        }
    }

    // Subclasses return true to switch a successful reply to state 2; by default a null body is empty.
    open fun isEmpty(body: T?): Boolean {
        return body == null
    }

}
