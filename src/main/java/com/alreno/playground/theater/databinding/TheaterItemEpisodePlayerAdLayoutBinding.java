/*
 * Declares the ConstraintLayout root and the PlayControlItemVM variable of an episode-player ad
 * page, with static inflate and bind entry points that all resolve
 * theater_item_episode_player_ad_layout through ViewDataBinding. The concrete subclass implements
 * setViewModel. Its bindings read no property of the model, so the model is only stored here and
 * returned by getViewModel.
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
 * Binding for theater_item_episode_player_ad_layout: a page that holds a draw ad's view.
 */
public abstract class TheaterItemEpisodePlayerAdLayoutBinding extends ViewDataBinding {
  /**
   * clContainer is also the binding's root view; the subclass takes it from slot 0.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContainer;

  /**
   * Stored by setViewModel and returned by getViewModel. No view reads it.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.item.PlayControlItemVM mViewModel;

  protected TheaterItemEpisodePlayerAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
  }

  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.PlayControlItemVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.item.PlayControlItemVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot false, root supplies only layout params and the
   * caller adds the view.
   */
  @NonNull
  public static TheaterItemEpisodePlayerAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterItemEpisodePlayerAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemEpisodePlayerAdLayoutBinding>inflateInternal(inflater, R.layout.theater_item_episode_player_ad_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must add the returned root itself.
   */
  @NonNull
  public static TheaterItemEpisodePlayerAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterItemEpisodePlayerAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemEpisodePlayerAdLayoutBinding>inflateInternal(inflater, R.layout.theater_item_episode_player_ad_layout, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from theater_item_episode_player_ad_layout.
   */
  public static TheaterItemEpisodePlayerAdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemEpisodePlayerAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterItemEpisodePlayerAdLayoutBinding)bind(component, view, R.layout.theater_item_episode_player_ad_layout);
  }
}
