/*
 * Binds FindFragment's two header layouts, tab layout and pager, and sends clicks on both header
 * layouts to the same onViewClicked, which tells them apart by view id. unbind clears every field
 * and both listeners, and it throws if it is called a second time.
 */
package com.draremex.zl.model.find;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.basecommon.widght.NoSlidingViewPager;
import com.draremex.zl.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * The header views are kept only so that unbind can remove their listeners.
   */
  private View rlHeaderCenterView;

  private View rlHeaderRightView;

  /**
   * Each lookup fails with the quoted field name if the layout lacks the id or the view has a
   * different type.
   */
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_header_center_find, "field 'rlHeaderCenter' and method 'onViewClicked'");
    target.rlHeaderCenter = Utils.castView(view, R.id.rl_header_center_find, "field 'rlHeaderCenter'", RelativeLayout.class);
    rlHeaderCenterView = view;
    // Debounced so that rapid repeated taps do not call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_header_right_find, "field 'rlHeaderRight' and method 'onViewClicked'");
    target.rlHeaderRight = Utils.castView(view, R.id.rl_header_right_find, "field 'rlHeaderRight'", RelativeLayout.class);
    rlHeaderRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab and pager use ids that differ from the field names, so the layout must provide
    // home_find_tab_top and vp_find_blank.
    target.homeTabTop = Utils.findRequiredViewAsType(source, R.id.home_find_tab_top, "field 'homeTabTop'", TabLayout.class);
    target.vpHomeMain = Utils.findRequiredViewAsType(source, R.id.vp_find_blank, "field 'vpHomeMain'", NoSlidingViewPager.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // The null target marks bindings that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHeaderCenter = null;
    target.rlHeaderRight = null;
    target.homeTabTop = null;
    target.vpHomeMain = null;

    // Detaching both listeners removes the last references these views hold to the fragment.
    rlHeaderCenterView.setOnClickListener(null);
    rlHeaderCenterView = null;
    rlHeaderRightView.setOnClickListener(null);
    rlHeaderRightView = null;
  }
}
