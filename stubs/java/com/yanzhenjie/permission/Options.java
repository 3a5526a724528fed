package com.yanzhenjie.permission;

import android.app.Activity;

/**
 * Stand-in for AndPermission (com.yanzhenjie.permission): what AndPermission.with(...) returns.
 */
public class Options {

    private final Activity activity;

    Options(Activity activity) {
        this.activity = activity;
    }

    public PermissionRequest permission(String... permissions) {
        return new PermissionRequest(activity, permissions);
    }
}
