package com.draremex.zl.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.draremex.zl.R;
import com.draremex.zl.app.BaseApplication;

/** 全局提示：错误 / 成功 / 警告 / 普通 */
public class ToastUtils {

    public static void error(String msg) {
        show(msg, R.color.zl_toast_error);
    }

    public static void success(String msg) {
        show(msg, R.color.zl_toast_success);
    }

    public static void warning(String msg) {
        show(msg, R.color.zl_toast_warning);
    }

    public static void showToast(String msg) {
        show(msg, R.color.zl_toast_normal);
    }

    private static void show(String msg, int colorRes) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Context context = BaseApplication.getmInstance();
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        View view = View.inflate(context, R.layout.toast_view, null);
        TextView tv = (TextView) view.findViewById(R.id.TextViewInfo);
        tv.setText(msg);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(ScreenSizeUtil.Dp2Px(context, 6));
        background.setColor(ContextCompat.getColor(context, colorRes));
        view.setBackground(background);
        toast.setView(view);
        toast.show();
    }
}
