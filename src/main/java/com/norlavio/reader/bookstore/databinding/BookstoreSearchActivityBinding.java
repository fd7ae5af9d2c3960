/*
 * Declares typed view handles for the search screen layout and the static entry points that create
 * them. Each inflate overload ends in inflateInternal with R.layout.bookstore_search_activity.
 * Each bind overload casts the result of the base bind for the same layout. Either way, the
 * concrete binding class fills the twelve final fields through the protected constructor. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one.
 */
package com.norlavio.reader.bookstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.baselib.widget.ClearAbleEditText;
import com.norlavio.reader.bookstore.R;

public abstract class BookstoreSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final ClearAbleEditText etSearchBook;

  @NonNull
  public final ImageView ivBookSearchBack;

  @NonNull
  public final ImageView ivClearIcon;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final RelativeLayout rlNetSearch;

  @NonNull
  public final RecyclerView rvLocalSearchHistory;

  @NonNull
  public final RecyclerView rvNetSearch;

  @NonNull
  public final TextView tvClearTip;

  @NonNull
  public final TextView tvSearchAction;

  @NonNull
  public final TextView tvSearchName;

  @NonNull
  public final TextView tvSearchTip;

  @NonNull
  public final View vBlock;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its table of observed fields;
   * BookstoreSearchActivityBindingImpl passes 0 because it observes nothing.
   */
  protected BookstoreSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearAbleEditText etSearchBook, ImageView ivBookSearchBack, ImageView ivClearIcon,
      LinearLayout llSearchBar, RelativeLayout rlNetSearch, RecyclerView rvLocalSearchHistory,
      RecyclerView rvNetSearch, TextView tvClearTip, TextView tvSearchAction, TextView tvSearchName,
      TextView tvSearchTip, View vBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchBook = etSearchBook;
    this.ivBookSearchBack = ivBookSearchBack;
    this.ivClearIcon = ivClearIcon;
    this.llSearchBar = llSearchBar;
    this.rlNetSearch = rlNetSearch;
    this.rvLocalSearchHistory = rvLocalSearchHistory;
    this.rvNetSearch = rvNetSearch;
    this.tvClearTip = tvClearTip;
    this.tvSearchAction = tvSearchAction;
    this.tvSearchName = tvSearchName;
    this.tvSearchTip = tvSearchTip;
    this.vBlock = vBlock;
  }

  @NonNull
  public static BookstoreSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false under the default component: the
    // view tree is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookstoreSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookstoreSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookstoreSearchActivityBinding>inflateInternal(inflater, R.layout.bookstore_search_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BookstoreSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookstoreSearchActivityBinding>inflateInternal(inflater, R.layout.bookstore_search_activity, null, false, component);
  }

  /**
   * Wraps an already-inflated view instead of building a new one. The view must come from
   * bookstore_search_activity for the cast to succeed.
   */
  public static BookstoreSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookstoreSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class registered for this layout id and builds it over
    // the view; the cast narrows that result to this type.
    return (BookstoreSearchActivityBinding)bind(component, view, R.layout.bookstore_search_activity);
  }
}
