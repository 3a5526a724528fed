package com.draremex.basecommon.widght;

import android.app.Dialog;
import android.content.Context;

import com.draremex.zl.R;

/** 加载中对话框：居中的小菊花，点击外部不消失 */
public class CustomProgressDialogIos extends Dialog {

    public CustomProgressDialogIos(Context context) {
        super(context, R.style.basecommon_progress_dialog);
        setContentView(R.layout.basecommon_progress_dialog);
        setCanceledOnTouchOutside(false);
    }
}
