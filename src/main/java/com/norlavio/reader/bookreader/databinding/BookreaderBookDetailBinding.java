/*
 * Holds typed references to the views of the bookreader_book_detail layout, and provides static
 * factories that either inflate that layout or attach to a view already inflated from it,
 * returning a binding. The constructor only stores the views it receives; the subclass that finds
 * them in the view tree passes them in. Each factory without a component argument fills in
 * DataBindingUtil's default component and forwards to its overload. Inflation then ends in
 * ViewDataBinding.inflateInternal and binding ends in ViewDataBinding.bind, both keyed by
 * R.layout.bookreader_book_detail.
 */
package com.norlavio.reader.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.baselib.databinding.LayoutNoNetworkBinding;
import com.norlavio.reader.bookreader.R;

/**
 * Every field is final and is assigned exactly once, in the constructor, so a binding keeps
 * pointing at the same views for its whole life.
 */
public abstract class BookreaderBookDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addBookImage;

  @NonNull
  public final TextView addBookText;

  @NonNull
  public final LinearLayout addShelfLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout bookReadLayout;

  /**
   * This holds the binding of an included layout, not a view, so that layout's views are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutNoNetworkBinding loadFailedLayout;

  @NonNull
  public final ImageView bookThumbImage;

  @NonNull
  public final ImageView thumbBackgroundImage;

  @NonNull
  public final RecyclerView bookLabelsList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView bookAuthorText;

  @NonNull
  public final TextView bookLabelText;

  @NonNull
  public final TextView bookNameText;

  @NonNull
  public final TextView bookReadText;

  @NonNull
  public final TextView bookTitleText;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final RelativeLayout vipLayout;

  @NonNull
  public final TextView vipText;

  /**
   * _localFieldCount tells the base class how many observed fields it must make room for. Every
   * later argument is stored unchanged in the field of the same name, so a subclass must pass the
   * views in exactly this parameter order.
   */
  protected BookreaderBookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addBookImage, TextView addBookText, LinearLayout addShelfLayout,
      LinearLayout bottomLayout, ImageView closeImage, LinearLayout bookReadLayout,
      LayoutNoNetworkBinding loadFailedLayout, ImageView bookThumbImage, ImageView thumbBackgroundImage,
      RecyclerView bookLabelsList, NestedScrollView scrollView, LinearLayout topLayout,
      TextView bookAuthorText, TextView bookLabelText, TextView bookNameText, TextView bookReadText,
      TextView bookTitleText, ImageView vipImage, RelativeLayout vipLayout, TextView vipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBookImage = addBookImage;
    this.addBookText = addBookText;
    this.addShelfLayout = addShelfLayout;
    this.bottomLayout = bottomLayout;
    this.closeImage = closeImage;
    this.bookReadLayout = bookReadLayout;
    this.loadFailedLayout = loadFailedLayout;
    this.bookThumbImage = bookThumbImage;
    this.thumbBackgroundImage = thumbBackgroundImage;
    this.bookLabelsList = bookLabelsList;
    this.scrollView = scrollView;
    this.topLayout = topLayout;
    this.bookAuthorText = bookAuthorText;
    this.bookLabelText = bookLabelText;
    this.bookNameText = bookNameText;
    this.bookReadText = bookReadText;
    this.bookTitleText = bookTitleText;
    this.vipImage = vipImage;
    this.vipLayout = vipLayout;
    this.vipText = vipText;
  }

  /**
   * If attachToRoot is true the inflated tree is added to root; if it is false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static BookreaderBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookreaderBookDetailBinding>inflateInternal(inflater, R.layout.bookreader_book_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static BookreaderBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookreaderBookDetailBinding>inflateInternal(inflater, R.layout.bookreader_book_detail, null, false, component);
  }

  /**
   * Use this for a view already inflated from bookreader_book_detail; it passes the default
   * component to the two-argument overload.
   */
  public static BookreaderBookDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookreaderBookDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from bookreader_book_detail, because the base bind looks
    // up the binding by that layout id.
    return (BookreaderBookDetailBinding)bind(component, view, R.layout.bookreader_book_detail);
  }
}
