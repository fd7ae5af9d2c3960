/*
 * Wraps a WebView in a FrameLayout with a thin numeric progress bar on top and an error view that
 * is inflated when a load fails. Page start and finish callbacks drive an eased progress
 * animation. startProgress resets the counters and starts a ProgressHandler loop on the main
 * looper. Every 20 ms the loop calls setViewProgress, which moves nowProgress toward
 * targetProgress on a 0–1000 scale until it reaches 990 and posts a finish message. Non-http links
 * are turned into intents for other apps. destroyWebView nulls the WebView, which isDestroyed
 * reports and which ends the tick loop.
 */
package com.norlavio.mob.core.base.view;

import sdk.core.base.common.util.DensityUtils;
import sdk.core.base.common.util.NetworkUtils;
import sdk.core.base.common.web.WebSettingsHelper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlavio.mob.shell.R;

import sdk.shell.core.app.SdkRuntime;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.List;

public class WebViewLayout extends FrameLayout {

    /**
     * What codes for ProgressHandler: a repeating animation tick, and a one-shot finish that stops
     * the ticks.
     */
    private static final int MESSAGE_PROGRESS_CODE = 0x01;
    private static final int MESSAGE_FINISHED_CODE = 0x02;

    public WebView webView;
    public View errorView;
    public Context context;

    /**
     * Per-tick increment in thousandths; startProgress resets it to 5, and setViewProgress grows
     * or shrinks it from the remaining gap.
     */
    public int alphaStep;
    public boolean isProgressShow;
    public DataLoadListener dataLoadListener;
    public GradientDrawable gradientDrawable;
    /**
     * Created during field initialisation, so it exists before the constructor runs initialize.
     */
    public ProgressHandler progressHandler = new ProgressHandler(this);
    public NumberProgressBar progressBar;
    /**
     * A URL whose error code -1 is ignored once in onReceivedError; cleared on the next page
     * finish.
     */
    public String downloadUrl = null;
    /**
     * nowProgress is the displayed value and targetProgress the WebView's value, both on the bar's
     * 0–1000 scale.
     */
    public int nowProgress;
    public int targetProgress;
    /**
     * Added to the relative gap to scale alphaStep; updateProgress sets 0.80 when it has a WebView
     * and 0.90 when it does not.
     */
    public float weight = 0.90f;

    public WebViewLayout(@NonNull Context context) {
        this(context, null);
    }

