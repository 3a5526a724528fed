/*
 * Connects a LoadingViewPagerFragment2 to its layout: the constructor finds banner and
 * tv_viewpage_use under source, stores them in the fragment's fields and makes taps on the text
 * call onViewClicked; unbind undoes all of it once.
 */
package com.draremex.zl.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.zl.R;

public class LoadingViewPagerFragment2_ViewBinding implements Unbinder {
  private LoadingViewPagerFragment2 target;

  private View view2131297279;

  public LoadingViewPagerFragment2_ViewBinding(final LoadingViewPagerFragment2 target,
      View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_viewpage_use, "field 'tvViewpageUse' and method 'onViewClicked'");
    target.tvViewpageUse = Utils.castView(view, R.id.tv_viewpage_use, "field 'tvViewpageUse'", TextView.class);
    // Kept so unbind can detach the listener from the same view.
    view2131297279 = view;
    // The debouncing listener drops further taps until the main thread has run the re-enable it
    // posts after the first, so a fast double tap starts MainActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoadingViewPagerFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvViewpageUse = null;

    view2131297279.setOnClickListener(null);
    view2131297279 = null;
  }
}
