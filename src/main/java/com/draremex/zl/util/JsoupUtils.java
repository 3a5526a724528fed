/*
 * Rewrites every img tag in an HTML string with regular expressions, dropping its width, height
 * and style attributes and adding fixed full-width ones; null input gives "".
 */
package com.draremex.zl.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 富文本处理：图片按屏幕宽度自适应 */
public class JsoupUtils {

    private static final Pattern IMG = Pattern.compile("(?i)<img\\b([^>]*?)(/?)>");
    private static final Pattern SIZE_ATTR = Pattern.compile(
            "(?i)\\s(width|height|style)\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)");

    public static String getNewContent(String htmlText) {
        if (htmlText == null) {
            return "";
        }
        Matcher matcher = IMG.matcher(htmlText);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            // Example: the attributes ' src="a.jpg" width="600" style="x"' with a trailing "/"
            // become '<img src="a.jpg" width="100%" height="auto"
            // style="max-width:100%;height:auto"/>'.
            String attrs = SIZE_ATTR.matcher(matcher.group(1)).replaceAll("");
            String img = "<img" + attrs + " width=\"100%\" height=\"auto\" style=\"max-width:100%;height:auto\"" + matcher.group(2) + ">";
            // quoteReplacement keeps any $ or \ in the attributes literal instead of reading them
            // as group references.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(img));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }
}
