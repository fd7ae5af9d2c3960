/*
 * Declares the binding type for the author-other-episode cell: static inflate and bind calls tie
 * an instance to R.layout.theater_item_author_other_episode_layout, and the bound AuthorItemVM is
 * kept in the protected viewModel field. A subclass supplies setViewModel, which must store the
 * value here and schedule a rebind. getViewModel returns whatever was last stored, or null before
 * any set.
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
import com.alreno.playground.theater.viewmodel.AuthorItemVM;

/**
 * One cell of an author's other works: cover and name.
 */
public abstract class TheaterItemAuthorOtherEpisodeLayoutBinding extends ViewDataBinding {
  @Bindable
  protected AuthorItemVM viewModel;

  protected TheaterItemAuthorOtherEpisodeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AuthorItemVM viewModel);

  @Nullable
  public AuthorItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterItemAuthorOtherEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component. A non-null root gives the inflated root its
    // layout params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemAuthorOtherEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemAuthorOtherEpisodeLayoutBinding>inflateInternal(inflater, R.layout.theater_item_author_other_episode_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterItemAuthorOtherEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemAuthorOtherEpisodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterItemAuthorOtherEpisodeLayoutBinding>inflateInternal(inflater, R.layout.theater_item_author_other_episode_layout, null, false, component);
  }

  /**
   * The view must be the root of this layout; the result is cast to this type.
   */
  public static TheaterItemAuthorOtherEpisodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemAuthorOtherEpisodeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterItemAuthorOtherEpisodeLayoutBinding)bind(component, view, R.layout.theater_item_author_other_episode_layout);
  }
}
