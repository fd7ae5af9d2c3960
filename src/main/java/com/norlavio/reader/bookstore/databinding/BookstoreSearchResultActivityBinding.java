/*
 * Typed handles for the search-result screen: nine final view fields, including a
 * ClearAbleEditText, a RecyclerView and a MsgView, plus the static factories that build them.
 * Every inflate overload resolves to inflateInternal with
 * R.layout.bookstore_search_result_activity. The two bind overloads wrap an existing view of that
 * layout. Both paths end in the protected constructor filling the fields. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.norlavio.reader.bookstore.databinding;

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

import com.norlavio.reader.baselib.widget.ClearAbleEditText;
import com.norlavio.reader.baselib.widget.MsgView;
import com.norlavio.reader.bookstore.R;

public abstract class BookstoreSearchResultActivityBinding extends ViewDataBinding {
  /**
   * Each field is assigned exactly once in the constructor and is non-null, since the layout must
   * contain every one of these views.
   */
  @NonNull
  public final ClearAbleEditText etSearchBook;

  @NonNull
  public final ImageView ivBookResultBack;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final LinearLayout noNetLl;

  @NonNull
  public final MsgView retryView;

  @NonNull
  public final RecyclerView rvLocalSearchHistory;

  @NonNull
  public final TextView tvBookSearch;

  @NonNull
  public final TextView tvSearchName;

  @NonNull
  public final TextView tvSearchResultTip;

  /**
   * The field count goes to ViewDataBinding to size its observer table;
   * BookstoreSearchResultActivityBindingImpl passes 0.
   */
  protected BookstoreSearchResultActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearAbleEditText etSearchBook, ImageView ivBookResultBack,
      LinearLayout llSearchBar, LinearLayout noNetLl, MsgView retryView,
      RecyclerView rvLocalSearchHistory, TextView tvBookSearch, TextView tvSearchName,
      TextView tvSearchResultTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchBook = etSearchBook;
    this.ivBookResultBack = ivBookResultBack;
    this.llSearchBar = llSearchBar;
    this.noNetLl = noNetLl;
    this.retryView = retryView;
    this.rvLocalSearchHistory = rvLocalSearchHistory;
    this.tvBookSearch = tvBookSearch;
    this.tvSearchName = tvSearchName;
    this.tvSearchResultTip = tvSearchResultTip;
  }

  @NonNull
  public static BookstoreSearchResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and nothing attached, under the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookstoreSearchResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookstoreSearchResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which view tree is built, and inflateInternal returns the binding
    // registered for it.
    return ViewDataBinding.<BookstoreSearchResultActivityBinding>inflateInternal(inflater, R.layout.bookstore_search_result_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BookstoreSearchResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookstoreSearchResultActivityBinding>inflateInternal(inflater, R.layout.bookstore_search_result_activity, null, false, component);
  }

  public static BookstoreSearchResultActivityBinding bind(@NonNull View view) {
    // The view must be the root of bookstore_search_result_activity, or the cast on the returned
    // binding fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookstoreSearchResultActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind picks the binding class registered for this layout id and constructs it over
    // the existing view.
    return (BookstoreSearchResultActivityBinding)bind(component, view, R.layout.bookstore_search_result_activity);
  }
}
