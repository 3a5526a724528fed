/*
 * ProgressDialog preset with a fixed loading message that ignores touches outside the dialog.
 */
package com.draremex.basecommon.widght;

import android.app.ProgressDialog;
import android.content.Context;

/** 加载中对话框：转圈加“加载中...”，点击外部不消失 */
public class CustomProgressDialogIos extends ProgressDialog {

    public CustomProgressDialogIos(Context context) {
        super(context);
        setMessage("加载中...");
        setCanceledOnTouchOutside(false);
    }
}
