/*
 * Declares the typed view holder for the bookmine_all_record layout. Each public final field keeps
 * one view found in the inflated tree, and titleLayout keeps the binding of the included title bar
 * rather than a view. The static inflate and bind methods are the entry points: each passes this
 * layout's id and a binding component to ViewDataBinding. BookmineAllRecordBindingImpl then fills
 * the fields through the protected constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding;
import com.norlavio.reader.baselib.widget.MsgView;
import com.norlavio.reader.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class BookmineAllRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bookCoinIv;

  @NonNull
  public final LinearLayout bookCoinLl;

  @NonNull
  public final MsgView chargeTv;

  @NonNull
  public final TextView coinAccountTv;

  @NonNull
  public final TextView descTv;

  /**
   * A nested binding, not a View; the title bar's own views are reached through its fields.
   */
  @NonNull
  public final LayoutTitleBarBinding titleLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView coinTv;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView giftCoinTv;

  @NonNull
  public final LinearLayout zenLl;

  /**
   * Receives views the subclass has already located and only stores them; _localFieldCount tells
   * ViewDataBinding how many observed local fields to track.
   */
  protected BookmineAllRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bookCoinIv, LinearLayout bookCoinLl, MsgView chargeTv, TextView coinAccountTv,
      TextView descTv, LayoutTitleBarBinding titleLayout, MagicIndicator magicIndicator,
      TextView coinTv, ViewPager viewPager, TextView giftCoinTv, LinearLayout zenLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCoinIv = bookCoinIv;
    this.bookCoinLl = bookCoinLl;
    this.chargeTv = chargeTv;
    this.coinAccountTv = coinAccountTv;
    this.descTv = descTv;
    this.titleLayout = titleLayout;
    this.magicIndicator = magicIndicator;
    this.coinTv = coinTv;
    this.viewPager = viewPager;
    this.giftCoinTv = giftCoinTv;
    this.zenLl = zenLl;
  }

  @NonNull
  public static BookmineAllRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookmineAllRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // inflated view is not added to it.
    return ViewDataBinding.<BookmineAllRecordBinding>inflateInternal(inflater, R.layout.bookmine_all_record, root, attachToRoot, component);
  }

  @NonNull
  public static BookmineAllRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookmineAllRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<BookmineAllRecordBinding>inflateInternal(inflater, R.layout.bookmine_all_record, null, false, component);
  }

  public static BookmineAllRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookmineAllRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view tree already inflated from this layout; the cast expects the
    // result to be this type.
    return (BookmineAllRecordBinding)bind(component, view, R.layout.bookmine_all_record);
  }
}
