/*
 * Exposes the views of the home layout as final fields and keeps the view-model slot that the
 * concrete binding fills. Every factory below ends in inflateInternal or bind with the same layout
 * id, so each instance is built from that one layout. The non-deprecated overloads pass the
 * default binding component. setViewModel is left to the subclass, which also schedules the rebind
 * that applies the model to the views.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.viewpager.widget.ViewPager;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.PlaygroundHomeVM;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of theater_playground_home_fragment (the 剧场 tab): status bar space, back-to-novel
 * button, category indicator and pager, and the stub of the last-watch bar. Variable: viewModel.
 */
public abstract class TheaterPlaygroundHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackNovel;

  @NonNull
  public final MagicIndicator mi;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final ViewPager vp;

  /**
   * Wraps a stub rather than a view because the last-watch layout exists only once the stub is
   * inflated; until then the proxy holds no binding.
   */
  @NonNull
  public final ViewStubProxy vsLastWatch;

  /**
   * Holds the last value given to setViewModel; it may be null, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected PlaygroundHomeVM mViewModel;

  protected TheaterPlaygroundHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackNovel,
      MagicIndicator mi,
      FrameLayout statusBar,
      ViewPager vp,
      ViewStubProxy vsLastWatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackNovel = ivBackNovel;
    this.mi = mi;
    this.statusBar = statusBar;
    this.vp = vp;
    this.vsLastWatch = vsLastWatch;
  }

  public abstract void setViewModel(@Nullable PlaygroundHomeVM viewModel);

  @Nullable
  public PlaygroundHomeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterPlaygroundHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterPlaygroundHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true the layout is added to root, and with a
    // null root no parent layout params are applied.
    return ViewDataBinding.<TheaterPlaygroundHomeFragmentBinding>inflateInternal(inflater, R.layout.theater_playground_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterPlaygroundHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterPlaygroundHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<TheaterPlaygroundHomeFragmentBinding>inflateInternal(inflater, R.layout.theater_playground_home_fragment, null, false, component);
  }

  public static TheaterPlaygroundHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterPlaygroundHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of creating one; the cast assumes the view
    // came from theater_playground_home_fragment.
    return (TheaterPlaygroundHomeFragmentBinding)bind(component, view, R.layout.theater_playground_home_fragment);
  }
}
