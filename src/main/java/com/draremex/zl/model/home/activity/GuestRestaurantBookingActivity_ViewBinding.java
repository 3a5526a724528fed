/*
 * Binds the booking screen's views from a root view onto the activity's fields, and wires seven of
 * them (llLeft, rvDataIn, rvDataOut, rvDataArrivals, tvTerms, btnCommit, msv) to the activity's
 * single onViewClicked handler. The constructor finds each view by resource id and casts it to the
 * field's type. For each clickable view it also keeps the view in a private field and attaches a
 * debouncing listener. unbind() undoes this by clearing every field on the activity and then
 * detaching the seven listeners. It can run only once for each binding instance.
 */
package com.draremex.zl.model.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.basecommon.widght.ButtonBgUi;
import com.draremex.basecommon.widght.ClearEditText;
import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.draremex.zl.widght.PullDownMenu;

public class GuestRestaurantBookingActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views. unbind() sets this to null, and that null is how a
     * second unbind() call is detected.
     */
    private GuestRestaurantBookingActivity target;
    /**
     * Each ...Clickable field keeps a view that got a click listener, so unbind() can detach the
     * listener without looking the view up again. The listeners hold the activity, so detaching
     * them drops those references.
     */
    private View llLeftClickable;
    private View rvDataInClickable;
    private View rvDataOutClickable;
    private View rvDataArrivalsClickable;
    private View tvTermsClickable;
    private View btnCommitClickable;
    private View msvClickable;

    /**
     * Looks views up under the window's decor view, so the activity's layout has to be set before
     * this runs or the required lookups fail.
     */
    public GuestRestaurantBookingActivity_ViewBinding(GuestRestaurantBookingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. If an id is missing under source, or the view has the wrong class,
     * Butter Knife's Utils throws an IllegalStateException whose message uses the quoted
     * description. Fields are bound in the order written, so an earlier failure leaves the later
     * fields unset.
     */
    public GuestRestaurantBookingActivity_ViewBinding(GuestRestaurantBookingActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        View view;
        // A clickable view is first found as a plain View so that one instance can be cast into
        // the field, kept for unbind() and given the listener. The description names both the
        // field and the handler method for error messages.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftClickable = view;
        // Butter Knife's DebouncingOnClickListener drops further clicks until the main thread has
        // run its re-enable step, so a rapid double tap calls onViewClicked once. The handler
        // receives the clicked view and must tell the seven sources apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // No class is checked for viewLineTitle, so a view of any type with this id is accepted.
        target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rv_data_in, "field 'rvDataIn' and method 'onViewClicked'");
        target.rvDataIn = Utils.castView(view, R.id.rv_data_in, "field 'rvDataIn'", TextView.class);
        rvDataInClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_data_out, "field 'rvDataOut' and method 'onViewClicked'");
        target.rvDataOut = Utils.castView(view, R.id.rv_data_out, "field 'rvDataOut'", TextView.class);
        rvDataOutClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_data_arrivals, "field 'rvDataArrivals' and method 'onViewClicked'");
        target.rvDataArrivals = Utils.castView(view, R.id.rv_data_arrivals, "field 'rvDataArrivals'", TextView.class);
        rvDataArrivalsClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.menuIsShouldChair = Utils.findRequiredViewAsType(source, R.id.menu_is_should_chair, "field 'menuIsShouldChair'", PullDownMenu.class);
        target.menuBreakfastNum = Utils.findRequiredViewAsType(source, R.id.menu_breakfast_num, "field 'menuBreakfastNum'", PullDownMenu.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", ClearEditText.class);
        target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", ClearEditText.class);
        target.etDinintNum = Utils.findRequiredViewAsType(source, R.id.et_dining_num, "field 'etDinintNum'", ClearEditText.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_terms, "field 'tvTerms' and method 'onViewClicked'");
        target.tvTerms = Utils.castView(view, R.id.tv_terms, "field 'tvTerms'", TextView.class);
        tvTermsClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cxTerms = Utils.findRequiredViewAsType(source, R.id.cx_terms, "field 'cxTerms'", CheckBox.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", ButtonBgUi.class);
        btnCommitClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
        // The multiple-status container is itself clickable and is routed to the same handler as
        // the buttons.
        view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onViewClicked'");
        target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
        msvClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.llIsShouldChild = Utils.findRequiredViewAsType(source, R.id.ll_is_should_child, "field 'llIsShouldChild'", LinearLayout.class);
        target.etChildNum = Utils.findRequiredViewAsType(source, R.id.et_child_num, "field 'etChildNum'", ClearEditText.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before anything is cleared, so a
        // repeated call fails at once with IllegalStateException instead of touching the views
        // again.
        GuestRestaurantBookingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity no longer holds the views, and any later use of
        // these fields sees null.
        target.back = null;
        target.llLeft = null;
        target.title = null;
        target.viewLineTitle = null;
        target.rlTitle = null;
        target.rvDataIn = null;
        target.rvDataOut = null;
        target.rvDataArrivals = null;
        target.menuIsShouldChair = null;
        target.menuBreakfastNum = null;
        target.etUserName = null;
        target.etUserPhone = null;
        target.etDinintNum = null;
        target.etNote = null;
        target.tvTerms = null;
        target.cxTerms = null;
        target.viewLine = null;
        target.tvOrderPrice = null;
        target.btnCommit = null;
        target.rlButton = null;
        target.msv = null;
        target.llPhone = null;
        target.llName = null;
        target.llIsShouldChild = null;
        target.etChildNum = null;

        // Listeners are removed through the kept views because the activity's fields were just
        // nulled. Each listener refers to the activity, so clearing them stops the views from
        // holding it.
        llLeftClickable.setOnClickListener(null);
        llLeftClickable = null;
        rvDataInClickable.setOnClickListener(null);
        rvDataInClickable = null;
        rvDataOutClickable.setOnClickListener(null);
        rvDataOutClickable = null;
        rvDataArrivalsClickable.setOnClickListener(null);
        rvDataArrivalsClickable = null;
        tvTermsClickable.setOnClickListener(null);
        tvTermsClickable = null;
        btnCommitClickable.setOnClickListener(null);
        btnCommitClickable = null;
        msvClickable.setOnClickListener(null);
        msvClickable = null;
    }
}
