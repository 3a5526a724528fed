package com.draremex.basecommon.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤：去掉表情符号
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        boolean removed = false;
        for (int i = start; i < end; ) {
            int cp = Character.codePointAt(source, i);
            if (isEmoji(cp)) {
                removed = true;
            } else {
                kept.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return removed ? kept.toString() : null;
    }

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)   // 表情、符号与图形
                || (cp >= 0x2600 && cp <= 0x27BF) // 杂项符号、装饰符号
                || cp == 0xFE0F || cp == 0x200D || cp == 0x20E3;
    }
}
