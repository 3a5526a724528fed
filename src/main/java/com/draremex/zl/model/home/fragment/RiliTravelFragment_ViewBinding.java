/*
 * Uses ButterKnife to bind the RecyclerView with id rv onto RiliTravelFragment and to clear it on
 * unbind. A second unbind throws IllegalStateException because the first one drops the target
 * reference.
 */
package com.draremex.zl.model.home.fragment;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draremex.zl.R;

public class RiliTravelFragment_ViewBinding implements Unbinder {
  private RiliTravelFragment target;

  public RiliTravelFragment_ViewBinding(RiliTravelFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiliTravelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
