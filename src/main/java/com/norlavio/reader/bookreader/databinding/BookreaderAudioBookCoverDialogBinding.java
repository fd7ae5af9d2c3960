/*
 * Gives typed access to bookreader_audio_book_cover_dialog: twenty-nine view fields plus two
 * nested bindings for the included pay lock and video model layouts, all final and assigned once
 * in the constructor. Its inflate and bind overloads route through ViewDataBinding in the same way
 * as the other layout bindings, the component-free ones supplying
 * DataBindingUtil.getDefaultComponent(). Field names do not follow the layout ids, so the concrete
 * class's slot table is where a field's view is found; for example coverImage is the view with id
 * cover_iv and headerLayout the one with id header_ll.
 */
package com.norlavio.reader.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.norlavio.reader.bookreader.databinding.BookreaderPayLockLayoutBinding;
import com.norlavio.reader.bookreader.databinding.BookreaderVideoModelLayoutBinding;
import com.norlavio.reader.bookreader.R;

/**
 * Binding for bookreader_audio_book_cover_dialog: the views with ids, and the included layouts, no variables.
 */
public abstract class BookreaderAudioBookCoverDialogBinding extends ViewDataBinding {
  /**
   * A binding rather than a view: its views are reached through its own fields; this one and
   * videoLockLayout come from slots 1 and 2 of the concrete class.
   */
  @NonNull
  public final BookreaderPayLockLayoutBinding payLockLayout;

  @NonNull
  public final BookreaderVideoModelLayoutBinding videoLockLayout;

  @NonNull
  public final ImageView blurBackground;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView closeButton;

  /**
   * channelTopView and channelBottomView are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View channelTopView;

  /**
   * topAdContainer and bottomAdContainer are the FrameLayouts with ids top_ad_fl and bottom_ad_fl.
   */
  @NonNull
  public final FrameLayout topAdContainer;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView chapterNameText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final View channelBottomView;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView floatProgressText;

  @NonNull
  public final ImageView rewindButton;

  @NonNull
  public final ImageView prevChapterButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView nextChapterButton;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final TextView speakerText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView timingText;

  @NonNull
  public final TextView catalogButton;

  @NonNull
  public final FrameLayout bottomAdContainer;

  @NonNull
  public final TextView refreshGuessButton;

  @NonNull
  public final RecyclerView guessRecyclerView;

  @NonNull
  public final TextView moreBooksButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView addShelfButton;

  @NonNull
  public final TextView readButton;

  /**
   * Parameter order is the contract with the concrete class, which passes bindings[1] to
   * bindings[31] by position; many neighbours share a type, such as the eleven TextViews and eight
   * ImageViews, so swapping two of them would still compile but attach the wrong view.
   */
  protected BookreaderAudioBookCoverDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookreaderPayLockLayoutBinding payLockLayout, BookreaderVideoModelLayoutBinding videoLockLayout, ImageView blurBackground, NestedScrollView scrollView, LinearLayout headerLayout, LinearLayout titleBar, ImageView closeButton, View channelTopView, FrameLayout topAdContainer, ImageView coverImage, TextView chapterNameText, TextView authorText, View channelBottomView, SeekBar progress, TextView floatProgressText, ImageView rewindButton, ImageView prevChapterButton, ImageView playButton, ImageView nextChapterButton, ImageView forwardButton, TextView speakerText, TextView speedText, TextView timingText, TextView catalogButton, FrameLayout bottomAdContainer, TextView refreshGuessButton, RecyclerView guessRecyclerView, TextView moreBooksButton, LinearLayout bottomLayout, TextView addShelfButton, TextView readButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payLockLayout = payLockLayout;
    this.videoLockLayout = videoLockLayout;
    this.blurBackground = blurBackground;
    this.scrollView = scrollView;
    this.headerLayout = headerLayout;
    this.titleBar = titleBar;
    this.closeButton = closeButton;
    this.channelTopView = channelTopView;
    this.topAdContainer = topAdContainer;
    this.coverImage = coverImage;
    this.chapterNameText = chapterNameText;
    this.authorText = authorText;
    this.channelBottomView = channelBottomView;
    this.progress = progress;
    this.floatProgressText = floatProgressText;
    this.rewindButton = rewindButton;
    this.prevChapterButton = prevChapterButton;
    this.playButton = playButton;
    this.nextChapterButton = nextChapterButton;
    this.forwardButton = forwardButton;
    this.speakerText = speakerText;
    this.speedText = speedText;
    this.timingText = timingText;
    this.catalogButton = catalogButton;
    this.bottomAdContainer = bottomAdContainer;
    this.refreshGuessButton = refreshGuessButton;
    this.guessRecyclerView = guessRecyclerView;
    this.moreBooksButton = moreBooksButton;
    this.bottomLayout = bottomLayout;
    this.addShelfButton = addShelfButton;
    this.readButton = readButton;
  }

  /**
   * Passing attachToRoot true with a non-null root adds the inflated dialog layout to that root.
   */
  @NonNull
  public static BookreaderAudioBookCoverDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderAudioBookCoverDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookreaderAudioBookCoverDialogBinding>inflateInternal(inflater, R.layout.bookreader_audio_book_cover_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BookreaderAudioBookCoverDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderAudioBookCoverDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookreaderAudioBookCoverDialogBinding>inflateInternal(inflater, R.layout.bookreader_audio_book_cover_dialog, null, false, component);
  }

  /**
   * Gets the binding for a view already inflated from this layout, with the default component.
   */
  public static BookreaderAudioBookCoverDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookreaderAudioBookCoverDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookreaderAudioBookCoverDialogBinding)bind(component, view, R.layout.bookreader_audio_book_cover_dialog);
  }
}
