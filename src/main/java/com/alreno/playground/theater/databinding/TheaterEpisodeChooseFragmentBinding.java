/*
 * Holds the episode choose fragment's RecyclerView and a bindable ChooseEpisodeVM kept in
 * mViewModel, and offers static ways to obtain the binding. The inflate overloads build
 * R.layout.theater_episode_choose_fragment, with or without a parent. The bind overloads wrap an
 * existing tree. Overloads without a component pass DataBindingUtil's default one. mViewModel is
 * read through getViewModel and written by the subclass's setViewModel, which also flags a rebind.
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
 * Binding for theater_episode_choose_fragment: one page (up to 30) of the episode grid.
 */
public abstract class TheaterEpisodeChooseFragmentBinding extends ViewDataBinding {
  /**
   * The subclass sets its adapter from the view model's item binding and list on each rebind.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Stays null until setViewModel runs; the getter returns it as stored.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.ChooseEpisodeVM mViewModel;

  /**
   * The subclass passes a local field count of 0, as nothing is observed.
   */
  protected TheaterEpisodeChooseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.ChooseEpisodeVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.ChooseEpisodeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterEpisodeChooseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree under root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterEpisodeChooseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterEpisodeChooseFragmentBinding>inflateInternal(inflater, R.layout.theater_episode_choose_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterEpisodeChooseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterEpisodeChooseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached.
    return ViewDataBinding.<TheaterEpisodeChooseFragmentBinding>inflateInternal(inflater, R.layout.theater_episode_choose_fragment, null, false, component);
  }

  public static TheaterEpisodeChooseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterEpisodeChooseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id selecting this binding type.
    return (TheaterEpisodeChooseFragmentBinding)bind(component, view, R.layout.theater_episode_choose_fragment);
  }
}
