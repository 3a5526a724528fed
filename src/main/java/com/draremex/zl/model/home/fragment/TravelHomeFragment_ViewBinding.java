/*
 * Wires TravelHomeFragment's views: the constructor looks up the head list, refresh layout and
 * back-to-top image in the source view and assigns them to the target's fields. It also routes
 * debounced clicks on the image to target.onViewClicked. unbind clears those fields and the click
 * listener, and calling it a second time throws IllegalStateException.
 */
package com.draremex.zl.model.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.zl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TravelHomeFragment_ViewBinding implements Unbinder {
  private TravelHomeFragment target;

  /**
   * Held so that unbind can remove the click listener it set on the back-to-top image.
   */
  private View view7f09012a;

  public TravelHomeFragment_ViewBinding(final TravelHomeFragment target, View source) {
    this.target = target;

    View view;
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onViewClicked'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    view7f09012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TravelHomeFragment target = this.target;
    // Clearing target below marks the binding as released, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHead = null;
    target.refresh = null;
    target.ivBackTop = null;

    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
  }
}
