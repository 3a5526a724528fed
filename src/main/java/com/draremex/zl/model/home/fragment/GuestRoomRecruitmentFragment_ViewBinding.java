/*
 * Looks up the fragment's views by id in the inflated layout, stores them in its fields and routes
 * clicks on the back area to onViewClicked; unbind undoes both. The required-view helpers throw
 * when an id is missing, and the message names the field. banner, tvNamePhone and tvEmail are not
 * set here; the fragment assigns them when it inflates its header and footer.
 */
package com.draremex.zl.model.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuestRoomRecruitmentFragment_ViewBinding implements Unbinder {
  private GuestRoomRecruitmentFragment target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View llLeftView;

  public GuestRoomRecruitmentFragment_ViewBinding(final GuestRoomRecruitmentFragment target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // One lookup serves both the field and the click handler, so the description names both in
    // case the view is missing.
    View view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a burst of taps calls finish only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    GuestRoomRecruitmentFragment target = this.target;
    // target is cleared first, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refresh = null;
    target.back = null;
    target.llLeft = null;
    target.title = null;
    target.viewLineTitle = null;
    target.rlTitle = null;
    target.msv = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
