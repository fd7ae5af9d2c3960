/*
 * Shows an interactive ad landing page inside a WebView, and closes itself when the page data
 * cannot be read. onCreate inflates the layout. initViews finds the WebViewLayout and its WebView
 * and exposes a JsBridge to page script under the name "android". loadAdData parses the intent's
 * land_page_extra JSON into LandPageData and takes its URL, and loadWebContent installs the chrome
 * client and loads that URL. Back presses and backToStack step back through WebView history before
 * finishing, and onDestroy detaches and tears down the WebView.
 */
package com.norlavio.mob.core.landing.interact;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.norlavio.mob.core.base.view.WebViewLayout;
import com.norlavio.mob.shell.R;

import app.shared.mob.feature.landing.LandPageData;
import sdk.internal.core.module.common.util.ActivityHelper;
import sdk.internal.core.module.common.util.JsonHelper;
import sdk.internal.core.module.web.bridge.JsBridge;

public class InteractAdActivity extends Activity {

    public TextView titleView;
    public String url;
    public WebViewLayout webLayout;
    public LandPageData adData;
    public WebView webView;

    public static TextView getTitleView(InteractAdActivity ad) {
        return ad.titleView;
    }


    /**
     * Exceptions from lookup or casting are only printed, so webLayout and webView can stay null;
     * methods that check webView for null then skip their WebView work.
     */
    @SuppressLint("AddJavascriptInterface")
    public final void initViews() {
        try {
            webLayout = (WebViewLayout) findViewById(R.id.web_layout);
            titleView = (TextView) findViewById(R.id.interact_sdk_tv_title);
            webView = webLayout.getWebView();
            webView.addJavascriptInterface(new JsBridge(this.webView, this), "android");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a View so it can serve as a click handler; the argument is not used. Goes back one
     * history entry while the WebView has one, otherwise finishes.
     */
    public void backToStack(View v) {
        try {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without loading when url is null or empty, which is the case when loadAdData found
     * no data and already called finish.
     */
    public final void loadWebContent() {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (webView != null) {

            webView.setWebChromeClient(new WebChromeClient() {

                // Answers a new-window request by handing a fresh WebView through the transport in
                // resultMsg and sending the message; the new WebView is not added to any layout
                // here.
                @Override
                public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                    if (view.getContext() instanceof Activity) {
                        WebView newWebView = new WebView(view.getContext());
                        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                        transport.setWebView(newWebView);
                        resultMsg.sendToTarget();
                        return true;
                    }
                    return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
                }

                // Denies geolocation for the origin and asks the WebView not to remember that
                // answer, since allow and retain are both false.
                @Override
                public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                    // Location Permission
                    callback.invoke(origin, false, false);
                    super.onGeolocationPermissionsShowPrompt(origin, callback);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // Mirrors each page title into the header TextView.
                    getTitleView(InteractAdActivity.this).setText(title);
                }
            });

            webView.loadUrl(url);
        }

    }

    public void closeActivity(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }

        } else {
            super.onBackPressed();
        }
    }


    /**
     * Order matters: initViews sets webView, which loadAdData uses, and loadAdData sets url, which
     * loadWebContent checks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_interactad_layout_activity);
        initViews();
        loadAdData();
        loadWebContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            ActivityHelper.release(this);

            // The WebView is removed from its parent before it is stopped and destroyed, so the
            // destroyed view is no longer in the view hierarchy.
            if (webView != null) {
                ViewParent viewParent = webView.getParent();
                if (viewParent != null) {
                    ((ViewGroup) viewParent).removeView(webView);
                }

                webView.stopLoading();

                webView.getSettings().setJavaScriptEnabled(false);
                webView.clearHistory();
                webView.clearView();
                webView.removeAllViews();
                webLayout.destroyWebView();
                webView.destroy();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webLayout != null) {
            webLayout.resumeWebView();
        }
    }

    /**
     * When parsing yields null the activity finishes and url stays null; otherwise the URL is
     * stored and loaded here, and loadWebContent loads it again after setting the chrome client.
     */
    public final void loadAdData() {
        String dataStr = getIntent().getStringExtra("land_page_extra");
        adData = JsonHelper.getInstance().fromJson(dataStr, LandPageData.class);
        if (adData == null) {
            finish();
        } else {
            url = adData.getUrl();
            webView.loadUrl(url);
        }
    }
}
