/*
 * Typed binding for the follow list item layout. It exposes the avatar, follow button and nickname
 * views, holds a FollowItemVM, and leaves setViewModel to a concrete subclass. Every static
 * inflate and bind method routes to ViewDataBinding with R.layout.theater_item_follow_layout. The
 * overloads without a component use DataBindingUtil's default component.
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

import com.coorchice.library.SuperTextView;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.FollowItemVM;

public abstract class TheaterItemFollowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final SuperTextView followButton;

  @NonNull
  public final TextView nickname;

  /**
   * getViewModel reads this field and the subclass's setViewModel writes it; it is null until a
   * view model is set.
   */
  @Bindable
  protected FollowItemVM mViewModel;

  /**
   * _localFieldCount is passed through as the number of observer slots the subclass uses.
   */
  protected TheaterItemFollowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, SuperTextView followButton, TextView nickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.followButton = followButton;
    this.nickname = nickname;
  }

  public abstract void setViewModel(@Nullable FollowItemVM viewModel);

  @Nullable
  public FollowItemVM getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot has effect only when root is non-null; this form supplies the default component.
   */
  @NonNull
  public static TheaterItemFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterItemFollowLayoutBinding>inflateInternal(inflater, R.layout.theater_item_follow_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterItemFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<TheaterItemFollowLayoutBinding>inflateInternal(inflater, R.layout.theater_item_follow_layout, null, false, component);
  }

  public static TheaterItemFollowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemFollowLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast expects the view to come from this layout.
    return (TheaterItemFollowLayoutBinding)bind(component, view, R.layout.theater_item_follow_layout);
  }
}
