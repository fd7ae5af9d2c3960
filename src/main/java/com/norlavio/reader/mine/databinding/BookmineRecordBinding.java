/*
 * Gives typed, non-null access to the views of the bookmine_record layout and the static ways to
 * create or attach it. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which inflate or look up
 * R.layout.bookmine_record. A subclass fills the final fields once through the protected
 * constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the bookmine_record layout: a paged record list under an optional title row (the
 * record fragments leave the row hidden; the old record screens bind it with ButterKnife).
 */
public abstract class BookmineRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView topTitleTv;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the view
   * arguments are stored as given.
   */
  protected BookmineRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LinearLayout rootLl, RelativeLayout titleRl, TextView topTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLl = rootLl;
    this.titleRl = titleRl;
    this.topTitleTv = topTitleTv;
  }

  @NonNull
  public static BookmineRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with no parent and attachToRoot false.
   */
  @NonNull
  public static BookmineRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookmineRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<BookmineRecordBinding>inflateInternal(inflater, R.layout.bookmine_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BookmineRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned binding's root view itself.
    return ViewDataBinding.<BookmineRecordBinding>inflateInternal(inflater, R.layout.bookmine_record, null, false, component);
  }

  public static BookmineRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookmineRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated bookmine_record layout.
    return (BookmineRecordBinding)bind(component, view, R.layout.bookmine_record);
  }
}
