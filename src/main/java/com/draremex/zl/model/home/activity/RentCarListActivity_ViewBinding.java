/*
 * Binds a RentCarListActivity's title bar, the rv list with its SmartRefreshLayout,
 * supplierListLv, the ll_day_peice, ll_qu_huan_days, ll_sorting and ll_filter bar items, and the
 * ll_pop_ panels with their text views and lists to the activity's fields. Nine views get
 * debounced listeners that all call the single onViewClicked, so that method receives every tap.
 * unbind() nulls the thirty-eight bound fields, detaches the nine listeners through views kept
 * here, and throws on a second call.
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

public class RentCarListActivity_ViewBinding implements Unbinder {
  private RentCarListActivity target;

  /**
   * The nine stored views, in binding order, are popwin_supplier_pop_list_bottom, ll_sorting,
   * ll_qu_huan_days, ll_day_peice, ll_filter, ll_left, ll_pop_start_time, ll_pop_end_time and
   * tv_pop_define. Each is read only by unbind() to clear its listener.
   */
  private View view2131296809;

  private View view2131296727;

  private View view2131297052;

  private View view2131297129;

  private View view2131296672;

  private View view2131296688;

  private View view2131297995;

  private View view2131296509;

  private View view2131296442;

  /**
   * Searches the activity's decor view, so the content layout must be set before this runs.
   */
  public RentCarListActivity_ViewBinding(RentCarListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The parameter is final because every click listener captures it; the field this.target is the
   * copy that unbind() clears.
   */
  public RentCarListActivity_ViewBinding(final RentCarListActivity target, View source) {
    this.target = target;

    // A scratch holder reused for each clickable lookup before the view is cast and stored.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.supplierListLv = Utils.findRequiredViewAsType(source, R.id.supplierListLv, "field 'supplierListLv'", ListView.class);
    // For views with both a field and a click method, findRequiredView is followed by castView.
    // The description names both, so a missing-view error points at each.
    view = Utils.findRequiredView(source, R.id.popwin_supplier_pop_list_bottom, "field 'popwinSupplierPopListBottom' and method 'onViewClicked'");
    target.popwinSupplierPopListBottom = Utils.castView(view, R.id.popwin_supplier_pop_list_bottom, "field 'popwinSupplierPopListBottom'", LinearLayout.class);
    view2131296809 = view;
    // Every listener here forwards to the same onViewClicked. The debouncing base ignores taps
    // that land before its re-enable runs on the main thread, so a fast double tap on any of these
    // views is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Indicator images and labels are fields only; taps on the bar are taken by the ll_ layouts
    // that get listeners below.
    target.ivDayPeice = Utils.findRequiredViewAsType(source, R.id.iv_day_peice, "field 'ivDayPeice'", ImageView.class);
    target.ivQuHuanDays = Utils.findRequiredViewAsType(source, R.id.iv_qu_huan_days, "field 'ivQuHuanDays'", ImageView.class);
    target.ivSorting = Utils.findRequiredViewAsType(source, R.id.iv_sorting, "field 'ivSorting'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.tvSorting = Utils.findRequiredViewAsType(source, R.id.tv_sorting, "field 'tvSorting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sorting, "field 'llSorting' and method 'onViewClicked'");
    target.llSorting = Utils.castView(view, R.id.ll_sorting, "field 'llSorting'", LinearLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQuHuanDays = Utils.findRequiredViewAsType(source, R.id.tv_qu_huan_days, "field 'tvQuHuanDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qu_huan_days, "field 'llQuHuanDays' and method 'onViewClicked'");
    target.llQuHuanDays = Utils.castView(view, R.id.ll_qu_huan_days, "field 'llQuHuanDays'", LinearLayout.class);
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDayPeice = Utils.findRequiredViewAsType(source, R.id.tv_day_peice, "field 'tvDayPeice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day_peice, "field 'llDayPeice' and method 'onViewClicked'");
    target.llDayPeice = Utils.castView(view, R.id.ll_day_peice, "field 'llDayPeice'", LinearLayout.class);
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llSelect, llRight and rlTitle are bound without a listener here.
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pop_start_time, "field 'llPopStartTime' and method 'onViewClicked'");
    target.llPopStartTime = Utils.castView(view, R.id.ll_pop_start_time, "field 'llPopStartTime'", LinearLayout.class);
    view2131297995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPopStartTimeWeek = Utils.findRequiredViewAsType(source, R.id.tv_pop_start_time_week, "field 'tvPopStartTimeWeek'", TextView.class);
    target.tvPopStartTime = Utils.findRequiredViewAsType(source, R.id.tv_pop_start_time, "field 'tvPopStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pop_end_time, "field 'llPopEndTime' and method 'onViewClicked'");
    target.llPopEndTime = Utils.castView(view, R.id.ll_pop_end_time, "field 'llPopEndTime'", LinearLayout.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPopEndTimeWeek = Utils.findRequiredViewAsType(source, R.id.tv_pop_end_time_week, "field 'tvPopEndTimeWeek'", TextView.class);
    target.tvPopEndTime = Utils.findRequiredViewAsType(source, R.id.tv_pop_end_time, "field 'tvPopEndTime'", TextView.class);
    target.tvPopDays = Utils.findRequiredViewAsType(source, R.id.tv_pop_days, "field 'tvPopDays'", TextView.class);
    target.rvPopDayPrice = Utils.findRequiredViewAsType(source, R.id.rv_pop_day_price, "field 'rvPopDayPrice'", RecyclerView.class);
    target.rvPopFilter = Utils.findRequiredViewAsType(source, R.id.rv_pop_filter, "field 'rvPopFilter'", RecyclerView.class);
    target.llPopDayPrice = Utils.findRequiredViewAsType(source, R.id.ll_pop_day_price, "field 'llPopDayPrice'", LinearLayout.class);
    target.llPopFilter = Utils.findRequiredViewAsType(source, R.id.ll_pop_filter, "field 'llPopFilter'", LinearLayout.class);
    target.llPopDefine = Utils.findRequiredViewAsType(source, R.id.ll_pop_define, "field 'llPopDefine'", LinearLayout.class);
    target.llPopMain = Utils.findRequiredViewAsType(source, R.id.ll_pop_main, "field 'llPopMain'", LinearLayout.class);
    target.llPopQuHuanDays = Utils.findRequiredViewAsType(source, R.id.ll_pop_qu_huan_days, "field 'llPopQuHuanDays'", LinearLayout.class);
    // llMain is typed as RelativeLayout, so binding throws if the layout uses another view type
    // under ll_main.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", RelativeLayout.class);
    // tv_pop_define gets a listener but no field; the description names only the method, and the
    // activity sees this view only as the argument to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_pop_define, "method 'onViewClicked'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RentCarListActivity target = this.target;
    // The guard and the nulling of target make unbind() one-shot; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in binding order, so the activity holds none of these views after
    // unbind().
    target.title = null;
    target.ivRight = null;
    target.back = null;
    target.rv = null;
    target.refresh = null;
    target.supplierListLv = null;
    target.popwinSupplierPopListBottom = null;
    target.ivDayPeice = null;
    target.ivQuHuanDays = null;
    target.ivSorting = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.tvSorting = null;
    target.llSorting = null;
    target.tvQuHuanDays = null;
    target.llQuHuanDays = null;
    target.tvDayPeice = null;
    target.llDayPeice = null;
    target.llFilter = null;
    target.llSelect = null;
    target.llLeft = null;
    target.llRight = null;
    target.rlTitle = null;
    target.llPopStartTime = null;
    target.tvPopStartTimeWeek = null;
    target.tvPopStartTime = null;
    target.llPopEndTime = null;
    target.tvPopEndTimeWeek = null;
    target.tvPopEndTime = null;
    target.tvPopDays = null;
    target.rvPopDayPrice = null;
    target.rvPopFilter = null;
    target.llPopDayPrice = null;
    target.llPopFilter = null;
    target.llPopDefine = null;
    target.llPopMain = null;
    target.llPopQuHuanDays = null;
    target.llMain = null;

    // Listeners are removed from the stored views because the target fields were cleared above.
    // Each stored field is then nulled so this class drops its references too.
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131297995.setOnClickListener(null);
    view2131297995 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
  }
}
