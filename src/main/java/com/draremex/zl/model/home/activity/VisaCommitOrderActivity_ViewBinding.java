/*
 * Binds the views of a VisaCommitOrderActivity to its fields and sends clicks on four views to its
 * onViewClicked: back area, time, add-applicant button and commit button. Each required lookup
 * throws if the id is missing or the view has the wrong type, and names the quoted field in the
 * error. The four view fields keep the clickable views so that unbind can detach their listeners
 * after nulling the target's fields. An instance may be unbound only once.
 */
package com.draremex.zl.model.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.basecommon.widght.ButtonBgUi;
import com.draremex.basecommon.widght.ClearEditText;
import com.draremex.zl.R;

public class VisaCommitOrderActivity_ViewBinding implements Unbinder {
  private VisaCommitOrderActivity target;

  private View view2131296688;

  private View view2131296985;

  private View view2131296919;

  private View view2131296425;

  /**
   * Uses the window decor view as the lookup root, so the layout must already be set.
   */
  public VisaCommitOrderActivity_ViewBinding(VisaCommitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisaCommitOrderActivity_ViewBinding(final VisaCommitOrderActivity target, View source) {
    this.target = target;

    View view;
    // Field names differ from the ids here: back comes from iv_left and title from tv_center.
    // Renaming the layout ids means changing the ids on these lines.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'title'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_visa_name, "field 'tvName'", TextView.class);
    // tv_time is a typed field and also a click target, so it goes through findRequiredView, then
    // castView, and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etContactPersonName = Utils.findRequiredViewAsType(source, R.id.et_contact_person_name, "field 'etContactPersonName'", ClearEditText.class);
    target.etContactPersonPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_person_phone, "field 'etContactPersonPhone'", ClearEditText.class);
    target.tvPriceAll = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tvPriceAll'", TextView.class);
    // brnAddApplicant is cast with the same type check as the platform views, so the layout
    // element must be a ButtonBgUi.
    view = Utils.findRequiredView(source, R.id.brn_add_applicant, "field 'brnAddApplicant' and method 'onViewClicked'");
    target.brnAddApplicant = Utils.castView(view, R.id.brn_add_applicant, "field 'brnAddApplicant'", ButtonBgUi.class);
    view2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    // btn_commit_order has only a click binding and no field on the target.
    view = Utils.findRequiredView(source, R.id.btn_commit_order, "method 'onViewClicked'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VisaCommitOrderActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.llLeft = null;
    target.title = null;
    target.rlTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.etContactPersonName = null;
    target.etContactPersonPhone = null;
    target.tvPriceAll = null;
    target.brnAddApplicant = null;
    target.rvContacts = null;

    // Listeners are removed before the kept views are dropped, so later clicks cannot reach the
    // unbound activity.
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
