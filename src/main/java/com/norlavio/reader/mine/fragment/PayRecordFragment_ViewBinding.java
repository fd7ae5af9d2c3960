/*
 * Binds PayRecordFragment's root LinearLayout, RecyclerView and SmartRefreshLayout from source
 * into fragment fields. It looks up the same three ids as ChargeRecordFragment_ViewBinding, so
 * both fragments expect layouts defining root_ll, recyclerView and refreshLayout.
 */
package com.norlavio.reader.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.reader.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PayRecordFragment_ViewBinding implements Unbinder {
  private PayRecordFragment target;

  @UiThread
  public PayRecordFragment_ViewBinding(PayRecordFragment target, View source) {
    // target is saved before the lookups; if a lookup throws, the constructor fails and no
    // Unbinder is returned.
    this.target = target;

    target.mRootLL = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'mRootLL'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this binding single-use: any later unbind hits the null check
    // above.
    this.target = null;

    target.mRootLL = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
