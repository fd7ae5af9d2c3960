/*
 * Binding for the audiobook catalog dialog layout, holding typed references to its list, title,
 * close image, chapter count text, sequence text and divider. Every static bind and inflate
 * overload resolves to ViewDataBinding's bind or inflateInternal with this layout's id. The forms
 * without a component argument pass DataBindingUtil's default component. The concrete binding for
 * the layout fills the fields through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.bookreader.R;

public abstract class BookreaderAudioBookCatalogDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView catalogList;

  @NonNull
  public final TextView chapterSizeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView sequenceText;

  @NonNull
  public final View divider;

  /**
   * Stores the views handed over by the concrete binding and passes the observable field count on
   * to ViewDataBinding.
   */
  protected BookreaderAudioBookCatalogDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView catalogList, TextView chapterSizeText,
      TextView titleText, ImageView closeImage, TextView sequenceText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogList = catalogList;
    this.chapterSizeText = chapterSizeText;
    this.titleText = titleText;
    this.closeImage = closeImage;
    this.sequenceText = sequenceText;
    this.divider = divider;
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static BookreaderAudioBookCatalogDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookreaderAudioBookCatalogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's choice of parent and attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookreaderAudioBookCatalogDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by this layout's id, so view must come from the catalog dialog layout.
    return (BookreaderAudioBookCatalogDialogBinding)bind(component, view, R.layout.bookreader_audio_book_catalog_dialog);
  }

  @Deprecated
  @NonNull
  public static BookreaderAudioBookCatalogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout's id, so the result always holds the catalog dialog's
    // views.
    return (BookreaderAudioBookCatalogDialogBinding)inflateInternal(inflater, R.layout.bookreader_audio_book_catalog_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BookreaderAudioBookCatalogDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookreaderAudioBookCatalogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BookreaderAudioBookCatalogDialogBinding)inflateInternal(inflater, R.layout.bookreader_audio_book_catalog_dialog, null, false, component);
  }
}
