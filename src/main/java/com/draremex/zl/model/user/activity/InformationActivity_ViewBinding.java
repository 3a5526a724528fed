/*
 * Uses ButterKnife to bind InformationActivity's fields to views and to send clicks from four
 * views to its onViewClicked. Some field names differ from their ids, such as back on iv_back and
 * title on txt_title; each is matched by the id passed here. unbind clears the activity's fields
 * and the click listeners, and it throws if the binding was already cleared.
 */
package com.draremex.zl.model.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.basecommon.widght.lableview.LableView;
import com.draremex.zl.R;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  /**
   * Clickable views kept for unbind: the ll_left view, the birthday text, the avatar image and the
   * commit button.
   */
  private View view2131296688;

  private View view2131297092;

  private View view2131296520;

  private View view2131296334;

  public InformationActivity_ViewBinding(InformationActivity target) {
    // Looks views up from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultipleStatusView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    // tvPhone is assigned an EditText here, so the field's declared type on the activity must
    // accept an EditText.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etJobTitle = Utils.findRequiredViewAsType(source, R.id.et_jobTitle, "field 'etJobTitle'", EditText.class);
    target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The fields bound to lv_ ids, tvUsername among them, hold LableView instances, not TextViews.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.lv_user_name, "field 'tvUsername'", LableView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.lv_sex, "field 'tvSex'", LableView.class);
    target.rbSecret = Utils.findRequiredViewAsType(source, R.id.rb_secret, "field 'rbSecret'", RadioButton.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    // The radio buttons and their group are only located here; binding sets no checked state and
    // no change listener.
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday_time, "field 'tvBirthdayTime' and method 'onViewClicked'");
    target.tvBirthdayTime = Utils.castView(view, R.id.tv_birthday_time, "field 'tvBirthdayTime'", TextView.class);
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.lv_birthday, "field 'tvBirthday'", LableView.class);
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onViewClicked'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.lv_jobTitle, "field 'tvJobTitle'", LableView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    target.txtUserPhone = Utils.findRequiredViewAsType(source, R.id.txt_user_phone, "field 'txtUserPhone'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.lv_company_name, "field 'tvCompanyName'", LableView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.lv_email, "field 'tvEmail'", LableView.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.lv_phone, "field 'tvPhoneTitle'", LableView.class);
    target.Realname = Utils.findRequiredViewAsType(source, R.id.lv_realname, "field 'Realname'", LableView.class);
    // The commit button is bound for its click only; the activity has no field for it, so the View
    // is kept only in view2131296334 for unbind.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local first, because the field is nulled before the activity's
    // views are cleared.
    InformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.llLeft = null;
    target.msv = null;
    target.etUsername = null;
    target.tvPhone = null;
    target.etCompanyName = null;
    target.etJobTitle = null;
    target.etRealname = null;
    target.etEmail = null;
    target.viewLineTitle = null;
    target.rlTitle = null;
    target.tvUsername = null;
    target.tvSex = null;
    target.rbSecret = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgSex = null;
    target.tvBirthdayTime = null;
    target.tvBirthday = null;
    target.imgAvatar = null;
    target.tvJobTitle = null;
    target.txtUserName = null;
    target.txtUserPhone = null;
    target.tvCompanyName = null;
    target.tvEmail = null;
    target.tvPhoneTitle = null;
    target.Realname = null;

    // Detaching the listeners removes the last link from each view back to the activity, which
    // every listener captured as final target.
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
