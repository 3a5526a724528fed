/*
 * Wires UserFragment's clickable views with ButterKnife. The constructor finds fourteen views in
 * the given root view, assigns tvUserDelete on the fragment, and routes every click to
 * UserFragment.onViewClicked through a DebouncingOnClickListener. Each found view is kept in a
 * field so that unbind can detach its listener. unbind then drops every reference and works only
 * once.
 */
package com.draremex.zl.model.user;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.zl.R;

public class UserFragment_ViewBinding implements Unbinder {
    /**
     * The fragment receiving clicks. It is null after unbind, which is how a second unbind call is
     * detected.
     */
    private UserFragment target;
    /**
     * Each of the fourteen View fields holds one bound view, only so that unbind can remove that
     * view's listener later.
     */
    private View view2131297271;
    private View view2131296688;
    private View view2131297213;
    private View view2131297270;
    private View view2131296520;
    private View view2131296522;
    private View view2131297158;
    private View view2131297223;
    private View view2131296847;
    private View view2131296872;
    private View view2131296871;
    private View view2131296741;
    private View view2131297077;
    private View view2131296346;

    /**
     * source must contain all fourteen ids; findRequiredView raises an exception if one is
     * missing, and the description string names the field or method in its message.
     */
    public UserFragment_ViewBinding(UserFragment target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.tv_user_delete, "field 'tvUserDelete' and method 'onViewClicked'");
        // castView also checks that the view is a LinearLayout. This is the only fragment field
        // set here; the other thirteen views only receive listeners.
        target.tvUserDelete = Utils.castView(view, R.id.tv_user_delete, "field 'tvUserDelete'", LinearLayout.class);
        view2131297271 = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap cannot, for example, open two confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views follow the same three steps: look up, remember in a field, attach a
        // listener forwarding to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
        view2131296688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onViewClicked'");
        view2131297213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
        view2131297270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_avatar, "method 'onViewClicked'");
        view2131296520 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_register, "method 'onViewClicked'");
        view2131296522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        view2131297158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        view2131297223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_all_order, "method 'onViewClicked'");
        view2131296847 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_property, "method 'onViewClicked'");
        view2131296872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_integral, "method 'onViewClicked'");
        view2131296871 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
        view2131296741 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_pwd, "method 'onViewClicked'");
        view2131297077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onViewClicked'");
        view2131296346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserFragment target = this.target;
        // A second call finds target already null and fails instead of dereferencing views that
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The fragment's bound field is cleared so it no longer holds the view after unbinding.
        target.tvUserDelete = null;
        // Each listener is removed before its reference is dropped, because a listener left
        // attached would keep the fragment reachable from the view.
        view2131297271.setOnClickListener(null);
        view2131297271 = null;
        view2131296688.setOnClickListener(null);
        view2131296688 = null;
        view2131297213.setOnClickListener(null);
        view2131297213 = null;
        view2131297270.setOnClickListener(null);
        view2131297270 = null;
        view2131296520.setOnClickListener(null);
        view2131296520 = null;
        view2131296522.setOnClickListener(null);
        view2131296522 = null;
        view2131297158.setOnClickListener(null);
        view2131297158 = null;
        view2131297223.setOnClickListener(null);
        view2131297223 = null;
        view2131296847.setOnClickListener(null);
        view2131296847 = null;
        view2131296872.setOnClickListener(null);
        view2131296872 = null;
        view2131296871.setOnClickListener(null);
        view2131296871 = null;
        view2131296741.setOnClickListener(null);
        view2131296741 = null;
        view2131297077.setOnClickListener(null);
        view2131297077 = null;
        view2131296346.setOnClickListener(null);
        view2131296346 = null;
    }
}
