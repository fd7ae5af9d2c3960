/*
 * Keeps a typed reference to the single mapped view of layout
 * theater_after_last_episode_recommend_dialog and offers static factories that inflate that layout
 * or wrap a view already inflated from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those pass the
 * layout id to ViewDataBinding, so the runtime can build the concrete class registered for it.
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
 * Binding for theater_after_last_episode_recommend_dialog: b = the "watch now" button with its countdown.
 */
public abstract class TheaterAfterLastEpisodeRecommendDialogBinding extends ViewDataBinding {
  /**
   * b is a SuperTextView taken from the layout by id and set once in the constructor.
   */
  @NonNull
  public final com.coorchice.library.SuperTextView b;

  protected TheaterAfterLastEpisodeRecommendDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.coorchice.library.SuperTextView b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
  }

  @NonNull
  public static TheaterAfterLastEpisodeRecommendDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterAfterLastEpisodeRecommendDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater, the view is added to root only when root is non-null and
    // attachToRoot is true.
    return ViewDataBinding.<TheaterAfterLastEpisodeRecommendDialogBinding>inflateInternal(inflater, R.layout.theater_after_last_episode_recommend_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterAfterLastEpisodeRecommendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterAfterLastEpisodeRecommendDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TheaterAfterLastEpisodeRecommendDialogBinding>inflateInternal(inflater, R.layout.theater_after_last_episode_recommend_dialog, null, false, component);
  }

  public static TheaterAfterLastEpisodeRecommendDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterAfterLastEpisodeRecommendDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated theater_after_last_episode_recommend_dialog layout for
    // the cast to hold.
    return (TheaterAfterLastEpisodeRecommendDialogBinding)bind(component, view, R.layout.theater_after_last_episode_recommend_dialog);
  }
}
