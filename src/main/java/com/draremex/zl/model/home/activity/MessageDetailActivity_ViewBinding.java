/*
 * Butter Knife binding for MessageDetailActivity. The constructor looks up each view by id in the
 * given root, stores it in the activity's package-visible fields, and routes clicks on the back
 * area to onViewClicked. unbind reverses this by clearing every field and the click listener so
 * the views can be released, and it may run only once.
 */
package com.draremex.zl.model.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.zl.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which also marks that the bindings were cleared.
   */
  private MessageDetailActivity target;

  /**
   * The clickable back area, kept so unbind can remove its listener.
   */
  private View view7f0901b0;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is absent from the inflated layout or the view has
    // another type, so every listed view must exist.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f0901b0 = view;
    // The debounced listener filters rapid repeated taps before forwarding them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.viewDian = Utils.findRequiredView(source, R.id.view_dian, "field 'viewDian'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A second unbind call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.llLeft = null;
    target.title = null;
    target.viewLineTitle = null;
    target.rlTitle = null;
    target.viewTop = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.viewDian = null;
    target.tvTime = null;
    target.tvContent = null;
    target.scrollview = null;

    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
  }
}
