/*
 * Gives typed access to the VIP center layout's views, plus a VipCenterVM slot. The views are the
 * tag image, the SuperTextView stvRechargeVip, the title bar, the nickname and description texts,
 * and the LinearLayout vipNameBg. Instances come from the inflate overloads or from bind, which go
 * through ViewDataBinding with theater_vip_center_activity. The subclass implements setViewModel,
 * storing into the protected field and scheduling a rebind; getViewModel returns that field. The
 * view fields are final, so a binding stays tied to the tree it was made with.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.VipCenterVM;
import com.brimeto.base.ui.widget.CommonTitleBar;
import com.coorchice.library.SuperTextView;

/**
 * 会员中心: the member header, the perks, the VIP packages with the pay button, help, and VIP dramas.
 */
public abstract class TheaterVipCenterActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVipTag;

  /**
   * Typed as SuperTextView, so its own setters can be called without a cast.
   */
  @NonNull
  public final SuperTextView stvRechargeVip;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final LinearLayout vipNameBg;

  /**
   * Null until setViewModel runs; subclasses write it and getViewModel reads it.
   */
  @Bindable
  protected VipCenterVM viewModel;

  /**
   * Parameters come in a fixed order. tvNickName and tvVipDesc share a type, so passing those two
   * in swapped order still compiles and assigns them to the wrong fields.
   */
  protected TheaterVipCenterActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageView ivVipTag,
      SuperTextView stvRechargeVip,
      CommonTitleBar titleBar,
      TextView tvNickName,
      TextView tvVipDesc,
      LinearLayout vipNameBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVipTag = ivVipTag;
    this.stvRechargeVip = stvRechargeVip;
    this.titleBar = titleBar;
    this.tvNickName = tvNickName;
    this.tvVipDesc = tvVipDesc;
    this.vipNameBg = vipNameBg;
  }

  /**
   * Implementations mark the view model dirty and request a rebind rather than updating views
   * inside the call.
   */
  public abstract void setViewModel(@Nullable VipCenterVM viewModel);

  @Nullable
  public VipCenterVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterVipCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterVipCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterVipCenterActivityBinding>inflateInternal(inflater, R.layout.theater_vip_center_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterVipCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterVipCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterVipCenterActivityBinding>inflateInternal(inflater, R.layout.theater_vip_center_activity, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from theater_vip_center_activity.
   */
  public static TheaterVipCenterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterVipCenterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterVipCenterActivityBinding)bind(component, view, R.layout.theater_vip_center_activity);
  }
}
