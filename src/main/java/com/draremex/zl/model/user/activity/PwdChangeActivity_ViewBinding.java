/*
 * Connects PwdChangeActivity's annotated fields to views in its layout and sends clicks to its
 * onViewClicked. The constructor looks up each required view by id and casts it to the field's
 * type. For the five clickable views it also keeps a reference and installs a
 * DebouncingOnClickListener that forwards to the activity. unbind may run once afterwards to clear
 * the fields and detach those listeners.
 */
package com.draremex.zl.model.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.basecommon.widght.ClearEditText;
import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;

public class PwdChangeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private PwdChangeActivity target;

  /**
   * Holds the ll_left view so unbind can detach its click listener.
   */
  private View view2131296688;

  /**
   * Holds the btn_show_pwd_old view for the same purpose.
   */
  private View view2131296355;

  /**
   * Holds the btn_show_pwd view for the same purpose.
   */
  private View view2131296354;

  /**
   * Holds the btn_show_pwd_two view for the same purpose.
   */
  private View view2131296356;

  /**
   * Holds the btn_commit view for the same purpose.
   */
  private View view2131296334;

  @UiThread
  public PwdChangeActivity_ViewBinding(PwdChangeActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdChangeActivity_ViewBinding(final PwdChangeActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw, naming the field in the message, when the id is missing from
    // the layout or the view has a different type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view2131296688 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding; all five clickable
    // views go to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The field is a plain View, so no cast is needed.
    target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.multiStatusView = Utils.findRequiredViewAsType(source, R.id.multiStatusView, "field 'multiStatusView'", MultipleStatusView.class);
    target.etPwdOld = Utils.findRequiredViewAsType(source, R.id.et_pwd_old, "field 'etPwdOld'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_show_pwd_old, "field 'btnShowPwdOld' and method 'onViewClicked'");
    target.btnShowPwdOld = Utils.castView(view, R.id.btn_show_pwd_old, "field 'btnShowPwdOld'", ImageButton.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_show_pwd, "field 'btnShowPwd' and method 'onViewClicked'");
    target.btnShowPwd = Utils.castView(view, R.id.btn_show_pwd, "field 'btnShowPwd'", ImageButton.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwdTwo = Utils.findRequiredViewAsType(source, R.id.et_pwd_two, "field 'etPwdTwo'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_show_pwd_two, "field 'btnShowPwdTwo' and method 'onViewClicked'");
    target.btnShowPwdTwo = Utils.castView(view, R.id.btn_show_pwd_two, "field 'btnShowPwdTwo'", ImageButton.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    view2131296334 = view;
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
    PwdChangeActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity holds no views after unbinding.
    target.back = null;
    target.llLeft = null;
    target.title = null;
    target.viewLineTitle = null;
    target.rlTitle = null;
    target.multiStatusView = null;
    target.etPwdOld = null;
    target.btnShowPwdOld = null;
    target.etPwd = null;
    target.btnShowPwd = null;
    target.etPwdTwo = null;
    target.btnShowPwdTwo = null;
    target.btnCommit = null;

    // Listeners are removed before the references are dropped, so detached views no longer call
    // back into the activity.
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
