/*
 * Connects TravelActivity's fields to the views in its layout and wires the two header areas to
 * its onViewClicked. The constructor looks up each id under the given root and casts the view to
 * the field's type. It also keeps the clickable views so that unbind can later remove their
 * listeners and null every field. unbind may run only once per instance.
 */
package com.draremex.zl.model.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.zl.R;

public class TravelActivity_ViewBinding implements Unbinder {
  private TravelActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target reference is dropped.
   */
  private View rlHeaderCenterView;
  private View rlHeaderRightView;

  @UiThread
  public TravelActivity_ViewBinding(TravelActivity target) {
    // Without an explicit root, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelActivity_ViewBinding(final TravelActivity target, View source) {
    this.target = target;

    View view;
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // This view is both a field and a click source, so it is found as a plain View first and then
    // cast. The quoted text names the field and method in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_header_center, "field 'rlHeaderCenter' and method 'onViewClicked'");
    target.rlHeaderCenter = Utils.castView(view, R.id.rl_header_center, "field 'rlHeaderCenter'", RelativeLayout.class);
    rlHeaderCenterView = view;
    // The debouncing listener drops taps that arrive before an earlier one has been handled, then
    // passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.redPoit = Utils.findRequiredViewAsType(source, R.id.red_poit, "field 'redPoit'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // The message area on the right follows the same find, cast and listen pattern.
    view = Utils.findRequiredView(source, R.id.rl_header_right, "field 'rlHeaderRight' and method 'onViewClicked'");
    target.rlHeaderRight = Utils.castView(view, R.id.rl_header_right, "field 'rlHeaderRight'", RelativeLayout.class);
    rlHeaderRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topHome = Utils.findRequiredViewAsType(source, R.id.top_home, "field 'topHome'", LinearLayout.class);
    target.homeTabTopTravel = Utils.findRequiredViewAsType(source, R.id.home_tab_top_travel, "field 'homeTabTopTravel'", TabLayout.class);
    target.vpHomeTravel = Utils.findRequiredViewAsType(source, R.id.vp_home_travel, "field 'vpHomeTravel'", ViewPager.class);
    // The radio buttons and their group are required too; TravelActivity.initListener reads rg.
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rbOne, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rbTwo, "field 'rbTwo'", RadioButton.class);
    target.rbThree = Utils.findRequiredViewAsType(source, R.id.rbThree, "field 'rbThree'", RadioButton.class);
    target.rbFour = Utils.findRequiredViewAsType(source, R.id.rbFour, "field 'rbFour'", RadioButton.class);
    target.rbFive = Utils.findRequiredViewAsType(source, R.id.rbFive, "field 'rbFive'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelActivity target = this.target;
    // A second call finds target null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is dropped first; the local copy keeps the activity reachable for the assignments
    // below.
    this.target = null;

    target.ivSearch = null;
    target.rlHeaderCenter = null;
    target.ivMsg = null;
    target.redPoit = null;
    target.rlTop = null;
    target.tvMsg = null;
    target.rlHeaderRight = null;
    target.topHome = null;
    target.homeTabTopTravel = null;
    target.vpHomeTravel = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbThree = null;
    target.rbFour = null;
    target.rbFive = null;
    target.rg = null;

    // Removing the listeners stops later taps from calling into the activity.
    rlHeaderCenterView.setOnClickListener(null);
    rlHeaderCenterView = null;
    rlHeaderRightView.setOnClickListener(null);
    rlHeaderRightView = null;
  }
}
