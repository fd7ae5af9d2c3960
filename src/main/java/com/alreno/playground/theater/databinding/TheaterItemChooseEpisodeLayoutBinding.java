/*
 * Declares the five views and the ChooseEpisodeItemVM variable of one episode cell, plus the
 * static entry points that create or attach the binding. The concrete subclass
 * TheaterItemChooseEpisodeLayoutBindingImpl fills the view fields and implements setItemViewModel.
 * The two three- and one-argument inflate overloads pass the default DataBindingComponent to their
 * deprecated counterparts, which call ViewDataBinding.inflateInternal with the same layout id.
 * Both bind overloads go through ViewDataBinding.bind. Callers then reach the views and the item
 * model only through this type.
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
 * Binding for theater_item_choose_episode_layout: one episode of the chooser, marked while it plays.
 */
public abstract class TheaterItemChooseEpisodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivLock;

  @NonNull
  public final android.widget.LinearLayout llLock;

  @NonNull
  public final android.widget.TextView tvLockTip;

  @NonNull
  public final android.widget.TextView tvNum;

  @NonNull
  public final android.widget.TextView tvVipTag;

  /**
   * The subclass's setItemViewModel assigns this field and also marks the binding dirty. Assigning
   * the field directly would skip that, and the views would keep showing the old model.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.item.ChooseEpisodeItemVM mItemViewModel;

  /**
   * The base constructor records the root and the number of observed fields. The views handed in
   * come from the subclass, which takes them from the mapped layout.
   */
  protected TheaterItemChooseEpisodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivLock, android.widget.LinearLayout llLock, android.widget.TextView tvLockTip, android.widget.TextView tvNum, android.widget.TextView tvVipTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLock = ivLock;
    this.llLock = llLock;
    this.tvLockTip = tvLockTip;
    this.tvNum = tvNum;
    this.tvVipTag = tvVipTag;
  }

  /**
   * The implementation also requests a rebind, so the cell shows the new model on the next binding
   * pass.
   */
  public abstract void setItemViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.ChooseEpisodeItemVM itemViewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.item.ChooseEpisodeItemVM getItemViewModel() {
    return mItemViewModel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout params and the
   * caller adds the view itself.
   */
  @NonNull
  public static TheaterItemChooseEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterItemChooseEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemChooseEpisodeLayoutBinding>inflateInternal(inflater, R.layout.theater_item_choose_episode_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent layout params.
   */
  @NonNull
  public static TheaterItemChooseEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterItemChooseEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemChooseEpisodeLayoutBinding>inflateInternal(inflater, R.layout.theater_item_choose_episode_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast assumes the view came from
   * theater_item_choose_episode_layout.
   */
  public static TheaterItemChooseEpisodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemChooseEpisodeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterItemChooseEpisodeLayoutBinding)bind(component, view, R.layout.theater_item_choose_episode_layout);
  }
}
