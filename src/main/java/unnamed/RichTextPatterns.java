package unnamed;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * What RichTextParser looks for in rich text: "@{uin:<number>,nickname:<name>}" mentions, "[name]"
 * face texts and web links.
 */
final class RichTextPatterns {
    static final Pattern nickNamePattern = Pattern.compile("@\\{uin:\\d*,nickname:[^}]*\\}");
    static final Pattern smileyPattern = Pattern.compile("\\[([^\\[\\]]+)\\]");
    static final Pattern urlPattern = Patterns.WEB_URL;

    private RichTextPatterns() {
    }
}
