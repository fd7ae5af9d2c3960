/*
 * Declares the typed binding for theater_item_charge_record_layout, which shows one
 * ChargeRecordItemVM and exposes the vTopMargin view. inflate builds the row from that layout id
 * and bind wraps an existing view of it. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent(). The concrete subclass maps vTopMargin by its id and
 * writes the record's texts into views that only the subclass holds.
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
import com.alreno.playground.theater.viewmodel.item.ChargeRecordItemVM;

/**
 * One paid order: title, what it bought, price and time; vTopMargin spaces the first row.
 */
public abstract class TheaterItemChargeRecordLayoutBinding extends ViewDataBinding {
  /**
   * The subclass maps this view from slot 5 by its id, but no binding pass writes to it.
   */
  @NonNull
  public final View vTopMargin;

  /**
   * Written only by the subclass's setItemViewModel, which also schedules a rebind; while it is
   * null, all four texts are bound to null.
   */
  @Bindable
  protected ChargeRecordItemVM itemViewModel;

  /**
   * The local field count comes from the subclass, which passes 1 for the observed item field.
   */
  protected TheaterItemChargeRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      View vTopMargin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vTopMargin = vTopMargin;
  }

  public abstract void setItemViewModel(@Nullable ChargeRecordItemVM itemViewModel);

  @Nullable
  public ChargeRecordItemVM getItemViewModel() {
    return itemViewModel;
  }

  @NonNull
  public static TheaterItemChargeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this form and the four-argument one build the same
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemChargeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemChargeRecordLayoutBinding>inflateInternal(inflater, R.layout.theater_item_charge_record_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterItemChargeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemChargeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row's root layout_ attributes are not
    // resolved; pass the parent through the three-argument form to keep them.
    return ViewDataBinding.<TheaterItemChargeRecordLayoutBinding>inflateInternal(inflater, R.layout.theater_item_charge_record_layout, null, false, component);
  }

  public static TheaterItemChargeRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemChargeRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the mapper returns this binding type for this layout id.
    return (TheaterItemChargeRecordLayoutBinding)bind(component, view, R.layout.theater_item_charge_record_layout);
  }
}
