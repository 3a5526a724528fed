/*
 * Binds the views of a car-rental order screen into fields of RentCarCommitOrderActivity, and
 * sends clicks on ten of them to the activity's single onViewClicked(View) handler, using
 * ButterKnife's lookup helpers and debounced listeners. The constructor finds each view by
 * resource id under a root view, casts it to the field's declared type and stores it on the
 * activity. Views that get a click handler are also kept in this object's own fields. unbind()
 * undoes all of that: it nulls the activity fields, detaches every listener and drops the saved
 * references, and it can run only once per instance.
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

import com.draremex.basecommon.widght.ClearEditText;
import com.draremex.zl.R;
import com.draremex.zl.widght.PullDownMenu;

public class RentCarCommitOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(), so a null value means the bindings are
     * already gone.
     */
    private RentCarCommitOrderActivity target;

    /**
     * Each view that carries a click listener is kept here so unbind() can detach it later.
     * tvAgreementView, ivPriceDetailView and llPayTypeView have no matching activity field, so
     * these fields are the only place this class keeps them.
     */
    private View llLeftView;
    private View tvCommitOrderView;
    private View tvLookMapStartView;
    private View tvLookMapEndView;
    private View cxBasicPremiumView;
    private View cxServiceChargeView;
    private View cxDeductibleInsuranceView;
    private View tvAgreementView;
    private View ivPriceDetailView;
    private View llPayTypeView;

    /**
     * Uses the window's decor view as the lookup root. The activity's content must already be set,
     * or the required lookups below will not find their ids and will throw.
     */
    public RentCarCommitOrderActivity_ViewBinding(RentCarCommitOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view that contains the screen's layout. Each lookup either succeeds
     * or throws an IllegalStateException whose message uses the quoted description, so a missing
     * id fails here rather than later.
     */
    public RentCarCommitOrderActivity_ViewBinding(final RentCarCommitOrderActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        View view;
        // Clickable views are looked up as a plain View first and cast afterwards. The same
        // instance then fills the typed field and receives the listener, and the description names
        // both uses for the error message.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // finished handling the current one. That gate is shared by all such listeners, so a fast
        // double tap across two of these views triggers only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click handler passes the tapped view through unchanged, so onViewClicked
                // has to tell the sources apart by v.getId().
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Stored as a plain View with no cast, so any view type with this id is accepted.
        target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // This is the submit control for the order, and its clicks go to the same handler as every
        // other bound view.
        view = Utils.findRequiredView(source, R.id.tv_commit_order, "field 'tvCommitOrder' and method 'onViewClicked'");
        target.tvCommitOrder = Utils.castView(view, R.id.tv_commit_order, "field 'tvCommitOrder'", TextView.class);
        tvCommitOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTitleStart = Utils.findRequiredViewAsType(source, R.id.tv_title_start, "field 'tvTitleStart'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_look_map_start, "field 'tvLookMapStart' and method 'onViewClicked'");
        target.tvLookMapStart = Utils.castView(view, R.id.tv_look_map_start, "field 'tvLookMapStart'", TextView.class);
        tvLookMapStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Layout containers and text fields without listeners are typed lookups only, and the
        // activity fills them with the start and end address details.
        target.llAddressStart = Utils.findRequiredViewAsType(source, R.id.ll_address_start, "field 'llAddressStart'", LinearLayout.class);
        target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
        target.tvPhoneStart = Utils.findRequiredViewAsType(source, R.id.tv_phone_start, "field 'tvPhoneStart'", TextView.class);
        target.tvTitleEnd = Utils.findRequiredViewAsType(source, R.id.tv_title_end, "field 'tvTitleEnd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_look_map_end, "field 'tvLookMapEnd' and method 'onViewClicked'");
        target.tvLookMapEnd = Utils.castView(view, R.id.tv_look_map_end, "field 'tvLookMapEnd'", TextView.class);
        tvLookMapEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAddressEnd = Utils.findRequiredViewAsType(source, R.id.ll_address_end, "field 'llAddressEnd'", LinearLayout.class);
        target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
        target.tvPhoneEnd = Utils.findRequiredViewAsType(source, R.id.tv_phone_end, "field 'tvPhoneEnd'", TextView.class);
        target.tvDriversTitle = Utils.findRequiredViewAsType(source, R.id.tv_drivers_title, "field 'tvDriversTitle'", TextView.class);
        // The driver input fields use the custom ClearEditText type. If the layout declares a
        // different class under this id, the cast fails immediately with a descriptive exception.
        target.etDriversName = Utils.findRequiredViewAsType(source, R.id.et_drivers_name, "field 'etDriversName'", ClearEditText.class);
        target.llDrivers = Utils.findRequiredViewAsType(source, R.id.ll_drivers, "field 'llDrivers'", LinearLayout.class);
        target.etDriversPhone = Utils.findRequiredViewAsType(source, R.id.et_drivers_phone, "field 'etDriversPhone'", ClearEditText.class);
        target.llDriversPhone = Utils.findRequiredViewAsType(source, R.id.ll_drivers_phone, "field 'llDriversPhone'", LinearLayout.class);
        // PullDownMenu must be the exact widget class, or a subclass of it, that the layout
        // inflates for this id, or the cast throws.
        target.menuCardType = Utils.findRequiredViewAsType(source, R.id.menu_card_type, "field 'menuCardType'", PullDownMenu.class);
        target.etDriversCardNumber = Utils.findRequiredViewAsType(source, R.id.et_drivers_card_number, "field 'etDriversCardNumber'", ClearEditText.class);
        target.tvBookingTitle = Utils.findRequiredViewAsType(source, R.id.tv_booking_title, "field 'tvBookingTitle'", TextView.class);
        target.llBookingOne = Utils.findRequiredViewAsType(source, R.id.ll_booking_one, "field 'llBookingOne'", LinearLayout.class);
        target.llBookingTwo = Utils.findRequiredViewAsType(source, R.id.ll_booking_two, "field 'llBookingTwo'", LinearLayout.class);
        target.llBookingThree = Utils.findRequiredViewAsType(source, R.id.ll_booking_three, "field 'llBookingThree'", LinearLayout.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvBasicPremium = Utils.findRequiredViewAsType(source, R.id.tv_basic_premium, "field 'tvBasicPremium'", TextView.class);
        // For a CheckBox, the framework toggles the checked state inside performClick before the
        // click listener runs. By the time onViewClicked sees this view, isChecked() already
        // reflects the new state.
        view = Utils.findRequiredView(source, R.id.cx_basic_premium, "field 'cxBasicPremium' and method 'onViewClicked'");
        target.cxBasicPremium = Utils.castView(view, R.id.cx_basic_premium, "field 'cxBasicPremium'", CheckBox.class);
        cxBasicPremiumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cx_service_charge, "field 'cxServiceCharge' and method 'onViewClicked'");
        target.cxServiceCharge = Utils.castView(view, R.id.cx_service_charge, "field 'cxServiceCharge'", CheckBox.class);
        cxServiceChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDeductibleInsurance = Utils.findRequiredViewAsType(source, R.id.tv_deductible_insurance, "field 'tvDeductibleInsurance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cx_deductible_insurance, "field 'cxDeductibleInsurance' and method 'onViewClicked'");
        target.cxDeductibleInsurance = Utils.castView(view, R.id.cx_deductible_insurance, "field 'cxDeductibleInsurance'", CheckBox.class);
        cxDeductibleInsuranceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The terms checkbox gets no listener, so its state is only seen when the activity reads
        // cxAgreeTerms.isChecked() itself.
        target.cxAgreeTerms = Utils.findRequiredViewAsType(source, R.id.cx_agree_terms, "field 'cxAgreeTerms'", CheckBox.class);
        target.tvDaysNum = Utils.findRequiredViewAsType(source, R.id.tv_days_num, "field 'tvDaysNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // Bound for its click only, so there is no activity field and the description mentions
        // just the method.
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_price_detail, "method 'onViewClicked'");
        ivPriceDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The pay-type row is the click target, and the tvPayType text inside it, bound above,
        // only displays the current choice.
        view = Utils.findRequiredView(source, R.id.ll_pay_type, "method 'onViewClicked'");
        llPayTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and cleared before any other work. A second unbind()
        // call then throws instead of running the teardown again.
        RentCarCommitOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, activity code that touches any of these fields gets a
        // NullPointerException, so unbind() must come after the last use of the views.
        target.back = null;
        target.llLeft = null;
        target.title = null;
        target.viewLineTitle = null;
        target.rlTitle = null;
        target.tvCommitOrder = null;
        target.tvTopTitle = null;
        target.tvTitleStart = null;
        target.tvLookMapStart = null;
        target.llAddressStart = null;
        target.tvTimeStart = null;
        target.tvAddressStart = null;
        target.tvPhoneStart = null;
        target.tvTitleEnd = null;
        target.tvLookMapEnd = null;
        target.llAddressEnd = null;
        target.tvTimeEnd = null;
        target.tvAddressEnd = null;
        target.tvPhoneEnd = null;
        target.tvDriversTitle = null;
        target.etDriversName = null;
        target.llDrivers = null;
        target.etDriversPhone = null;
        target.llDriversPhone = null;
        target.menuCardType = null;
        target.etDriversCardNumber = null;
        target.tvBookingTitle = null;
        target.llBookingOne = null;
        target.llBookingTwo = null;
        target.llBookingThree = null;
        target.tvPayType = null;
        target.tvBasicPremium = null;
        target.cxBasicPremium = null;
        target.tvServiceCharge = null;
        target.cxServiceCharge = null;
        target.tvDeductibleInsurance = null;
        target.cxDeductibleInsurance = null;
        target.cxAgreeTerms = null;
        target.tvDaysNum = null;
        target.tvPrice = null;

        // Removing the listeners drops the anonymous handlers, each of which captures the
        // activity. Nulling the saved views releases this object's last references to the layout.
        llLeftView.setOnClickListener(null);
        llLeftView = null;
        tvCommitOrderView.setOnClickListener(null);
        tvCommitOrderView = null;
        tvLookMapStartView.setOnClickListener(null);
        tvLookMapStartView = null;
        tvLookMapEndView.setOnClickListener(null);
        tvLookMapEndView = null;
        cxBasicPremiumView.setOnClickListener(null);
        cxBasicPremiumView = null;
        cxServiceChargeView.setOnClickListener(null);
        cxServiceChargeView = null;
        cxDeductibleInsuranceView.setOnClickListener(null);
        cxDeductibleInsuranceView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        ivPriceDetailView.setOnClickListener(null);
        ivPriceDetailView = null;
        llPayTypeView.setOnClickListener(null);
        llPayTypeView = null;
    }
}
