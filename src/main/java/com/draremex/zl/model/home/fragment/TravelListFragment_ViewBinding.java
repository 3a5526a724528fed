/*
 * Wires TravelListFragment's list and refresh layout: the constructor finds both in the source
 * view by id and assigns them to the target's fields. unbind nulls them and throws
 * IllegalStateException if the binding was already cleared.
 */
package com.draremex.zl.model.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draremex.zl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TravelListFragment_ViewBinding implements Unbinder {
  private TravelListFragment target;

  public TravelListFragment_ViewBinding(TravelListFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TravelListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.rv = null;
    target.refresh = null;
  }
}
