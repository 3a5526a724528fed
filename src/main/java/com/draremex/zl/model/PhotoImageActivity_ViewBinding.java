/*
 * Binds PhotoImageActivity's pager from the window's decor view and clears it on unbind; a missing
 * or mistyped view throws at binding, and a second unbind throws IllegalStateException.
 */
package com.draremex.zl.model;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draremex.zl.R;

public class PhotoImageActivity_ViewBinding implements Unbinder {
  private PhotoImageActivity target;

  @UiThread
  public PhotoImageActivity_ViewBinding(PhotoImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoImageActivity_ViewBinding(PhotoImageActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PhotoImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
  }
}
