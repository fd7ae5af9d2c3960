/*
 * Declares the views of the choose-episode dialog layout, plus static factories that inflate or
 * bind R.layout.theater_choose_episode_dialog. There is no bindable variable or setter, so code
 * holding the binding fills these views directly through the public fields. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated variants, which call
 * the data binding library.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;

/**
 * Binding for theater_choose_episode_dialog: drama title, 追剧 button and the pages of episodes.
 */
public abstract class TheaterChooseEpisodeDialogBinding extends ViewDataBinding {
  @NonNull
  public final com.coorchice.library.SuperTextView btnPursue;

  /**
   * Pager for the episode pages; nothing in the binding gives it an adapter.
   */
  @NonNull
  public final androidx.viewpager.widget.ViewPager episodeVp;

  /**
   * ConstraintLayout Group: a visibility set on it applies to every view it references, so its
   * members are shown or hidden together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group gpPursue;

  /**
   * Indicator view from the MagicIndicator library. The binding does not pair it with episodeVp.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator mi;

  @NonNull
  public final android.widget.TextView tvTheaterName;

  @NonNull
  public final android.widget.TextView tvTheaterPublishTip;

  @NonNull
  public final android.widget.TextView tvUpdatedEpisode;

  @NonNull
  public final android.view.View vLine;

  /**
   * Each field is set once from the view the subclass takes out of its mapped array, so swapping
   * two arguments would bind the wrong views.
   */
  protected TheaterChooseEpisodeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.coorchice.library.SuperTextView btnPursue, androidx.viewpager.widget.ViewPager episodeVp, androidx.constraintlayout.widget.Group gpPursue, net.lucode.hackware.magicindicator.MagicIndicator mi, android.widget.TextView tvTheaterName, android.widget.TextView tvTheaterPublishTip, android.widget.TextView tvUpdatedEpisode, android.view.View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPursue = btnPursue;
    this.episodeVp = episodeVp;
    this.gpPursue = gpPursue;
    this.mi = mi;
    this.tvTheaterName = tvTheaterName;
    this.tvTheaterPublishTip = tvTheaterPublishTip;
    this.tvUpdatedEpisode = tvUpdatedEpisode;
    this.vLine = vLine;
  }

  @NonNull
  public static TheaterChooseEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterChooseEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding of the inflated layout; the root is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<TheaterChooseEpisodeDialogBinding>inflateInternal(inflater, R.layout.theater_choose_episode_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterChooseEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterChooseEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller attaches getRoot() itself.
    return ViewDataBinding.<TheaterChooseEpisodeDialogBinding>inflateInternal(inflater, R.layout.theater_choose_episode_dialog, null, false, component);
  }

  public static TheaterChooseEpisodeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterChooseEpisodeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of theater_choose_episode_dialog.
    return (TheaterChooseEpisodeDialogBinding)bind(component, view, R.layout.theater_choose_episode_dialog);
  }
}
