/*
 * Hosts a WebView with JavaScript and DOM storage turned on, and wires its callbacks to the
 * layout's progress bar, title bar and status layer. initData sets up the WebView once. After
 * that, loadWebUrl switches the status layer to content and loads webUrl. A main-frame load error
 * switches the layer to the no-network page, whose retry button calls loadWebUrl again. Links with
 * http or https stay inside the WebView, while any other scheme is handed to an ACTION_VIEW
 * intent. onDestroy stops and destroys the WebView before the base teardown runs.
 */
package com.brimeto.base.ui.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.brimeto.base.BR;
import com.brimeto.base.R;
import com.brimeto.base.base.BaseActivity;
import com.brimeto.base.databinding.CommonJsWebviewActivityBinding;
import com.brimeto.base.ui.widget.ViewStatusLayout;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * A web page screen for H5 pages that talk to the app through JavaScript: subclasses add their
 * bridge to binding.webView, set {@link #webUrl} and call {@link #loadWebUrl()}. The title bar
 * shows the page title, the back key goes back in the page history first, and a page that fails
 * to load shows the no-network view with a retry button.
 */
public class CommonJsWebViewActivity extends BaseActivity<CommonJsWebviewActivityBinding, BaseViewModel> {
    /**
     * The page to load.
     */
    protected String webUrl;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.common_js_webview_activity;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A subclass that overrides initData must call super before loadWebUrl, so that the page
        // loads with these settings and clients already in place.
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together with setLoadWithOverviewMode, the WebView honours the page's viewport meta tag
        // and zooms out a page wider than the screen so it fits the width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String scheme = uri.getScheme();
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    // Returning false lets the WebView load the web link itself, in place.
                    return false;
                }
                // other schemes (a pay app, a market) belong to other apps
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException ignored) {
                }
                // Returning true keeps the WebView from trying to load a scheme it cannot handle.
                // If no app accepts the intent, the exception is swallowed and the tap does
                // nothing.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar appears at each page start and is hidden again in onPageFinished;
                // onProgressChanged fills it in between.
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of subresources such as images or scripts are ignored. Only a failure
                // of the page itself replaces the content with the no-network view.
                if (request.isForMainFrame()) {
                    viewModel.viewSwitch(ViewStatusLayout.STATUS_NO_NETWORK);
                }
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The bar shows the title the page reports, so it follows navigation within the
                // WebView.
                binding.ctbTitle.setTitle(title);
            }
        });
    }

    /**
     * Loads {@link #webUrl} (nothing when it is empty).
     */
    protected void loadWebUrl() {
        // A null or empty webUrl returns before the status changes, so a retry with no URL leaves
        // the no-network page in place.
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }
        // Switching to content first hides a no-network page left by an earlier failure, so a
        // retry shows the page as it loads; if that load fails too, onReceivedError switches back.
        viewModel.viewSwitch(ViewStatusLayout.STATUS_CONTENT);
        binding.webView.loadUrl(webUrl);
    }

    @Override
    protected ViewStatusLayout.Builder createStatusBuilder() {
        // The status passed to the listener is ignored: every press of the retry button reloads
        // webUrl.
        return super.createStatusBuilder()
                .setNoNetworkBtnTip("刷新试试")
                .setRetryClickListener(new ViewStatusLayout.IRetryClickListener() {
                    @Override
                    public void click(int viewStatus) {
                        loadWebUrl();
                    }
                });
    }

    /**
     * The back key first goes back in the page's history.
     */
    @Override
    protected boolean allowBackPress() {
        // Returning false after goBack keeps the screen open. The base class decides only once the
        // WebView has no history left.
        if (binding != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return false;
        }
        return super.allowBackPress();
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            // Any pending load is stopped and the WebView's resources are freed before the base
            // class tears down the activity. The WebView must not be used after destroy.
            binding.webView.stopLoading();
            binding.webView.destroy();
        }
        super.onDestroy();
    }
}
