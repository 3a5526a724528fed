/*
 * Binds a GuestRoomTypeListActivity's NoSlidingViewPager vp, four radio buttons and their group rg
 * to its fields, with no click handlers. The one-argument constructor searches the window's decor
 * view, so the layout must already be set. Each lookup throws on a missing id or a wrong view
 * type. unbind() nulls all six fields and throws on a second call.
 */
package com.draremex.zl.model.home.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draremex.basecommon.widght.NoSlidingViewPager;
import com.draremex.zl.R;

public class GuestRoomTypeListActivity_ViewBinding implements Unbinder {
  private GuestRoomTypeListActivity target;

  public GuestRoomTypeListActivity_ViewBinding(GuestRoomTypeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuestRoomTypeListActivity_ViewBinding(GuestRoomTypeListActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoSlidingViewPager.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rbOne, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rbTwo, "field 'rbTwo'", RadioButton.class);
    target.rbThree = Utils.findRequiredViewAsType(source, R.id.rbThree, "field 'rbThree'", RadioButton.class);
    target.rbFour = Utils.findRequiredViewAsType(source, R.id.rbFour, "field 'rbFour'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    GuestRoomTypeListActivity target = this.target;
    // Guards against unbinding twice, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbThree = null;
    target.rbFour = null;
    target.rg = null;
  }
}
