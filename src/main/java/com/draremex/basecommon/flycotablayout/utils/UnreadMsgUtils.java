package com.draremex.basecommon.flycotablayout.utils;

import android.view.View;
import android.view.ViewGroup;

import com.draremex.basecommon.flycotablayout.widget.MsgView;

/** 未读消息角标的显示与尺寸 */
public class UnreadMsgUtils {

    /** num > 0 显示数字（超过 99 显示 99+），否则显示小圆点 */
    public static void show(MsgView msgView, int num) {
        if (msgView == null) {
            return;
        }
        float density = msgView.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams lp = msgView.getLayoutParams();
        msgView.setVisibility(View.VISIBLE);
        if (num <= 0) {
            msgView.setText("");
            msgView.setPadding(0, 0, 0, 0);
            msgView.setMinWidth(0);
            lp.width = (int) (5 * density);
            lp.height = (int) (5 * density);
        } else {
            int padding = (int) (4 * density);
            msgView.setText(num > 99 ? "99+" : String.valueOf(num));
            msgView.setPadding(padding, 0, padding, 0);
            lp.height = (int) (16 * density);
            lp.width = num < 10 ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            msgView.setMinWidth(lp.height);
        }
        msgView.setLayoutParams(lp);
    }

    /** 设置角标宽高（px） */
    public static void setSize(MsgView rtv, int size) {
        if (rtv == null) {
            return;
        }
        ViewGroup.LayoutParams lp = rtv.getLayoutParams();
        lp.width = size;
        lp.height = size;
        rtv.setLayoutParams(lp);
    }
}
