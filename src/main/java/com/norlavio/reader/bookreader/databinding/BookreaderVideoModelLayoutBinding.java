/*
 * Declares the typed handle to the video model layout: three final view references fixed by the
 * constructor, plus static ways to obtain one. The component-free inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated ones. Those name
 * R.layout.bookreader_video_model_layout, so the library inflates or wraps that layout and returns
 * this type.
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
import com.norlavio.reader.baselib.widget.MsgView;
import com.norlavio.reader.bookreader.R;

/**
 * Binding for bookreader_video_model_layout: the views with ids, no variables.
 */
public abstract class BookreaderVideoModelLayoutBinding extends ViewDataBinding {
  /**
   * Filled from first_btn, slot 1 in the implementation; secondButton comes from second_btn, slot
   * 2. Both are baselib MsgView.
   */
  @NonNull
  public final MsgView firstButton;

  @NonNull
  public final MsgView secondButton;

  @NonNull
  public final TextView vipLinkText;

  /**
   * Parameters follow slot order 1 to 3 in the implementation. firstButton and secondButton share
   * a type, so swapping them would still compile.
   */
  protected BookreaderVideoModelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MsgView firstButton, MsgView secondButton, TextView vipLinkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.vipLinkText = vipLinkText;
  }

  @NonNull
  public static BookreaderVideoModelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderVideoModelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookreaderVideoModelLayoutBinding>inflateInternal(inflater, R.layout.bookreader_video_model_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BookreaderVideoModelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderVideoModelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root's layout_ attributes are not applied and the caller
    // must add the view itself.
    return ViewDataBinding.<BookreaderVideoModelLayoutBinding>inflateInternal(inflater, R.layout.bookreader_video_model_layout, null, false, component);
  }

  public static BookreaderVideoModelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookreaderVideoModelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookreaderVideoModelLayoutBinding)bind(component, view, R.layout.bookreader_video_model_layout);
  }
}
