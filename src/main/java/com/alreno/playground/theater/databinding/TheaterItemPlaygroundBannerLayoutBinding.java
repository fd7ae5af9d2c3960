/*
 * Holds the banner row's card container and XBanner views together with a
 * PlaygroundTopConfigItemVM. inflate and bind create the binding from the banner row layout. The
 * overloads without a component delegate to the ones that take one, passing DataBindingUtil's
 * default component. getItemViewModel returns only what the abstract setter has stored.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigItemVM;
import com.stx.xhb.xbanner.XBanner;

/**
 * The banner row of the 推荐 category (PlaygroundVM.bindBanner fills the banner). Variable:
 * itemViewModel (PlaygroundTopConfigItemVM).
 */
public abstract class TheaterItemPlaygroundBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBannerContainer;

  @NonNull
  public final XBanner banner;

  @Bindable
  protected PlaygroundTopConfigItemVM mItemViewModel;

  /**
   * _localFieldCount is the number of observable objects the concrete binding may listen to. The
   * two views are stored unchanged.
   */
  protected TheaterItemPlaygroundBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBannerContainer,
      XBanner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBannerContainer = cvBannerContainer;
    this.banner = banner;
  }

  /**
   * Implementations must write mItemViewModel, since getItemViewModel returns that field.
   */
  public abstract void setItemViewModel(@Nullable PlaygroundTopConfigItemVM itemViewModel);

  @Nullable
  public PlaygroundTopConfigItemVM getItemViewModel() {
    return mItemViewModel;
  }

  /**
   * attachToRoot decides whether the card joins root. When root is not null, it also supplies the
   * card's layout params.
   */
  @NonNull
  public static TheaterItemPlaygroundBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemPlaygroundBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemPlaygroundBannerLayoutBinding>inflateInternal(inflater, R.layout.theater_item_playground_banner_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned binding's
   * root view somewhere.
   */
  @NonNull
  public static TheaterItemPlaygroundBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemPlaygroundBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterItemPlaygroundBannerLayoutBinding>inflateInternal(inflater, R.layout.theater_item_playground_banner_layout, null, false, component);
  }

  /**
   * Meant for a view already inflated from the banner row layout; the default component is used.
   */
  public static TheaterItemPlaygroundBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemPlaygroundBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterItemPlaygroundBannerLayoutBinding)bind(component, view, R.layout.theater_item_playground_banner_layout);
  }
}
