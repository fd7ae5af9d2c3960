/*
 * Loads a remote image into an ImageView through Coil, set up with a fluent builder. A caller gets
 * an ImageBuilder from ImageLoader.with and chains setters, each of which changes the builder and
 * returns it. It then calls start, which wraps the builder in a new ImageLoader and runs load.
 * load turns the builder's URL, placeholder, error image and corner settings into one Coil
 * ImageRequest aimed at the view, and enqueues it so the image arrives asynchronously. setUrl must
 * be called before start, or load throws.
 */
package com.brimeto.base.utils

import android.text.TextUtils
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import me.goldze.mvvmhabit.utils.DensityUtils

class ImageLoader(private val builder:ImageBuilder) {

    companion object {
        fun with(imageView: ImageView):ImageBuilder{
            return ImageBuilder(imageView)
        }
    }

    class ImageBuilder constructor (val imageView: ImageView){
        var url:String? = null
        /**
         * Drawable resource ids, where 0 means unset, because load only applies values greater
         * than zero.
         */
        private var placeHolder = 0
        private var errorHolder = 0
        private var scaleType: ImageView.ScaleType?= null
        /**
         * Corner radius in dp; rounding is applied only when it is above zero, and the four flags
         * below choose which corners get it.
         */
        private var cornerDp: Float = 0f
        private var startTopCorner:Boolean = true
        private var startBottomCorner:Boolean = true
        private var endTopCorner:Boolean = true
        private var endBottomCorner:Boolean = true

        fun setCornerDp(cornerDp: Float): ImageBuilder {
            this.cornerDp = cornerDp
            return this
        }


        fun getPlaceHolder(): Int {
            return placeHolder
        }

        fun setPlaceHolder(placeHolder:Int):ImageBuilder{
            this.placeHolder = placeHolder
            return this
        }

        fun getErrorHolder(): Int {
            return errorHolder
        }

        fun setErrorHolder(errorHolder:Int):ImageBuilder{
            this.errorHolder = errorHolder
            return this
        }
        fun getScaleType(): ImageView.ScaleType? {
            return scaleType
        }

        fun setScaleType(scaleType: ImageView.ScaleType?): ImageBuilder {
            this.scaleType = scaleType
            return this
        }

        fun getCornerDp(): Float {
            return cornerDp
        }

        fun isStartTopCorner(): Boolean {
            return startTopCorner
        }

        fun setStartTopCorner(startTopCorner: Boolean): ImageBuilder {
            this.startTopCorner = startTopCorner
            return this
        }

        fun isStartBottomCorner(): Boolean {
            return startBottomCorner
        }

        fun setStartBottomCorner(startBottomCorner: Boolean): ImageBuilder {
            this.startBottomCorner = startBottomCorner
            return this
        }

        fun isEndTopCorner(): Boolean {
            return endTopCorner
        }

        fun setEndTopCorner(endTopCorner: Boolean): ImageBuilder {
            this.endTopCorner = endTopCorner
            return this
        }

        fun isEndBottomCorner(): Boolean {
            return endBottomCorner
        }

        fun setEndBottomCorner(endBottomCorner: Boolean): ImageBuilder {
            this.endBottomCorner = endBottomCorner
            return this
        }



        /**
         * Each call builds a new ImageLoader and enqueues a new request, so calling start twice
         * loads the image twice.
         */
        fun start(){
            ImageLoader(this).load()
        }

        fun setUrl(url:String?):ImageBuilder {
            this.url = url?.let {
                if(!it.startsWith("http")){
                    String.format("https:%s",it)
                }else{
                    it
                }
            }

            return this
        }
    }

    private fun load(){
        // A null or empty URL stops here with a RuntimeException, before any request is built.
        if(TextUtils.isEmpty(builder.url)){
            throw  RuntimeException("you need set url in ImageBuilder")
        }
        val imageView = builder.imageView
        val url = builder.url
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
                .apply {
                    if(builder.getPlaceHolder()>0) placeholder(builder.getPlaceHolder())
                    // When no error image was set, the placeholder is also used as the error
                    // image, so a failed load keeps showing it.
                    if(builder.getErrorHolder()>0) error(builder.getErrorHolder())
                    else if(builder.getPlaceHolder()>0) error(builder.getPlaceHolder())
                    if(builder.getCornerDp()>0){
                        // The dp value is converted to pixels because RoundedCornersTransformation
                        // takes pixel radii. The start flags map to the left corners and the end
                        // flags to the right, so a cleared flag leaves that corner square with
                        // radius 0.
                        val corner = DensityUtils.dp2px(builder.getCornerDp()).toFloat()
                        transformations(RoundedCornersTransformation(
                                topLeft = if(builder.isStartTopCorner())corner else 0f,
                                topRight = if(builder.isEndTopCorner())corner else 0f,
                                bottomLeft = if(builder.isStartBottomCorner())corner else 0f,
                                bottomRight = if(builder.isEndBottomCorner())corner else 0f
                        ))
                    }
                }
                .build()
        // enqueue returns at once; Coil sets the image on the target view later.
        imageLoader.enqueue(request)
    }

    fun getBuilder(): ImageBuilder {
        return builder
    }
}
