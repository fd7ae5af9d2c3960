/*
 * Describes the drama card layout as four final view fields plus an item view-model slot, and
 * leaves setItemViewModel to the concrete subclass. The static factories are the only way to get
 * an instance: they inflate or bind theater_playground_play_item_layout. The non-deprecated
 * overloads use the default binding component.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.item.PlaygroundPlayItemVM;
import com.coorchice.library.SuperTextView;

/**
 * One drama card of a 剧场 category grid: cover, VIP tag, name and label tags (PlaygroundVM
 * fills them). Variable: itemViewModel (PlaygroundPlayItemVM).
 */
public abstract class TheaterPlaygroundPlayItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlayCover;

  @NonNull
  public final SuperTextView stvVipTag;

  /**
   * No binding expression in this layout fills this container, so any tags it shows are added by
   * code outside the binding.
   */
  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView tvPlayName;

  /**
   * Holds whatever setItemViewModel stored; getItemViewModel returns it, possibly null.
   */
  @Bindable
  protected PlaygroundPlayItemVM mItemViewModel;

  protected TheaterPlaygroundPlayItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlayCover,
      SuperTextView stvVipTag,
      LinearLayout tagContainer,
      TextView tvPlayName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayCover = ivPlayCover;
    this.stvVipTag = stvVipTag;
    this.tagContainer = tagContainer;
    this.tvPlayName = tvPlayName;
  }

  public abstract void setItemViewModel(@Nullable PlaygroundPlayItemVM itemViewModel);

  @Nullable
  public PlaygroundPlayItemVM getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static TheaterPlaygroundPlayItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterPlaygroundPlayItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, so the returned card is not yet
    // added to any parent; root may also be null.
    return ViewDataBinding.<TheaterPlaygroundPlayItemLayoutBinding>inflateInternal(inflater, R.layout.theater_playground_play_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterPlaygroundPlayItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterPlaygroundPlayItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the card's root layout params are not derived from any
    // container.
    return ViewDataBinding.<TheaterPlaygroundPlayItemLayoutBinding>inflateInternal(inflater, R.layout.theater_playground_play_item_layout, null, false, component);
  }

  public static TheaterPlaygroundPlayItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterPlaygroundPlayItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating; the cast assumes the view was inflated from the
    // item layout.
    return (TheaterPlaygroundPlayItemLayoutBinding)bind(component, view, R.layout.theater_playground_play_item_layout);
  }
}
