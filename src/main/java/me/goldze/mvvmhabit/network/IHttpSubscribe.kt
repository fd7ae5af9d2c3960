/*
 * Base RxJava observer for Retrofit responses. It shows the view model's loading dialog on
 * subscribe and dismisses it on completion or error. Tagged subscribers share the file-level
 * loadingTags map: while a tag is marked as loading, a new subscription with that tag is disposed
 * at once and shows no dialog. The mark is cleared when the running request completes or fails,
 * and nothing is recorded when getTag returns null.
 */
package me.goldze.mvvmhabit.network

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.http.BaseResponse

import retrofit2.Response

/**
 * desc   : 加载状态的实现类
 */
private val loadingTags = HashMap<String, Boolean>()

abstract class IHttpSubscribe<T : BaseResponse<*>?> constructor(val viewModel: BaseViewModel?) : Observer<Response<T>> {

    private var ok = false
    protected var disposable: Disposable? = null

    private fun getHttpLoading(): Boolean {
        return loadingTags[getTag() ?: ""] ?: false
    }

    open fun getTag(): String? {
        return null
    }

    private fun setHttpLoading(isLoading: Boolean) {
        val key = getTag()
        if (key != null) {
            if (isLoading) {
                loadingTags[key] = true
            } else {
                loadingTags.remove(key)
            }
        }
    }

    protected var isOk: Boolean
        get() = ok
        set(ok) {
            this.ok = ok
        }

    override fun onComplete() {
        viewModel?.dismissDialog()
        setHttpLoading(false)
    }

    override fun onError(e: Throwable) {
        viewModel?.dismissDialog()
        setHttpLoading(false)
    }

    override fun onSubscribe(d: Disposable) {
        // Checked before showing the dialog, so a duplicate tag never opens a second one.
        val loading = getHttpLoading()
        disposable = d
        if (!loading) {
            viewModel?.showDialog()
            setHttpLoading(true)
        } else {
            // a request with the same tag is still running
            d.dispose()
        }
    }
}
