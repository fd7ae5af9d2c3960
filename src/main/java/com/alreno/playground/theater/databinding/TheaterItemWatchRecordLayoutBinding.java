/*
 * Declares the seven views of the watch-record row and the itemViewModel slot of type
 * WatchRecordItemVM, plus static factories for theater_item_watch_record_layout. A subclass
 * supplies the views through the constructor and implements setItemViewModel, while
 * getItemViewModel only returns the stored field. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both with this
 * same layout resource.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.item.WatchRecordItemVM;

/**
 * One watched drama: cover, name, the episode watched, the episodes out and the VIP tag.
 */
public abstract class TheaterItemWatchRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDramaNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublishCount;

  @NonNull
  public final TextView tvUpdatedLabel;

  @NonNull
  public final TextView tvVipTag;

  @NonNull
  public final TextView tvWatchedLabel;

  /**
   * Named itemViewModel rather than mItemViewModel, so a subclass writes this.itemViewModel; it
   * stays null until a model is set.
   */
  @Bindable
  protected WatchRecordItemVM itemViewModel;

  /**
   * Six parameters share the TextView type, so a wrong order in the subclass compiles and binds
   * the wrong view.
   */
  protected TheaterItemWatchRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageView ivCover,
      TextView tvDramaNum,
      TextView tvName,
      TextView tvPublishCount,
      TextView tvUpdatedLabel,
      TextView tvVipTag,
      TextView tvWatchedLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvDramaNum = tvDramaNum;
    this.tvName = tvName;
    this.tvPublishCount = tvPublishCount;
    this.tvUpdatedLabel = tvUpdatedLabel;
    this.tvVipTag = tvVipTag;
    this.tvWatchedLabel = tvWatchedLabel;
  }

  /**
   * Abstract: storing the model and rebinding are left to the subclass, and this class never
   * writes itemViewModel.
   */
  public abstract void setItemViewModel(@Nullable WatchRecordItemVM itemViewModel);

  @Nullable
  public WatchRecordItemVM getItemViewModel() {
    // Returns the stored model without rebinding or copying.
    return itemViewModel;
  }

  @NonNull
  public static TheaterItemWatchRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemWatchRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemWatchRecordLayoutBinding>inflateInternal(inflater, R.layout.theater_item_watch_record_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterItemWatchRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemWatchRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root comes back unattached.
    return ViewDataBinding.<TheaterItemWatchRecordLayoutBinding>inflateInternal(inflater, R.layout.theater_item_watch_record_layout, null, false, component);
  }

  public static TheaterItemWatchRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemWatchRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from this layout for the cast to succeed.
    return (TheaterItemWatchRecordLayoutBinding)bind(component, view, R.layout.theater_item_watch_record_layout);
  }
}
