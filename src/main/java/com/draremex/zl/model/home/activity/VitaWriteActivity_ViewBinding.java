/*
 * Binds the activity's form views. The constructor looks up each view by id under a root view,
 * checks and casts it to the declared widget type, and stores it in the matching activity field.
 * Four of those views also get debounced click handlers, and all four handlers forward to the
 * activity's onViewClicked. unbind undoes this exactly once, nulling every field and detaching the
 * four listeners, so the intended order is to construct once after the layout exists and unbind
 * once when the views are released.
 */
package com.draremex.zl.model.home.activity;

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
import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.draremex.zl.widght.PullDownMenu;

public class VitaWriteActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private VitaWriteActivity target;

  /**
   * Kept so unbind can still remove the click listener from this view after the matching activity
   * field has already been nulled.
   */
  private View llLeftView;
  private View llGraduationTimeView;
  private View msvView;
  private View tvButtonCommitView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups below fail.
   */
  public VitaWriteActivity_ViewBinding(VitaWriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VitaWriteActivity_ViewBinding(final VitaWriteActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Click targets are fetched untyped first, so the same view object can receive the listener
    // and also be cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // processed, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler with the clicked view, so the activity has to
        // tell them apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Divider views are stored as plain View, with no cast.
    target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", ClearEditText.class);
    target.menuSex = Utils.findRequiredViewAsType(source, R.id.menu_sex, "field 'menuSex'", PullDownMenu.class);
    target.menuWorkingYears = Utils.findRequiredViewAsType(source, R.id.menu_working_years, "field 'menuWorkingYears'", PullDownMenu.class);
    target.menuEducation = Utils.findRequiredViewAsType(source, R.id.menu_education, "field 'menuEducation'", PullDownMenu.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", ClearEditText.class);
    target.etUserEmail = Utils.findRequiredViewAsType(source, R.id.et_user_email, "field 'etUserEmail'", ClearEditText.class);
    target.etSelfIntroduction = Utils.findRequiredViewAsType(source, R.id.et_self_introduction, "field 'etSelfIntroduction'", EditText.class);
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", ClearEditText.class);
    target.tvGraduationTime = Utils.findRequiredViewAsType(source, R.id.tv_graduation_time, "field 'tvGraduationTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_graduation_time, "field 'llGraduationTime' and method 'onViewClicked'");
    target.llGraduationTime = Utils.castView(view, R.id.ll_graduation_time, "field 'llGraduationTime'", LinearLayout.class);
    llGraduationTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etProfession = Utils.findRequiredViewAsType(source, R.id.et_profession, "field 'etProfession'", ClearEditText.class);
    target.etCompanyOne = Utils.findRequiredViewAsType(source, R.id.et_company_one, "field 'etCompanyOne'", ClearEditText.class);
    target.etRecentJobOne = Utils.findRequiredViewAsType(source, R.id.et_recent_job_one, "field 'etRecentJobOne'", ClearEditText.class);
    target.etWorkContentOne = Utils.findRequiredViewAsType(source, R.id.et_work_content_one, "field 'etWorkContentOne'", EditText.class);
    target.etCompanyTwo = Utils.findRequiredViewAsType(source, R.id.et_company_two, "field 'etCompanyTwo'", ClearEditText.class);
    target.etRecentJobTwo = Utils.findRequiredViewAsType(source, R.id.et_recent_job_two, "field 'etRecentJobTwo'", ClearEditText.class);
    target.etWorkContentTwo = Utils.findRequiredViewAsType(source, R.id.et_work_content_two, "field 'etWorkContentTwo'", EditText.class);
    target.etCompanyThree = Utils.findRequiredViewAsType(source, R.id.et_company_three, "field 'etCompanyThree'", ClearEditText.class);
    target.etRecentJobThree = Utils.findRequiredViewAsType(source, R.id.et_recent_job_three, "field 'etRecentJobThree'", ClearEditText.class);
    target.etWorkContentThree = Utils.findRequiredViewAsType(source, R.id.et_work_content_three, "field 'etWorkContentThree'", EditText.class);
    // The status container is both a field and a click target, and its clicks go through the same
    // shared handler.
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onViewClicked'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    msvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_button_commit, "field 'tvButtonCommit' and method 'onViewClicked'");
    target.tvButtonCommit = Utils.castView(view, R.id.tv_button_commit, "field 'tvButtonCommit'", TextView.class);
    tvButtonCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VitaWriteActivity target = this.target;
    // Guards against a second unbind, because the first call sets target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, and any field read after
    // unbind yields null.
    target.back = null;
    target.llLeft = null;
    target.title = null;
    target.viewLineTitle = null;
    target.rlTitle = null;
    target.etUserName = null;
    target.menuSex = null;
    target.menuWorkingYears = null;
    target.menuEducation = null;
    target.etUserPhone = null;
    target.etUserEmail = null;
    target.etSelfIntroduction = null;
    target.etSchool = null;
    target.tvGraduationTime = null;
    target.llGraduationTime = null;
    target.etProfession = null;
    target.etCompanyOne = null;
    target.etRecentJobOne = null;
    target.etWorkContentOne = null;
    target.etCompanyTwo = null;
    target.etRecentJobTwo = null;
    target.etWorkContentTwo = null;
    target.etCompanyThree = null;
    target.etRecentJobThree = null;
    target.etWorkContentThree = null;
    target.msv = null;
    target.viewLine = null;
    target.tvButtonCommit = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners, which reach
    // the activity through target.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llGraduationTimeView.setOnClickListener(null);
    llGraduationTimeView = null;
    msvView.setOnClickListener(null);
    msvView = null;
    tvButtonCommitView.setOnClickListener(null);
    tvButtonCommitView = null;
  }
}
