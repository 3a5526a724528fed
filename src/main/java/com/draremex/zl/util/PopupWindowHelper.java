/*
 * Wraps a focusable, full-width, content-height PopupWindow around a given view; showFromBottom
 * anchors it to the bottom of the anchor's window, and dismiss does nothing when it is not
 * showing.
 */
package com.draremex.zl.util;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** 底部弹出窗口 */
public class PopupWindowHelper {
    private PopupWindow popupWindow;

    public PopupWindowHelper(View contentView) {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background plus outside-touchable lets a touch outside the content dismiss
        // the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
    }

    /** 从窗口底部弹出 */
    public void showFromBottom(View anchor) {
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
