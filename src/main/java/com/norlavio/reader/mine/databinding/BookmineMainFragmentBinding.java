/*
 * Typed view holder for bookmine_main_fragment, with one public final field for each of 25 views.
 * No included layout appears among them, so every field is a View subtype. The static inflate and
 * bind methods send this layout's id and a binding component to ViewDataBinding.
 * BookmineMainFragmentBindingImpl supplies the located views through the protected constructor.
 */
package com.norlavio.reader.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.baselib.widget.CircleImageView;
import com.norlavio.reader.baselib.widget.MsgView;
import com.norlavio.reader.mine.R;

public abstract class BookmineMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookCoinIv;

  @NonNull
  public final LinearLayout bookCoinLl;

  @NonNull
  public final ImageView chargeIv;

  @NonNull
  public final TextView coinAccountTv;

  @NonNull
  public final CircleImageView headIv;

  @NonNull
  public final AppCompatTextView idTv;

  @NonNull
  public final ImageView linkIv;

  @NonNull
  public final CardView loginView;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final ImageView openVipIv;

  @NonNull
  public final MsgView rechargeTv;

  @NonNull
  public final RelativeLayout rlCharge;

  @NonNull
  public final RelativeLayout rlLinkUs;

  @NonNull
  public final ImageView setIv;

  @NonNull
  public final RelativeLayout settingRl;

  @NonNull
  public final TextView testTv;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final TextView totalCoinTv;

  /**
   * Located through the id vip_desc, not vip_desc_tv, in the subclass's table.
   */
  @NonNull
  public final TextView vipDescTv;

  @NonNull
  public final ImageView vipImg;

  @NonNull
  public final LinearLayout vipLl;

  @NonNull
  public final TextView vipPriceTv;

  @NonNull
  public final ImageView vipSmallIv;

  @NonNull
  public final TextView zenCoinTv;

  @NonNull
  public final LinearLayout zenLl;

  /**
   * Arguments arrive in alphabetical field order, not in the subclass's slot order, and each is
   * only stored. _localFieldCount is 0 here.
   */
  protected BookmineMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookCoinIv, LinearLayout bookCoinLl, ImageView chargeIv, TextView coinAccountTv,
      CircleImageView headIv, AppCompatTextView idTv, ImageView linkIv, CardView loginView,
      AppCompatTextView nameTv, ImageView openVipIv, MsgView rechargeTv, RelativeLayout rlCharge,
      RelativeLayout rlLinkUs, ImageView setIv, RelativeLayout settingRl, TextView testTv,
      LinearLayout topLl, TextView totalCoinTv, TextView vipDescTv, ImageView vipImg,
      LinearLayout vipLl, TextView vipPriceTv, ImageView vipSmallIv, TextView zenCoinTv,
      LinearLayout zenLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCoinIv = bookCoinIv;
    this.bookCoinLl = bookCoinLl;
    this.chargeIv = chargeIv;
    this.coinAccountTv = coinAccountTv;
    this.headIv = headIv;
    this.idTv = idTv;
    this.linkIv = linkIv;
    this.loginView = loginView;
    this.nameTv = nameTv;
    this.openVipIv = openVipIv;
    this.rechargeTv = rechargeTv;
    this.rlCharge = rlCharge;
    this.rlLinkUs = rlLinkUs;
    this.setIv = setIv;
    this.settingRl = settingRl;
    this.testTv = testTv;
    this.topLl = topLl;
    this.totalCoinTv = totalCoinTv;
    this.vipDescTv = vipDescTv;
    this.vipImg = vipImg;
    this.vipLl = vipLl;
    this.vipPriceTv = vipPriceTv;
    this.vipSmallIv = vipSmallIv;
    this.zenCoinTv = zenCoinTv;
    this.zenLl = zenLl;
  }

  @NonNull
  public static BookmineMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookmineMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the view is not
    // attached.
    return ViewDataBinding.<BookmineMainFragmentBinding>inflateInternal(inflater, R.layout.bookmine_main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BookmineMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookmineMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is created detached.
    return ViewDataBinding.<BookmineMainFragmentBinding>inflateInternal(inflater, R.layout.bookmine_main_fragment, null, false, component);
  }

  public static BookmineMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookmineMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from this layout; the cast expects this binding type.
    return (BookmineMainFragmentBinding)bind(component, view, R.layout.bookmine_main_fragment);
  }
}