    public WebViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Views must exist before initClients, because it configures webView; a null context throws
     * here, unlike initViews, which just returns.
     */
    public final void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null!");
        }
        this.context = context;
        initViews(context);
        initClients();
    }

    public final void initViews(Context context) {
        if (context == null) {
            return;
        }

        // The WebView is added first, so the progress bar added after it is drawn on top.
        webView = new WebView(context);
        addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        progressBar = new NumberProgressBar(context);
        // A maximum of 1000 matches WebView.getProgress() (0–100) multiplied by 10 in
        // updateProgress.
        progressBar.setMax(1000);
        progressBar.setProgressTextVisibility(1);

        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                Color.parseColor(NumberProgressBar.GRADIENT_START_COLOR),
                Color.parseColor(NumberProgressBar.GRADIENT_END_COLOR)});
        progressBar.setGradientDrawable(gradientDrawable);

        progressBar.setUnreachedBarColor(0);
        // The 2dp height uses this.context, which initialize assigns before calling initViews.
        addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this.context, 2.0F)));
    }

    public final void initClients() {

        WebSettingsHelper.apply(webView, context);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                startProgress(view);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                finishProgress();
                super.onPageFinished(view, url);
                downloadUrl = null;
                View errorView = WebViewLayout.this
                        .errorView;
                // A non-clickable error view means reload has already started a new load for it,
                // so the view is removed once that page finishes.
                if (errorView != null && !errorView.isClickable()) {
                    removeErrorView();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // For error code -1 on the URL registered through setDownloadUrl, the flag is
                // cleared and the error view is not shown.
                if (errorCode == -1 && TextUtils.equals(downloadUrl, failingUrl)) {
                    downloadUrl = null;
                    return;
                }

                showErrorView(failingUrl, context);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Delegates to the String overload so both callback versions use one routing rule.
                if (request != null && request.getUrl() != null) {
                    return shouldOverrideUrlLoading(view, request.getUrl().toString());
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Non-http URLs are parsed as intent URIs and get the BROWSABLE category.
                // Component and selector are cleared, so only intent filters decide the target.
                // The method returns true whether or not an activity was started, so the WebView
                // never loads such a URL itself.
                if (!isHttpUrl(url)) {
                    try {
                        final Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        if (canHandleIntent(context, intent)) {
                            view.getContext().startActivity(intent);
                        }
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Only an Activity context gets a fresh WebView, which is passed back through the
                // transport in resultMsg; other contexts fall back to the default handling.
                Context context = view.getContext();
                if (context instanceof Activity) {
                    WebView newWebView = new WebView(view.getContext());
                    WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                    transport.setWebView(newWebView);
                    resultMsg.sendToTarget();
                    return true;
                }
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Every geolocation request is denied and the decision is not retained.
                callback.invoke(origin, false, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    /**
     * Runs on the main looper and holds the layout weakly, so queued delayed ticks do not keep a
     * detached layout reachable.
     */
    public static class ProgressHandler extends Handler {

        public WeakReference<WebViewLayout> layoutRef;

        public long delayMillis = 20L;

        public ProgressHandler(WebViewLayout layout) {
            super(Looper.getMainLooper());
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            WebViewLayout layout = layoutRef.get();
            // After destroyWebView the tick is dropped without rescheduling, which ends the loop.
            if (layout == null || layout.isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case MESSAGE_PROGRESS_CODE:
                    WebView webView = (WebView) msg.obj;
                    applyViewProgress(layout, webView);
                    Message message = Message.obtain();
                    message.what = MESSAGE_PROGRESS_CODE;
                    message.obj = webView;
                    // Clearing pending ticks before reposting keeps at most one tick queued, even
                    // if sendProgress was called again for a new page.
                    removeMessages(MESSAGE_PROGRESS_CODE);
                    sendMessageDelayed(message, delayMillis);
                    break;
                case MESSAGE_FINISHED_CODE:
                    removeMessages(MESSAGE_PROGRESS_CODE);
                    // finishProgress sets the target to 1000 and redraws the bar with the current
                    // nowProgress.
                    layout.finishProgress();
                    break;
            }
        }

        public void sendFinish() {
            Message msg = Message.obtain();
            msg.what = MESSAGE_FINISHED_CODE;
            sendMessage(msg);
        }

        public void sendProgress(WebView webView) {
            Message message = Message.obtain();
            message.what = MESSAGE_PROGRESS_CODE;
            message.obj = webView;
            sendMessage(message);
        }
    }

    private static void applyViewProgress(WebViewLayout layout, WebView webView) {
        layout.setViewProgress(webView);
    }

    // Eases the displayed progress towards the progress reported by the WebView.
    private void setViewProgress(WebView webView) {
        if (webView == null) {
            return;
        }
        float num = (targetProgress - nowProgress) * 1f / 1000f;
        alphaStep = (int) Math.max((alphaStep * (num + weight)), 5f);
        // Near the end, if a full step would overshoot a target below 1000, only half a step is
        // taken, and only while the result stays under 990; the step then shrinks by 20%. Example:
        // nowProgress 980, step 20, target 995 gives 990, which is not below 990, so the bar holds
        // still.
        if (nowProgress + alphaStep >= 990) {
            if (nowProgress + alphaStep > targetProgress && targetProgress < 1000) {
                int temp = nowProgress + alphaStep / 2;
                if (temp < 990) {
                    nowProgress = temp;
                    alphaStep = (int) (alphaStep * 0.8);
                }
            } else {
                nowProgress += alphaStep;
            }
        } else {
            nowProgress += alphaStep;
        }
        if (nowProgress > 1000) {
            nowProgress = 1000;
        }
        updateProgress(webView);
        // Any target of 990 or more, or 0, together with a displayed value of at least 990 ends
        // the animation, resets both counters and hides the bar.
        if ((targetProgress == 2000 || targetProgress >= 990) || targetProgress == 0) {
            if (nowProgress >= 990) {
                progressHandler.sendFinish();
                nowProgress = 0;
                targetProgress = 0;
                progressBar.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Resolves the intent against installed activities with no flags; any exception from the
     * package manager counts as not handleable.
     */
    public boolean canHandleIntent(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            List<?> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            return !resolveInfos.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    public void showErrorView(String url, Context context) {
        if (context == null) {
            return;
        }
        View errorView = this.errorView;
        if (errorView == null) {
            // The view is inflated once with the application context. Inserting it at index
            // childCount − 1 places it below the last child, the progress bar, and above the
            // WebView.
            errorView = LayoutInflater.from(SdkRuntime.appContext).inflate(R.layout.sdk_activity_webview_error, null, false);
            this.errorView = errorView;
            addView(this.errorView, getChildCount() - 1);
        } else {
            // When the view is reused, clickable is set back to true, so a later onPageFinished
            // does not remove it.
            errorView.setClickable(true);
        }
        // The retry listener is rebound on every call, so it always reloads the latest failing
        // URL.
        this.errorView.setOnClickListener(createRetryListener(url));

        // An empty URL leaves the view attached but GONE.
        if (TextUtils.isEmpty(url)) {
            this.errorView.setVisibility(GONE);
        } else {
            this.errorView.setVisibility(VISIBLE);
        }
    }

    public void startProgress(WebView view) {
        if (progressBar != null && progressBar.getVisibility() != VISIBLE) {
            progressBar.setVisibility(VISIBLE);
        }
        // Counters restart from zero on each page start; the first tick is sent right away, and
        // the following ticks come from the handler loop.
        nowProgress = 0;
        targetProgress = 0;
        alphaStep = 5;
        if (view != null) {
            progressHandler.sendProgress(view);
            updateProgress(view);
        }
    }

    public void finishProgress() {
        targetProgress = 1000;
        setWebViewProgress(nowProgress);
    }

    public void updateProgress(WebView view) {
        if (view != null) {
            // Example: WebView progress 45 gives a target of 450.
            targetProgress = view.getProgress() * 10;
            weight = 0.80f;
            setWebViewProgress(nowProgress);
        } else {
            weight = 0.90f;
        }
    }

    public final View.OnClickListener createRetryListener(final String url) {
        return v -> reload(url, v);
    }

    private void reload(String url, View v) {
        // With no network, only a toast is shown, and the error view stays clickable.
        if (!NetworkUtils.isNetworkAvailable()) {
            Toast.makeText(SdkRuntime.appContext, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        if (webView != null && !TextUtils.isEmpty(url)) {
            if (URLUtil.isValidUrl(url)) {
                webView.loadUrl(url);
                // Marking the view non-clickable lets the next onPageFinished remove it.
                errorView.setClickable(false);
            }
            // The listener is notified for any non-empty URL, even one that URLUtil rejects and
            // that is therefore not loaded.
            if (dataLoadListener != null) {
                dataLoadListener.onReload("reload");
            }
        }
    }

    public void resumeWebView() {
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    /**
     * The prefix check is case-sensitive, so a scheme such as "HTTP:" takes the intent path.
     */
    public boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("http:") || url.startsWith("https:"));
    }

    public void removeErrorView() {
        if (errorView != null) {
            removeView(errorView);
            errorView = null;
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public void setWebViewProgress(int progress) {
        if (progressBar == null) {
            return;
        }
        // Values at or beyond either end hide the bar; reaching 1000 also posts a finish message
        // to the handler.
        if (progress <= 0 || progress >= 1000) {
            if (progress <= 0) {
                progressBar.setProgress(0);
            } else if (progress >= 1000) {
                progressBar.setProgress(1000);
                progressHandler.sendFinish();
            }
            progressBar.setVisibility(INVISIBLE);
            isProgressShow = false;
        } else {
            // isProgressShow skips repeated visibility changes while the value stays inside (0,
            // 1000).
            if (!isProgressShow) {
                isProgressShow = true;
                progressBar.setVisibility(VISIBLE);
            }
            progressBar.setProgress(progress);
        }
    }

    /**
     * A null webView is the only marker of destruction, and the handler checks it before every
     * tick.
     */
    public boolean isDestroyed() {
        return this.webView == null;
    }


    /**
     * The WebView is detached from this layout before destroy, and the field is nulled last, which
     * stops the handler loop.
     */
    public void destroyWebView() {
        if (webView != null) {
            try {
                removeView(webView);
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    public void setDataLoadListener(DataLoadListener dataLoadListener) {
        this.dataLoadListener = dataLoadListener;
    }

    /**
     * Set before a download starts, so the -1 error that follows it for the same URL does not show
     * the error view.
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public interface DataLoadListener {
        void onReload(String type);
    }
}
