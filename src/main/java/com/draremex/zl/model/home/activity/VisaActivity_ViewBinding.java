/*
 * Binds the views of a VisaActivity to its fields and sends clicks on the two header areas to the
 * target's onViewClicked. Each lookup throws if the id is missing or the view has the wrong type.
 * The two view fields keep those clickable views so that unbind can detach their listeners after
 * nulling the target's fields. An instance may be unbound only once.
 */
package com.draremex.zl.model.home.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.zl.R;

public class VisaActivity_ViewBinding implements Unbinder {
  private VisaActivity target;

  private View view2131296862;

  private View view2131296864;

  /**
   * Binds against the window decor view, so the activity's layout must already be set.
   */
  public VisaActivity_ViewBinding(VisaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisaActivity_ViewBinding(final VisaActivity target, View source) {
    this.target = target;

    View view;
    target.homeTabTopTravel = Utils.findRequiredViewAsType(source, R.id.home_tab_top_travel, "field 'homeTabTopTravel'", TabLayout.class);
    target.vpHomeTravel = Utils.findRequiredViewAsType(source, R.id.vp_home_travel, "field 'vpHomeTravel'", ViewPager.class);
    // rl_header_center and rl_header_right are the only click targets; both go to the same
    // onViewClicked, so the activity must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.rl_header_center, "field 'rlHeaderCenter' and method 'onViewClicked'");
    target.rlHeaderCenter = Utils.castView(view, R.id.rl_header_center, "field 'rlHeaderCenter'", RelativeLayout.class);
    view2131296862 = view;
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
    // The five radio buttons and their group are bound without listeners; any check handling is
    // left to the activity.
    target.topHome = Utils.findRequiredViewAsType(source, R.id.top_home, "field 'topHome'", LinearLayout.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rbOne, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rbTwo, "field 'rbTwo'", RadioButton.class);
    target.rbThree = Utils.findRequiredViewAsType(source, R.id.rbThree, "field 'rbThree'", RadioButton.class);
    target.rbFour = Utils.findRequiredViewAsType(source, R.id.rbFour, "field 'rbFour'", RadioButton.class);
    target.rbFive = Utils.findRequiredViewAsType(source, R.id.rbFive, "field 'rbFive'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    VisaActivity target = this.target;
    // Throws when unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTabTopTravel = null;
    target.vpHomeTravel = null;
    target.rlHeaderCenter = null;
    target.rlHeaderRight = null;
    target.topHome = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbThree = null;
    target.rbFour = null;
    target.rbFive = null;
    target.rg = null;

    // Detaching the listeners keeps the header views from calling into the unbound activity.
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
  }
}
