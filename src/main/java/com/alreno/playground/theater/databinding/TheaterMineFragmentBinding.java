/*
 * Declares the twenty-five views of theater_mine_fragment and its viewModel slot of type MineVM,
 * plus the static factories that inflate or bind that layout. The constructor only stores each
 * view into its final field, and a subclass implements setViewModel. The factories differ in
 * parent, attach flag and component, and every one resolves to ViewDataBinding.inflateInternal or
 * bind with theater_mine_fragment.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.MineVM;
import com.brimeto.base.ui.widget.CommonTitleBar;
import com.coorchice.library.SuperTextView;

/**
 * Views of theater_mine_fragment (the 我的 tab): profile with coins and recharge, the VIP bar, and
 * the rows of the 我的 pages. Variable: viewModel (MineVM). The constructor takes the views in the
 * order TheaterMineFragmentBindingImpl passes them.
 */
public abstract class TheaterMineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar topBar;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides them all.
   */
  @NonNull
  public final Group gpNotification;

  /**
   * Same group behaviour, applied to the views this group references.
   */
  @NonNull
  public final Group gpVip;

  @NonNull
  public final ImageView ivNotificationArrow;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView vipNameLayout;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final ImageView ivVipText;

  @NonNull
  public final SuperTextView stvAvatar;

  @NonNull
  public final SuperTextView rechargeView;

  @NonNull
  public final SuperTextView stvRechargeVip;

  @NonNull
  public final SuperTextView stvTopCornerBg;

  @NonNull
  public final TextView stvAboutUs;

  @NonNull
  public final TextView stvChargeRecord;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvMyCoinLabel;

  @NonNull
  public final TextView stvCostRecord;

  @NonNull
  public final TextView stvMyFollow;

  @NonNull
  public final TextView stvMyLike;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOpenNotification;

  @NonNull
  public final TextView stvPursueWatch;

  @NonNull
  public final TextView stvSignIn;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView stvWatchRecord;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected MineVM viewModel;

  /**
   * Groups, images, SuperTextViews and TextViews each come as a run of parameters, and within a
   * run the type repeats, so a reordering in the caller still compiles but swaps views.
   */
  protected TheaterMineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar topBar,
      Group gpNotification,
      Group gpVip,
      ImageView ivNotificationArrow,
      ImageView ivTopBg,
      ImageView vipNameLayout,
      ImageView ivVipTag,
      ImageView ivVipText,
      SuperTextView stvAvatar,
      SuperTextView rechargeView,
      SuperTextView stvRechargeVip,
      SuperTextView stvTopCornerBg,
      TextView stvAboutUs,
      TextView stvChargeRecord,
      TextView tvCoin,
      TextView tvMyCoinLabel,
      TextView stvCostRecord,
      TextView stvMyFollow,
      TextView stvMyLike,
      TextView tvNickName,
      TextView tvOpenNotification,
      TextView stvPursueWatch,
      TextView stvSignIn,
      TextView tvVipDesc,
      TextView stvWatchRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.gpNotification = gpNotification;
    this.gpVip = gpVip;
    this.ivNotificationArrow = ivNotificationArrow;
    this.ivTopBg = ivTopBg;
    this.vipNameLayout = vipNameLayout;
    this.ivVipTag = ivVipTag;
    this.ivVipText = ivVipText;
    this.stvAvatar = stvAvatar;
    this.rechargeView = rechargeView;
    this.stvRechargeVip = stvRechargeVip;
    this.stvTopCornerBg = stvTopCornerBg;
    this.stvAboutUs = stvAboutUs;
    this.stvChargeRecord = stvChargeRecord;
    this.tvCoin = tvCoin;
    this.tvMyCoinLabel = tvMyCoinLabel;
    this.stvCostRecord = stvCostRecord;
    this.stvMyFollow = stvMyFollow;
    this.stvMyLike = stvMyLike;
    this.tvNickName = tvNickName;
    this.tvOpenNotification = tvOpenNotification;
    this.stvPursueWatch = stvPursueWatch;
    this.stvSignIn = stvSignIn;
    this.tvVipDesc = tvVipDesc;
    this.stvWatchRecord = stvWatchRecord;
  }

  /**
   * Left to the subclass, since this class never writes viewModel.
   */
  public abstract void setViewModel(@Nullable MineVM viewModel);

  @Nullable
  public MineVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root takes root's layout params but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterMineFragmentBinding>inflateInternal(inflater, R.layout.theater_mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent at all: the root is returned unattached and without parent layout params.
    return ViewDataBinding.<TheaterMineFragmentBinding>inflateInternal(inflater, R.layout.theater_mine_fragment, null, false, component);
  }

  public static TheaterMineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterMineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view, which must be the root of theater_mine_fragment for the cast to
    // hold.
    return (TheaterMineFragmentBinding)bind(component, view, R.layout.theater_mine_fragment);
  }
}
