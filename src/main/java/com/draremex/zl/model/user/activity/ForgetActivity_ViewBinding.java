/*
 * Uses ButterKnife to connect ForgetActivity's fields to the views of its layout, and routes
 * clicks on eight views to the activity's onViewClicked. The constructor looks up each view in the
 * source hierarchy, casts it to the field's type and stores it on the target. Clickable views are
 * also kept in private fields so that unbind can remove their listeners. unbind undoes all of this
 * and may run only once per binding.
 */
package com.draremex.zl.model.user.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.basecommon.flycotablayout.CommonTabLayout;
import com.draremex.basecommon.widght.ClearEditText;
import com.draremex.basecommon.widght.TimeButton;
import com.draremex.zl.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ForgetActivity target;

  /**
   * Each private View field holds one clickable view, so unbind can detach its listener after the
   * target's own fields are cleared.
   */
  private View view2131296688;

  private View view2131297058;

  private View view2131296356;

  private View view2131296354;

  private View view2131297604;

  private View view2131297409;

  private View view2131296278;

  private View view2131297996;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity window.
   */
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or the view has another type, so a finished binding leaves no field null.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // For clickable views the lookup and the cast are split, so the same View can be kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view2131296688 = view;
    // DebouncingOnClickListener ignores extra clicks that come in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCodeEmail = Utils.findRequiredViewAsType(source, R.id.et_code_email, "field 'etCodeEmail'", ClearEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code_email, "field 'btnGetCodeEmail' and method 'onViewClicked'");
    target.btnGetCodeEmail = Utils.castView(view, R.id.btn_get_code_email, "field 'btnGetCodeEmail'", TimeButton.class);
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llForgetEmail = Utils.findRequiredViewAsType(source, R.id.ll_forget_email, "field 'llForgetEmail'", LinearLayout.class);
    target.etPwdTwo = Utils.findRequiredViewAsType(source, R.id.et_pwd_two, "field 'etPwdTwo'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_show_pwd_two, "field 'btnShowPwdTwo' and method 'onViewClicked'");
    target.btnShowPwdTwo = Utils.castView(view, R.id.btn_show_pwd_two, "field 'btnShowPwdTwo'", ImageButton.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_show_pwd, "field 'btnShowPwd' and method 'onViewClicked'");
    target.btnShowPwd = Utils.castView(view, R.id.btn_show_pwd, "field 'btnShowPwd'", ImageButton.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCodeStepOne = Utils.findRequiredViewAsType(source, R.id.et_code_step_one, "field 'etCodeStepOne'", ClearEditText.class);
    target.etPhoneStepOne = Utils.findRequiredViewAsType(source, R.id.et_phone_step_one, "field 'etPhoneStepOne'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TimeButton.class);
    view2131297604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llForgetPhone = Utils.findRequiredViewAsType(source, R.id.ll_forget_phone, "field 'llForgetPhone'", LinearLayout.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'tableLayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step_one, "field 'tvNextStepOne' and method 'onViewClicked'");
    target.tvNextStepOne = Utils.castView(view, R.id.tv_next_step_one, "field 'tvNextStepOne'", TextView.class);
    view2131297409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llStepOne = Utils.findRequiredViewAsType(source, R.id.ll_step_one, "field 'llStepOne'", LinearLayout.class);
    // All eight clickable views call the single onViewClicked with the clicked view, so the
    // activity must tell them apart by that view's id.
    view = Utils.findRequiredView(source, R.id.tv_next_step_two, "field 'tvNextStepTwo' and method 'onViewClicked'");
    target.tvNextStepTwo = Utils.castView(view, R.id.tv_next_step_two, "field 'tvNextStepTwo'", TextView.class);
    view2131296278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llStepTwo = Utils.findRequiredViewAsType(source, R.id.ll_step_two, "field 'llStepTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_step_three, "field 'tvLoginStepThree' and method 'onViewClicked'");
    target.tvLoginStepThree = Utils.castView(view, R.id.tv_login_step_three, "field 'tvLoginStepThree'", TextView.class);
    view2131297996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llStep3 = Utils.findRequiredViewAsType(source, R.id.ll_step_three, "field 'llStep3'", LinearLayout.class);
    target.rlStepThree = Utils.findRequiredViewAsType(source, R.id.rl_step_three, "field 'rlStepThree'", RelativeLayout.class);
    // viewLineTitle is bound as a plain View with no cast, so a view of any type with that id is
    // accepted.
    target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the nulling below still
    // reaches the activity.
    ForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.back = null;
    target.title = null;
    target.llLeft = null;
    target.etCodeEmail = null;
    target.etEmail = null;
    target.btnGetCodeEmail = null;
    target.llForgetEmail = null;
    target.etPwdTwo = null;
    target.btnShowPwdTwo = null;
    target.etPwd = null;
    target.btnShowPwd = null;
    target.etCodeStepOne = null;
    target.etPhoneStepOne = null;
    target.btnGetCode = null;
    target.llForgetPhone = null;
    target.tableLayout = null;
    target.tvNextStepOne = null;
    target.llStepOne = null;
    target.tvNextStepTwo = null;
    target.llStepTwo = null;
    target.tvLoginStepThree = null;
    target.llStep3 = null;
    target.rlStepThree = null;
    target.viewLineTitle = null;
    target.rlTitle = null;

    // Listeners are removed too, because each anonymous listener holds the final target, and the
    // views would otherwise keep the activity reachable through it.
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131297604.setOnClickListener(null);
    view2131297604 = null;
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131296278.setOnClickListener(null);
    view2131296278 = null;
    view2131297996.setOnClickListener(null);
    view2131297996 = null;
  }
}
