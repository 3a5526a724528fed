/*
 * Binds a HotelFoodShoppingCardActivity's title bar, nsv status view, type and item lists, totals,
 * bottom sheet and cart views to its fields. Debounced taps from four views (ll_left, tvSubmit,
 * imgCart, tv_order_now) all go to the single onViewClicked, which receives the tapped view. The
 * one-argument constructor searches the window's decor view, so the layout must be set first.
 * unbind() nulls all eighteen target fields, detaches the four listeners through views kept here,
 * and throws on a second call.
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

import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.flipboard.bottomsheet.BottomSheetLayout;

public class HotelFoodShoppingCardActivity_ViewBinding implements Unbinder {
  private HotelFoodShoppingCardActivity target;

  /**
   * These four fields hold the clickable views in binding order: ll_left, tvSubmit, imgCart,
   * tv_order_now.
   */
  private View view2131296688;

  private View view2131296964;

  private View view2131296516;

  private View view2131297936;

  public HotelFoodShoppingCardActivity_ViewBinding(HotelFoodShoppingCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotelFoodShoppingCardActivity_ViewBinding(final HotelFoodShoppingCardActivity target, View source) {
    this.target = target;

    // A reused holder: each clickable view is found as a plain View, stored, and then cast into
    // its target field.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Where a view gets both a field and a listener, findRequiredView is followed by castView. The
    // description names both, so a missing-view error points at each.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view2131296688 = view;
    // DebouncingOnClickListener ignores taps that land before its re-enable runs on the main
    // thread, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCart, "field 'imgCart' and method 'onViewClicked'");
    target.imgCart = Utils.castView(view, R.id.imgCart, "field 'imgCart'", ImageView.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'typeRecyclerView'", RecyclerView.class);
    target.itemRecycleView = Utils.findRequiredViewAsType(source, R.id.itemRecycleView, "field 'itemRecycleView'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_now, "field 'tvOrderNow' and method 'onViewClicked'");
    target.tvOrderNow = Utils.castView(view, R.id.tv_order_now, "field 'tvOrderNow'", TextView.class);
    view2131297936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewLineTitle is bound as a plain View, so no type check or cast applies.
    target.viewLineTitle = Utils.findRequiredView(source, R.id.viewLineTitle, "field 'viewLineTitle'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HotelFoodShoppingCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind() hits the guard above
    // and throws.
    this.target = null;

    target.title = null;
    target.back = null;
    target.llLeft = null;
    target.nsv = null;
    target.tvSubmit = null;
    target.imgCart = null;
    target.tvNum = null;
    target.typeRecyclerView = null;
    target.itemRecycleView = null;
    target.tvCount = null;
    target.tvAllPrice = null;
    target.tvTips = null;
    target.bottomSheetLayout = null;
    target.llBottom = null;
    target.containerLayout = null;
    target.tvOrderNow = null;
    target.viewLineTitle = null;
    target.rlTitle = null;

    // Listeners are removed through the stored views because the target's own fields are already
    // null at this point.
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131297936.setOnClickListener(null);
    view2131297936 = null;
  }
}
