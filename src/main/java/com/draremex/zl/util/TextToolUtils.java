/*
 * Builds a SpannableStringBuilder one segment at a time. The builder holds a pending segment plus
 * its pending styles. append and into flush it through applyLast, which appends the text, attaches
 * a span for each style that was set, then resets all pending state. Style setters therefore
 * affect only the segment given by the latest append, or by getBuilder.
 */
package com.draremex.zl.util;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

/** 富文本拼接工具：每个样式方法只作用于最近一段文字 */
public class TextToolUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        /**
         * An Integer rather than an int, so that "no color" (null) is told apart from color 0.
         */
        private Integer foregroundColor;
        /**
         * 0 means unset; applyLast adds a size span only when the value is positive.
         */
        private float proportion;
        private Layout.Alignment align;
        private ClickableSpan clickSpan;
        /**
         * Typeface flags are OR'd together, so setBold then setItalic yields BOLD_ITALIC (1 | 2 =
         * 3).
         */
        private int style;
        private boolean isStrikethrough, isUnderline;

        private Builder(CharSequence text) {
            this.text = text;
        }

        /** 追加一段文字，之后的样式作用于这一段 */
        public Builder append(CharSequence text) {
            applyLast();
            this.text = text;
            return this;
        }

        public Builder setForegroundColor(int color) {
            foregroundColor = color;
            return this;
        }

        public Builder setBold() {
            style |= Typeface.BOLD;
            return this;
        }

        public Builder setItalic() {
            style |= Typeface.ITALIC;
            return this;
        }

        public Builder setBoldItalic() {
            style |= Typeface.BOLD_ITALIC;
            return this;
        }

        /** 字体相对大小 */
        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        public Builder setAlign(Layout.Alignment align) {
            this.align = align;
            return this;
        }

        /** 点击事件（调用方需设置 LinkMovementMethod） */
        public Builder setClickSpan(ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        public Builder setStrikethrough() {
            isStrikethrough = true;
            return this;
        }

        public Builder setUnderline() {
            isUnderline = true;
            return this;
        }

        public void into(TextView textView) {
            // Once into has flushed, the pending text is null, so a second call appends nothing
            // and sets the same builder again.
            applyLast();
            if (textView != null) {
                textView.setText(builder);
            }
        }

        /** 把当前段落及其样式写入结果 */
        private void applyLast() {
            // Example: getBuilder("a").setBold().append("bc").setForegroundColor(c).into(tv) gives
            // "a" bold over 0 to 1 and "bc" colored c over 1 to 3.
            int start = builder.length();
            builder.append(text == null ? "" : text);
            int end = builder.length();
            // Exclusive on both ends, so text appended later at the boundary does not inherit this
            // segment's spans.
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            // An empty or null segment gets no spans, and its pending styles are discarded.
            if (start == end) {
                reset();
                return;
            }
            if (foregroundColor != null) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            }
            if (proportion > 0) {
                builder.setSpan(new RelativeSizeSpan(proportion), start, end, flag);
            }
            if (style != 0) {
                builder.setSpan(new StyleSpan(style), start, end, flag);
            }
            if (isStrikethrough) {
                builder.setSpan(new StrikethroughSpan(), start, end, flag);
            }
            if (isUnderline) {
                builder.setSpan(new UnderlineSpan(), start, end, flag);
            }
            if (align != null) {
                builder.setSpan(new AlignmentSpan.Standard(align), start, end, flag);
            }
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, flag);
            }
            reset();
        }

        private void reset() {
            text = null;
            foregroundColor = null;
            proportion = 0;
            align = null;
            clickSpan = null;
            style = 0;
            isStrikethrough = isUnderline = false;
        }
    }
}
