/*
 * Declares the views of the VIP tip card and the itemViewModel slot, along with the static
 * factories for theater_item_vip_tip_layout. TheaterItemVipTipLayoutBindingImpl passes the five
 * views to the constructor and implements setItemViewModel, which stores into mItemViewModel and
 * requests a rebind. The factory overloads differ only in parent, attach flag and binding
 * component, and each one uses the same layout resource.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.item.PlaygroundPlayItemVM;
import com.coorchice.library.SuperTextView;

/**
 * The VIP card on top of the 会员专享 category: name tag, VIP state and the buy button
 * (PlaygroundVM.bindingVip fills them). Variable: itemViewModel (PlaygroundPlayItemVM).
 */
public abstract class TheaterItemVipTipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVipTag;

  /**
   * The only view the subclass wires to the model: its click runs the model's recharge command.
   */
  @NonNull
  public final SuperTextView stvRechargeVip;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final ConstraintLayout vipBg;

  /**
   * Null until setItemViewModel runs; getItemViewModel returns it unchanged.
   */
  @Bindable
  protected PlaygroundPlayItemVM mItemViewModel;

  /**
   * The parameter order must match the casts in the subclass; swapping the two TextViews would
   * still compile and bind the wrong view.
   */
  protected TheaterItemVipTipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVipTag,
      SuperTextView stvRechargeVip,
      TextView tvNickName,
      TextView tvVipDesc,
      ConstraintLayout vipBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVipTag = ivVipTag;
    this.stvRechargeVip = stvRechargeVip;
    this.tvNickName = tvNickName;
    this.tvVipDesc = tvVipDesc;
    this.vipBg = vipBg;
  }

  public abstract void setItemViewModel(@Nullable PlaygroundPlayItemVM itemViewModel);

  @Nullable
  public PlaygroundPlayItemVM getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static TheaterItemVipTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form; with attachToRoot false the card takes root's layout params but is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemVipTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemVipTipLayoutBinding>inflateInternal(inflater, R.layout.theater_item_vip_tip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterItemVipTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemVipTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached and the caller adds it.
    return ViewDataBinding.<TheaterItemVipTipLayoutBinding>inflateInternal(inflater, R.layout.theater_item_vip_tip_layout, null, false, component);
  }

  public static TheaterItemVipTipLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemVipTipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a theater_item_vip_tip_layout inflation for the cast to hold.
    return (TheaterItemVipTipLayoutBinding)bind(component, view, R.layout.theater_item_vip_tip_layout);
  }
}
