/*
 * Binds TestActivity2's nine widget fields to views by id and clears them again on unbind. One
 * constructor uses the activity's decor view as the search root; the other accepts any root view.
 * Each lookup must find a view of the stated type, so a layout lacking one of these ids fails at
 * bind time rather than later with a null field.
 */
package com.draremex.zl;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draremex.basecommon.widght.AnimCheckBox;
import com.draremex.basecommon.widght.ButtonBgUi;
import com.draremex.basecommon.widght.ClearEditText;
import com.draremex.basecommon.widght.NoticeView;
import com.draremex.basecommon.widght.TimeButton;
import com.draremex.basecommon.widght.lableview.LableView;

public class TestActivity2_ViewBinding implements Unbinder {
  private TestActivity2 target;

  public TestActivity2_ViewBinding(TestActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity2_ViewBinding(TestActivity2 target, View source) {
    this.target = target;

    target.tvLineDtmTitle = Utils.findRequiredViewAsType(source, R.id.tv_line_dtm_title, "field 'tvLineDtmTitle'", LableView.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", ClearEditText.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btnGetCode'", TimeButton.class);
    target.nvNotice = Utils.findRequiredViewAsType(source, R.id.nv_notice, "field 'nvNotice'", NoticeView.class);
    target.checkAnim = Utils.findRequiredViewAsType(source, R.id.check_anim, "field 'checkAnim'", AnimCheckBox.class);
    target.btn_open = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'btn_open'", ButtonBgUi.class);
    target.btn_two = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btn_two'", ButtonBgUi.class);
    target.tv_tools = Utils.findRequiredViewAsType(source, R.id.tv_tools, "field 'tv_tools'", TextView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
  }

  @Override
  public void unbind() {
    TestActivity2 target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again;
    // nulling the fields stops the activity holding views after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLineDtmTitle = null;
    target.etCheckCode = null;
    target.btnGetCode = null;
    target.nvNotice = null;
    target.checkAnim = null;
    target.btn_open = null;
    target.btn_two = null;
    target.tv_tools = null;
    target.et_input = null;
  }
}
