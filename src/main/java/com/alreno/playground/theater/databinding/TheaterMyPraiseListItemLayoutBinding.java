/*
 * Declares the binding for theater_my_praise_list_item_layout, one cell of the liked list. It
 * exposes public handles to the cover image and the name text, plus a bindable MyPraiseListItemVM
 * slot. All inflate and bind overloads resolve to ViewDataBinding with that layout id, using
 * DataBindingUtil's default component unless one is given. A caller inflates or binds here, then
 * hands the cell its item through setPraiseItemVM or through setVariable with BR.praiseItemVM.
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
import com.alreno.playground.theater.viewmodel.item.MyPraiseListItemVM;

/**
 * One liked drama: cover and name, filled by MyLikeListVM's adapter.
 */
public abstract class TheaterMyPraiseListItemLayoutBinding extends ViewDataBinding {
  /**
   * Cover image view, located by id in the cell layout.
   */
  @NonNull
  public final ImageView ivPlayCover;

  /**
   * Name text view, also located by id.
   */
  @NonNull
  public final TextView tvPlayName;

  /**
   * Last item passed to setPraiseItemVM, possibly null; getPraiseItemVM returns it.
   */
  @Bindable
  protected MyPraiseListItemVM praiseItemVM;

  /**
   * The local field count is the number of observables the subclass may register; for this layout
   * it is zero.
   */
  protected TheaterMyPraiseListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageView ivPlayCover,
      TextView tvPlayName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayCover = ivPlayCover;
    this.tvPlayName = tvPlayName;
  }

  /**
   * The subclass stores the item, sets its dirty bit and requests a rebind.
   */
  public abstract void setPraiseItemVM(@Nullable MyPraiseListItemVM praiseItemVM);

  @Nullable
  public MyPraiseListItemVM getPraiseItemVM() {
    return praiseItemVM;
  }

  @NonNull
  public static TheaterMyPraiseListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterMyPraiseListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view itself.
    return ViewDataBinding.<TheaterMyPraiseListItemLayoutBinding>inflateInternal(inflater, R.layout.theater_my_praise_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterMyPraiseListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterMyPraiseListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout_ attributes are not applied.
    return ViewDataBinding.<TheaterMyPraiseListItemLayoutBinding>inflateInternal(inflater, R.layout.theater_my_praise_list_item_layout, null, false, component);
  }

  public static TheaterMyPraiseListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterMyPraiseListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Recovers the binding for a view that is already the root of this cell layout.
    return (TheaterMyPraiseListItemLayoutBinding)bind(component, view, R.layout.theater_my_praise_list_item_layout);
  }
}
