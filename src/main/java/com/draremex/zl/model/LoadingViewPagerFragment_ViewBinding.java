/*
 * Connects a LoadingViewPagerFragment to its layout by finding banner and tv_viewpage_use under
 * source and storing them in the fragment; unbind clears both fields.
 */
package com.draremex.zl.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draremex.zl.R;

public class LoadingViewPagerFragment_ViewBinding implements Unbinder {
  private LoadingViewPagerFragment target;

  public LoadingViewPagerFragment_ViewBinding(LoadingViewPagerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.tvViewpageUse = Utils.findRequiredViewAsType(source, R.id.tv_viewpage_use, "field 'tvViewpageUse'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadingViewPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.banner = null;
    target.tvViewpageUse = null;
  }
}
