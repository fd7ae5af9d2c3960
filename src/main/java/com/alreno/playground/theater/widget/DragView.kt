/*
 * Floating frame that follows the finger inside its parent and, after a real drag, slides to the
 * left or right edge. A down event records the raw touch point and caches the parent's size and
 * window top. Each move shifts x and y by the raw delta, clamped to the parent with 70dp kept
 * clear at the bottom. Up runs the edge animation, whose end stores the final position in
 * DragPlayerView's static fields.
 */
package com.alreno.playground.theater.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import com.norlavio.reader.baselib.utils.ScreenUtils
import com.norlavio.reader.baselib.widget.DragPlayerView
import me.goldze.mvvmhabit.utils.KLog
import kotlin.math.sqrt

/**
 * 可拖动的视图，抬起手指时贴到父布局的左边或右边
 */
class DragView : FrameLayout {

    companion object {
         fun create(context: Context) {
        }

    }


    private val draggable: Boolean = true
    var lastRawX = 0f
    var lastRawY = 0f
    private var parentWidth = 0
    private var parentHeight = 0
    private var parentTop = 0

    /**
     * Reset to false on each down and set to true once a move travels at least 2px; while true the
     * touch is consumed rather than passed on as a click.
     */
    private var isDragged = true

    constructor(context: Context) : this(context,null)


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * 抬起手指时进入贴边动画
     */
    fun animToEdge() {
        if (lastRawX <= parentWidth shr 1) {//如果点击位置在左半边，就移到左边，否则移到右边
            // lastRawX is reused to hold the target x, 10dp in from the chosen edge.
            lastRawX = ScreenUtils.dip2px(context, 10.0).toFloat()
        } else {
            // Example: parent 1080px, view 200px, 10dp as 30px gives a target x of 850.
            lastRawX = parentWidth - width - ScreenUtils.dip2px(context, 10.0).toFloat()
        }

        animate()
            .setInterpolator(AccelerateInterpolator())
            .setDuration(500)
            .x(lastRawX)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    // Shares the settled position through DragPlayerView's static fields.
                    DragPlayerView.mBeforeX = this@DragView.x
                    DragPlayerView.mBeforeY = this@DragView.y
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            }).start()
    }

    /**
     * 类似ScrollView的处理，消耗事件使事件不再传递，而是调用onTouchEvent
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Children still get the event, but returning true keeps this view as the gesture's
        // target, so move and up events keep arriving.
        super.dispatchTouchEvent(ev)
        return true
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val eventRawX = ev.rawX
        val eventRawY = ev.rawY
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                isDragged = false
                lastRawX = eventRawX
                lastRawY = eventRawY
                // Parent metrics are refreshed on every down; with no parent they keep their
                // previous values, zero at first.
                val parent = this.parent as ViewGroup?
                if (parent != null) {
                    val location = IntArray(2)
                    parent.getLocationInWindow(location)
                    parentHeight = parent.measuredHeight
                    parentWidth = parent.measuredWidth
                    parentTop = location[1]
                }
            }

            // Moves outside the parent's box are ignored without updating lastRawX/Y, so the next
            // in-bounds move applies the whole accumulated delta.
            MotionEvent.ACTION_MOVE -> if (eventRawX >= 0 && eventRawX <= parentWidth && eventRawY >= parentTop && eventRawY <= parentHeight + parentTop) {
                val deltaX = eventRawX - lastRawX
                val deltaY = eventRawY - lastRawY
                if (!isDragged) {
                    // A delta of (1,1) gives about 1.41, still a tap.
                    isDragged = sqrt((deltaX * deltaX + deltaY * deltaY).toDouble()) >= 2
                }
                var newX = x + deltaX
                var newY = y + deltaY
                val maxX = (parentWidth - width).toFloat()//x坐标的极限值
                // Keeps 70dp free at the bottom of the parent.
                val maxY = (parentHeight - height - ScreenUtils.dip2px(context, 70.0)).toFloat()
                if (newX < 0) {//不能超过左边
                    newX = 0f
                } else if (newX > maxX) {//不能超过右边
                    newX = maxX
                }
                if (newY < 0) {//不能超过顶部
                    newY = 0f
                } else if (newY > maxY) {//不能超过底部
                    newY = maxY
                }
                x = newX
                y = newY
                lastRawX = eventRawX
                lastRawY = eventRawY
            }
            MotionEvent.ACTION_UP -> {
                if (draggable) {
                    // Only a real drag snaps to an edge; a tap is just logged.
                    if (isDragged) {
                        animToEdge()
                    } else {
                        //点击
                        KLog.e("mIsDrug", "click" + isDragged)

                    }
                    KLog.e("mIsDrug", "mBeforeX--" + DragPlayerView.mBeforeX + "--mLastRawY---" + lastRawY)

                }
            }
            else -> {
            }
        }
        //如果同时设置了点击和拖拽，则拖动时不再回调点击
        return if (isDragged) true else super.onTouchEvent(ev)
    }

}
