/*
 * Holds the view references of the sign-in bottom layout: seven pairs of day image and text views,
 * the day-seven tip, the double-gold button and the ad container. All of them are final and set
 * once by the constructor. It declares no bindable variables, so no data reaches these views
 * through binding variables.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;

/**
 * The seven-day sign-in card, the double-the-coins button and the ad slot; a merge layout of three root views.
 */
public abstract class TheaterInSignInBottomLayoutBinding extends ViewDataBinding {
  /**
   * Container view for ad content; nothing in this class adds views to it.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivDay1Gold;

  @NonNull
  public final ImageView ivDay2Gold;

  @NonNull
  public final ImageView ivDay3Gold;

  @NonNull
  public final ImageView ivDay4Gold;

  @NonNull
  public final ImageView ivDay5Gold;

  @NonNull
  public final ImageView ivDay6Gold;

  @NonNull
  public final ImageView ivDay7Gold;

  /**
   * A plain view reference; this binding attaches no click handler or text to it.
   */
  @NonNull
  public final SuperTextView stvGetGoldDouble;

  @NonNull
  public final TextView tvDay1Gold;

  @NonNull
  public final TextView tvDay2Gold;

  @NonNull
  public final TextView tvDay3Gold;

  @NonNull
  public final TextView tvDay4Gold;

  @NonNull
  public final TextView tvDay5Gold;

  @NonNull
  public final TextView tvDay6Gold;

  @NonNull
  public final TextView tvDay7Gold;

  /**
   * A separate text view next to tvDay7Gold, filled from its own slot in the subclass.
   */
  @NonNull
  public final TextView tvDay7GoldTip;

  /**
   * Parameters arrive in field order. The subclass passes its first root view as _root and 0 for
   * the observable field count.
   */
  protected TheaterInSignInBottomLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      FrameLayout adContainer,
      ImageView ivDay1Gold,
      ImageView ivDay2Gold,
      ImageView ivDay3Gold,
      ImageView ivDay4Gold,
      ImageView ivDay5Gold,
      ImageView ivDay6Gold,
      ImageView ivDay7Gold,
      SuperTextView stvGetGoldDouble,
      TextView tvDay1Gold,
      TextView tvDay2Gold,
      TextView tvDay3Gold,
      TextView tvDay4Gold,
      TextView tvDay5Gold,
      TextView tvDay6Gold,
      TextView tvDay7Gold,
      TextView tvDay7GoldTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivDay1Gold = ivDay1Gold;
    this.ivDay2Gold = ivDay2Gold;
    this.ivDay3Gold = ivDay3Gold;
    this.ivDay4Gold = ivDay4Gold;
    this.ivDay5Gold = ivDay5Gold;
    this.ivDay6Gold = ivDay6Gold;
    this.ivDay7Gold = ivDay7Gold;
    this.stvGetGoldDouble = stvGetGoldDouble;
    this.tvDay1Gold = tvDay1Gold;
    this.tvDay2Gold = tvDay2Gold;
    this.tvDay3Gold = tvDay3Gold;
    this.tvDay4Gold = tvDay4Gold;
    this.tvDay5Gold = tvDay5Gold;
    this.tvDay6Gold = tvDay6Gold;
    this.tvDay7Gold = tvDay7Gold;
    this.tvDay7GoldTip = tvDay7GoldTip;
  }

}
