/*
 * Declares the view fields and factory methods for the player-control item layout; the concrete
 * binding fills the fields and implements setViewModel. Each inflate overload leads to
 * inflateInternal with R.layout.theater_item_player_controll_layout, and the overloads without a
 * component use DataBindingUtil's default one. bind wraps a view of that layout that was already
 * inflated.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.item.PlayControlItemVM;

public abstract class TheaterItemPlayerControllLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView praiseText;

  @NonNull
  public final TextView pursueWatchText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView recommendDescText;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected PlayControlItemVM viewModel;

  /**
   * _localFieldCount is how many observables the subclass may register. The views arrive already
   * cast from the slot array the subclass builds.
   */
  protected TheaterItemPlayerControllLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, FrameLayout videoContainer,
      ImageView avatarImage, SeekBar seekBar, TextView praiseText, TextView pursueWatchText,
      TextView shareText, TextView recommendDescText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.videoContainer = videoContainer;
    this.avatarImage = avatarImage;
    this.seekBar = seekBar;
    this.praiseText = praiseText;
    this.pursueWatchText = pursueWatchText;
    this.shareText = shareText;
    this.recommendDescText = recommendDescText;
    this.nameText = nameText;
  }

  public abstract void setViewModel(@Nullable PlayControlItemVM viewModel);

  @Nullable
  public PlayControlItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterItemPlayerControllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
    // layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemPlayerControllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component argument is passed through to inflateInternal; the overloads without one
    // supply the default component.
    return ViewDataBinding.<TheaterItemPlayerControllLayoutBinding>inflateInternal(inflater, R.layout.theater_item_player_controll_layout, null, false, component);
  }

  @NonNull
  public static TheaterItemPlayerControllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemPlayerControllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root as well as returned.
    return ViewDataBinding.<TheaterItemPlayerControllLayoutBinding>inflateInternal(inflater, R.layout.theater_item_player_controll_layout, root, attachToRoot, component);
  }

  public static TheaterItemPlayerControllLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemPlayerControllLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id, so the view given
    // must be the root of this layout.
    return (TheaterItemPlayerControllLayoutBinding)bind(component, view, R.layout.theater_item_player_controll_layout);
  }
}
