package com.brimeto.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.base.R;
import com.brimeto.base.ui.widget.CommonTitleBar;

/**
 * Views of common_js_webview_activity: the title bar and the web view. The layout has no
 * variables.
 */
public abstract class CommonJsWebviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar ctbTitle;

  @NonNull
  public final WebView webView;

  protected CommonJsWebviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar ctbTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbTitle = ctbTitle;
    this.webView = webView;
  }

  @NonNull
  public static CommonJsWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonJsWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonJsWebviewActivityBinding>inflateInternal(inflater, R.layout.common_js_webview_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CommonJsWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonJsWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonJsWebviewActivityBinding>inflateInternal(inflater, R.layout.common_js_webview_activity, null, false, component);
  }

  public static CommonJsWebviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonJsWebviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonJsWebviewActivityBinding)bind(component, view, R.layout.common_js_webview_activity);
  }
}
