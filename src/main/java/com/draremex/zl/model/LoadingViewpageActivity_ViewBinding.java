/*
 * Connects a LoadingViewpageActivity to its views: the one-argument constructor searches the whole
 * window from its decor view, the two-argument one fills banner and tv_viewpage_use from source,
 * and unbind clears them.
 */
package com.draremex.zl.model;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draremex.zl.R;

public class LoadingViewpageActivity_ViewBinding implements Unbinder {
  private LoadingViewpageActivity target;

  public LoadingViewpageActivity_ViewBinding(LoadingViewpageActivity target) {
    // The decor view is the window's root, so ids anywhere in the set content view are found.
    this(target, target.getWindow().getDecorView());
  }

  public LoadingViewpageActivity_ViewBinding(LoadingViewpageActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
    target.tv_viewpage_use = Utils.findRequiredViewAsType(source, R.id.tv_viewpage_use, "field 'tv_viewpage_use'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadingViewpageActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tv_viewpage_use = null;
  }
}
