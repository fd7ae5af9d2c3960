/*
 * Typed handle for an author's drama row. It holds five view references that the constructor sets
 * once, plus a bindable AuthorItemVM slot. Factories either inflate the layout or bind an existing
 * view. The factories without a component supply the default binding component and forward to the
 * deprecated overloads, which pass the layout resource to the data binding library. A subclass
 * implements setViewModel.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.AuthorItemVM;
import com.coorchice.library.SuperTextView;

/**
 * A drama row of an author (its info header, or a similar drama): cover, name, author, likes, play and 追剧.
 */
public abstract class TheaterItemAuthorOtherEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  /**
   * This is the play button; the subclass wires it to the same command as a click on the whole
   * row.
   */
  @NonNull
  public final SuperTextView stvPlay;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvTheaterName;

  /**
   * Only the subclass's setViewModel writes this field, and it stays null until then.
   */
  @Bindable
  protected AuthorItemVM viewModel;

  /**
   * The view arguments come from fixed slots of the subclass's mapped array; _localFieldCount is
   * how many observables the subclass registers.
   */
  protected TheaterItemAuthorOtherEpisodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageView ivCover,
      SuperTextView stvPlay,
      TextView tvAuthorName,
      TextView tvPraiseNum,
      TextView tvTheaterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.stvPlay = stvPlay;
    this.tvAuthorName = tvAuthorName;
    this.tvPraiseNum = tvPraiseNum;
    this.tvTheaterName = tvTheaterName;
  }

  public abstract void setViewModel(@Nullable AuthorItemVM viewModel);

  @Nullable
  public AuthorItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterItemAuthorOtherEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemAuthorOtherEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemAuthorOtherEpisodeBinding>inflateInternal(inflater, R.layout.theater_item_author_other_episode, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must attach the returned root.
   */
  @NonNull
  public static TheaterItemAuthorOtherEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemAuthorOtherEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterItemAuthorOtherEpisodeBinding>inflateInternal(inflater, R.layout.theater_item_author_other_episode, null, false, component);
  }

  /**
   * The view must be the root of this layout.
   */
  public static TheaterItemAuthorOtherEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemAuthorOtherEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterItemAuthorOtherEpisodeBinding)bind(component, view, R.layout.theater_item_author_other_episode);
  }
}
