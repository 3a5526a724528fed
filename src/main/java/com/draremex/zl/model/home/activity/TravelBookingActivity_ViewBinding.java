/*
 * Connects TravelBookingActivity's annotated fields to its layout views and routes its three
 * clickable views to onViewClicked. The constructor looks up each view by id in the given root,
 * which defaults to the window's decor view, and casts it to the field's type. For ll_left,
 * btn_add_traveler and btn_commit it also keeps the view and installs a debouncing click listener.
 * unbind reverses all of this and may run only once.
 */
package com.draremex.zl.model.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.basecommon.widght.ButtonBgUi;
import com.draremex.basecommon.widght.ClearEditText;
import com.draremex.zl.R;

public class TravelBookingActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null and uses that to detect a second
   * call.
   */
  private TravelBookingActivity target;

  /**
   * Views that got click listeners, kept so unbind can detach them.
   */
  private View view2131296688;

  private View view2131296328;

  private View view2131296334;

  /**
   * Uses the activity's decor view as the root, so the layout must already be in place when this
   * runs.
   */
  public TravelBookingActivity_ViewBinding(TravelBookingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TravelBookingActivity_ViewBinding(final TravelBookingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type; the quoted text names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view2131296688 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, which
    // forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTimePeople = Utils.findRequiredViewAsType(source, R.id.tv_time_people, "field 'tvTimePeople'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.rvTravelers = Utils.findRequiredViewAsType(source, R.id.rv_travelers, "field 'rvTravelers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_traveler, "field 'btnAddTraveler' and method 'onViewClicked'");
    target.btnAddTraveler = Utils.castView(view, R.id.btn_add_traveler, "field 'btnAddTraveler'", ButtonBgUi.class);
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderPreferential = Utils.findRequiredViewAsType(source, R.id.tv_order_preferential, "field 'tvOrderPreferential'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", ButtonBgUi.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TravelBookingActivity target = this.target;
    // A second unbind throws, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.viewLineTitle = null;
    target.rlTitle = null;
    target.llLeft = null;
    target.title = null;
    target.tvTitle = null;
    target.tvTimePeople = null;
    target.etName = null;
    target.etPhone = null;
    target.rvTravelers = null;
    target.btnAddTraveler = null;
    target.tvOrderPrice = null;
    target.tvOrderPreferential = null;
    target.btnCommit = null;

    // Detaching the listeners releases the activity reference they capture.
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
