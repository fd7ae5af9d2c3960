/*
 * Exposes the dialog_fragment_recommed layout's text views, image view and message view as typed
 * fields. It offers static ways to inflate that layout or wrap an existing view. Overloads without
 * a component argument take DataBindingUtil's default component and delegate to the deprecated
 * variants. Those call ViewDataBinding with R.layout.dialog_fragment_recommed. The seven final
 * fields are set once, by the protected constructor that a concrete subclass calls with the views
 * it found.
 */
package com.norlavio.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.baselib.widget.MsgView;
import com.norlavio.reader.R;

public abstract class DialogFragmentRecommedBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailTv;

  @NonNull
  public final TextView exitTv;

  @NonNull
  public final TextView lookTv;

  /**
   * readBtn is typed as MsgView from the baselib widget package rather than as a plain button, so
   * the layout must declare that class under this id.
   */
  @NonNull
  public final MsgView readBtn;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topBookImage;

  /**
   * The constructor stores each view in the order of its parameters; a concrete subclass must pass
   * them in exactly this order.
   */
  protected DialogFragmentRecommedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailTv, TextView exitTv, TextView lookTv, MsgView readBtn, TextView subTitleTv, TextView titleTv, ImageView topBookImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailTv = detailTv;
    this.exitTv = exitTv;
    this.lookTv = lookTv;
    this.readBtn = readBtn;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
    this.topBookImage = topBookImage;
  }

  @NonNull
  public static DialogFragmentRecommedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentRecommedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_fragment_recommed under the given parent; attachToRoot decides whether the
    // tree is added to it right away.
    return ViewDataBinding.<DialogFragmentRecommedBinding>inflateInternal(inflater, R.layout.dialog_fragment_recommed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentRecommedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentRecommedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached, so the caller attaches it.
    return ViewDataBinding.<DialogFragmentRecommedBinding>inflateInternal(inflater, R.layout.dialog_fragment_recommed, null, false, component);
  }

  public static DialogFragmentRecommedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentRecommedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving a binding for the dialog_fragment_recommed layout
    // id.
    return (DialogFragmentRecommedBinding)bind(component, view, R.layout.dialog_fragment_recommed);
  }
}
