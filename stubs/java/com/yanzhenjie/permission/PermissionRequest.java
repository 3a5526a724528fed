package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for AndPermission (com.yanzhenjie.permission): one permission request. start() calls onGranted
 * at once when everything is already granted; otherwise a headless support Fragment added to the activity
 * asks the system and, on its answer, exactly one of onGranted / onDenied is called with what is now granted.
 */
public class PermissionRequest {

    private static final String TAG = "com.yanzhenjie.permission.request";
    private static final int REQUEST_CODE = 0x5a;

    private final Activity activity;
    private String[] permissions;
    private Action granted;
    private Action denied;

    PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public PermissionRequest permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequest onGranted(Action granted) {
        this.granted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        List<String> missing = deniedPermissions();
        if (missing.isEmpty()) {
            deliver(missing);
            return;
        }
        // This stub asks through a headless support Fragment, so the cast below throws
        // ClassCastException for an activity that is not a FragmentActivity; AndPermission itself
        // asks through its own transparent activity, and any Activity works there.
        RequestFragment fragment = new RequestFragment();
        fragment.request = this;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    private List<String> deniedPermissions() {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                list.add(permission);
            }
        }
        return list;
    }

    private void deliver(List<String> deniedList) {
        if (deniedList.isEmpty()) {
            if (granted != null) {
                granted.onAction(Arrays.asList(permissions));
            }
        } else if (denied != null) {
            denied.onAction(deniedList);
        }
    }

    /** 无界面的 Fragment，只用来接收权限申请的结果 */
    public static class RequestFragment extends Fragment {
        private PermissionRequest request;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // 界面重建后的新实例没有 request
            if (request != null) {
                request.deliver(request.deniedPermissions());
            }
        }
    }
}
