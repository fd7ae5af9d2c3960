/*
 * Data-binding adapter that loads url into an ImageView with Coil, optionally with a placeholder
 * and rounded corners. A null or empty url returns before any request is built, so the view keeps
 * whatever it already shows.
 */
package me.goldze.mvvmhabit.binding.viewadapter.image

import android.text.TextUtils
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import kotlin.jvm.JvmStatic

import me.goldze.mvvmhabit.utils.DensityUtils

/**
 * 自定义属性的扩展
 */
class ViewAdapter2 {
    companion object {
        /**
         * placeholderRes 占位图
         */
        @BindingAdapter(
            value = ["url", "placeholderRes", "viewCorner", "startTopCorner", "endTopCorner", "startBottomCorner", "endBottomCorner"],
            requireAll = false
        )
        /**
         * With requireAll false, a layout may bind any subset of these attributes. Unset ones
         * arrive as 0 or null, so the placeholder and rounding stay off, and every corner flag is
         * treated as rounded.
         */
        @JvmStatic
        fun setImageUri(
            imageView: ImageView,
            url: String?,
            placeholderRes: Int,
            viewCorner: Float,
            startTopCorner: Boolean?,
            endTopCorner: Boolean?,
            startBottomCorner: Boolean?,
            endBottomCorner: Boolean?
        ) {
            if (TextUtils.isEmpty(url)) {
                return
            }
            val imageLoader = Coil.imageLoader(imageView.context)
            val builder = ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
            if (placeholderRes > 0) {
                builder.placeholder(placeholderRes)
            }
            // Example: viewCorner 8 with endTopCorner false applies the DensityUtils.dp2px(8)
            // radius to the start-top and both bottom corners and 0 to end-top. Only an explicit
            // false turns a corner off.
            if (viewCorner > 0) {
                val corner = DensityUtils.dp2px(viewCorner).toFloat()
                builder.transformations(RoundedCornersTransformation(
                    if (startTopCorner == false) 0f else corner,
                    if (endTopCorner == false) 0f else corner,
                    if (startBottomCorner == false) 0f else corner,
                    if (endBottomCorner == false) 0f else corner
                ))
            }
            imageLoader.enqueue(builder.build())
        }
    }
}
