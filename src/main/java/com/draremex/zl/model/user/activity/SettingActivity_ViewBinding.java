/*
 * Binds a SettingActivity's views to its fields and sends clicks on eight views to its single
 * onViewClicked handler, under ButterKnife's Unbinder contract. The constructor looks up each
 * required view by id inside the source view, casts it to the field's type where the activity has
 * a field, and attaches a DebouncingOnClickListener. The three rows that have no activity field
 * (phone, pay password, login password) are held only here, so unbind can still detach them.
 * unbind may run once: it nulls the activity's fields and these holders, and a second call throws.
 */
package com.draremex.zl.model.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.zl.R;

@SuppressWarnings("all")
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared, which is what the guard in
   * unbind checks.
   */
  private SettingActivity target;

  /**
   * Each of these holds a view that got a click listener, so unbind can remove the listener even
   * where the activity has no field for that view.
   */
  private View llLeftView;
  private View tvUsermoreFeedbackView;
  private View tvUsermoreVersionView;
  private View llUsermoreOutView;
  private View rlUsermoreClearView;
  private View rlUpdataPhoneView;
  private View rlPayPwdView;
  private View rlLoginPwdView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole window, so the activity's layout must already be set: findRequiredView
    // throws when an id is absent from the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message if the id is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same handler, so onViewClicked has to tell the views apart
        // by p0's id.
        target.onViewClicked(p0);
      }
    });
    // title, tvUsermoreClearSize and tvUsermoreOut are bound without listeners and so have no
    // holder field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_usermore_feedback, "field 'tvUsermoreFeedback' and method 'onViewClicked'");
    target.tvUsermoreFeedback = Utils.castView(view, R.id.tv_usermore_feedback, "field 'tvUsermoreFeedback'", TextView.class);
    tvUsermoreFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_usermore_version, "field 'tvUsermoreVersion' and method 'onViewClicked'");
    target.tvUsermoreVersion = Utils.castView(view, R.id.tv_usermore_version, "field 'tvUsermoreVersion'", TextView.class);
    tvUsermoreVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUsermoreClearSize = Utils.findRequiredViewAsType(source, R.id.tv_usermore_clear_size, "field 'tvUsermoreClearSize'", TextView.class);
    target.tvUsermoreOut = Utils.findRequiredViewAsType(source, R.id.tv_usermore_out, "field 'tvUsermoreOut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_usermore_out, "field 'llUsermoreOut' and method 'onViewClicked'");
    target.llUsermoreOut = Utils.castView(view, R.id.ll_usermore_out, "field 'llUsermoreOut'", LinearLayout.class);
    llUsermoreOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_usermore_clear, "field 'rlUsermoreClear' and method 'onViewClicked'");
    target.rlUsermoreClear = Utils.castView(view, R.id.rl_usermore_clear, "field 'rlUsermoreClear'", RelativeLayout.class);
    rlUsermoreClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener only: the activity has no field for this row, so the view is kept solely in
    // rlUpdataPhoneView for unbind.
    view = Utils.findRequiredView(source, R.id.rl_updata_phone, "method 'onViewClicked'");
    rlUpdataPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_pwd, "method 'onViewClicked'");
    rlPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_pwd, "method 'onViewClicked'");
    rlLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails fast here instead of hitting the already-nulled holder fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.title = null;
    target.tvUsermoreFeedback = null;
    target.tvUsermoreVersion = null;
    target.tvUsermoreClearSize = null;
    target.tvUsermoreOut = null;
    target.llUsermoreOut = null;
    target.rlUsermoreClear = null;

    // Listeners are removed through the holders because the activity fields were nulled above and
    // three of the views never had one.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvUsermoreFeedbackView.setOnClickListener(null);
    tvUsermoreFeedbackView = null;
    tvUsermoreVersionView.setOnClickListener(null);
    tvUsermoreVersionView = null;
    llUsermoreOutView.setOnClickListener(null);
    llUsermoreOutView = null;
    rlUsermoreClearView.setOnClickListener(null);
    rlUsermoreClearView = null;
    rlUpdataPhoneView.setOnClickListener(null);
    rlUpdataPhoneView = null;
    rlPayPwdView.setOnClickListener(null);
    rlPayPwdView = null;
    rlLoginPwdView.setOnClickListener(null);
    rlLoginPwdView = null;
  }
}
