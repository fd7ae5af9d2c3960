/*
 * Gives typed, non-null access to the VIP page's views and the included title bar's binding, plus
 * the static ways to create or attach the bookmine_vip layout. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated ones, which inflate or look up
 * R.layout.bookmine_vip. The protected constructor stores each argument once in a final field for
 * a subclass.
 */
package com.norlavio.reader.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding;
import com.norlavio.reader.baselib.widget.CircleImageView;
import com.norlavio.reader.mine.R;

/**
 * Binding for the bookmine_vip layout (the VIP page). Fields are named as VipActivity reads them;
 * titleBar is the included title bar's binding.
 */
public abstract class BookmineVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementTv;

  /**
   * A binding, not a view; the title bar's views are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final LinearLayout payLl;

  @NonNull
  public final RecyclerView priceRv;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final TextView rightsDescTv;

  @NonNull
  public final RecyclerView rightsRv;

  /**
   * CircleImageView is the app's own base-library widget.
   */
  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final ImageView vipCardIv;

  @NonNull
  public final TextView vipDescTv;

  @NonNull
  public final LinearLayout vipLl;

  @NonNull
  public final ImageView vipIconIv;

  @NonNull
  public final TextView vipTitleTv;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; arguments are stored in the
   * order given, without checks.
   */
  protected BookmineVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementTv, LayoutTitleBarBinding titleBar, TextView nicknameTv, LinearLayout payLl, RecyclerView priceRv, TextView payTv, TextView rightsDescTv, RecyclerView rightsRv, CircleImageView avatarIv, ImageView vipCardIv, TextView vipDescTv, LinearLayout vipLl, ImageView vipIconIv, TextView vipTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementTv = agreementTv;
    this.titleBar = titleBar;
    this.nicknameTv = nicknameTv;
    this.payLl = payLl;
    this.priceRv = priceRv;
    this.payTv = payTv;
    this.rightsDescTv = rightsDescTv;
    this.rightsRv = rightsRv;
    this.avatarIv = avatarIv;
    this.vipCardIv = vipCardIv;
    this.vipDescTv = vipDescTv;
    this.vipLl = vipLl;
    this.vipIconIv = vipIconIv;
    this.vipTitleTv = vipTitleTv;
  }

  @NonNull
  public static BookmineVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is also added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookmineVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookmineVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookmineVipBinding>inflateInternal(inflater, R.layout.bookmine_vip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BookmineVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as above with a null parent.
    return ViewDataBinding.<BookmineVipBinding>inflateInternal(inflater, R.layout.bookmine_vip, null, false, component);
  }

  public static BookmineVipBinding bind(@NonNull View view) {
    // view must already be the root of an inflated bookmine_vip layout, or the cast in the
    // overload fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookmineVipBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding class registered for this layout id.
    return (BookmineVipBinding)bind(component, view, R.layout.bookmine_vip);
  }
}
