/*
 * Holds typed references to the 24 mapped views of the author home layout
 * theater_author_main_activity and the AuthorVM it binds, with inflate and bind factories for that
 * layout. The constructor receives the views from the concrete subclass in a fixed positional
 * order and assigns each one to a final field. The view model lives in a protected @Bindable
 * field, which getViewModel reads back. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which hand the layout id to
 * ViewDataBinding.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.AuthorVM;
import com.brimeto.base.ui.widget.CommonTitleBar;
import com.brimeto.base.ui.widget.CustomRecycleView;
import com.coorchice.library.SuperTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * An author's home: header (avatar, fans, likes, follow), the current drama's episodes, the author's
 * other works and similar dramas; the title bar fades in on scroll.
 */
public abstract class TheaterAuthorMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final CustomRecycleView crvEpisode;

  @NonNull
  public final CustomRecycleView similarRecyclerView;

  @NonNull
  public final CustomRecycleView otherEpisodeRecyclerView;

  @NonNull
  public final CommonTitleBar ctbTitle;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Space space;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final SuperTextView stvAddFollow;

  /**
   * ivHead is typed SuperTextView, not ImageView, so code that sets its image must use that type's
   * API.
   */
  @NonNull
  public final SuperTextView ivHead;

  @NonNull
  public final SuperTextView stvCatMoreOtherEpisode;

  @NonNull
  public final SuperTextView stvCornerBg;

  @NonNull
  public final TextView tvAuthorDesc;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvAuthorOtherEpisodeLabel;

  @NonNull
  public final TextView tvCatMore;

  @NonNull
  public final TextView tvEpisodeName;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvFollowersLabel;

  @NonNull
  public final TextView tvLookOtherEpisodeLabel;

  @NonNull
  public final TextView tvPraiseLabel;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final View vLine;

  @NonNull
  public final FrameLayout viewStatusContainer;

  /**
   * Null until a value is stored; getViewModel returns whatever was last stored, null included.
   */
  @Bindable
  protected AuthorVM viewModel;

  /**
   * The arguments are positional and many share a type: ten TextViews, four SuperTextViews and
   * three CustomRecycleViews. A reordered call therefore still compiles but puts the wrong views
   * in the fields, so the caller's order must match this parameter list exactly.
   */
  protected TheaterAuthorMainActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      CustomRecycleView crvEpisode,
      CustomRecycleView similarRecyclerView,
      CustomRecycleView otherEpisodeRecyclerView,
      CommonTitleBar ctbTitle,
      ImageView ivTopBg,
      NestedScrollView nestedScrollView,
      Space space,
      SmartRefreshLayout srl,
      SuperTextView stvAddFollow,
      SuperTextView ivHead,
      SuperTextView stvCatMoreOtherEpisode,
      SuperTextView stvCornerBg,
      TextView tvAuthorDesc,
      TextView tvAuthorName,
      TextView tvAuthorOtherEpisodeLabel,
      TextView tvCatMore,
      TextView tvEpisodeName,
      TextView tvFollowers,
      TextView tvFollowersLabel,
      TextView tvLookOtherEpisodeLabel,
      TextView tvPraiseLabel,
      TextView tvPraiseNum,
      View vLine,
      FrameLayout viewStatusContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crvEpisode = crvEpisode;
    this.similarRecyclerView = similarRecyclerView;
    this.otherEpisodeRecyclerView = otherEpisodeRecyclerView;
    this.ctbTitle = ctbTitle;
    this.ivTopBg = ivTopBg;
    this.nestedScrollView = nestedScrollView;
    this.space = space;
    this.srl = srl;
    this.stvAddFollow = stvAddFollow;
    this.ivHead = ivHead;
    this.stvCatMoreOtherEpisode = stvCatMoreOtherEpisode;
    this.stvCornerBg = stvCornerBg;
    this.tvAuthorDesc = tvAuthorDesc;
    this.tvAuthorName = tvAuthorName;
    this.tvAuthorOtherEpisodeLabel = tvAuthorOtherEpisodeLabel;
    this.tvCatMore = tvCatMore;
    this.tvEpisodeName = tvEpisodeName;
    this.tvFollowers = tvFollowers;
    this.tvFollowersLabel = tvFollowersLabel;
    this.tvLookOtherEpisodeLabel = tvLookOtherEpisodeLabel;
    this.tvPraiseLabel = tvPraiseLabel;
    this.tvPraiseNum = tvPraiseNum;
    this.vLine = vLine;
    this.viewStatusContainer = viewStatusContainer;
  }

  /**
   * Abstract here; getViewModel reflects a value only once an implementation has stored it in
   * viewModel.
   */
  public abstract void setViewModel(@Nullable AuthorVM viewModel);

  @Nullable
  public AuthorVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterAuthorMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root receives the view only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterAuthorMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterAuthorMainActivityBinding>inflateInternal(inflater, R.layout.theater_author_main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterAuthorMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterAuthorMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root stays detached, and its layout_ attributes
    // are not turned into LayoutParams because no parent is known.
    return ViewDataBinding.<TheaterAuthorMainActivityBinding>inflateInternal(inflater, R.layout.theater_author_main_activity, null, false, component);
  }

  public static TheaterAuthorMainActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from theater_author_main_activity, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterAuthorMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime resolves the binding class from the layout id, and the cast assumes that class
    // extends this one.
    return (TheaterAuthorMainActivityBinding)bind(component, view, R.layout.theater_author_main_activity);
  }
}
