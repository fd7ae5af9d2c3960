/*
 * Abstract data-binding holder for the bookcategory_fragment layout that exposes its search icon,
 * tab indicator and content pager as final fields filled in by a concrete subclass. Every static
 * bind and inflate helper ends in a ViewDataBinding base call with R.layout.bookcategory_fragment
 * and casts the result to this type. The helpers without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package com.norlavio.reader.bookcategory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norlavio.reader.bookcategory.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class BookcategoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBookSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager novelContentPager;

  /**
   * The subclass passes the views it located in the inflated layout, in this parameter order;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected BookcategoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBookSearch, MagicIndicator magicIndicator, ViewPager novelContentPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBookSearch = ivBookSearch;
    this.magicIndicator = magicIndicator;
    this.novelContentPager = novelContentPager;
  }

  public static BookcategoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookcategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookcategoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by the layout id, so view must be the root of an inflated
    // bookcategory_fragment layout for this cast to match.
    return (BookcategoryFragmentBinding)bind(component, view, R.layout.bookcategory_fragment);
  }

  @Deprecated
  @NonNull
  public static BookcategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BookcategoryFragmentBinding)inflateInternal(inflater, R.layout.bookcategory_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BookcategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookcategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root unattached.
    return (BookcategoryFragmentBinding)inflateInternal(inflater, R.layout.bookcategory_fragment, null, false, component);
  }
}
