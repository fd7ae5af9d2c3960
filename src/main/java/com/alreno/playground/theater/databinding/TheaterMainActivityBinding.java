/*
 * Declares the binding type for the theater_main_activity layout. It holds the six views the
 * layout exposes and the MainVM variable. Its static inflate and bind entry points end in
 * ViewDataBinding.inflateInternal or bind, called with that layout's id.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.base.ui.widget.NoScrollViewPager;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.MainVM;
import com.alreno.playground.theater.widget.DragView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TheaterMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final DragView dragView;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final LinearLayoutCompat llGetGold;

  @NonNull
  public final MagicIndicator pagerBottomTab;

  @NonNull
  public final NoScrollViewPager viewPager;

  @Bindable
  protected MainVM viewModel;

  /**
   * The views arrive already resolved by the implementing class. _localFieldCount is how many
   * observables that class watches.
   */
  protected TheaterMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, DragView dragView, ImageView ivSignIn,
      LinearLayoutCompat llGetGold, MagicIndicator pagerBottomTab,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dragView = dragView;
    this.ivSignIn = ivSignIn;
    this.llGetGold = llGetGold;
    this.pagerBottomTab = pagerBottomTab;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MainVM viewModel);

  @Nullable
  public MainVM getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static TheaterMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from theater_main_activity instead of inflating new views.
   */
  public static TheaterMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the fixed layout id, so the returned binding always
    // matches this layout.
    return ViewDataBinding.<TheaterMainActivityBinding>inflateInternal(inflater, R.layout.theater_main_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TheaterMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterMainActivityBinding>inflateInternal(inflater, R.layout.theater_main_activity, null, false, component);
  }

  @Deprecated
  public static TheaterMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterMainActivityBinding)bind(component, view, R.layout.theater_main_activity);
  }
}
