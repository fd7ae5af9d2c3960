/*
 * Binds a ChargeRecordFragment's root container, list and refresh layout into its fields and nulls
 * them on unbind. The constructor must be given the inflated root, since every lookup searches
 * under source.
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

public class ChargeRecordFragment_ViewBinding implements Unbinder {
  private ChargeRecordFragment target;

  @UiThread
  public ChargeRecordFragment_ViewBinding(ChargeRecordFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or wrong widget type throws, naming the field.
    target.mRootLL = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'mRootLL'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeRecordFragment target = this.target;
    // Guards single use; target is nulled before the fields, so a repeat call trips this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLL = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
