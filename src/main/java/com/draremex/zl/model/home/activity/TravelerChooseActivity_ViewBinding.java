/*
 * Fills TravelerChooseActivity's view fields from a root view by id and sends clicks on the back
 * area, the add button and the commit button to its onViewClicked(View). The three clicked views
 * are kept so unbind can detach their listeners. unbind also nulls each field it set and clears
 * its own activity reference, so calling it a second time fails.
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
import com.draremex.zl.R;

public class TravelerChooseActivity_ViewBinding implements Unbinder {
    private TravelerChooseActivity target;

    private View llLeftClickView;
    private View btnAddTravelerClickView;
    private View btnCommitClickView;

    public TravelerChooseActivity_ViewBinding(TravelerChooseActivity target) {
        // Uses the window's decor view, so the activity's content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public TravelerChooseActivity_ViewBinding(final TravelerChooseActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required; a missing id or a wrong view type raises an error that quotes
        // the field description.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // The view is found once, cast into the field, kept for unbind and then given its
        // listener; both buttons are cast to ButtonBgUi.
        view = Utils.findRequiredView(source, R.id.btn_add_traveler, "field 'btnAddTraveler' and method 'onViewClicked'");
        target.btnAddTraveler = Utils.castView(view, R.id.btn_add_traveler, "field 'btnAddTraveler'", ButtonBgUi.class);
        btnAddTravelerClickView = view;
        // The debouncing listener collapses rapid repeat taps and then forwards the view, whose id
        // onViewClicked switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvTravelers = Utils.findRequiredViewAsType(source, R.id.rv_travelers, "field 'rvTravelers'", RecyclerView.class);
        target.tvChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_choose_num, "field 'tvChooseNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", ButtonBgUi.class);
        btnCommitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TravelerChooseActivity target = this.target;
        // target is null after a first unbind, so a repeat call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.llLeft = null;
        target.title = null;
        target.viewLineTitle = null;
        target.rlTitle = null;
        target.btnAddTraveler = null;
        target.rvTravelers = null;
        target.tvChooseNum = null;
        target.btnCommit = null;

        // Detaching the listeners releases their captured reference to the activity.
        llLeftClickView.setOnClickListener(null);
        llLeftClickView = null;
        btnAddTravelerClickView.setOnClickListener(null);
        btnAddTravelerClickView = null;
        btnCommitClickView.setOnClickListener(null);
        btnCommitClickView = null;
    }
}
