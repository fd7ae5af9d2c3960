/*
 * Gives typed access to the views of the bookshelf_sign layout. The layout has several single
 * views plus seven numbered day groups, each made of rootLlN, dayTvN, signedIvN, notSignIvN and
 * coinTvN. Creating the layout goes through inflateInternal with R.layout.bookshelf_sign, and
 * wrapping an existing view goes through ViewDataBinding.bind with the same id. Either way, the
 * subclass constructor receives every view and stores each one once in a final field.
 */
package com.norlavio.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.baselib.widget.CircleImageView;
import com.norlavio.reader.baselib.widget.MsgView;
import com.norlavio.reader.bookshelf.R;

public abstract class BookshelfSignBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainerLl;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView coinTv1;

  @NonNull
  public final TextView coinTv2;

  @NonNull
  public final TextView coinTv3;

  @NonNull
  public final TextView coinTv4;

  @NonNull
  public final TextView coinTv5;

  @NonNull
  public final TextView coinTv6;

  @NonNull
  public final TextView coinTv7;

  /**
   * The numbering is shared across families: dayTvN, rootLlN, signedIvN, notSignIvN and coinTvN
   * with the same N belong to the same day group.
   */
  @NonNull
  public final TextView dayTv1;

  @NonNull
  public final TextView dayTv2;

  @NonNull
  public final TextView dayTv3;

  @NonNull
  public final TextView dayTv4;

  @NonNull
  public final TextView dayTv5;

  @NonNull
  public final TextView dayTv6;

  @NonNull
  public final TextView dayTv7;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView notSignIv1;

  @NonNull
  public final ImageView notSignIv2;

  @NonNull
  public final ImageView notSignIv3;

  @NonNull
  public final ImageView notSignIv4;

  @NonNull
  public final ImageView notSignIv5;

  @NonNull
  public final ImageView notSignIv6;

  @NonNull
  public final ImageView notSignIv7;

  /**
   * Typed as the base library's MsgView rather than TextView, so MsgView methods are available
   * without a cast.
   */
  @NonNull
  public final MsgView recordTv;

  @NonNull
  public final LinearLayout rootLl1;

  @NonNull
  public final LinearLayout rootLl2;

  @NonNull
  public final LinearLayout rootLl3;

  @NonNull
  public final LinearLayout rootLl4;

  @NonNull
  public final LinearLayout rootLl5;

  @NonNull
  public final LinearLayout rootLl6;

  @NonNull
  public final LinearLayout rootLl7;

  @NonNull
  public final TextView signBtn;

  @NonNull
  public final TextView signDayTv;

  @NonNull
  public final ImageView signedIv1;

  @NonNull
  public final ImageView signedIv2;

  @NonNull
  public final ImageView signedIv3;

  @NonNull
  public final ImageView signedIv4;

  @NonNull
  public final ImageView signedIv5;

  @NonNull
  public final ImageView signedIv6;

  @NonNull
  public final ImageView signedIv7;

  @NonNull
  public final TextView tipsTv;

  /**
   * Typed as the base library's CircleImageView, so its own methods are available without a cast.
   */
  @NonNull
  public final CircleImageView userIconIv;

  /**
   * The parameters follow the fields' alphabetical order, not their order in the layout, so a
   * subclass must pass each view in exactly this position. Swapping two views of the same type,
   * such as coinTv1 and dayTv1, would still compile and would bind the wrong view.
   */
  protected BookshelfSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainerLl, ImageView closeIv, TextView coinTv1, TextView coinTv2,
      TextView coinTv3, TextView coinTv4, TextView coinTv5, TextView coinTv6, TextView coinTv7,
      TextView dayTv1, TextView dayTv2, TextView dayTv3, TextView dayTv4, TextView dayTv5,
      TextView dayTv6, TextView dayTv7, TextView nameTv, ImageView notSignIv1, ImageView notSignIv2,
      ImageView notSignIv3, ImageView notSignIv4, ImageView notSignIv5, ImageView notSignIv6,
      ImageView notSignIv7, MsgView recordTv, LinearLayout rootLl1, LinearLayout rootLl2,
      LinearLayout rootLl3, LinearLayout rootLl4, LinearLayout rootLl5, LinearLayout rootLl6,
      LinearLayout rootLl7, TextView signBtn, TextView signDayTv, ImageView signedIv1,
      ImageView signedIv2, ImageView signedIv3, ImageView signedIv4, ImageView signedIv5,
      ImageView signedIv6, ImageView signedIv7, TextView tipsTv, CircleImageView userIconIv) {
    // The base class gets the component and root before any field is set. The fields are final, so
    // they are assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerLl = adContainerLl;
    this.closeIv = closeIv;
    this.coinTv1 = coinTv1;
    this.coinTv2 = coinTv2;
    this.coinTv3 = coinTv3;
    this.coinTv4 = coinTv4;
    this.coinTv5 = coinTv5;
    this.coinTv6 = coinTv6;
    this.coinTv7 = coinTv7;
    this.dayTv1 = dayTv1;
    this.dayTv2 = dayTv2;
    this.dayTv3 = dayTv3;
    this.dayTv4 = dayTv4;
    this.dayTv5 = dayTv5;
    this.dayTv6 = dayTv6;
    this.dayTv7 = dayTv7;
    this.nameTv = nameTv;
    this.notSignIv1 = notSignIv1;
    this.notSignIv2 = notSignIv2;
    this.notSignIv3 = notSignIv3;
    this.notSignIv4 = notSignIv4;
    this.notSignIv5 = notSignIv5;
    this.notSignIv6 = notSignIv6;
    this.notSignIv7 = notSignIv7;
    this.recordTv = recordTv;
    this.rootLl1 = rootLl1;
    this.rootLl2 = rootLl2;
    this.rootLl3 = rootLl3;
    this.rootLl4 = rootLl4;
    this.rootLl5 = rootLl5;
    this.rootLl6 = rootLl6;
    this.rootLl7 = rootLl7;
    this.signBtn = signBtn;
    this.signDayTv = signDayTv;
    this.signedIv1 = signedIv1;
    this.signedIv2 = signedIv2;
    this.signedIv3 = signedIv3;
    this.signedIv4 = signedIv4;
    this.signedIv5 = signedIv5;
    this.signedIv6 = signedIv6;
    this.signedIv7 = signedIv7;
    this.tipsTv = tipsTv;
    this.userIconIv = userIconIv;
  }

  /**
   * A common call from a fragment or dialog view hook. With attachToRoot false the root comes back
   * unattached, while root still supplies the layout params.
   */
  @NonNull
  public static BookshelfSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container.
   */
  @NonNull
  public static BookshelfSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component; the others pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static BookshelfSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookshelfSignBinding>inflateInternal(inflater, R.layout.bookshelf_sign, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BookshelfSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookshelfSignBinding>inflateInternal(inflater, R.layout.bookshelf_sign, null, false, component);
  }

  /**
   * For a view already inflated from bookshelf_sign. The cast assumes the runtime returns this
   * layout's binding.
   */
  public static BookshelfSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookshelfSignBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookshelfSignBinding)bind(component, view, R.layout.bookshelf_sign);
  }
}
