/*
 * Binds GuestRoomDetailActivity's layout views into its fields and sends clicks on three views
 * (ll_left, tv_menu and btn_commit) to onViewClicked through debouncing listeners, following
 * Butter Knife's Unbinder contract. The constructor does all lookups and keeps the clicked views.
 * unbind() nulls the activity fields, detaches those listeners and then refuses a second call.
 */
package com.draremex.zl.model.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.youth.banner.Banner;

public class GuestRoomDetailActivity_ViewBinding implements Unbinder {
  private GuestRoomDetailActivity target;

  /**
   * Holds the three views that got listeners, so unbind can remove them; the other bound views are
   * not kept here.
   */
  private View view2131296536;

  private View view2131298009;

  private View view2131296378;

  public GuestRoomDetailActivity_ViewBinding(GuestRoomDetailActivity target) {
    // The decor view is the lookup root, so the content view must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GuestRoomDetailActivity_ViewBinding(final GuestRoomDetailActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // These views get no listener; ivMenu in particular is not clickable, only tvMenu is.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.llWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", LinearLayout.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onViewClicked'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    view2131298009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    // btn_commit is bound for its click only: no activity field receives it, so unbind does not
    // null any field for it and only removes its listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuestRoomDetailActivity target = this.target;
    // A second unbind finds target null and throws, because the reference is cleared right after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.llLeft = null;
    target.title = null;
    target.viewLineTitle = null;
    target.rlTitle = null;
    target.img = null;
    target.llWeb = null;
    target.msv = null;
    target.sv = null;
    target.ivMenu = null;
    target.tvMenu = null;
    target.ivIcon = null;
    target.bannerHome = null;

    // Removing the listeners drops the captured activity reference from each view.
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131298009.setOnClickListener(null);
    view2131298009 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}
