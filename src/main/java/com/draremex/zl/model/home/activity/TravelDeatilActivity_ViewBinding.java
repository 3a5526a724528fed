/*
 * Binds the views of a TravelDeatilActivity to its fields, sends clicks on three views to its
 * onViewClicked, and undoes all of this in unbind. Each required lookup throws if the id is
 * missing or the view has the wrong type, and names the quoted field in the error. The three view
 * fields keep the clickable views so that unbind can detach their listeners after nulling the
 * target's fields. Each instance binds once and may be unbound once; after that, target is null.
 */
package com.draremex.zl.model.home.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.zl.R;
import com.draremex.zl.widght.ObservableScrollView;
import com.youth.banner.Banner;

public class TravelDeatilActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private TravelDeatilActivity target;

  /**
   * Keeps the tv_zixun view so unbind can remove its click listener; the target's own field for
   * that view is nulled separately.
   */
  private View view2131298259;

  private View view2131296688;

  private View view2131297450;

  /**
   * Binds against the activity's window decor view, so the activity's layout must already be in
   * place or the required lookups throw.
   */
  public TravelDeatilActivity_ViewBinding(TravelDeatilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TravelDeatilActivity_ViewBinding(final TravelDeatilActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // tv_zixun is both a field and a click target. findRequiredView fetches it untyped, castView
    // checks its type, and the same view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_zixun, "field 'tvZixun' and method 'onViewClicked'");
    target.tvZixun = Utils.castView(view, R.id.tv_zixun, "field 'tvZixun'", TextView.class);
    view2131298259 = view;
    // DebouncingOnClickListener hands the click to doClick. All three bound clicks go to the same
    // onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rvDayPrice = Utils.findRequiredViewAsType(source, R.id.rv_day_price, "field 'rvDayPrice'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.llTopView = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'llTopView'", LinearLayout.class);
    target.llFixedView = Utils.findRequiredViewAsType(source, R.id.ll_fixed_view, "field 'llFixedView'", LinearLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", ObservableScrollView.class);
    target.llWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", LinearLayout.class);
    // btn_yuding needs only a click handler, so it is not stored on the target; it is kept only in
    // view2131297450.
    view = Utils.findRequiredView(source, R.id.btn_yuding, "method 'onViewClicked'");
    view2131297450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TravelDeatilActivity target = this.target;
    // A second unbind fails at once rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this instance counts as unbound before the fields are released.
    this.target = null;

    target.banner = null;
    target.bannerImg = null;
    target.back = null;
    target.title = null;
    target.tvZixun = null;
    target.llLeft = null;
    target.viewLineTitle = null;
    target.rlTitle = null;
    target.tvStartAddress = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.rvDayPrice = null;
    target.tabLayout = null;
    target.vp = null;
    target.llTopView = null;
    target.llFixedView = null;
    target.nsv = null;
    target.llWeb = null;

    // Removing the listeners stops the kept views from calling back into the activity; the
    // references are then dropped.
    view2131298259.setOnClickListener(null);
    view2131298259 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
  }
}
