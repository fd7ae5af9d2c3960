/*
 * Gives typed access to the single image view in layout_go_tv through the icon field. Its static
 * methods either inflate the layout or attach to an existing view. The overloads without a
 * component argument pass the default component to the deprecated overloads, which call
 * ViewDataBinding's bind or inflateInternal and cast the result.
 */
package com.norlavio.reader.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.baselib.R;
import com.norlavio.reader.baselib.widget.TVImageView;

public abstract class LayoutGoTvBinding extends ViewDataBinding {
  @NonNull
  public final TVImageView icon;

  /**
   * Only called by the concrete subclass, which supplies the icon view it found when mapping the
   * root.
   */
  protected LayoutGoTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TVImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public static LayoutGoTvBinding bind(@NonNull View view) {
    // Passes the default component so callers that do not care about components need only the
    // view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGoTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGoTvBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id resolving to this binding type.
    return (LayoutGoTvBinding)bind(component, view, R.layout.layout_go_tv);
  }

  @Deprecated
  @NonNull
  public static LayoutGoTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutGoTvBinding)inflateInternal(inflater, R.layout.layout_go_tv, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGoTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGoTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return (LayoutGoTvBinding)inflateInternal(inflater, R.layout.layout_go_tv, null, false, component);
  }
}
