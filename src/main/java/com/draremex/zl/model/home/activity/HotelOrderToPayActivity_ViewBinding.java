/*
 * Binds the views of HotelOrderToPayActivity's layout to the activity's fields and sends clicks on
 * eight of them to its onViewClicked method. The two-argument constructor looks up each view under
 * a source root and casts it to the field's type. For each clickable view it also keeps the view
 * in a private field and attaches a debouncing listener. unbind() undoes all of this: it empties
 * every bound field on the activity, detaches each listener and drops the kept views, and it may
 * run only once per binding.
 */
package com.draremex.zl.model.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;

/**
 * An instance belongs to one activity from construction until unbind(); the target field also
 * records whether the bindings are still live.
 */
public class HotelOrderToPayActivity_ViewBinding implements Unbinder {
  private HotelOrderToPayActivity target;

  /**
   * Each of the eight View fields of this form holds one view that received a click listener, kept
   * only so unbind() can remove that listener again.
   */
  private View view2131296688;

  private View view2131296725;

  private View view2131296659;

  private View view2131296746;

  private View view2131296745;

  private View view2131296735;

  private View view2131296359;

  private View view2131296660;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs, or the required lookups below throw.
   */
  public HotelOrderToPayActivity_ViewBinding(HotelOrderToPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotelOrderToPayActivity_ViewBinding(final HotelOrderToPayActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup result so that the same instance can
    // be cast into the field, kept for unbind() and given a listener.
    View view;
    // Each required lookup throws IllegalStateException, quoting the description string, when the
    // id is absent under source or the view has a different type, so a layout mismatch fails at
    // bind time rather than as a later null.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view2131296688 = view;
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // step it posts after a click. It passes the clicked view itself on, because all eight
    // listeners call the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // viewLineTitle is looked up without a cast because its field is a plain View.
    target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderPayTip = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_tip, "field 'tvOrderPayTip'", TextView.class);
    target.tvOrderNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_order_number_two, "field 'tvOrderNumberTwo'", TextView.class);
    target.tvPriceToPay = Utils.findRequiredViewAsType(source, R.id.tv_price_to_pay, "field 'tvPriceToPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_coupon, "field 'llSelectCoupon' and method 'onViewClicked'");
    target.llSelectCoupon = Utils.castView(view, R.id.ll_select_coupon, "field 'llSelectCoupon'", LinearLayout.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewLineCoupon = Utils.findRequiredView(source, R.id.view_line_coupon, "field 'viewLineCoupon'");
    target.tvCouponDetail = Utils.findRequiredViewAsType(source, R.id.tv_coupon_detail, "field 'tvCouponDetail'", TextView.class);
    // cxUseCoupon is only bound here; this class attaches no listener to its checked state.
    target.cxUseCoupon = Utils.findRequiredViewAsType(source, R.id.cx_use_coupon, "field 'cxUseCoupon'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", RelativeLayout.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivZhifubaoSelect = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao_select, "field 'ivZhifubaoSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'llZhifubao' and method 'onViewClicked'");
    target.llZhifubao = Utils.castView(view, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivWeixinSelect = Utils.findRequiredViewAsType(source, R.id.iv_weixin_select, "field 'ivWeixinSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivTonglianSelect = Utils.findRequiredViewAsType(source, R.id.iv_tonglian_select, "field 'ivTonglianSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tonglian, "field 'llTonglian' and method 'onViewClicked'");
    target.llTonglian = Utils.castView(view, R.id.ll_tonglian, "field 'llTonglian'", LinearLayout.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", MultipleStatusView.class);
    // btnTopay is cast to TextView, so the layout item with this id must be a TextView or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.btn_topay, "field 'btnTopay' and method 'onViewClicked'");
    target.btnTopay = Utils.castView(view, R.id.btn_topay, "field 'btnTopay'", TextView.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    // rvGoods only receives its view here; the activity must still give it a layout manager and
    // adapter before it can show rows.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dao_dian, "field 'll_dao_dian' and method 'onViewClicked'");
    target.ll_dao_dian = Utils.castView(view, R.id.ll_dao_dian, "field 'll_dao_dian'", LinearLayout.class);
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_dao_dian_select = Utils.findRequiredViewAsType(source, R.id.iv_dao_dian_select, "field 'iv_dao_dian_select'", ImageView.class);
  }

  @Override
  public void unbind() {
    HotelOrderToPayActivity target = this.target;
    // A null target means unbind() has already run, so a repeat call fails with a clear message
    // instead of dereferencing the cleared kept views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above rejects any later call.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected even while the activity
    // object itself is still referenced.
    target.back = null;
    target.llLeft = null;
    target.title = null;
    target.viewLineTitle = null;
    target.rlTitle = null;
    target.tvOrderNumber = null;
    target.tvOrderPayTip = null;
    target.tvOrderNumberTwo = null;
    target.tvPriceToPay = null;
    target.llSelectCoupon = null;
    target.viewLineCoupon = null;
    target.tvCouponDetail = null;
    target.cxUseCoupon = null;
    target.llCoupon = null;
    target.ivZhifubaoSelect = null;
    target.llZhifubao = null;
    target.ivWeixinSelect = null;
    target.llWeixin = null;
    target.ivTonglianSelect = null;
    target.llTonglian = null;
    target.ivTip = null;
    target.tvTip = null;
    target.nsv = null;
    target.btnTopay = null;
    target.llGoods = null;
    target.rvGoods = null;
    target.tvGoodsCount = null;
    target.ll_dao_dian = null;
    target.iv_dao_dian_select = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the activity; the kept view is then dropped as well.
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
  }
}
