/*
 * Shows a short Toast with the custom toast_view layout and tints its background by severity
 * color; showToast passes 0 to keep the layout's own background. The application context is used,
 * so no activity is needed. A null or empty message shows nothing.
 */
package com.draremex.zl.util;

import android.content.Context;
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
        show(msg, R.color.red);
    }

    public static void success(String msg) {
        show(msg, R.color.green);
    }

    public static void warning(String msg) {
        show(msg, R.color.orange_dft);
    }

    public static void showToast(String msg) {
        show(msg, 0);
    }

    /** colorRes 为 0 时用 toast_view 自带的背景 */
    private static void show(String msg, int colorRes) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Context context = BaseApplication.getmInstance();
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // The message is set on the layout's TextView, because setView replaces the view that
        // makeText built with its text.
        View view = View.inflate(context, R.layout.toast_view, null);
        TextView tv = (TextView) view.findViewById(R.id.TextViewInfo);
        tv.setText(msg);
        if (colorRes != 0) {
            view.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        }
        toast.setView(view);
        toast.show();
    }
}
