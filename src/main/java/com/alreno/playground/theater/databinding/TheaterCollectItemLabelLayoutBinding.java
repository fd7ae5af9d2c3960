/*
 * Base type for the section-title item layout, exposing its single TextView together with static
 * inflate and bind entry points. All of these entry points reach the data binding library with
 * R.layout.theater_collect_item_label_layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() into the deprecated overloads, which do the actual work.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;

/**
 * The section title of the 追剧 feed (CollectItemLabelAdapter). No variables.
 */
public abstract class TheaterCollectItemLabelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLabel;

  protected TheaterCollectItemLabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once from the slot the subclass takes out of the mapped view array; the field is
    // final and non-null.
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static TheaterCollectItemLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterCollectItemLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters, and the caller must add
    // the returned view itself.
    return ViewDataBinding.<TheaterCollectItemLabelLayoutBinding>inflateInternal(inflater, R.layout.theater_collect_item_label_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterCollectItemLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterCollectItemLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<TheaterCollectItemLabelLayoutBinding>inflateInternal(inflater, R.layout.theater_collect_item_label_layout, null, false, component);
  }

  public static TheaterCollectItemLabelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterCollectItemLabelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding class by this layout id, and the cast relies on the view
    // having been inflated from this layout.
    return (TheaterCollectItemLabelLayoutBinding)bind(component, view, R.layout.theater_collect_item_label_layout);
  }
}
