/*
 * Typed view holder for bookmine_layout_gift, with public final fields for the refresh container,
 * list, description text, root LinearLayout and the included title bar binding. The static inflate
 * and bind methods send this layout's id and a binding component to ViewDataBinding.
 * BookmineLayoutGiftBindingImpl fills the fields through the protected constructor.
 */
package com.norlavio.reader.mine.databinding;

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

import com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding;
import com.norlavio.reader.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BookmineLayoutGiftBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding titleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rootLayout is the layout's root view itself, slot 0 in the subclass, not a child of it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView descTv;

  /**
   * Only stores what the subclass located; _localFieldCount sizes the observed-field slots in
   * ViewDataBinding.
   */
  protected BookmineLayoutGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding titleLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LinearLayout rootLayout, TextView descTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.descTv = descTv;
  }

  @NonNull
  public static BookmineLayoutGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookmineLayoutGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters.
    return ViewDataBinding.<BookmineLayoutGiftBinding>inflateInternal(inflater, R.layout.bookmine_layout_gift, root, attachToRoot, component);
  }

  @NonNull
  public static BookmineLayoutGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookmineLayoutGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree stays detached.
    return ViewDataBinding.<BookmineLayoutGiftBinding>inflateInternal(inflater, R.layout.bookmine_layout_gift, null, false, component);
  }

  public static BookmineLayoutGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookmineLayoutGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from this layout; the cast expects this binding type.
    return (BookmineLayoutGiftBinding)bind(component, view, R.layout.bookmine_layout_gift);
  }
}
