/*
 * Binds the three views MyOrderFragment uses, looking each one up by id in the inflated layout and
 * writing it into the fragment's field, so they are set before setupViews runs. unbind clears
 * those fields and the stored target. A second unbind call throws IllegalStateException because
 * the target is already null.
 */
package com.draremex.zl.model.user.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    target.rvOrderFm = Utils.findRequiredViewAsType(source, R.id.rv_order_fm, "field 'rvOrderFm'", RecyclerView.class);
    target.refreshOrderFm = Utils.findRequiredViewAsType(source, R.id.refresh_order_fm, "field 'refreshOrderFm'", SmartRefreshLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    MyOrderFragment target = this.target;
    // Clearing target first turns any repeated unbind into this exception rather than a silent
    // second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderFm = null;
    target.refreshOrderFm = null;
    target.nsv = null;
  }
}
