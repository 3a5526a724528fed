package com.draremex.basecommon.utils;

import android.text.InputFilter;

/**
 * 输入过滤：限制最多 max 个字符，超出部分截掉
 */
public class LengthFilter extends InputFilter.LengthFilter {

    public LengthFilter(int max) {
        super(max);
    }
}
