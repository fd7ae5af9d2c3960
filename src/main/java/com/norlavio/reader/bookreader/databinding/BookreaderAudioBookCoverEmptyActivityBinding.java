/*
 * Gives typed access to bookreader_audio_book_cover_empty_activity, whose binding exposes a single
 * TextView; each inflate and bind overload resolves through ViewDataBinding for that layout
 * resource, and the overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.norlavio.reader.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.norlavio.reader.bookreader.R;

/**
 * Binding for bookreader_audio_book_cover_empty_activity: the views with ids, no variables.
 */
public abstract class BookreaderAudioBookCoverEmptyActivityBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor from the concrete binding that the layout maps to.
   */
  @NonNull
  public final TextView emptyText;

  protected BookreaderAudioBookCoverEmptyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }

  /**
   * With attachToRoot false and a non-null root, the root only supplies layout parameters; the
   * inflated view is not added to it.
   */
  @NonNull
  public static BookreaderAudioBookCoverEmptyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderAudioBookCoverEmptyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookreaderAudioBookCoverEmptyActivityBinding>inflateInternal(inflater, R.layout.bookreader_audio_book_cover_empty_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BookreaderAudioBookCoverEmptyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderAudioBookCoverEmptyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookreaderAudioBookCoverEmptyActivityBinding>inflateInternal(inflater, R.layout.bookreader_audio_book_cover_empty_activity, null, false, component);
  }

  public static BookreaderAudioBookCoverEmptyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; the one-argument bind passes the default one here.
   */
  @Deprecated
  public static BookreaderAudioBookCoverEmptyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookreaderAudioBookCoverEmptyActivityBinding)bind(component, view, R.layout.bookreader_audio_book_cover_empty_activity);
  }
}
