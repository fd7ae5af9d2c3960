/*
 * Binding for one row of the audiobook catalog list, holding the listen icon and chapter title
 * views. Its bind and inflate overloads mirror those of the dialog binding, resolving through
 * ViewDataBinding with the catalog item layout id. They use the default component wherever none is
 * passed.
 */
package com.norlavio.reader.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.bookreader.R;

public abstract class BookreaderAudioBookCatalogItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView listenIcon;

  @NonNull
  public final TextView chapterTitle;

  /**
   * Stores the two row views handed over by the concrete binding; the local field count goes on to
   * ViewDataBinding.
   */
  protected BookreaderAudioBookCatalogItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView listenIcon, TextView chapterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listenIcon = listenIcon;
    this.chapterTitle = chapterTitle;
  }

  /**
   * Binds an existing row view using the default component.
   */
  public static BookreaderAudioBookCatalogItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookreaderAudioBookCatalogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookreaderAudioBookCatalogItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by the catalog item layout id, so view must be a row of that layout.
    return (BookreaderAudioBookCatalogItemLayoutBinding)bind(component, view, R.layout.bookreader_audio_book_catalog_item_layout);
  }

  @Deprecated
  @NonNull
  public static BookreaderAudioBookCatalogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BookreaderAudioBookCatalogItemLayoutBinding)inflateInternal(inflater, R.layout.bookreader_audio_book_catalog_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BookreaderAudioBookCatalogItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row with no parent, for example before a list adds it to its own
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookreaderAudioBookCatalogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BookreaderAudioBookCatalogItemLayoutBinding)inflateInternal(inflater, R.layout.bookreader_audio_book_catalog_item_layout, null, false, component);
  }
}
