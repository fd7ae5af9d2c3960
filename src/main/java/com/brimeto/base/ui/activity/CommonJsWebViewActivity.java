package com.brimeto.base.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.brimeto.base.R;
import com.brimeto.base.base.BaseActivity;
import com.brimeto.base.databinding.CommonJsWebviewActivityBinding;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * A web page with JavaScript under a title bar. Subclasses set the address ({@link #url}, also
 * {@link #setWebUrl(String)}), add their JS bridges to {@code binding.webView} and load it with
 * {@link #loadPage()} (or {@link #loadWebUrl()}). Links open in the same view, the title bar shows
 * the page's title and the back key goes back in the page history first.
 */
public class CommonJsWebViewActivity extends BaseActivity<CommonJsWebviewActivityBinding, BaseViewModel> {
    /**
     * The address of the page.
     */
    protected String url;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.common_js_webview_activity;
    }

    @Override
    public int initVariableId() {
        // the layout has no variables
        return 0;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                binding.ctbTitle.setTitle(title);
            }
        });
    }

    public String getWebUrl() {
        return url;
    }

    public void setWebUrl(String webUrl) {
        this.url = webUrl;
    }

    /**
     * Loads {@link #url}; nothing happens while it is empty.
     */
    protected void loadPage() {
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }

    /**
     * Same as {@link #loadPage()} (the name the theater's pages use).
     */
    public void loadWebUrl() {
        loadPage();
    }

    @Override
    protected boolean allowBackPress() {
        if (binding != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return false;
        }
        return true;
    }

    @Override
    protected boolean isStatusEnabled() {
        return false;
    }
}
