/*
 * Binds a ChargeFragment's single RecyclerView by id into its recyclerView field and clears it on
 * unbind; no click listeners are involved.
 */
package com.norlavio.reader.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.reader.mine.R;

public class ChargeFragment_ViewBinding implements Unbinder {
  private ChargeFragment target;

  @UiThread
  public ChargeFragment_ViewBinding(ChargeFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks recycler_view or it is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeFragment target = this.target;
    // A null target means unbind already ran; a second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
