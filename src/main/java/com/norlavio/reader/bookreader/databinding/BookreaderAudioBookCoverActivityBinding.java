/*
 * Gives typed access to the views of bookreader_audio_book_cover_activity: the abstract class
 * holds the one FrameLayout field, and every inflate and bind overload ends in ViewDataBinding,
 * which builds the concrete binding for that layout resource. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the deprecated ones that take it.
 */
package com.norlavio.reader.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import com.norlavio.reader.bookreader.R;

/**
 * Binding for bookreader_audio_book_cover_activity: the views with ids, no variables.
 */
public abstract class BookreaderAudioBookCoverActivityBinding extends ViewDataBinding {
  /**
   * The view with id cover_container_fl, handed in from slot 1 of the layout's binding array by
   * the concrete class's constructor.
   */
  @NonNull
  public final FrameLayout coverContainer;

  protected BookreaderAudioBookCoverActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout coverContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverContainer = coverContainer;
  }

  @NonNull
  public static BookreaderAudioBookCoverActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderAudioBookCoverActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookreaderAudioBookCoverActivityBinding>inflateInternal(inflater, R.layout.bookreader_audio_book_cover_activity, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout is inflated detached, so its root gets no layout parameters from a
   * parent until it is added to one.
   */
  @NonNull
  public static BookreaderAudioBookCoverActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderAudioBookCoverActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookreaderAudioBookCoverActivityBinding>inflateInternal(inflater, R.layout.bookreader_audio_book_cover_activity, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static BookreaderAudioBookCoverActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookreaderAudioBookCoverActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookreaderAudioBookCoverActivityBinding)bind(component, view, R.layout.bookreader_audio_book_cover_activity);
  }
}
