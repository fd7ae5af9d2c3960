/*
 * Loads images into views through one shared Coil ImageLoader, which the private constructor
 * creates once with a GIF decoder chosen by API level and which callers reach through getInstance.
 * Each display method checks its inputs, builds an ImageRequest for a URL, resource id or
 * Drawable, optionally with placeholder, error image, blur or rounded corners, and enqueues it so
 * loading runs asynchronously. Helper methods also turn URLs into asset paths or file names and
 * decode bitmaps directly from the APK assets.
 */
package com.norlavio.reader.baselib.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.decode.GifDecoder;
import coil.decode.ImageDecoderDecoder;
import coil.request.ImageRequest;
import coil.target.Target;
import coil.transform.BlurTransformation;
import coil.transform.RoundedCornersTransformation;

import com.norlavio.reader.baselib.AppApplication;

import java.io.IOException;
import java.io.InputStream;

/**
 * description：图片加载工具类
 */
public class GlideUtils {

    /**
     * Set only in the constructor; every request method enqueues through it, so they all share its
     * components and caches.
     */
    private ImageLoader imageLoader;

    public static final  String ASSET_FILE_PREFIX = "file:///android_asset/";
    public static final String IMG_SAVED_FOLDER = "";

    private String getAssetPath(String assetPath) {
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }
        if (assetPath.startsWith("http:") || assetPath.startsWith("https:")) {
            int index = assetPath.lastIndexOf("/");
            // index > 0 rules out a leading slash; a URL ending in "/" yields an empty name.
            if (index > 0 && assetPath.length() > index) {
                assetPath = assetPath.substring(index + 1, assetPath.length());
            }
        }
        return assetPath;
    }

    /**
     * The holder class defers creating the instance, and with it the ImageLoader, until
     * getInstance is first called; JVM class initialization makes this creation happen once.
     */
    private static class GlideHolder {
        private static GlideUtils INSTANCE = new GlideUtils();
    }

    /**
     * 获取GlideUtils单例
     */
    public static GlideUtils getInstance() {
        return GlideHolder.INSTANCE;
    }

    public String createAssetsImagePath(String dirName, String pathAsset) {
        if (!TextUtils.isEmpty(dirName) && !TextUtils.isEmpty(pathAsset)) {
            return ASSET_FILE_PREFIX + dirName + "/" + getAssetPath(pathAsset);
        }
        return null;
    }

    public void displayBlurImageView(ImageView imageView, String url, int radius, int sampling) {
        if (!TextUtils.isEmpty(url) && imageView != null ) {
            // Only http and https URLs are blurred; anything else leaves the view untouched.
            if (!URLUtil.isNetworkUrl(url)) {
                return;
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            ImageRequest request = new ImageRequest.Builder(imageView.getContext())
                    .data(url)
                    .transformations(new BlurTransformation(imageView.getContext(), radius, sampling))
                    .target(imageView)
                    .build();

            imageLoader.enqueue(request);

        }
    }

    public void displayImageView(String data, ImageView imageView) {
        if (!TextUtils.isEmpty(data) && imageView != null) {
            ImageRequest request = new ImageRequest.Builder(imageView.getContext())
                    .data(data)
                    .target(imageView)
                    .build();

            imageLoader.enqueue(request);
        }
    }

    /**
     * Filters out empty and non-network URLs, then delegates to loadCorners with the default image
     * used for both placeholder and error.
     */
    public void displayRoundImageView(ImageView imageView, String url, @DrawableRes int defaultResId, int round){
        if (!TextUtils.isEmpty(url) && imageView != null) {
            if (!URLUtil.isNetworkUrl(url)) {
                return;
            }
            loadCorners(imageView.getContext(), url, round, defaultResId, imageView);
        }
    }

    /**
     * 过滤路径中的特殊字符
     */
    public String filteSpecialCharacter(String pathName) {
        if (TextUtils.isEmpty(pathName))
            return null;
        String imgPath = pathName.replaceAll("/", "");
        imgPath = imgPath.replaceAll(":", "");
        return imgPath;
    }

    public Bitmap getBitmapFromAssetFile(Context context, String dirName, String pathName) {
        // Uses the same reduction to the last URL segment as the asset URLs, so a remote URL maps
        // to a bundled file of the same name.
        String fullPath = dirName + "/" + getAssetPath(pathName);
        InputStream is = null;
        try {
            is = context.getAssets().open(fullPath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // ARGB_8888 keeps full color with alpha; decodeStream returns null when the data is
            // not a decodable image.
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
            return bitmap;
        }catch (IOException e){
            // A missing asset gives null rather than an exception; the stream is still closed in
            // finally.
            return  null;
        }finally {
            try {
                if(is != null)
                    is.close();
            }catch (IOException e){

            }
        }
    }

    /**
     * Returns the filtered name, or an empty string when imgName is empty or null.
     */
    public String getImgSavedPath(String imgName){
        String imgPath = "";
        String name = filteSpecialCharacter(imgName);
        if (name != null) {
            imgPath += name;
        }
        return imgPath;
    }

    /**
     * Unlike displayRoundImageView, this does no checks, so imageView must be non-null; crossValue
     * is the corner radius in pixels passed to RoundedCornersTransformation.
     */
    public void loadCorners(Context context, String imgUrl, int crossValue, @DrawableRes int defaultResId, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageRequest request = new ImageRequest.Builder(context)
                .data(imgUrl)
                .placeholder(defaultResId)
                .error(defaultResId)
                .transformations(new RoundedCornersTransformation(crossValue))
                .target(imageView)
                .build();

        imageLoader.enqueue(request);
    }

    public void loadGif(String url, ImageView imageView)
    {
        if (TextUtils.isEmpty(url))
            return;

        // Built with the application context; GIFs animate through the decoder registered in the
        // constructor.
        ImageRequest request = new ImageRequest.Builder(AppApplication.getApplication().getApplicationContext())
                .data(url)
                .target(imageView)
                .build();

        imageLoader.enqueue(request);

    }

    /**
     * Receives the outcome of the callback variant of displayImageView: the decoded Drawable on
     * success, or a bare signal on failure.
     */
    public interface LoadCallBack {
        void loadSuccess(Drawable drawable);
        void loadError();
    }

    /**
     * Enqueued without a target, so the image is only fetched and kept in the loader's cache for
     * later requests.
     */
    public void preloadImage(@NonNull String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        ImageRequest request = new ImageRequest.Builder(AppApplication.getApplication().getApplicationContext())
                .data(url)
                .build();

        imageLoader.enqueue(request);
    }

    private GlideUtils() {
        ComponentRegistry.Builder builder = new ComponentRegistry().newBuilder();
        // ImageDecoderDecoder relies on the platform ImageDecoder, available from API 28; older
        // versions use Coil's own GifDecoder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            builder.add(new ImageDecoderDecoder(AppApplication.getApplication().getApplicationContext()));
        } else {
            builder.add(new GifDecoder());
        }
        imageLoader = new ImageLoader.Builder(AppApplication.getApplication().getApplicationContext())
                .componentRegistry(builder.build())
                .build();
    }

    public void preloadImage(@NonNull String url, int width, int height) {
        // A non-positive width or height skips preloading; otherwise the image is decoded at that
        // size.
        if (TextUtils.isEmpty(url) || width <= 0 || height <= 0) {
            return;
        }

        ImageRequest request = new ImageRequest.Builder(AppApplication.getApplication().getApplicationContext())
                .data(url)
                .size(width, height)
                .build();

        imageLoader.enqueue(request);
    }

    /**
     * Loads a drawable resource id with no placeholder or error image; a null target is ignored.
     */
    public void displayImageView(@DrawableRes int resId, ImageView target) {
        if (target == null) {
            return;
        }

        ImageRequest request = new ImageRequest.Builder(target.getContext())
                .data(resId)
                .target(target)
                .build();

        imageLoader.enqueue(request);
    }

    /**
     * Blurs a drawable resource with no filtering; target must be non-null, because it is used
     * before any check.
     */
    public void displayBlurImageView(ImageView target, int resId, int radius, int sampling) {
        target.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ImageRequest request = new ImageRequest.Builder(target.getContext())
                .data(resId)
                .transformations(new BlurTransformation(target.getContext(), radius, sampling))
                .target(target)
                .build();

        imageLoader.enqueue(request);
    }

    public void displayImageView(@Nullable Drawable drawable, ImageView target) {
        if (target == null) {
            return;
        }

        ImageRequest request = new ImageRequest.Builder(target.getContext())
                .data(drawable)
                .target(target)
                .build();

        imageLoader.enqueue(request);
    }

    /**
     * Takes separate placeholder and error images; the overloads below reuse one image for both.
     */
    public void displayImageView(ImageView target, String url, @DrawableRes int placeholderId, @DrawableRes int errorId) {
        if (!TextUtils.isEmpty(url) && target != null) {

            ImageRequest request = new ImageRequest.Builder(target.getContext())
                    .data(url)
                    .placeholder(placeholderId)
                    .error(errorId)
                    .target(target)
                    .build();

            imageLoader.enqueue(request);
        }
    }

    public void displayImageView(ImageView target, String url, @DrawableRes int placeId) {
        if (!TextUtils.isEmpty(url) && target != null) {

            ImageRequest request = new ImageRequest.Builder(target.getContext())
                    .data(url)
                    .placeholder(placeId)
                    .error(placeId)
                    .target(target)
                    .build();

            imageLoader.enqueue(request);
        }
    }

    public void displayImageView(ImageView target, String url, Drawable placeholder) {
        if (!TextUtils.isEmpty(url) && target != null) {

            ImageRequest request = new ImageRequest.Builder(target.getContext())
                    .data(url)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .target(target)
                    .build();

            imageLoader.enqueue(request);
        }
    }

    /**
     * Here resId is the image itself, and placeId shows while it loads or if it fails.
     */
    public void displayImageView(ImageView target, @DrawableRes int resId, @DrawableRes int placeId) {
        if (target == null) {
            return;
        }

        ImageRequest request = new ImageRequest.Builder(target.getContext())
                .data(resId)
                .placeholder(placeId)
                .error(placeId)
                .target(target)
                .build();

        imageLoader.enqueue(request);
    }

    @SuppressLint("CheckResult")
    public void displayImageView(ImageView target, String url, LoadCallBack callBack) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        ImageRequest request = new ImageRequest.Builder(AppApplication.getApplication())
                .data(url)
                .target(new Target() {
                    @Override
                    public void onStart(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onError(@Nullable Drawable error) {
                        callBack.loadError();
                    }

                    @Override
                    public void onSuccess(@NonNull Drawable result) {
                        callBack.loadSuccess(result);
                    }
                })
                .build();

        imageLoader.enqueue(request);
    }
}
