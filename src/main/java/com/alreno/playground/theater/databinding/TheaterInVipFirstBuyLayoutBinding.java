/*
 * Declares the typed handle for the coin-purchase lock panel layout. It holds eight view
 * references that the constructor sets once, plus one bindable view-model slot. Static factories
 * either inflate the layout or wrap a view that is already inflated. The factories without a
 * component argument fill in the default binding component and forward to the deprecated
 * overloads, which pass the layout resource to the data binding library. A subclass implements
 * setViewModel and pushes the model into the views.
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
 * Binding for theater_in_vip_first_buy_layout: the lock panel of an episode bought with coins.
 */
public abstract class TheaterInVipFirstBuyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Group gpVip;

  /**
   * This is a nested binding for the included tip layout, not a View; the subclass forwards the
   * view model and the lifecycle owner to it.
   */
  @NonNull
  public final com.alreno.playground.theater.databinding.TheaterInEpisodeLockedTipBinding inTip;

  @NonNull
  public final com.coorchice.library.SuperTextView stvBuy;

  @NonNull
  public final android.widget.TextView tvAccountBalance;

  @NonNull
  public final android.widget.TextView tvBuyBottomTip;

  @NonNull
  public final android.widget.TextView tvDiscount;

  @NonNull
  public final android.widget.TextView tvGoldPrice;

  @NonNull
  public final android.widget.TextView tvOriginalPrice;

  /**
   * Only the subclass setter writes this field, and it stays null until a model is set;
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.item.PlayControlItemVM mViewModel;

  /**
   * The arguments arrive in the order the subclass takes them from its mapped-bindings array;
   * _localFieldCount is how many observables the subclass can register.
   */
  protected TheaterInVipFirstBuyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Group gpVip, com.alreno.playground.theater.databinding.TheaterInEpisodeLockedTipBinding inTip, com.coorchice.library.SuperTextView stvBuy, android.widget.TextView tvAccountBalance, android.widget.TextView tvBuyBottomTip, android.widget.TextView tvDiscount, android.widget.TextView tvGoldPrice, android.widget.TextView tvOriginalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpVip = gpVip;
    this.inTip = inTip;
    this.stvBuy = stvBuy;
    this.tvAccountBalance = tvAccountBalance;
    this.tvBuyBottomTip = tvBuyBottomTip;
    this.tvDiscount = tvDiscount;
    this.tvGoldPrice = tvGoldPrice;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.PlayControlItemVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.item.PlayControlItemVM getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static TheaterInVipFirstBuyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterInVipFirstBuyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterInVipFirstBuyLayoutBinding>inflateInternal(inflater, R.layout.theater_in_vip_first_buy_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned binding's root view to a
   * hierarchy.
   */
  @NonNull
  public static TheaterInVipFirstBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterInVipFirstBuyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TheaterInVipFirstBuyLayoutBinding>inflateInternal(inflater, R.layout.theater_in_vip_first_buy_layout, null, false, component);
  }

  /**
   * The view must be the root of this layout; the layout id passed on decides which binding is
   * built for it.
   */
  public static TheaterInVipFirstBuyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterInVipFirstBuyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterInVipFirstBuyLayoutBinding)bind(component, view, R.layout.theater_in_vip_first_buy_layout);
  }
}
