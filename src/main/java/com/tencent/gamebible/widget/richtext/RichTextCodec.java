/*
 * Converts between the editor's item list and one string: each item becomes a line, lines are
 * joined by CRLF, text items are written as their content and images as an img tag with a src
 * attribute. parseRichText reverses this by splitting on CRLF and matching that tag per line.
 */
package com.tencent.gamebible.widget.richtext;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextCodec {
    private static final Pattern IMG_PATTERN = Pattern.compile("<img\\s*src\\s*=\\s*\"(.+?)\"\\s*/>");
    private static final Pattern SRC_PATTERN = Pattern.compile("src=\"(.+?)\"");

    /**
     * Null or empty input gives null, not an empty string.
     */
    public static String serializeRichText(List<RichTextEditorView.AbsRichText> richTexts) {
        if (richTexts == null || richTexts.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int count = richTexts.size();
        for (int i = 0; i < count; i++) {
            RichTextEditorView.AbsRichText richText = richTexts.get(i);
            String data = null;
            switch (richText.getType()) {
                case 0:
                    data = richText.getContent();
                    if (!TextUtils.isEmpty(data)) {
                        sb.append(String.format("%s", new Object[]{data}));
                        break;
                    }
                    break;
                case 1:
                    data = ((RichTextEditorView.Image) richText).getPath();
                    if (data != null) {
                        sb.append(String.format("<img src=\"%s\"/>", new Object[]{data}));
                        break;
                    }
                    break;
            }
            // The separator follows every item but the last, even one that wrote nothing, so text
            // "a", an empty text and image "p" give a, CRLF, CRLF, then the tag.
            if (i < count - 1) {
                sb.append("\r\n");
            }
        }
        return sb.toString();
    }

    /**
     * Turns the four-character sequence backslash-r-backslash-n into one newline; null or empty
     * input gives an empty string.
     */
    public static String unescapeNewlines(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str.replaceAll("\\\\r\\\\n", "\n");
    }

    public static List<RichTextEditorView.AbsRichText> parseRichText(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        List<RichTextEditorView.AbsRichText> richTexts = new ArrayList<>();
        String[] lines = text.split("\r\n");
        for (int i = 0; lines != null && i < lines.length; i++) {
            String line = lines[i];
            // find() accepts the tag anywhere in the line, and such a line becomes an Image built
            // from the captured src alone; any other line becomes a Text.
            Matcher m = IMG_PATTERN.matcher(line);
            if (m.find()) {
                richTexts.add(new RichTextEditorView.Image(m.group(1)));
            } else {
                richTexts.add(new RichTextEditorView.Text(line));
            }
        }
        return richTexts;
    }
}
