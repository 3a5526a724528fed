/*
 * Connects a HomeMainFragment's layout to its fields. The constructor looks up two header
 * containers, the tab bar and the pager in the given view, and wires both containers to the same
 * click handler; unbind() later clears all of it. unbind() may run only once per binding, and
 * afterwards the fragment's fields are null.
 */
package com.draremex.zl.model.home.fragment;

import android.support.annotation.CallSuper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.basecommon.widght.NoSlidingViewPager;
import com.draremex.zl.R;

public class HomeMainFragment_ViewBinding implements Unbinder {
  private HomeMainFragment target;

  private View view2131296862;

  private View view2131296864;

  public HomeMainFragment_ViewBinding(final HomeMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the string becomes the error
    // text naming the field and method.
    view = Utils.findRequiredView(source, R.id.rl_header_center, "field 'rlHeaderCenter' and method 'onViewClicked'");
    target.rlHeaderCenter = Utils.castView(view, R.id.rl_header_center, "field 'rlHeaderCenter'", RelativeLayout.class);
    view2131296862 = view;
    // DebouncingOnClickListener drops a click that follows another too closely; both containers
    // call target.onViewClicked, which has to tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_header_right, "field 'rlHeaderRight' and method 'onViewClicked'");
    target.rlHeaderRight = Utils.castView(view, R.id.rl_header_right, "field 'rlHeaderRight'", RelativeLayout.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homeTabTop = Utils.findRequiredViewAsType(source, R.id.home_tab_top, "field 'homeTabTop'", TabLayout.class);
    target.vpHomeMain = Utils.findRequiredViewAsType(source, R.id.vp_home_main, "field 'vpHomeMain'", NoSlidingViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMainFragment target = this.target;
    // this.target is set to null just below, so a second unbind() fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHeaderCenter = null;
    target.rlHeaderRight = null;
    target.homeTabTop = null;
    target.vpHomeMain = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // fragment.
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
  }
}
