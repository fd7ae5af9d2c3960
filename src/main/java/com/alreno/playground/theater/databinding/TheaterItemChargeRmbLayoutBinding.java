/*
 * Declares the typed binding for theater_item_charge_rmb_layout, one recharge-amount tile. It
 * exposes the tile's views by id as public fields and holds the RechargeValueItemVM behind the
 * tile. inflate builds the tile from that layout id and bind wraps an existing view of it; the
 * overloads without a component forward DataBindingUtil.getDefaultComponent(). The concrete
 * subclass finds every child by id and binds only a click command on the root, so texts and images
 * reach these views through the fields.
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
 * Binding for theater_item_charge_rmb_layout: one recharge amount; the adapter fills its texts.
 */
public abstract class TheaterItemChargeRmbLayoutBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so the
   * tag views can be shown or hidden together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group gpTag;

  @NonNull
  public final android.widget.ImageView ivTagBg;

  /**
   * SuperTextView comes from the com.coorchice library; this tile uses it both for the background
   * and for the remark.
   */
  @NonNull
  public final com.coorchice.library.SuperTextView stvBg;

  @NonNull
  public final com.coorchice.library.SuperTextView stvRemark;

  @NonNull
  public final android.widget.TextView tvCoin;

  @NonNull
  public final android.widget.TextView tvRemark;

  @NonNull
  public final android.widget.TextView tvRmb;

  @NonNull
  public final android.widget.TextView tvTag;

  /**
   * Set through the subclass's setViewModel; each binding pass reads onRechargeCommand from it for
   * the root's click.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.item.RechargeValueItemVM mViewModel;

  /**
   * The parameters come in name order, and the subclass passes bindings slots in that order rather
   * than in slot order.
   */
  protected TheaterItemChargeRmbLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Group gpTag, android.widget.ImageView ivTagBg, com.coorchice.library.SuperTextView stvBg, com.coorchice.library.SuperTextView stvRemark, android.widget.TextView tvCoin, android.widget.TextView tvRemark, android.widget.TextView tvRmb, android.widget.TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpTag = gpTag;
    this.ivTagBg = ivTagBg;
    this.stvBg = stvBg;
    this.stvRemark = stvRemark;
    this.tvCoin = tvCoin;
    this.tvRemark = tvRemark;
    this.tvRmb = tvRmb;
    this.tvTag = tvTag;
  }

  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.RechargeValueItemVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.item.RechargeValueItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterItemChargeRmbLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so this form and the four-argument one build the same
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterItemChargeRmbLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemChargeRmbLayoutBinding>inflateInternal(inflater, R.layout.theater_item_charge_rmb_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterItemChargeRmbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterItemChargeRmbLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the tile's root layout_ attributes are not
    // resolved; pass the parent through the three-argument form to keep them.
    return ViewDataBinding.<TheaterItemChargeRmbLayoutBinding>inflateInternal(inflater, R.layout.theater_item_charge_rmb_layout, null, false, component);
  }

  public static TheaterItemChargeRmbLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemChargeRmbLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the mapper returns this binding type for this layout id.
    return (TheaterItemChargeRmbLayoutBinding)bind(component, view, R.layout.theater_item_charge_rmb_layout);
  }
}
