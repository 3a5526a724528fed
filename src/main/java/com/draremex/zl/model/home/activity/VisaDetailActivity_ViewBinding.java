/*
 * Binds the views of a VisaDetailActivity layout into that activity's fields and routes clicks on
 * two of them to its onViewClicked method. The constructor looks up each view by id under a root
 * view, casts it to the field's type and stores it. The two clickable views are also kept here so
 * their listeners can be removed later. unbind reverses the work: it nulls every bound field and
 * detaches both listeners. It must follow construction and may be called only once.
 */
package com.draremex.zl.model.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.basecommon.flycotablayout.CommonTabLayout;
import com.draremex.zl.R;
import com.draremex.zl.widght.ObservableScrollView;

public class VisaDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fields; set to null by unbind, which marks the bindings as
   * cleared.
   */
  private VisaDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view instance.
   */
  private View llLeftViewRef;
  private View tvButtonViewRef;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise every required lookup below fails.
   */
  public VisaDetailActivity_ViewBinding(VisaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source or the view has the wrong type,
   * and the quoted description names the failing field in the message.
   */
  public VisaDetailActivity_ViewBinding(final VisaDetailActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Found as a plain View first so that the same instance is cast into the field and also gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftViewRef = view;
    // The debouncing listener drops repeat clicks until the main thread processes its pending
    // re-enable, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // llLeft and tvButton share this handler; the activity must tell them apart from
        // clickedView, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEffectTime = Utils.findRequiredViewAsType(source, R.id.tv_effect_time, "field 'tvEffectTime'", TextView.class);
    target.tvStopTime = Utils.findRequiredViewAsType(source, R.id.tv_stop_time, "field 'tvStopTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'tableLayout'", CommonTabLayout.class);
    target.llTopView = Utils.findRequiredViewAsType(source, R.id.ll_topView, "field 'llTopView'", LinearLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvHtml = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tvHtml'", WebView.class);
    target.tvHtml2 = Utils.findRequiredViewAsType(source, R.id.tv_html2, "field 'tvHtml2'", WebView.class);
    target.tvHtml3 = Utils.findRequiredViewAsType(source, R.id.tv_html3, "field 'tvHtml3'", WebView.class);
    target.tvHtml4 = Utils.findRequiredViewAsType(source, R.id.tv_html4, "field 'tvHtml4'", WebView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", ObservableScrollView.class);
    target.llFixedView = Utils.findRequiredViewAsType(source, R.id.ll_fixedView, "field 'llFixedView'", LinearLayout.class);
    // Same pattern as llLeft: one lookup feeds both the typed field and the shared click handler.
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    tvButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvHmTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_hm_title1, "field 'tvHmTitle1'", TextView.class);
    target.tvHmTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_hm_title2, "field 'tvHmTitle2'", TextView.class);
    target.tvHmTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_hm_title3, "field 'tvHmTitle3'", TextView.class);
    target.tvHmTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_hm_title4, "field 'tvHmTitle4'", TextView.class);
    target.fmTablayout = Utils.findRequiredViewAsType(source, R.id.fm_tablayout, "field 'fmTablayout'", FrameLayout.class);
    target.fmBlank = Utils.findRequiredViewAsType(source, R.id.fm_blank, "field 'fmBlank'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first because the field is cleared before the activity's fields are
    // nulled.
    VisaDetailActivity target = this.target;
    // A second unbind throws here, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's hold on the view tree after unbinding.
    target.back = null;
    target.llLeft = null;
    target.title = null;
    target.rlTitle = null;
    target.banner = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvRange = null;
    target.tvAddress = null;
    target.tvEffectTime = null;
    target.tvStopTime = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tableLayout = null;
    target.llTopView = null;
    target.vp = null;
    target.tvHtml = null;
    target.tvHtml2 = null;
    target.tvHtml3 = null;
    target.tvHtml4 = null;
    target.nsv = null;
    target.llFixedView = null;
    target.tvButton = null;
    target.tvHmTitle1 = null;
    target.tvHmTitle2 = null;
    target.tvHmTitle3 = null;
    target.tvHmTitle4 = null;
    target.fmTablayout = null;
    target.fmBlank = null;

    // The anonymous listeners capture target, so removing them keeps these views from holding the
    // activity reachable.
    llLeftViewRef.setOnClickListener(null);
    llLeftViewRef = null;
    tvButtonViewRef.setOnClickListener(null);
    tvButtonViewRef = null;
  }
}
