/*
 * Connects OrderPayActivity's package-visible view fields to the views inside a given root, and
 * routes clicks on seven of them to the activity's single onViewClicked method. The constructor
 * looks up each view by id and casts it to the field's type. It also keeps the clickable views in
 * private fields so unbind can detach their listeners later. unbind then nulls the activity's view
 * fields and those stored views. It works once per binding, and after it runs the activity must
 * not use the fields.
 */
package com.draremex.zl.model.home.activity;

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
import com.draremex.basecommon.widght.ReboundScrollView;
import com.draremex.zl.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private OrderPayActivity target;

  /**
   * Each of the following View fields holds one clickable view found in the constructor, and is
   * kept only so unbind can clear its click listener.
   */
  private View view2131296688;

  private View view2131296746;

  private View view2131296745;

  private View view2131296351;

  private View view2131296725;

  private View view2131296659;

  private View view2131296735;

  /**
   * Binds against the window's decor view, so it must run after the activity's layout is in place;
   * otherwise the required lookups below find nothing and throw.
   */
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is absent from source, and each
   * cast throws when the view has another type; the quoted description names the field in that
   * error message. Clickable views are first fetched as a plain View into the shared local, stored
   * in their private field, then cast for the activity's field.
   */
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view2131296688 = view;
    // DebouncingOnClickListener drops any further click, on this or another bound view, that
    // arrives before the main thread has finished with the first. All seven listeners call the
    // same onViewClicked, which has to tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTimeTravelersNum = Utils.findRequiredViewAsType(source, R.id.tv_time_travelers_num, "field 'tvTimeTravelersNum'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderPayTip = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_tip, "field 'tvOrderPayTip'", TextView.class);
    target.tvOrderNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_order_number_two, "field 'tvOrderNumberTwo'", TextView.class);
    target.tvPriceToPay = Utils.findRequiredViewAsType(source, R.id.tv_price_to_pay, "field 'tvPriceToPay'", TextView.class);
    target.ivZhifubaoSelect = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao_select, "field 'ivZhifubaoSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'llZhifubao' and method 'onViewClicked'");
    target.llZhifubao = Utils.castView(view, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWeixinSelect = Utils.findRequiredViewAsType(source, R.id.iv_weixin_select, "field 'ivWeixinSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    // btnPay only needs to be a TextView or a subclass of it; the cast throws for any other view
    // type.
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_coupon, "field 'llSelectCoupon' and method 'onViewClicked'");
    target.llSelectCoupon = Utils.castView(view, R.id.ll_select_coupon, "field 'llSelectCoupon'", LinearLayout.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponDetail = Utils.findRequiredViewAsType(source, R.id.tv_coupon_detail, "field 'tvCouponDetail'", TextView.class);
    // cxUseCoupon is only looked up here; this binding attaches no listener to it.
    target.cxUseCoupon = Utils.findRequiredViewAsType(source, R.id.cx_use_coupon, "field 'cxUseCoupon'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    // llCoupon is cast to RelativeLayout while the other clickable rows are LinearLayout, so this
    // field's type must match the layout's container for the cast to pass.
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", RelativeLayout.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTongLianSelect = Utils.findRequiredViewAsType(source, R.id.iv_tonglian_select, "field 'ivTongLianSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tonglian, "field 'llTongLian' and method 'onViewClicked'");
    target.llTongLian = Utils.castView(view, R.id.ll_tonglian, "field 'llTongLian'", LinearLayout.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ReboundScrollView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before anything else, so a repeated call
    // throws at once instead of clearing views twice.
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 25 view fields so the activity no longer references its views after unbinding.
    target.back = null;
    target.llLeft = null;
    target.title = null;
    target.viewLineTitle = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.tvTimeTravelersNum = null;
    target.tvOrderNumber = null;
    target.tvOrderPayTip = null;
    target.tvOrderNumberTwo = null;
    target.tvPriceToPay = null;
    target.ivZhifubaoSelect = null;
    target.llZhifubao = null;
    target.ivWeixinSelect = null;
    target.llWeixin = null;
    target.tvTip = null;
    target.btnPay = null;
    target.llSelectCoupon = null;
    target.tvCouponDetail = null;
    target.cxUseCoupon = null;
    target.llCoupon = null;
    target.ivTongLianSelect = null;
    target.llTongLian = null;
    target.scrollview = null;
    target.msv = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer hold it. A view that gets a listener in the constructor needs a matching pair of
    // lines here.
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
  }
}
