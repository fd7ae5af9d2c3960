/*
 * Gives typed access to the views of the episode player item layout and holds the
 * PlayControlItemVM bound to it. The static inflate and bind methods build the binding: each
 * overload without a component argument forwards to its sibling with DataBindingUtil's default
 * component, and that sibling hands the layout id to ViewDataBinding. The constructor only stores
 * the view references it receives. getViewModel reads back whatever the concrete setViewModel put
 * in mViewModel.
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
 * Binding for theater_item_episode_player_controll_layout: one episode page of the player, with its three lock panels.
 */
public abstract class TheaterItemEpisodePlayerControllLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.FrameLayout flVideoContainer;

  /**
   * inLock and the two VIP lock fields hold bindings, not views, so a caller reaches each lock
   * panel's views and variables through that binding's own fields and setters.
   */
  @NonNull
  public final com.alreno.playground.theater.databinding.TheaterInVipFirstBuyLayoutBinding inLock;

  @NonNull
  public final com.alreno.playground.theater.databinding.TheaterInRechargeVipLockedBinding inVipLock2;

  @NonNull
  public final com.alreno.playground.theater.databinding.TheaterInRechargeVipPowerLockedBinding inVipLock3;

  @NonNull
  public final android.widget.ImageView addFollowView;

  @NonNull
  public final android.widget.ImageView coverView;

  @NonNull
  public final android.widget.ImageView avatarView;

  @NonNull
  public final android.widget.SeekBar sb;

  @NonNull
  public final android.widget.TextView tvEpisodeDesc;

  @NonNull
  public final android.widget.TextView tvDuration;

  @NonNull
  public final android.widget.TextView durationView;

  @NonNull
  public final android.widget.TextView praiseView;

  @NonNull
  public final android.widget.TextView tvPlayTime;

  @NonNull
  public final android.widget.TextView pursueWatchView;

  @NonNull
  public final android.widget.TextView shareView;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.ViewSwitcher vs;

  @Bindable
  protected com.alreno.playground.theater.viewmodel.item.PlayControlItemVM mViewModel;

  /**
   * The views arrive already resolved, in the order the subclass passes them. _localFieldCount
   * tells ViewDataBinding how many observable slots to reserve for listener registration.
   */
  protected TheaterItemEpisodePlayerControllLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.FrameLayout flVideoContainer, com.alreno.playground.theater.databinding.TheaterInVipFirstBuyLayoutBinding inLock, com.alreno.playground.theater.databinding.TheaterInRechargeVipLockedBinding inVipLock2, com.alreno.playground.theater.databinding.TheaterInRechargeVipPowerLockedBinding inVipLock3, android.widget.ImageView addFollowView, android.widget.ImageView coverView, android.widget.ImageView avatarView, android.widget.SeekBar sb, android.widget.TextView tvEpisodeDesc, android.widget.TextView tvDuration, android.widget.TextView durationView, android.widget.TextView praiseView, android.widget.TextView tvPlayTime, android.widget.TextView pursueWatchView, android.widget.TextView shareView, android.widget.TextView tvTitle, android.widget.ViewSwitcher vs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.flVideoContainer = flVideoContainer;
    this.inLock = inLock;
    this.inVipLock2 = inVipLock2;
    this.inVipLock3 = inVipLock3;
    this.addFollowView = addFollowView;
    this.coverView = coverView;
    this.avatarView = avatarView;
    this.sb = sb;
    this.tvEpisodeDesc = tvEpisodeDesc;
    this.tvDuration = tvDuration;
    this.durationView = durationView;
    this.praiseView = praiseView;
    this.tvPlayTime = tvPlayTime;
    this.pursueWatchView = pursueWatchView;
    this.shareView = shareView;
    this.tvTitle = tvTitle;
    this.vs = vs;
  }

  /**
   * Abstract: the implementing class must keep the value in mViewModel, because getViewModel reads
   * that field directly.
   */
  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.PlayControlItemVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.item.PlayControlItemVM getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static TheaterItemEpisodePlayerControllLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component and the layout id go to ViewDataBinding.inflateInternal, which inflates the XML
   * and maps its views into a new binding.
   */
  @NonNull
  @Deprecated
  public static TheaterItemEpisodePlayerControllLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemEpisodePlayerControllLayoutBinding>inflateInternal(inflater, R.layout.theater_item_episode_player_controll_layout, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the XML root, so the root's own
   * params are not applied.
   */
  @NonNull
  public static TheaterItemEpisodePlayerControllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterItemEpisodePlayerControllLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemEpisodePlayerControllLayoutBinding>inflateInternal(inflater, R.layout.theater_item_episode_player_controll_layout, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout, using the default component.
   */
  public static TheaterItemEpisodePlayerControllLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is bound as this layout's id, and the cast assumes the binding that comes back is of
   * this class.
   */
  @Deprecated
  public static TheaterItemEpisodePlayerControllLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterItemEpisodePlayerControllLayoutBinding)bind(component, view, R.layout.theater_item_episode_player_controll_layout);
  }
}
