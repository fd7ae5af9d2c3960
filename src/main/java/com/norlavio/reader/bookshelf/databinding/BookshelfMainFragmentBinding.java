/*
 * Gives typed access to the views of the bookshelf_main_fragment layout, and creates or attaches
 * that layout through the data-binding runtime. Every inflate overload ends in inflateInternal
 * with R.layout.bookshelf_main_fragment. Every bind overload ends in ViewDataBinding.bind with the
 * same id. In both cases a subclass receives the views it looked up through the protected
 * constructor and stores each one in a final field.
 */
package com.norlavio.reader.bookshelf.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.norlavio.reader.bookshelf.R;
import com.norlavio.reader.bookshelf.widget.BookShelfDragView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class BookshelfMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final BookShelfDragView dragView;

  @NonNull
  public final MagicIndicator magicScrollIndicator;

  @NonNull
  public final ImageView signIv;

  @NonNull
  public final ImageView topImgIv;

  @NonNull
  public final LinearLayout topRl;

  @NonNull
  public final ViewPager vpNovelContent;

  /**
   * A subclass must pass the views in this parameter order, which is the alphabetical order of the
   * fields. _localFieldCount tells the base class how many observable slots it tracks.
   */
  protected BookshelfMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, BookShelfDragView dragView, MagicIndicator magicScrollIndicator,
      ImageView signIv, ImageView topImgIv, LinearLayout topRl, ViewPager vpNovelContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.dragView = dragView;
    this.magicScrollIndicator = magicScrollIndicator;
    this.signIv = signIv;
    this.topImgIv = topImgIv;
    this.topRl = topRl;
    this.vpNovelContent = vpNovelContent;
  }

  /**
   * This is the usual call from a fragment's view hook. With attachToRoot false the root comes
   * back unattached, so the caller adds it, while root still supplies the layout params.
   */
  @NonNull
  public static BookshelfMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve
   * against.
   */
  @NonNull
  public static BookshelfMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads let a caller pass its own binding component; the others pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static BookshelfMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookshelfMainFragmentBinding>inflateInternal(inflater, R.layout.bookshelf_main_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BookshelfMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookshelfMainFragmentBinding>inflateInternal(inflater, R.layout.bookshelf_main_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from bookshelf_main_fragment, using the default binding
   * component.
   */
  public static BookshelfMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookshelfMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookshelfMainFragmentBinding)bind(component, view, R.layout.bookshelf_main_fragment);
  }
}
