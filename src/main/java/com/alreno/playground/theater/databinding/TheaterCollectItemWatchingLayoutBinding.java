/*
 * Base type for a drama row that carries one bindable PursueWatchItemVM and five child views: the
 * more button, the cover, the VIP tag, the episode-count text and the name text. setViewModel is
 * abstract so the subclass can record dirty bits and schedule a rebind, while getViewModel just
 * returns the stored field. The static inflate and bind methods resolve
 * R.layout.theater_collect_item_watching_layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.alreno.playground.theater.viewmodel.item.PursueWatchItemVM;
import com.coorchice.library.SuperTextView;

/**
 * One drama row of the 追剧 feed and of the pursue list: cover, VIP tag, name, episodes out so far
 * and a "more" button. Variable: viewModel (PursueWatchItemVM).
 */
public abstract class TheaterCollectItemWatchingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTheaterCover;

  @NonNull
  public final SuperTextView stvVipTag;

  @NonNull
  public final TextView tvPublishCount;

  @NonNull
  public final TextView tvTheaterName;

  @Bindable
  protected PursueWatchItemVM mViewModel;

  /**
   * The subclass passes views by position in this order. tvPublishCount and tvTheaterName share a
   * type, so swapping them would compile but show the name and the count in each other's place.
   */
  protected TheaterCollectItemWatchingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore,
      ImageView ivTheaterCover,
      SuperTextView stvVipTag,
      TextView tvPublishCount,
      TextView tvTheaterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.ivTheaterCover = ivTheaterCover;
    this.stvVipTag = stvVipTag;
    this.tvPublishCount = tvPublishCount;
    this.tvTheaterName = tvTheaterName;
  }

  /**
   * Implementations must assign mViewModel, because getViewModel and the binding pass read the
   * value from there.
   */
  public abstract void setViewModel(@Nullable PursueWatchItemVM viewModel);

  @Nullable
  public PursueWatchItemVM getViewModel() {
    // Returns the last value set, or null before the first set.
    return mViewModel;
  }

  @NonNull
  public static TheaterCollectItemWatchingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterCollectItemWatchingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters, and the caller adds the
    // view.
    return ViewDataBinding.<TheaterCollectItemWatchingLayoutBinding>inflateInternal(inflater, R.layout.theater_collect_item_watching_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterCollectItemWatchingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterCollectItemWatchingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterCollectItemWatchingLayoutBinding>inflateInternal(inflater, R.layout.theater_collect_item_watching_layout, null, false, component);
  }

  public static TheaterCollectItemWatchingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterCollectItemWatchingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout id.
    return (TheaterCollectItemWatchingLayoutBinding)bind(component, view, R.layout.theater_collect_item_watching_layout);
  }
}
