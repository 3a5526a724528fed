/*
 * Binds GuestRoomEvaluateActivity's fields to its views and routes clicks on three of them to
 * onViewClicked, then releases all of it in unbind. The constructor looks up each view by id under
 * the source view and throws if a required one is absent or of the wrong type. It keeps the
 * clickable views so unbind can detach their listeners. unbind may run only once; a second call
 * throws.
 */
package com.draremex.zl.model.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.basecommon.widght.ClearEditText;
import com.draremex.basecommon.widght.TimeButton;
import com.draremex.zl.R;

public class GuestRoomEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards marks the bindings as released.
   */
  private GuestRoomEvaluateActivity target;

  /**
   * The three click sources, held only so unbind can remove their listeners.
   */
  private View viewLlLeft;
  private View viewBtnGetCode;
  private View viewTvCommit;

  @UiThread
  public GuestRoomEvaluateActivity_ViewBinding(GuestRoomEvaluateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuestRoomEvaluateActivity_ViewBinding(final GuestRoomEvaluateActivity target,
      View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The message names both the field and the method, so a missing view is reported against both.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    viewLlLeft = view;
    // DebouncingOnClickListener filters repeated clicks before doClick forwards the view to
    // onViewClicked, where its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_phone_name, "field 'tvPhoneName'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TimeButton.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCodeName = Utils.findRequiredViewAsType(source, R.id.tv_code_name, "field 'tvCodeName'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestRoomEvaluateActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets checks like the one in the activity's onDestroy see that the views
    // are gone.
    target.back = null;
    target.llLeft = null;
    target.title = null;
    target.viewLineTitle = null;
    target.rlTitle = null;
    target.tvPhoneName = null;
    target.etPhone = null;
    target.btnGetCode = null;
    target.tvCodeName = null;
    target.etCode = null;
    target.llMain = null;
    target.tvCommit = null;
    target.etEvaluate = null;
    target.tvTips = null;

    // Listeners are removed from the saved views as well, so clicks no longer call into the
    // activity.
    viewLlLeft.setOnClickListener(null);
    viewLlLeft = null;
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
