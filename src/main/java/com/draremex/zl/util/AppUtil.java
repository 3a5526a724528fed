/*
 * Static helpers that need no caller context: dp to px through ScreenSizeUtil, a connectivity
 * check through the application instance, moving an EditText cursor to the end, and stripping HTML
 * down to plain text.
 */
package com.draremex.zl.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Selection;
import android.widget.EditText;

import com.draremex.zl.app.BaseApplication;

/** 应用通用工具 */
public class AppUtil {

    /** dp 转 px */
    public static int dip2px(float dpValue) {
        return ScreenSizeUtil.Dp2Px(dpValue);
    }

    /** 网络是否可用 */
    public static boolean isConnNet() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getmInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service, or no active network, counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 光标移到文本末尾 */
    public static void setSpan(EditText editText) {
        Selection.setSelection(editText.getText(), editText.getText().length());
    }

    /** 去掉 HTML 标签，返回纯文本 */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        // Script and style blocks are removed first so their contents vanish with them; &amp; is
        // decoded last, so "&amp;lt;" yields the literal "&lt;" rather than "<".
        String text = htmlStr.replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("(?s)<[^>]+>", "")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&amp;", "&");
        return text.trim();
    }
}
