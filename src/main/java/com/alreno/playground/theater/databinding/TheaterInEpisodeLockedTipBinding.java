/*
 * Exposes the locked-tip text view and the PlayControlItemVM variable of its layout, and creates
 * the binding either by inflating that layout or by attaching to an already inflated view.
 * Overloads without a component argument delegate to the deprecated ones with DataBindingUtil's
 * default component, and those pass this layout's id to ViewDataBinding.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;

/**
 * Binding for theater_in_episode_locked_tip: the line that says which episode is locked.
 */
public abstract class TheaterInEpisodeLockedTipBinding extends ViewDataBinding {
  /**
   * On each rebind its text becomes the locked-tip string resource formatted with the current
   * item's drama number.
   */
  @NonNull
  public final android.widget.TextView tvLockedTip;

  /**
   * Null until setViewModel runs; with a null model the tip is formatted with the number 0.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.item.PlayControlItemVM mViewModel;

  protected TheaterInEpisodeLockedTipBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvLockedTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLockedTip = tvLockedTip;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.PlayControlItemVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.item.PlayControlItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterInEpisodeLockedTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterInEpisodeLockedTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and does not
    // receive the view.
    return ViewDataBinding.<TheaterInEpisodeLockedTipBinding>inflateInternal(inflater, R.layout.theater_in_episode_locked_tip, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterInEpisodeLockedTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterInEpisodeLockedTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<TheaterInEpisodeLockedTipBinding>inflateInternal(inflater, R.layout.theater_in_episode_locked_tip, null, false, component);
  }

  public static TheaterInEpisodeLockedTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterInEpisodeLockedTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (TheaterInEpisodeLockedTipBinding)bind(component, view, R.layout.theater_in_episode_locked_tip);
  }
}
