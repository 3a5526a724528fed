/*
 * Connects the fields of RegisterActivity to views in a layout and sends clicks on selected views
 * to the activity. The constructor looks up each required view by id and casts it to the field's
 * type, so a missing view or wrong type fails at once. For each clickable view it keeps the view
 * in a private field and installs a debouncing listener that calls target.onViewClicked. unbind
 * must run once, after use: it nulls every target field, removes each stored listener and drops
 * the target, and a second call throws.
 */
package com.draremex.zl.model.user.activity;

import android.view.View;
import android.widget.Button;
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
import com.draremex.basecommon.widght.RandomCodeView;
import com.draremex.basecommon.widght.TimeButton;
import com.draremex.zl.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to reject a repeated call.
   */
  private RegisterActivity target;

  /**
   * The eight private View fields keep each clickable view so unbind can remove its listener
   * without looking the view up again.
   */
  private View view2131296688;

  private View view2131296917;

  private View view2131296354;

  private View view2131296498;

  private View view2131297216;

  private View view2131296400;

  private View view2131296356;

  private View view2131297027;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root. The activity's content must already be set,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type. The quoted description names the field in that message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Clickable views follow four steps: find, cast to the field type, store in a private field
    // for unbind, and attach a listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view2131296688 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares onViewClicked, so the activity must tell them apart by
        // view.getId().
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Bound as a plain View with no cast, since only generic View methods are needed.
    target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
    target.etUsernameSms = Utils.findRequiredViewAsType(source, R.id.et_username_sms, "field 'etUsernameSms'", ClearEditText.class);
    target.etPhoneQuick = Utils.findRequiredViewAsType(source, R.id.et_phone_quick, "field 'etPhoneQuick'", ClearEditText.class);
    target.etCodeQuick = Utils.findRequiredViewAsType(source, R.id.et_code_quick, "field 'etCodeQuick'", ClearEditText.class);
    // The code-request button is a TimeButton and also sends its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_getcode_quick, "field 'btnGetcodeQuick' and method 'onViewClicked'");
    target.btnGetcodeQuick = Utils.castView(view, R.id.btn_getcode_quick, "field 'btnGetcodeQuick'", TimeButton.class);
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearEditText.class);
    // The password show toggle is an ImageButton. A second toggle for the repeated password is
    // bound the same way below.
    view = Utils.findRequiredView(source, R.id.btn_show_pwd, "field 'btnShowPwd' and method 'onViewClicked'");
    target.btnShowPwd = Utils.castView(view, R.id.btn_show_pwd, "field 'btnShowPwd'", ImageButton.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The container views here and at the other layout-only bindings get no listener and no
    // private field. unbind only nulls them.
    target.llKuaiSuRegister = Utils.findRequiredViewAsType(source, R.id.ll_kuai_su_register, "field 'llKuaiSuRegister'", LinearLayout.class);
    target.etCodeSms = Utils.findRequiredViewAsType(source, R.id.et_code_sms, "field 'etCodeSms'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_change_code_sms, "field 'tvChangeCodeSms' and method 'onViewClicked'");
    target.tvChangeCodeSms = Utils.castView(view, R.id.tv_change_code_sms, "field 'tvChangeCodeSms'", TextView.class);
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPuTongRegister = Utils.findRequiredViewAsType(source, R.id.ll_put_tong_register, "field 'llPuTongRegister'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd_forget, "field 'tvPwdForget' and method 'onViewClicked'");
    target.tvPwdForget = Utils.castView(view, R.id.tv_pwd_forget, "field 'tvPwdForget'", TextView.class);
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlAutoRegister is cast to LinearLayout, so the view with this id in the layout must be a
    // LinearLayout.
    target.rlAutoRegister = Utils.findRequiredViewAsType(source, R.id.rl_auto_register, "field 'rlAutoRegister'", LinearLayout.class);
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
    // The random-code view is clickable as well, and its taps reach the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.random_view_sms, "field 'randomViewSms' and method 'onViewClicked'");
    target.randomViewSms = Utils.castView(view, R.id.random_view_sms, "field 'randomViewSms'", RandomCodeView.class);
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tab layout is bound last and takes no listener.
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tableLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second unbind finds null
    // and throws instead of clearing twice.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after it is unbound.
    target.back = null;
    target.llLeft = null;
    target.title = null;
    target.rlTitle = null;
    target.viewLineTitle = null;
    target.etUsernameSms = null;
    target.etPhoneQuick = null;
    target.etCodeQuick = null;
    target.btnGetcodeQuick = null;
    target.etPwd = null;
    target.btnShowPwd = null;
    target.llKuaiSuRegister = null;
    target.etCodeSms = null;
    target.tvChangeCodeSms = null;
    target.llPuTongRegister = null;
    target.tvPwdForget = null;
    target.btnRegister = null;
    target.rlAutoRegister = null;
    target.etPwdTwo = null;
    target.btnShowPwdTwo = null;
    target.randomViewSms = null;
    target.tableLayout = null;

    // Each anonymous listener captures target. Removing the listeners breaks the path from the
    // views back to the activity, and the stored views are then released.
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
  }
}
