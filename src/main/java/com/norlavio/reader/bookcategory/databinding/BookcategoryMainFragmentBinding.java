/*
 * Abstract data-binding holder for the bookcategory_main_fragment layout, exposing a filter list,
 * a pull hint row with its text, a refresh layout and a more-books list as final fields. A
 * concrete subclass fills these from the inflated layout. Every bind and inflate helper ends in a
 * ViewDataBinding base call with R.layout.bookcategory_main_fragment and casts the result. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() through.
 */
package com.norlavio.reader.bookcategory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.bookcategory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BookcategoryMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final LinearLayout pullShowLl;

  @NonNull
  public final TextView pullShowText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView moreBooksRecycler;

  /**
   * The views arrive as filterRecycler, pullShowLl, pullShowText, refreshLayout,
   * moreBooksRecycler, and the subclass must cast its slots in exactly this order.
   */
  protected BookcategoryMainFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView filterRecycler, LinearLayout pullShowLl,
      TextView pullShowText, SmartRefreshLayout refreshLayout, RecyclerView moreBooksRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterRecycler = filterRecycler;
    this.pullShowLl = pullShowLl;
    this.pullShowText = pullShowText;
    this.refreshLayout = refreshLayout;
    this.moreBooksRecycler = moreBooksRecycler;
  }

  public static BookcategoryMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookcategoryMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookcategoryMainFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup is keyed by the layout id, so view must be the root of a
    // bookcategory_main_fragment layout for the cast to match.
    return (BookcategoryMainFragmentBinding)bind(component, view, R.layout.bookcategory_main_fragment);
  }

  @Deprecated
  @NonNull
  public static BookcategoryMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BookcategoryMainFragmentBinding)inflateInternal(inflater, R.layout.bookcategory_main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BookcategoryMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookcategoryMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root unattached.
    return (BookcategoryMainFragmentBinding)inflateInternal(inflater, R.layout.bookcategory_main_fragment, null, false, component);
  }
}
