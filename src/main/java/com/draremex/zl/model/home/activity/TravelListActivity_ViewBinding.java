/*
 * Binds the views of a TravelListActivity to its fields, including the title bar, four filter-bar
 * headers, the refreshable list and the pop-up list parts. Five views send their clicks to the
 * target's onViewClicked: ll_left and the four headers. Each required lookup throws if the id is
 * missing or has the wrong type, and names the quoted field in the error. The five view fields
 * keep the clickable views so that unbind can detach their listeners after nulling the target's
 * fields. An instance may be unbound only once.
 */
package com.draremex.zl.model.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.zl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TravelListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private TravelListActivity target;

  private View view2131296688;

  private View view2131296727;

  private View view2131297710;

  private View view2131296653;

  private View view2131296672;

  /**
   * Uses the window decor view as the root, so the activity's layout must already be set before
   * this runs.
   */
  public TravelListActivity_ViewBinding(TravelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TravelListActivity_ViewBinding(final TravelListActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back area is a typed field and a click target, so it is looked up, type-checked by
    // castView and kept for unbind.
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
    // ll_sorting, ll_days, ll_time and ll_filter each pair a clickable container with a text view
    // and an icon view bound right after it; only the containers get listeners.
    view = Utils.findRequiredView(source, R.id.ll_sorting, "field 'llSorting' and method 'onViewClicked'");
    target.llSorting = Utils.castView(view, R.id.ll_sorting, "field 'llSorting'", LinearLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSorting = Utils.findRequiredViewAsType(source, R.id.tv_sorting, "field 'tvSorting'", TextView.class);
    target.ivSorting = Utils.findRequiredViewAsType(source, R.id.iv_sorting, "field 'ivSorting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_days, "field 'llDays' and method 'onViewClicked'");
    target.llDays = Utils.castView(view, R.id.ll_days, "field 'llDays'", LinearLayout.class);
    // The kept-view fields do not follow the order of the views, so match them by assignment; for
    // example, view2131297710 holds ll_days.
    view2131297710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.ivDays = Utils.findRequiredViewAsType(source, R.id.iv_days, "field 'ivDays'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    view2131296672 = view;
    // Every header listener calls the same onViewClicked, so the activity must switch on the view
    // id to tell the four headers apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    // castView and findRequiredViewAsType check against the class given here, so the ll_main
    // element must be a RelativeLayout.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", RelativeLayout.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    // The list, its refresh wrapper and the pop-up list parts have no click bindings here; the
    // activity must attach any listeners itself.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llPopMain = Utils.findRequiredViewAsType(source, R.id.ll_pop_main, "field 'llPopMain'", LinearLayout.class);
    target.popListView = Utils.findRequiredViewAsType(source, R.id.pop_list_view, "field 'popListView'", ListView.class);
    target.llBotton = Utils.findRequiredViewAsType(source, R.id.ll_botton, "field 'llBotton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TravelListActivity target = this.target;
    // Calling unbind a second time throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.llLeft = null;
    target.viewLineTitle = null;
    target.rlTitle = null;
    target.llSorting = null;
    target.tvSorting = null;
    target.ivSorting = null;
    target.llDays = null;
    target.tvDays = null;
    target.ivDays = null;
    target.llTime = null;
    target.tvTime = null;
    target.ivTime = null;
    target.llFilter = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.llMain = null;
    target.llSelect = null;
    target.rv = null;
    target.refresh = null;
    target.llPopMain = null;
    target.popListView = null;
    target.llBotton = null;

    // Listeners are detached from the kept views before the references are dropped, so no click
    // reaches an unbound activity.
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131297710.setOnClickListener(null);
    view2131297710 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
