/*
 * Connects a VisaListActivity to the views of its layout using ButterKnife. The constructor looks
 * up each required view by id, casts it to the field's type and stores it on the activity. It also
 * attaches a debouncing click listener to eight clickable views, all of which forward to
 * target.onViewClicked. unbind reverses this by nulling the activity's view fields and detaching
 * every listener, and it may run only once.
 */
package com.draremex.zl.model.home.activity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Apart from the target, each field keeps one clickable view for one reason only: so unbind can
 * later detach that view's listener.
 */
public class VisaListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private VisaListActivity target;

  private View view2131296688;

  private View view2131296727;

  private View view2131296743;

  private View view2131296672;

  private View view2131296708;

  private View view2131296809;

  private View view2131297225;

  private View view2131297114;

  /**
   * Binds against the activity's window decor view, so every id below must be found somewhere in
   * the activity's window hierarchy.
   */
  public VisaListActivity_ViewBinding(VisaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it. Each required lookup
   * throws when the id is absent from source, so a layout lacking any of these ids fails here
   * rather than later through a null field.
   */
  public VisaListActivity_ViewBinding(final VisaListActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when the view is missing,
    // naming the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    // castView checks the found view's type and throws, again using the description, if it is not
    // a LinearLayout.
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    // Kept so unbind can remove this view's listener.
    view2131296688 = view;
    // Debounced so a quick double tap does not run onViewClicked twice. The handler receives the
    // clicked view and tells the cases apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvSorting = Utils.findRequiredViewAsType(source, R.id.tv_sorting, "field 'tvSorting'", TextView.class);
    target.ivSorting = Utils.findRequiredViewAsType(source, R.id.iv_sorting, "field 'ivSorting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sorting, "field 'llSorting' and method 'onViewClicked'");
    target.llSorting = Utils.castView(view, R.id.ll_sorting, "field 'llSorting'", LinearLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvViseType = Utils.findRequiredViewAsType(source, R.id.tv_vise_type, "field 'tvViseType'", TextView.class);
    target.ivViseType = Utils.findRequiredViewAsType(source, R.id.iv_vise_type, "field 'ivViseType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_vise_type, "field 'llViseType' and method 'onViewClicked'");
    target.llViseType = Utils.castView(view, R.id.ll_vise_type, "field 'llViseType'", LinearLayout.class);
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    // Bound as a plain View, so no type check or cast is done.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pop_main, "field 'llPopMain' and method 'onViewClicked'");
    target.llPopMain = Utils.castView(view, R.id.ll_pop_main, "field 'llPopMain'", LinearLayout.class);
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.rvRange = Utils.findRequiredViewAsType(source, R.id.rv_range, "field 'rvRange'", RecyclerView.class);
    target.llRange = Utils.findRequiredViewAsType(source, R.id.ll_range, "field 'llRange'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.popwin_supplier_pop_list_bottom, "field 'popwinSupplierPopListBottom' and method 'onViewClicked'");
    target.popwinSupplierPopListBottom = Utils.castView(view, R.id.popwin_supplier_pop_list_bottom, "field 'popwinSupplierPopListBottom'", LinearLayout.class);
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_reset and tv_determine are bound for clicks only: the activity gets no field for them,
    // just the listener, plus the reference kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    view2131297225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_determine, "method 'onViewClicked'");
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target locally before nulling the field, so a second unbind call sees null and throws
    // instead of clearing twice.
    VisaListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it no longer points at views after unbinding; the
    // fields assigned in the constructor and those cleared here must be kept in step.
    target.llLeft = null;
    target.title = null;
    target.rlTitle = null;
    target.tvSorting = null;
    target.ivSorting = null;
    target.llSorting = null;
    target.tvViseType = null;
    target.ivViseType = null;
    target.llViseType = null;
    target.ivFilter = null;
    target.tvFilter = null;
    target.llFilter = null;
    target.llSelect = null;
    target.viewLine = null;
    target.rv = null;
    target.refresh = null;
    target.llPopMain = null;
    target.llMain = null;
    target.back = null;
    target.viewLineTitle = null;
    target.tvRange = null;
    target.rvRange = null;
    target.llRange = null;
    target.tvType = null;
    target.rvType = null;
    target.llType = null;
    target.llBtn = null;
    target.popwinSupplierPopListBottom = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which in turn
    // capture the activity.
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
  }
}
