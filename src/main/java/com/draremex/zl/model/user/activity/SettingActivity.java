/*
 * A settings screen. It shows the app version and the cache size, and shows the logout row only
 * while the user is logged in; that check runs in onResume, so returning from login updates it.
 * Clicks are dispatched by view id in onViewClicked. Clearing the cache deletes the contents of
 * getCacheDir and measures what remains. Logout first asks for confirmation, then calls the
 * server. Only on errcode 0 does it clear the stored token, user and cookies, post a ShowHomeEvent
 * and finish.
 */
package com.draremex.zl.model.user.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draremex.basecommon.utils.RxBus;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.event.ShowHomeEvent;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.util.ToastUtils;
import com.draremex.zl.widght.CustomDialog;

import java.io.File;
import java.text.DecimalFormat;

import org.json.JSONObject;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {
    LinearLayout llLeft;
    TextView title;
    TextView tvUsermoreFeedback;
    TextView tvUsermoreVersion;
    TextView tvUsermoreClearSize;
    TextView tvUsermoreOut;
    LinearLayout llUsermoreOut;
    RelativeLayout rlUsermoreClear;

    /**
     * Created once in initView and reused each time logout needs confirming.
     */
    private CustomDialog customDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setStatusBar(ContextCompat.getColor(this, R.color.red));
        title.setText("设置");
        customDialog = new CustomDialog(this);
        try {
            // getPackageInfo can throw NameNotFoundException. It is caught, and the version text
            // keeps whatever the layout set.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (versionName != null) {
                tvUsermoreVersion.setText("v" + versionName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Shows the cache size once at start. The value is recomputed only after a clear.
        tvUsermoreClearSize.setText(formatSize(getFileSize(getCacheDir())));
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        llUsermoreOut.setVisibility(SharedPreferencesUtils.isLogin(this) ? View.VISIBLE : View.GONE);
    }

    /**
     * Sums file lengths recursively. A missing or null file counts 0, a directory is the sum of
     * its children, and an unreadable directory (listFiles returns null) counts 0. Example: a
     * directory holding a 1000-byte file and a subdirectory with a 24-byte file gives 1024.
     */
    private long getFileSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    size += getFileSize(f);
                }
            }
        } else {
            size = file.length();
        }
        return size;
    }

    /**
     * Empties a directory bottom-up, deleting each child after its own contents. File.delete fails
     * on a non-empty directory, which is why children go first. The directory passed in is kept;
     * only what is inside it is removed.
     */
    private void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteFile(f);
                    f.delete();
                }
            }
        } else {
            file.delete();
        }
    }

    /**
     * Below 1 MiB the size is shown in KB, otherwise in MB, both with two decimals. Examples: 1536
     * bytes gives "1.50KB", 3145728 gives "3.00MB", and 0 gives "0.00KB". DecimalFormat uses the
     * default locale, so the decimal separator may be a comma.
     */
    private String formatSize(long size) {
        if (size < 1024 * 1024) {
            return new DecimalFormat("0.00").format(size / 1024.0) + "KB";
        }
        return new DecimalFormat("0.00").format(size / 1024.0 / 1024.0) + "MB";
    }

    /**
     * 退出登录
     */
    private void logout() {
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.hotel-app.example/api/logout", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("errcode");
                    String message = object.getString("message");
                    // Local sign-out runs in this order: token, stored user, HTTP cookies, then
                    // the RxBus event for other screens, and finally finish.
                    if (code == 0) {
                        ToastUtils.success(message);
                        SharedPreferencesUtils.removeToken(SettingActivity.this);
                        SharedPreferencesUtils.clearUser(SettingActivity.this);
                        HttpHelper.getInstance().removeAllCookie();
                        RxBus.getDefault().post(new ShowHomeEvent("showhome", 1));
                        finish();
                    } else {
                        ToastUtils.error(message);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(String code) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }

            @Override
            public void onError(String error) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_usermore_feedback://意见反馈
                openActivity(FeedBackActivity.class);
                break;
            case R.id.tv_usermore_version://版本
                // The toast reuses the text already in the version field, so it matches what the
                // screen shows.
                ToastUtils.showToast("当前版本 " + tvUsermoreVersion.getText());
                break;
            case R.id.rl_usermore_clear://清除缓存
                deleteFile(getCacheDir());
                // The size is measured again after deleting, so files that could not be removed
                // still show.
                tvUsermoreClearSize.setText(formatSize(getFileSize(getCacheDir())));
                ToastUtils.success("清除成功");
                break;
            case R.id.ll_usermore_out://退出登录
                // logout runs only when the confirm button of the dialog is pressed. Cancelling
                // leaves everything as is.
                customDialog.baseDialogForIOSLoginOut(this, new CustomDialog.PositiveOnClick() {
                    @Override
                    public void onPositiveClick() {
                        logout();
                    }
                });
                break;
            case R.id.rl_updata_phone://修改手机号（个人资料）
                // Editing the phone number needs a login. Without one the login screen opens
                // instead.
                if (SharedPreferencesUtils.isLogin(this)) {
                    openActivity(InformationActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_pay_pwd://支付密码
                // Payment password is not available. The row only shows a warning.
                ToastUtils.warning("暂未开放");
                break;
            case R.id.rl_login_pwd://登录密码
                if (SharedPreferencesUtils.isLogin(this)) {
                    openActivity(PwdChangeActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
        }
    }
}
