/*
 * Typed handle for an author's episode cell layout. It exposes no view fields, only a bindable
 * AuthorEpisodeItemVM slot and factories that inflate the layout or bind an existing view.
 * Factories without a component fill in the default binding component and forward to the
 * deprecated overloads, which hand the layout resource to the data binding library.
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
import com.alreno.playground.theater.viewmodel.AuthorEpisodeItemVM;

/**
 * One episode cell of an author's drama: cover, episode number, lock and the "more" tile.
 */
public abstract class TheaterItemAuthorEpisodeLayoutBinding extends ViewDataBinding {
  /**
   * Only the subclass's setViewModel writes this field, and it stays null until then.
   */
  @Bindable
  protected AuthorEpisodeItemVM viewModel;

  /**
   * No views are public here, so callers change the cell only through the model.
   */
  protected TheaterItemAuthorEpisodeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable AuthorEpisodeItemVM viewModel);

  @Nullable
  public AuthorEpisodeItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterItemAuthorEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemAuthorEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemAuthorEpisodeLayoutBinding>inflateInternal(inflater, R.layout.theater_item_author_episode_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must attach the returned root itself.
   */
  @NonNull
  public static TheaterItemAuthorEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemAuthorEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterItemAuthorEpisodeLayoutBinding>inflateInternal(inflater, R.layout.theater_item_author_episode_layout, null, false, component);
  }

  /**
   * The view must be the root of this layout.
   */
  public static TheaterItemAuthorEpisodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemAuthorEpisodeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterItemAuthorEpisodeLayoutBinding)bind(component, view, R.layout.theater_item_author_episode_layout);
  }
}
