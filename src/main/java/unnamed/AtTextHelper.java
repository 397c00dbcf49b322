package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.tencent.gamebible.jce.GameBible.TAtItem;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Mentions in text are tags "&lt;uin:123,nickname:Tom&gt;" (see {@link UinUtils#formatUserTag}).
 * These helpers read them out and turn them into what a view shows.
 */
public class AtTextHelper {

    private static final Pattern TAG = Pattern.compile("<uin:(\\d+),nickname:([^>]*)>");

    /**
     * Tags become the rich-text mentions "@{uin:123,nickname:Tom}" that RichTextParser shows as
     * names.
     */
    public static String replaceAtTags(String text) {
        return text == null ? null : TAG.matcher(text).replaceAll("@{uin:$1,nickname:$2}");
    }

    /**
     * Tags become plain "@Tom".
     */
    public static String replaceWithAtNames(String text) {
        if (text == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        Matcher matcher = TAG.matcher(text);
        while (matcher.find()) {
            matcher.appendReplacement(sb, Matcher.quoteReplacement("@" + matcher.group(2)));
        }
        return matcher.appendTail(sb).toString();
    }

    /**
     * The mentioned users, in the order they appear; empty when there are none.
     */
    public static ArrayList<TAtItem> extractAtItems(String text) {
        ArrayList<TAtItem> items = new ArrayList<TAtItem>();
        if (text == null) {
            return items;
        }
        Matcher matcher = TAG.matcher(text);
        while (matcher.find()) {
            TAtItem item = new TAtItem();
            item.uid = Long.parseLong(matcher.group(1));
            item.user_name = matcher.group(2);
            items.add(item);
        }
        return items;
    }

    /**
     * The text with each tag shown as a coloured "@Tom".
     */
    public static SpannableStringBuilder buildAtSpannable(String text) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (text == null) {
            return sb;
        }
        Matcher matcher = TAG.matcher(text);
        int last = 0;
        while (matcher.find()) {
            sb.append(text, last, matcher.start());
            int start = sb.length();
            sb.append("@").append(matcher.group(2));
            sb.setSpan(new ForegroundColorSpan(Color.rgb(0, 122, 255)), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = matcher.end();
        }
        return sb.append(text, last, text.length());
    }

    /**
     * The text for an edit box, each tag covered by its "@Tom" chip.
     *
     * @param maxWidth the widest a chip may be, in px
     */
    public static SpannableString buildAtDrawables(String text, Context context, int maxWidth) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        Matcher matcher = TAG.matcher(text);
        float textSize = 14 * context.getResources().getDisplayMetrics().density;
        while (matcher.find()) {
            SpannableString chip = AtDrawableFactory.createAtSpan(context, matcher.group(2),
                    Long.parseLong(matcher.group(1)), textSize, maxWidth);
            sb.replace(matcher.start(), matcher.end(), chip);
        }
        return new SpannableString(sb);
    }
}
