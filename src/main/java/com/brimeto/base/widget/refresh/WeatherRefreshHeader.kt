/*
 * A pull-to-refresh header for SmartRefreshLayout that inflates an icon and a tip text into
 * itself. While the user pulls, the icon's rotation follows the pull percentage. Once refreshing
 * starts, an endlessly repeating one-second spin takes over until onFinish cancels it. The tip
 * text follows the layout's state changes, and horizontal drag and auto-open are turned down.
 */
package com.brimeto.base.widget.refresh

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.brimeto.base.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * @Desc: 下拉刷新头部
 */
class WeatherRefreshHeader @JvmOverloads constructor(context: Context) : FrameLayout(context),
    RefreshHeader {
    /**
     * These lateinit views are assigned in init, inside the constructor, so they are set before
     * the layout can invoke any callback.
     */
    private lateinit var loadingIcon: ImageView
    private lateinit var loadingTip: TextView
    private var animator: ObjectAnimator? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.weather_refresh_header, this)
        loadingIcon = findViewById(R.id.iv_loading)
        loadingTip = findViewById(R.id.tv_loading_tip)
    }

    /**
     * Tip labels for each state. The var ones can be reassigned before a pull to change the shown
     * text.
     */
    val REFRESH_HEADER_PULLING: String = "下拉可以刷新"
    var REFRESH_HEADER_REFRESHING: String = "加载中..."
    var REFRESH_HEADER_RELEASE: String = "释放立即刷新"
    var REFRESH_HEADER_FINISH: String = "刷新完成"
    var REFRESH_HEADER_FAILED: String = "刷新失败"

    override fun getView(): View {
        return this //真实的视图就是自己，不能返回null
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate //指定为平移，不能null
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // The icon turns half a circle per full pull: percent 0.5 gives 90 degrees and 1.0 gives
        // 180. When not dragging, it only follows percent at 1 or above, and below that it keeps
        // its last angle.
        if (isDragging || percent >= 1) {
            loadingIcon.rotation = percent * 180
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // Cancelling any earlier spin keeps two animators from driving the same rotation.
        animator?.cancel()
        // The spin starts at 0, so the icon snaps upright from its drag angle before turning.
        animator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 360f)
        animator?.interpolator = LinearInterpolator()
        animator?.repeatCount = ObjectAnimator.INFINITE
        animator?.duration = 1000
        animator?.start()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        animator?.cancel()
        animator = null
        // Returning 0 lets the layout close the header with no extra delay for showing the finish
        // state.
        return 0
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            RefreshState.PullDownToRefresh -> { //下拉开始刷新
                // A new pull stops any leftover spin, so the drag angle set in onMoving is not
                // overwritten.
                animator?.cancel()
                loadingTip.text = REFRESH_HEADER_PULLING
            }

            RefreshState.ReleaseToRefresh -> { //释放进入刷新状态
                loadingTip.text = REFRESH_HEADER_RELEASE
            }

            RefreshState.RefreshReleased -> { //释放刷新，进入刷新中
                loadingTip.text = REFRESH_HEADER_REFRESHING
            }

            RefreshState.RefreshFinish -> {
                loadingTip.text = REFRESH_HEADER_FINISH
            }

            RefreshState.Refreshing -> {
                loadingTip.text = REFRESH_HEADER_REFRESHING
            }
            RefreshState.PullDownCanceled -> {
                loadingTip.text = REFRESH_HEADER_PULLING
            }
            else -> {
                loadingTip.text = REFRESH_HEADER_PULLING
            }
        }
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }
}
