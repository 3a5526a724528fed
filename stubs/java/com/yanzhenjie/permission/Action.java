package com.yanzhenjie.permission;

import java.util.List;

/**
 * Stand-in for AndPermission (com.yanzhenjie.permission, 2.0.0-rc API): callback with the permissions that
 * were granted or denied.
 */
public interface Action {
    void onAction(List<String> permissions);
}
