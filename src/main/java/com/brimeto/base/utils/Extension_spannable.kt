/*
 * Adds a clickable region or style spans to the first occurrence of a substring in a Spannable,
 * and returns the same Spannable so calls can be chained. Both functions find the range by
 * searching content, so content must be the Spannable's own text for the indices to land on the
 * intended characters.
 */
package com.brimeto.base.utils

import android.graphics.Color
import android.text.Spannable
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt

/**
 * SpannableString 扩展函数 以便于方便处理
 * 设置点击事件
 */

fun Spannable.insertLink(content: String, linkText : String?,textView:TextView,@ColorInt color:Int,underline:Boolean = true,onClick:((View) -> Unit)): Spannable {
    // A null linkText returns at once and leaves the TextView untouched, while a linkText that is
    // not found still configures the TextView below.
    linkText?: return this
    if (content.contains(linkText)){
        // Only the first match is linked: content "Agree to Terms" with linkText "Terms" gives
        // start 9 and end 14.
        val start = content.indexOf(linkText)
        val clickableSpan = object : ClickableSpan(){
            override fun onClick(widget: View) {
                onClick.invoke(widget)
            }

            // Replaces the default link styling with the given color and underline flag.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        }
        this.setSpan(clickableSpan,start,start+linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Without LinkMovementMethod the ClickableSpan receives no clicks, and the transparent
    // highlight hides the pressed background.
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.highlightColor = Color.TRANSPARENT
    return this
}


/**
 * 设置 样式
 */
fun Spannable.updateTextStyle(content:String,target:TextSpanStyle): Spannable{
    // Empty content, empty target text or no match leaves the Spannable unchanged.
    if (!TextUtils.isEmpty(content) && target.text.isNotEmpty() && content.contains(target.text)){
        val start = content.indexOf(target.text)
        val end = start + target.text.length

        // Each non-null property adds its own span over the same range, so several styles stack on
        // the matched text.
        target.fontColor?.let {
            this.setSpan(ForegroundColorSpan(it),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        target.fontSize?.let {
            //第二个参数为true时字号单位为dip
            this.setSpan(AbsoluteSizeSpan(it,true),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        target.typeface?.let {
            this.setSpan(StyleSpan(it),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        target.backgroundColor?.let {
            this.setSpan(BackgroundColorSpan(it),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        target.strikeThrough?.let {
            this.setSpan(StrikethroughSpan(),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        target.underline?.let{
            this.setSpan(UnderlineSpan(),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        target.subscript?.let{
            this.setSpan(SubscriptSpan(),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        target.superscript?.let{
            this.setSpan(SuperscriptSpan(),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return this
}
