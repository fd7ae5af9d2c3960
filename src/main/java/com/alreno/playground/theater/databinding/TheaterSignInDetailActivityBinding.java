/*
 * Gives typed access to the sign-in detail layout: an included bottom layout with its own binding,
 * a title bar and three text views, plus a SignInDetailVM slot. Callers build it with an inflate
 * overload or bind an existing view; both routes go through ViewDataBinding with this layout's id.
 * The included part is reached through inBottom, a binding of its own, so its views are read as
 * that binding's fields. The subclass drives inBottom's rebinding. setViewModel is left to the
 * subclass, which stores into viewModel and requests a rebind; getViewModel reads the same field.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.SignInDetailVM;
import com.brimeto.base.ui.widget.CommonTitleBar;

/**
 * Daily sign-in: today's reward, the streak, tomorrow's reward and the seven-day card (inBottom).
 */
public abstract class TheaterSignInDetailActivityBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view. It is set once, and the subclass forwards invalidation, pending
   * checks and the lifecycle owner to it.
   */
  @NonNull
  public final TheaterInSignInBottomLayoutBinding inBottom;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSignSuccessTip;

  @NonNull
  public final TextView tvTomorrowSignInGold;

  /**
   * Null until setViewModel runs. The field is protected so the subclass can store into it.
   */
  @Bindable
  protected SignInDetailVM viewModel;

  /**
   * tvNickName, tvSignSuccessTip and tvTomorrowSignInGold share a type, so passing two of them in
   * swapped order still compiles.
   */
  protected TheaterSignInDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TheaterInSignInBottomLayoutBinding inBottom,
      CommonTitleBar titleBar,
      TextView tvNickName,
      TextView tvSignSuccessTip,
      TextView tvTomorrowSignInGold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inBottom = inBottom;
    this.titleBar = titleBar;
    this.tvNickName = tvNickName;
    this.tvSignSuccessTip = tvSignSuccessTip;
    this.tvTomorrowSignInGold = tvTomorrowSignInGold;
  }

  /**
   * Implementations mark the view model dirty and request a rebind; nothing on screen changes
   * inside the call.
   */
  public abstract void setViewModel(@Nullable SignInDetailVM viewModel);

  @Nullable
  public SignInDetailVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterSignInDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterSignInDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterSignInDetailActivityBinding>inflateInternal(inflater, R.layout.theater_sign_in_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterSignInDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterSignInDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterSignInDetailActivityBinding>inflateInternal(inflater, R.layout.theater_sign_in_detail_activity, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from theater_sign_in_detail_activity.
   */
  public static TheaterSignInDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterSignInDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterSignInDetailActivityBinding)bind(component, view, R.layout.theater_sign_in_detail_activity);
  }
}
