/*
 * Binds a MyHotelOrderFragment to its layout: the constructor looks up the list, the refresh
 * layout and the status view by id and assigns them to the fragment's fields, and
 * findRequiredViewAsType fails if a view is missing or of the wrong type. unbind clears those
 * fields again.
 */
package com.draremex.zl.model.home.fragment;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyHotelOrderFragment_ViewBinding implements Unbinder {
  private MyHotelOrderFragment target;

  public MyHotelOrderFragment_ViewBinding(MyHotelOrderFragment target, View source) {
    this.target = target;

    target.rvOrderFm = Utils.findRequiredViewAsType(source, R.id.rv_order_fm, "field 'rvOrderFm'", RecyclerView.class);
    target.refreshOrderFm = Utils.findRequiredViewAsType(source, R.id.refresh_order_fm, "field 'refreshOrderFm'", SmartRefreshLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHotelOrderFragment target = this.target;
    // unbind works once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are null after this, so later code must not touch them.
    target.rvOrderFm = null;
    target.refreshOrderFm = null;
    target.nsv = null;
  }
}
