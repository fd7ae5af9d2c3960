/*
 * Holds the typed views of the episode list screen and its EpisodePlayListVM variable, and builds
 * an instance from a layout inflater or from a view already inflated from this layout. Each
 * inflate or bind overload without a component argument passes DataBindingUtil's default component
 * to the deprecated overload, which hands this layout's id to ViewDataBinding. The subclass's
 * setViewModel stores the model and requests a rebind, and that rebind pushes the model's data
 * into the refresh layout and the list.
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
 * Binding for theater_episode_play_list_activity: the pull-to-refresh pager of a drama's episodes.
 */
public abstract class TheaterEpisodePlayListActivityBinding extends ViewDataBinding {
  /**
   * The list's item binding, items and adapter are read from the view model on each rebind and
   * handed over together.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.RelativeLayout rlRoot;

  /**
   * Its refresh listener is set from the view model's refreshCommand on each rebind.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;

  /**
   * Found only by its id; no binding expression writes to it, so callers set it directly.
   */
  @NonNull
  public final com.coorchice.library.SuperTextView stvGuideTop;

  /**
   * Null until setViewModel runs; a rebind with a null model passes null values to every view
   * adapter it calls.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.EpisodePlayListVM mViewModel;

  protected TheaterEpisodePlayListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.RelativeLayout rlRoot, com.scwang.smart.refresh.layout.SmartRefreshLayout srl, com.coorchice.library.SuperTextView stvGuideTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rlRoot = rlRoot;
    this.srl = srl;
    this.stvGuideTop = stvGuideTop;
  }

  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.EpisodePlayListVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.EpisodePlayListVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterEpisodePlayListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, which stays null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterEpisodePlayListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterEpisodePlayListActivityBinding>inflateInternal(inflater, R.layout.theater_episode_play_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterEpisodePlayListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterEpisodePlayListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<TheaterEpisodePlayListActivityBinding>inflateInternal(inflater, R.layout.theater_episode_play_list_activity, null, false, component);
  }

  public static TheaterEpisodePlayListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterEpisodePlayListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view inflated from this same layout, whose tag lets the base class resolve this
    // binding type.
    return (TheaterEpisodePlayListActivityBinding)bind(component, view, R.layout.theater_episode_play_list_activity);
  }
}
