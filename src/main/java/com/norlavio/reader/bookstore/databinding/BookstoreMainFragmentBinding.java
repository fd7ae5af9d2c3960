/*
 * Typed binding for bookstore_main_fragment, exposing eleven views as final fields. These are the
 * MagicIndicator, the search and red packet icons, the ScrollViewPager for content, and the record
 * views: a layout, two icons, two text views, a MsgView and a close icon. The overloads without a
 * component pass DataBindingUtil's default component to deprecated overloads, which bind or
 * inflate R.layout.bookstore_main_fragment through ViewDataBinding and cast the result to this
 * type.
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

import com.norlavio.reader.baselib.widget.MsgView;
import com.norlavio.reader.bookstore.R;
import com.norlavio.reader.bookstore.view.ScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class BookstoreMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeRecordIcon;

  @NonNull
  public final MsgView goReadView;

  @NonNull
  public final ImageView bookSearchIcon;

  @NonNull
  public final ImageView redPacketIcon;

  @NonNull
  public final MagicIndicator magicScrollIndicator;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final TextView recordText;

  @NonNull
  public final TextView recordText2;

  @NonNull
  public final ScrollViewPager novelViewPager;

  /**
   * Parameter order is fixed: BookstoreMainFragmentBindingImpl passes slots 11, 10, 2, 4, 1, 7, 6,
   * 5, 8, 9 and 3 in this order, so a reordering here must be matched there.
   */
  protected BookstoreMainFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeRecordIcon, MsgView goReadView, ImageView bookSearchIcon,
      ImageView redPacketIcon, MagicIndicator magicScrollIndicator, ImageView playIcon,
      ImageView recordIcon, LinearLayout recordLayout, TextView recordText, TextView recordText2,
      ScrollViewPager novelViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeRecordIcon = closeRecordIcon;
    this.goReadView = goReadView;
    this.bookSearchIcon = bookSearchIcon;
    this.redPacketIcon = redPacketIcon;
    this.magicScrollIndicator = magicScrollIndicator;
    this.playIcon = playIcon;
    this.recordIcon = recordIcon;
    this.recordLayout = recordLayout;
    this.recordText = recordText;
    this.recordText2 = recordText2;
    this.novelViewPager = novelViewPager;
  }

  public static BookstoreMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookstoreMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both overloads without a component lead, through the default component, to the deprecated
    // overloads that do the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookstoreMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookstoreMainFragmentBinding)bind(component, view, R.layout.bookstore_main_fragment);
  }

  @Deprecated
  @NonNull
  public static BookstoreMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (BookstoreMainFragmentBinding)ViewDataBinding.<BookstoreMainFragmentBinding>inflateInternal(inflater, R.layout.bookstore_main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BookstoreMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookstoreMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view has no parent and gets no
    // layout parameters from one.
    return (BookstoreMainFragmentBinding)ViewDataBinding.<BookstoreMainFragmentBinding>inflateInternal(inflater, R.layout.bookstore_main_fragment, null, false, component);
  }
}
