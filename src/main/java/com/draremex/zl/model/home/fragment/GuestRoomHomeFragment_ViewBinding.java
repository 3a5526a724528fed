/*
 * Connects GuestRoomHomeFragment's iv_add, rv, refresh and msv fields to views in its layout and
 * forwards debounced clicks on iv_add to onViewClicked. unbind clears them, and a second call
 * throws.
 */
package com.draremex.zl.model.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuestRoomHomeFragment_ViewBinding implements Unbinder {
  private GuestRoomHomeFragment target;

  private View ivAddView;

  public GuestRoomHomeFragment_ViewBinding(final GuestRoomHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    // castView requires the view with id iv_add to be a TextView and throws otherwise.
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", TextView.class);
    // Raw view kept so unbind can detach its click listener.
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    GuestRoomHomeFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdd = null;
    target.rv = null;
    target.refresh = null;
    target.msv = null;

    // Clearing the listener releases its hold on target, so the view no longer keeps the fragment
    // alive.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
