/*
 * Binds VisaHomeFragment's list, refresh layout and back-to-top icon from its inflated view by id,
 * and clears them again on unbind.
 */
package com.draremex.zl.model.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draremex.zl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VisaHomeFragment_ViewBinding implements Unbinder {
  private VisaHomeFragment target;

  public VisaHomeFragment_ViewBinding(VisaHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view with that id is missing or has another type, naming
    // the field in its message.
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.ivBackTop = Utils.findRequiredViewAsType(source, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
  }

  /**
   * unbind may run only once: a second call throws, because the first one nulled target.
   */
  @Override
  public void unbind() {
    VisaHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHead = null;
    target.refresh = null;
    target.ivBackTop = null;
  }
}
