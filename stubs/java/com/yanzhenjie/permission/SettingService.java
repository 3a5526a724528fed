package com.yanzhenjie.permission;

/**
 * Stand-in for AndPermission (com.yanzhenjie.permission): leads the user to the app's permission settings.
 */
public interface SettingService {

    /** 打开本应用的系统设置页 */
    void execute();

    /** 用户不去设置 */
    void cancel();
}
