/*
 * Wires a TravelOrderDayActivitiy's view fields to views found by id under a root view, and routes
 * clicks on six of them to its single onViewClicked(View) method. The constructor looks up each
 * required view and casts it to the field's type before storing it in the activity. For each
 * clickable view it also keeps a local reference and attaches a debounced listener. unbind()
 * reverses this: it drops the activity reference, nulls every field it filled and detaches the six
 * listeners, so it can run only once.
 */
package com.draremex.zl.model.home.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.zl.R;

public class TravelOrderDayActivitiy_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; set to null by unbind, which is how a repeated unbind
     * is detected.
     */
    private TravelOrderDayActivitiy target;

    /**
     * Each clickable view is kept so unbind can remove its listener without another lookup; all
     * six share the activity's onViewClicked, which must tell them apart by view id.
     */
    private View llLeftClickView;
    private View ivSubClickView;
    private View ivAddClickView;
    private View ivSub2ClickView;
    private View ivAdd2ClickView;
    private View llButtonClickView;

    public TravelOrderDayActivitiy_ViewBinding(TravelOrderDayActivitiy target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public TravelOrderDayActivitiy_ViewBinding(final TravelOrderDayActivitiy target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a view of another type raises an error whose
        // message includes the quoted field description.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
        // For a clickable view the raw view is found first, so the same instance is both cast into
        // the field and given the listener.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftClickView = view;
        // The debouncing listener collapses rapid repeat taps before passing the clicked view on
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_sub, "field 'ivSub' and method 'onViewClicked'");
        target.ivSub = Utils.castView(view, R.id.iv_sub, "field 'ivSub'", TextView.class);
        ivSubClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCommodityShowNum = Utils.findRequiredViewAsType(source, R.id.tv_commodity_show_num, "field 'tvCommodityShowNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", TextView.class);
        ivAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_sub2, "field 'ivSub2' and method 'onViewClicked'");
        target.ivSub2 = Utils.castView(view, R.id.iv_sub2, "field 'ivSub2'", TextView.class);
        ivSub2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCommodityShowNum2 = Utils.findRequiredViewAsType(source, R.id.tv_commodity_show_num2, "field 'tvCommodityShowNum2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add2, "field 'ivAdd2' and method 'onViewClicked'");
        target.ivAdd2 = Utils.castView(view, R.id.iv_add2, "field 'ivAdd2'", TextView.class);
        ivAdd2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_button, "field 'llButton' and method 'onViewClicked'");
        target.llButton = Utils.castView(view, R.id.ll_button, "field 'llButton'", LinearLayout.class);
        llButtonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TravelOrderDayActivitiy target = this.target;
        // A second unbind finds target already null and fails here, before any listener is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that this binding no longer holds the activity.
        this.target = null;

        target.back = null;
        target.viewLineTitle = null;
        target.rlTitle = null;
        target.vp = null;
        target.tvYue = null;
        target.llLeft = null;
        target.title = null;
        target.ivSub = null;
        target.tvCommodityShowNum = null;
        target.ivAdd = null;
        target.rlEdit = null;
        target.ivSub2 = null;
        target.tvCommodityShowNum2 = null;
        target.ivAdd2 = null;
        target.tablayout = null;
        target.llButton = null;

        // Removing each listener drops the anonymous class's captured reference to the activity,
        // so views that outlive it do not keep it reachable.
        llLeftClickView.setOnClickListener(null);
        llLeftClickView = null;
        ivSubClickView.setOnClickListener(null);
        ivSubClickView = null;
        ivAddClickView.setOnClickListener(null);
        ivAddClickView = null;
        ivSub2ClickView.setOnClickListener(null);
        ivSub2ClickView = null;
        ivAdd2ClickView.setOnClickListener(null);
        ivAdd2ClickView = null;
        llButtonClickView.setOnClickListener(null);
        llButtonClickView = null;
    }
}
