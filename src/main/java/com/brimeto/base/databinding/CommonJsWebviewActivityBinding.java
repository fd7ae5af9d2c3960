/*
 * Declares the typed binding of the JS web view screen layout. The title bar, progress bar and web
 * view are fixed when it is constructed, and the viewModel variable is kept in a field that the
 * implementing subclass sets. The static inflate and bind methods end in ViewDataBinding's
 * inflateInternal or bind with this layout's id, and these create the subclass that matches the
 * layout. The overloads without a component pass DataBindingUtil's default component.
 */
package com.brimeto.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.base.R;
import com.brimeto.base.ui.widget.CommonTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Typed view holder for R.layout.common_js_webview_activity: title bar, web view and load
 * progress, with the screen's view model as variable.
 */
public abstract class CommonJsWebviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar ctbTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * _localFieldCount sizes the superclass's table of watched observables.
   */
  protected CommonJsWebviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar ctbTitle, ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctbTitle = ctbTitle;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommonJsWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set through DataBindingUtil, or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonJsWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated common_js_webview_activity layout.
   */
  public static CommonJsWebviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonJsWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding made for it.
    return ViewDataBinding.<CommonJsWebviewActivityBinding>inflateInternal(inflater, R.layout.common_js_webview_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonJsWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return ViewDataBinding.<CommonJsWebviewActivityBinding>inflateInternal(inflater, R.layout.common_js_webview_activity, null, false, component);
  }

  @Deprecated
  public static CommonJsWebviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonJsWebviewActivityBinding)bind(component, view, R.layout.common_js_webview_activity);
  }
}
