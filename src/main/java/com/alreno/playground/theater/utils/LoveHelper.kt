/*
 * Plays a heart "like" animation at a tap point. showLove adds an ImageView to the given parent,
 * runs a set of property animators on it, and removes the view when the set ends. Each private
 * helper builds one ObjectAnimator for a single view property, with its own duration and start
 * delay. showLove combines them into one AnimatorSet in which all of them start together, and
 * their start delays alone stage the phases.
 */
package com.alreno.playground.theater.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.alreno.playground.theater.R
import java.util.Random

object LoveHelper {

    /**
     * Candidate tilt angles in degrees, and showLove picks one at random for each heart. Because
     * this is a public var, replacing it changes every heart shown afterwards.
     */
    var tiltAngles = floatArrayOf(-35f, -25f, 0f, 25f, 35f)

    /***
     * 透明度 动画
     * @param from 开始时的透明度
     * @param to 结束时的透明度
     */
    private fun alphaAni(view: View, from: Float, to: Float, time: Long, delayTime: Long): ObjectAnimator {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", from, to)
        alpha.interpolator = LinearInterpolator()
        alpha.startDelay = delayTime
        alpha.duration = time
        return alpha
    }

    /**
     * 旋转动画
     */
    private fun rotation(view: View, time: Long, delayTime: Long, vararg value: Float): ObjectAnimator {
        val rotation = ObjectAnimator.ofFloat(view, "rotation", *value)
        rotation.setDuration(time)
        rotation.startDelay = delayTime
        // The identity interpolator, which gives the same progression as LinearInterpolator.
        rotation.setInterpolator { input -> input }
        return rotation
    }

    /***
     * 缩放动画
     * @param property X/Y
     * @param from 开始时的比例
     * @param to 结束时的比例
     */
    private fun scaleAni(view: View, property: String, from: Float, to: Float, time: Long, delayTime: Long): ObjectAnimator {
        val scale = ObjectAnimator.ofFloat(view, property, from, to)
        scale.interpolator = LinearInterpolator()
        scale.startDelay = delayTime
        scale.duration = time
        return scale
    }

    /**
     * 横坐标移动的动画
     */
    private fun translationX(view: View, from: Float, to: Float, time: Long, delayTime: Long): ObjectAnimator {
        val translation = ObjectAnimator.ofFloat(view, "translationX", from, to)
        translation.interpolator = LinearInterpolator()
        translation.startDelay = delayTime
        translation.duration = time
        return translation
    }

    /**
     * 纵坐标移动的动画
     */
    private fun translationY(view: View, from: Float, to: Float, time: Long, delayTime: Long): ObjectAnimator {
        val translation = ObjectAnimator.ofFloat(view, "translationY", from, to)
        translation.interpolator = LinearInterpolator()
        translation.startDelay = delayTime
        translation.duration = time
        return translation
    }

    /***
     * 展示爱心动画
     *
     * @param parent 将动画添加到此View上
     * @param tapX 手指点击的X
     * @param tapY 手指点击的Y
     */
    fun showLove(parent: ViewGroup, tapX: Float, tapY: Float) {
        val heartView = ImageView(parent.context)
        val drawable = ContextCompat.getDrawable(parent.context, R.mipmap.theater_ic_like)
        heartView.setImageDrawable(drawable)
        // The view is twice the drawable's intrinsic size. In a parent that applies margins, it is
        // centred horizontally on the tap with its bottom edge at the tap. For example, a 40x40
        // drawable tapped at (300, 500) gives an 80x80 view with left 260 and top 420.
        val params = ViewGroup.MarginLayoutParams(drawable!!.minimumWidth * 2, drawable.minimumHeight * 2)
        params.leftMargin = (tapX - drawable.minimumWidth).toInt()
        params.topMargin = (tapY - drawable.minimumHeight * 2).toInt()
        heartView.layoutParams = params
        parent.addView(heartView)

        val animatorSet = AnimatorSet()
        // From 0 to 100 ms the heart shrinks from 2x to 0.9x while fading in, then from 150 to 200
        // ms it settles to 1x. From 400 ms it rises 600 px over 800 ms, fades out over 300 ms and
        // grows to 3x over 700 ms, so the set ends at 1200 ms. The zero-duration rotation applies
        // the random tilt at once.
        animatorSet.play(scaleAni(heartView, "scaleX", 2f, 0.9f, 100, 0))
                .with(scaleAni(heartView, "scaleY", 2f, 0.9f, 100, 0))
                .with(rotation(heartView, 0, 0, tiltAngles[Random().nextInt(tiltAngles.size)]))
                .with(alphaAni(heartView, 0f, 1f, 100, 0))
                .with(scaleAni(heartView, "scaleX", 0.9f, 1f, 50, 150))
                .with(scaleAni(heartView, "scaleY", 0.9f, 1f, 50, 150))
                .with(translationY(heartView, 0f, -600f, 800, 400))
                .with(alphaAni(heartView, 1f, 0f, 300, 400))
                .with(scaleAni(heartView, "scaleX", 1f, 3f, 700, 400))
                .with(scaleAni(heartView, "scaleY", 1f, 3f, 700, 400))
        animatorSet.start()
        // The end callback fires on a later frame, so a listener added after start() still
        // receives it.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // removeViewInLayout detaches the finished heart without requesting a new layout
                // pass. This way each tap leaves no view behind.
                parent.removeViewInLayout(heartView)
            }
        })
    }

}
