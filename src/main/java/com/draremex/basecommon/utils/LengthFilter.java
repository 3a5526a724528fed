package com.draremex.basecommon.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤：限制最多 max 个字符，超出部分截掉
 */
public class LengthFilter implements InputFilter {

    private final int max;

    public LengthFilter(int max) {
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int keep = max - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        }
        if (keep >= end - start) {
            return null;
        }
        keep += start;
        // 不拆开代理对
        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
            keep--;
            if (keep == start) {
                return "";
            }
        }
        return source.subSequence(start, keep);
    }
}
