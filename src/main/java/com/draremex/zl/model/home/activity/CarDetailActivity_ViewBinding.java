/*
 * Connects CarDetailActivity's fields to the views in its layout by id. It routes clicks on the
 * back area and on the image to onViewClicked, and unbind reverses all of it. The two clickable
 * views are kept so their listeners can be removed later. Each lookup requires the view to exist,
 * so binding must happen after the layout is set.
 */
package com.draremex.zl.model.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.zl.R;

public class CarDetailActivity_ViewBinding implements Unbinder {
  private CarDetailActivity target;

  private View llLeftClickView;

  private View ivImgClickView;

  @UiThread
  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    View view;
    // The view is looked up once, kept for unbind, cast to the field type and given a listener.
    // DebouncingOnClickListener drops a second click that arrives before the first is handled.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDetailActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.llLeft = null;
    target.title = null;
    target.viewLineTitle = null;
    target.rlTitle = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.llWeb = null;
    target.tvTips = null;

    // Listeners are removed so the views no longer reach the activity through the click callbacks.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    ivImgClickView.setOnClickListener(null);
    ivImgClickView = null;
  }
}
