/*
 * Wires CoinAccountActivity to its layout. It looks up the title, balance and switch views into
 * the activity's fields. It routes clicks on the close, recharge, recharge-record and
 * spending-record views to the activity's single onClick. The clickable views are kept in fields
 * so that unbind can detach their listeners and clear every reference; bind once and unbind at
 * most once.
 */
package com.norlavio.reader.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.reader.mine.R;
import com.kyleduo.switchbutton.SwitchButton;

public class CoinAccountActivity_ViewBinding implements Unbinder {
  public CoinAccountActivity target;

  public View viewCloseIv;

  public View viewRechargeTv;

  public View viewOrderRecordTv;

  public View viewPayRecordTv;

  /**
   * This uses the window's decor view as the root, so the activity's content view must already be
   * set.
   */
  @UiThread
  public CoinAccountActivity_ViewBinding(CoinAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinAccountActivity_ViewBinding(final CoinAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout missing one
    // of these ids fails at bind time rather than later.
    target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTopTitleTv'", TextView.class);
    target.mTotalCoinTv = Utils.findRequiredViewAsType(source, R.id.total_coin_tv, "field 'mTotalCoinTv'", TextView.class);
    target.mSwitchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'mSwitchBtn'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClick'");
    viewCloseIv = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still
    // pending, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_tv, "method 'onClick'");
    viewRechargeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_record_tv, "method 'onClick'");
    viewOrderRecordTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_record_tv, "method 'onClick'");
    viewPayRecordTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinAccountActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitleTv = null;
    target.mTotalCoinTv = null;
    target.mSwitchBtn = null;

    viewCloseIv.setOnClickListener(null);
    viewCloseIv = null;
    viewRechargeTv.setOnClickListener(null);
    viewRechargeTv = null;
    viewOrderRecordTv.setOnClickListener(null);
    viewOrderRecordTv = null;
    viewPayRecordTv.setOnClickListener(null);
    viewPayRecordTv = null;
  }
}
