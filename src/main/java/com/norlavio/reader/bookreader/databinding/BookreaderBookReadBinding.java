/*
 * Gives typed access to the views of the bookreader_book_read layout, from the drawer root and
 * page view to the menus, seek bar and text views, plus the nested binding of the bookreader_left
 * include. It also supplies the inflate and bind factories for that layout. The constructor stores
 * each passed object in its final field; finding them in the view tree is left to the subclass
 * that calls it. Factories without a component use DataBindingUtil's default component and forward
 * to the overloads that call ViewDataBinding.inflateInternal or bind with
 * R.layout.bookreader_book_read.
 */
package com.norlavio.reader.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.baselib.widget.DragPlayerView;
import com.norlavio.reader.baselib.widget.MsgView;
import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.view.page.PageView;
import com.norlavio.reader.bookreader.view.widget.AdFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class BookreaderBookReadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addBookImage;

  @NonNull
  public final LinearLayout bottomAdLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomMenuLayout;

  @NonNull
  public final DragPlayerView dragView;

  /**
   * This is the binding of an included layout, not a view, so that layout's views are reached
   * through its own fields.
   */
  @NonNull
  public final BookreaderLeftBinding leftBinding;

  @NonNull
  public final ImageView listenBookImage;

  @NonNull
  public final TextView pageTipText;

  @NonNull
  public final AppBarLayout readAppBar;

  /**
   * This DrawerLayout is also the root of the layout, so getRoot() and this field refer to the
   * same view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout readBottomMenuLayout;

  @NonNull
  public final MsgView readPageMsgView;

  @NonNull
  public final PageView readPageView;

  @NonNull
  public final SeekBar chapterProgressSeekBar;

  @NonNull
  public final LinearLayout readTipLayout;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView nextChapterText;

  @NonNull
  public final TextView nightModeText;

  @NonNull
  public final TextView pageTipReadText;

  @NonNull
  public final TextView preChapterText;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final AdFrameLayout realAdLayout;

  @NonNull
  public final RelativeLayout scrollLayout;

  @NonNull
  public final FrameLayout tempAdLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView upDownRecyclerView;

  @NonNull
  public final TextView upDownTitleText;

  /**
   * _localFieldCount sets the size of the base class's table of observed fields. All other
   * arguments are stored unchanged, and a subclass must pass them in exactly this order, because
   * several share a type (for example, five LinearLayouts and nine TextViews).
   */
  protected BookreaderBookReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addBookImage, LinearLayout bottomAdLayout, LinearLayout bottomLayout,
      LinearLayout bottomMenuLayout, DragPlayerView dragView, BookreaderLeftBinding leftBinding,
      ImageView listenBookImage, TextView pageTipText, AppBarLayout readAppBar,
      DrawerLayout drawerLayout, LinearLayout readBottomMenuLayout, MsgView readPageMsgView,
      PageView readPageView, SeekBar chapterProgressSeekBar, LinearLayout readTipLayout,
      TextView categoryText, TextView nextChapterText, TextView nightModeText,
      TextView pageTipReadText, TextView preChapterText, TextView settingText,
      AdFrameLayout realAdLayout, RelativeLayout scrollLayout, FrameLayout tempAdLayout,
      Toolbar toolbar, TextView titleText, RecyclerView upDownRecyclerView,
      TextView upDownTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBookImage = addBookImage;
    this.bottomAdLayout = bottomAdLayout;
    this.bottomLayout = bottomLayout;
    this.bottomMenuLayout = bottomMenuLayout;
    this.dragView = dragView;
    this.leftBinding = leftBinding;
    this.listenBookImage = listenBookImage;
    this.pageTipText = pageTipText;
    this.readAppBar = readAppBar;
    this.drawerLayout = drawerLayout;
    this.readBottomMenuLayout = readBottomMenuLayout;
    this.readPageMsgView = readPageMsgView;
    this.readPageView = readPageView;
    this.chapterProgressSeekBar = chapterProgressSeekBar;
    this.readTipLayout = readTipLayout;
    this.categoryText = categoryText;
    this.nextChapterText = nextChapterText;
    this.nightModeText = nightModeText;
    this.pageTipReadText = pageTipReadText;
    this.preChapterText = preChapterText;
    this.settingText = settingText;
    this.realAdLayout = realAdLayout;
    this.scrollLayout = scrollLayout;
    this.tempAdLayout = tempAdLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.upDownRecyclerView = upDownRecyclerView;
    this.upDownTitleText = upDownTitleText;
  }

  @NonNull
  public static BookreaderBookReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated tree is added to root; if false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderBookReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookreaderBookReadBinding>inflateInternal(inflater, R.layout.bookreader_book_read, root, attachToRoot, component);
  }

  @NonNull
  public static BookreaderBookReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned DrawerLayout root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderBookReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookreaderBookReadBinding>inflateInternal(inflater, R.layout.bookreader_book_read, null, false, component);
  }

  /**
   * Use this for a view already inflated from bookreader_book_read; it passes the default
   * component to the two-argument overload.
   */
  public static BookreaderBookReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookreaderBookReadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from bookreader_book_read, because the base bind looks up
    // the binding by that layout id.
    return (BookreaderBookReadBinding)bind(component, view, R.layout.bookreader_book_read);
  }
}
