package unnamed;

import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Mentions in texts: "<uin:123,nickname:Tom>" (as UinUtils.formatUserTag writes them) becomes the
 * "@{uin:123,nickname:Tom}" form that RichTextParser shows as a name, the name URL-encoded.
 */
public class AtTextHelper {

    private static final Pattern AT_TAG = Pattern.compile("<uin:(\\d*),nickname:([^>]*)>");

    public static String replaceAtTags(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        Matcher matcher = AT_TAG.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String mention = "@{uin:" + matcher.group(1) + ",nickname:" + encode(matcher.group(2)) + "}";
            matcher.appendReplacement(result, Matcher.quoteReplacement(mention));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    private static String encode(String nickName) {
        try {
            return URLEncoder.encode(nickName, "UTF-8");
        } catch (Exception e) {
            return nickName;
        }
    }
}
