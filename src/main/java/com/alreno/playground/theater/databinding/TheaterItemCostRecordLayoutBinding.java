/*
 * Declares the spacer view and the CostRecordItemVM variable of one cost-record row. Static
 * inflate and bind entry points all resolve theater_item_cost_record_layout through
 * ViewDataBinding. The concrete subclass supplies the views and implements setItemViewModel, which
 * also marks the binding dirty and requests a rebind.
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
import com.alreno.playground.theater.viewmodel.item.CostRecordItemVM;

/**
 * One coin spend: drama, episode, coins and time; vTopMargin spaces the first row.
 */
public abstract class TheaterItemCostRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View vTopMargin;

  /**
   * Holds the model the subclass's setter stores. getItemViewModel returns it unchanged, and it is
   * null until a model is set.
   */
  @Bindable
  protected CostRecordItemVM itemViewModel;

  /**
   * _localFieldCount is the number of observables the subclass registers; for this row it is 1,
   * obItem.
   */
  protected TheaterItemCostRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      View vTopMargin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vTopMargin = vTopMargin;
  }

  public abstract void setItemViewModel(@Nullable CostRecordItemVM itemViewModel);

  @Nullable
  public CostRecordItemVM getItemViewModel() {
    return itemViewModel;
  }

  /**
   * Uses the default component. With attachToRoot false, root supplies only layout params and the
   * caller adds the view.
   */
  @NonNull
  public static TheaterItemCostRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemCostRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemCostRecordLayoutBinding>inflateInternal(inflater, R.layout.theater_item_cost_record_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must add the returned root itself.
   */
  @NonNull
  public static TheaterItemCostRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemCostRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterItemCostRecordLayoutBinding>inflateInternal(inflater, R.layout.theater_item_cost_record_layout, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from theater_item_cost_record_layout.
   */
  public static TheaterItemCostRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemCostRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterItemCostRecordLayoutBinding)bind(component, view, R.layout.theater_item_cost_record_layout);
  }
}
