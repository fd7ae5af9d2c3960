/*
 * Base type for one recently-watched cell, holding six final view references and static inflate
 * and bind entry points. The views are the mask group, the cover image, the VIP tag, the "more"
 * text, the name text and the mask view. The entry points are tied to
 * R.layout.theater_collect_item_watch_record_layout. Inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() into the deprecated ones, which call inflateInternal.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;
import com.coorchice.library.SuperTextView;

/**
 * One cell of the recently-watched row of the 追剧 feed (CollectItemWatchRecordAdapter): cover,
 * name, VIP tag, and a "more" mask shown on the last cell. No variables.
 */
public abstract class TheaterCollectItemWatchRecordLayoutBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, so setting its visibility changes every view the group references at
   * once.
   */
  @NonNull
  public final Group gpMask;

  @NonNull
  public final ImageView ivTheaterCover;

  @NonNull
  public final SuperTextView stvVipTag;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTheaterName;

  @NonNull
  public final View vMask;

  /**
   * The subclass passes views here by position in this order. tvMore and tvTheaterName are both
   * TextViews, so swapping their parameters would still compile but bind the wrong views.
   */
  protected TheaterCollectItemWatchRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group gpMask,
      ImageView ivTheaterCover,
      SuperTextView stvVipTag,
      TextView tvMore,
      TextView tvTheaterName,
      View vMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpMask = gpMask;
    this.ivTheaterCover = ivTheaterCover;
    this.stvVipTag = stvVipTag;
    this.tvMore = tvMore;
    this.tvTheaterName = tvTheaterName;
    this.vMask = vMask;
  }

  @NonNull
  public static TheaterCollectItemWatchRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterCollectItemWatchRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters, and the caller must add
    // the returned view itself.
    return ViewDataBinding.<TheaterCollectItemWatchRecordLayoutBinding>inflateInternal(inflater, R.layout.theater_collect_item_watch_record_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterCollectItemWatchRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterCollectItemWatchRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<TheaterCollectItemWatchRecordLayoutBinding>inflateInternal(inflater, R.layout.theater_collect_item_watch_record_layout, null, false, component);
  }

  public static TheaterCollectItemWatchRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterCollectItemWatchRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout id.
    return (TheaterCollectItemWatchRecordLayoutBinding)bind(component, view, R.layout.theater_collect_item_watch_record_layout);
  }
}
