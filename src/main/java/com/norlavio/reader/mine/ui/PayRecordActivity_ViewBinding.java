/*
 * Wires PayRecordActivity to its layout by filling its root, title, close, list and refresh-layout
 * fields, and routes clicks on the close view to its onClick. unbind clears those fields and
 * removes the click listener, and it may run only once.
 */
package com.norlavio.reader.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.reader.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PayRecordActivity_ViewBinding implements Unbinder {
  public PayRecordActivity target;

  public View viewCloseIv;

  @UiThread
  public PayRecordActivity_ViewBinding(PayRecordActivity target) {
    // The decor view serves as the root, so the content view must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayRecordActivity_ViewBinding(final PayRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLL = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'mRootLL'", LinearLayout.class);
    target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTopTitleTv'", TextView.class);
    // The close view is looked up once and used both as the typed field and as the click source;
    // castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'mCloseIv' and method 'onClick'");
    target.mCloseIv = Utils.castView(view, R.id.close_iv, "field 'mCloseIv'", ImageView.class);
    viewCloseIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRecordActivity target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLL = null;
    target.mTopTitleTv = null;
    target.mCloseIv = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Only the close view carries a listener here, so it is the only one detached.
    viewCloseIv.setOnClickListener(null);
    viewCloseIv = null;
  }
}
