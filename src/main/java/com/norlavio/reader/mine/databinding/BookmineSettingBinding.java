/*
 * Gives typed, non-null access to the settings layout's views and to the included title bar's
 * binding, plus the static ways to create or attach the layout. The overloads without a component
 * pass DataBindingUtil's default component on to the deprecated ones, which inflate or look up
 * R.layout.bookmine_setting. The protected constructor stores every argument once in a final field
 * for the subclass.
 */
package com.norlavio.reader.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding;
import com.norlavio.reader.mine.R;

/**
 * Binding for the bookmine_setting layout (settings): auto-buy switch, push, privacy, account,
 * agreement, about and logout rows; titleBar is the included title bar's binding.
 */
public abstract class BookmineSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout autoRl;

  @NonNull
  public final ImageView autoTipsIv;

  @NonNull
  public final TextView exitTv;

  @NonNull
  public final TextView pushTv;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlPrivacySetting;

  @NonNull
  public final RelativeLayout rlPush;

  @NonNull
  public final RelativeLayout rlService;

  /**
   * SwitchButton comes from the kyleduo switchbutton library, not the platform.
   */
  @NonNull
  public final SwitchButton switchBtn;

  /**
   * A binding, not a view; the title bar's views are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; in the subclass the
   * title bar binding counts as one.
   */
  protected BookmineSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout autoRl, ImageView autoTipsIv, TextView exitTv, TextView pushTv, RelativeLayout rlAboutUs, RelativeLayout rlAccount, RelativeLayout rlPrivacy, RelativeLayout rlPrivacySetting, RelativeLayout rlPush, RelativeLayout rlService, SwitchButton switchBtn, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoRl = autoRl;
    this.autoTipsIv = autoTipsIv;
    this.exitTv = exitTv;
    this.pushTv = pushTv;
    this.rlAboutUs = rlAboutUs;
    this.rlAccount = rlAccount;
    this.rlPrivacy = rlPrivacy;
    this.rlPrivacySetting = rlPrivacySetting;
    this.rlPush = rlPush;
    this.rlService = rlService;
    this.switchBtn = switchBtn;
    this.titleBar = titleBar;
  }

  @NonNull
  public static BookmineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true also adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookmineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookmineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookmineSettingBinding>inflateInternal(inflater, R.layout.bookmine_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BookmineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller adds the returned root view itself.
    return ViewDataBinding.<BookmineSettingBinding>inflateInternal(inflater, R.layout.bookmine_setting, null, false, component);
  }

  public static BookmineSettingBinding bind(@NonNull View view) {
    // view must already be the root of an inflated bookmine_setting layout for the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookmineSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookmineSettingBinding)bind(component, view, R.layout.bookmine_setting);
  }
}
