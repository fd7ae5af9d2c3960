/*
 * Connects a BookStoreFragment to its layout and routes clicks from four views to the fragment's
 * single onClick, which receives the clicked view to tell the sources apart. The constructor
 * resolves every view by id, writing ten into fragment fields, and keeps the four clickable ones
 * in its own fields so unbind can detach their listeners. unbind reverses both steps and can run
 * only once per binding.
 */
package com.norlavio.reader.bookstore.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.reader.bookstore.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BookStoreFragment_ViewBinding implements Unbinder {
  private BookStoreFragment target;

  /**
   * Kept only so unbind can remove the click listener; the same object also sits in the fragment's
   * mIvRedPacket field.
   */
  private View redPacketView;

  private View closeRecordView;

  private View recordLayoutView;

  private View bookSearchView;

  @UiThread
  public BookStoreFragment_ViewBinding(final BookStoreFragment target, View source) {
    this.target = target;

    View view;
    target.mVpNovelContent = Utils.findRequiredViewAsType(source, R.id.vp_novel_content, "field 'mVpNovelContent'", ViewPager.class);
    // findRequiredView plus castView lets one lookup serve both the field and the click listener;
    // the description string appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_red_packet, "field 'mIvRedPacket' and method 'onClick'");
    target.mIvRedPacket = Utils.castView(view, R.id.iv_red_packet, "field 'mIvRedPacket'", ImageView.class);
    redPacketView = view;
    // DebouncingOnClickListener filters rapid repeat clicks; each listener captures target, which
    // is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mScrollIndicator = Utils.findRequiredViewAsType(source, R.id.magic_scroll_indicator, "field 'mScrollIndicator'", MagicIndicator.class);
    target.record_iv = Utils.findRequiredViewAsType(source, R.id.record_iv, "field 'record_iv'", ImageView.class);
    target.record_tv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'record_tv'", TextView.class);
    target.record_tv2 = Utils.findRequiredViewAsType(source, R.id.record_tv2, "field 'record_tv2'", TextView.class);
    target.go_read_tv = Utils.findRequiredViewAsType(source, R.id.go_read_tv, "field 'go_read_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_record_iv, "field 'close_record_iv' and method 'onClick'");
    target.close_record_iv = Utils.castView(view, R.id.close_record_iv, "field 'close_record_iv'", ImageView.class);
    closeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_ll, "field 'record_ll' and method 'onClick'");
    target.record_ll = Utils.castView(view, R.id.record_ll, "field 'record_ll'", LinearLayout.class);
    recordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.play_iv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'play_iv'", ImageView.class);
    // Click-only binding: no fragment field is assigned, so bookSearchView is the only reference
    // unbind has for detaching this listener.
    view = Utils.findRequiredView(source, R.id.iv_book_search, "method 'onClick'");
    bookSearchView = view;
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
    BookStoreFragment target = this.target;
    // Guards against a second unbind; the target reference is cleared before the fields, so any
    // repeat call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpNovelContent = null;
    target.mIvRedPacket = null;
    target.mScrollIndicator = null;
    target.record_iv = null;
    target.record_tv = null;
    target.record_tv2 = null;
    target.go_read_tv = null;
    target.close_record_iv = null;
    target.record_ll = null;
    target.play_iv = null;

    // Removing the listeners drops the anonymous objects that capture the fragment, so the views
    // no longer reference it.
    redPacketView.setOnClickListener(null);
    redPacketView = null;
    closeRecordView.setOnClickListener(null);
    closeRecordView = null;
    recordLayoutView.setOnClickListener(null);
    recordLayoutView = null;
    bookSearchView.setOnClickListener(null);
    bookSearchView = null;
  }
}
