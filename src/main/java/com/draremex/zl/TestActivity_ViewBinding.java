/*
 * Binds eight view fields of TestActivity, spanning three tab-layout kinds, a FrameLayout and two
 * ViewPagers, to views by id, and nulls them on unbind. The single-argument constructor searches
 * the activity's decor view; the two-argument one searches any given root. Every lookup is
 * required and typed, so a missing or mismatched view stops binding at once.
 */
package com.draremex.zl;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draremex.basecommon.flycotablayout.CommonTabLayout;
import com.draremex.basecommon.flycotablayout.SegmentTabLayout;
import com.draremex.basecommon.flycotablayout.SlidingTabLayout;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", SegmentTabLayout.class);
    target.tl4 = Utils.findRequiredViewAsType(source, R.id.tl_4, "field 'tl4'", SegmentTabLayout.class);
    target.flChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'flChange'", FrameLayout.class);
    target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", CommonTabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp_2, "field 'vp2'", ViewPager.class);
    target.vp3 = Utils.findRequiredViewAsType(source, R.id.vp_3, "field 'vp3'", ViewPager.class);
    target.tl3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'tl3'", CommonTabLayout.class);
    target.tl5 = Utils.findRequiredViewAsType(source, R.id.tl_5, "field 'tl5'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast with IllegalStateException rather
    // than touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl1 = null;
    target.tl4 = null;
    target.flChange = null;
    target.tl2 = null;
    target.vp2 = null;
    target.vp3 = null;
    target.tl3 = null;
    target.tl5 = null;
  }
}
