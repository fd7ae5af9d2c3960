/*
 * Connects a BookMineFragment to its layout: eight views are written into fragment fields and
 * eight clickable views get listeners that all forward to the fragment's one onClick, which
 * receives the clicked view to tell them apart. Only the login view is both a field and a click
 * source; the other seven click sources are held solely in this binding's fields. unbind nulls the
 * fragment fields, then detaches each listener, and can run only once.
 */
package com.norlavio.reader.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.reader.mine.R;

public class BookMineFragment_ViewBinding implements Unbinder {
  private BookMineFragment target;

  /**
   * Stored views exist only so unbind can call setOnClickListener(null) on them; loginView is the
   * same object as the fragment's mLoginView.
   */
  private View loginView;

  private View chargeView;

  private View bookCoinView;

  private View zenView;

  private View linkUsView;

  private View rechargeView;

  private View coinAccountView;

  private View settingView;

  @UiThread
  public BookMineFragment_ViewBinding(final BookMineFragment target, View source) {
    // Assigned first so unbind can detect an already-cleared binding by a null target.
    this.target = target;

    View view;
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mIdTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'mIdTv'", TextView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
    target.mTestTv = Utils.findRequiredViewAsType(source, R.id.test_tv, "field 'mTestTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.total_coin_tv, "field 'mTotalTv'", TextView.class);
    // Looked up as a plain View, then castView checks it is a CardView; the error text names both
    // the field and the onClick method, so a missing id points at either use.
    view = Utils.findRequiredView(source, R.id.login_view, "field 'mLoginView' and method 'onClick'");
    target.mLoginView = Utils.castView(view, R.id.login_view, "field 'mLoginView'", CardView.class);
    loginView = view;
    // Debounced listener: quick repeat taps are filtered, and each call passes the clicked view so
    // onClick can distinguish it by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mZenCoinTv = Utils.findRequiredViewAsType(source, R.id.zen_coin_tv, "field 'mZenCoinTv'", TextView.class);
    target.mBookCoinIv = Utils.findRequiredViewAsType(source, R.id.book_coin_iv, "field 'mBookCoinIv'", ImageView.class);
    // From here on each clickable view is bound by method only: no fragment field is set, and the
    // reference is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_charge, "method 'onClick'");
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_coin_ll, "method 'onClick'");
    bookCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zen_ll, "method 'onClick'");
    zenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_link_us, "method 'onClick'");
    linkUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_tv, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coin_account_tv, "method 'onClick'");
    coinAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_iv, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookMineFragment target = this.target;
    // A repeated unbind throws; the binding is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mIdTv = null;
    target.mHeadIv = null;
    target.mTestTv = null;
    target.mTotalTv = null;
    target.mLoginView = null;
    target.mZenCoinTv = null;
    target.mBookCoinIv = null;

    // Each listener instance captures the fragment, so detaching it, not just nulling fields, is
    // what lets these views drop their reference to the fragment.
    loginView.setOnClickListener(null);
    loginView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
    bookCoinView.setOnClickListener(null);
    bookCoinView = null;
    zenView.setOnClickListener(null);
    zenView = null;
    linkUsView.setOnClickListener(null);
    linkUsView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    coinAccountView.setOnClickListener(null);
    coinAccountView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
