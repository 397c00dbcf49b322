package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.jce.GameBible.TAtItem;
import com.tencent.gamebible.text.utils.element.NickNameElement;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * @-mentions in post and comment texts. A mention is stored in the text as
 * "@{uin:<uin>,nickname:<URL-encoded nickname>}" (the form RichTextParser reads); shown to a
 * reader it is "@nickname".
 */
public final class AtTextHelper {

    /** Colour of a mentioned name in plain spannable text. */
    static final int AT_COLOR = Color.rgb(0x3d, 0x8a, 0xe6);

    private AtTextHelper() {
    }

    /**
     * The mention tag for a user, as it goes into a text.
     */
    public static String buildAtTag(long uin, String nickname) {
        return "@{uin:" + uin + ",nickname:" + encode(nickname) + "}";
    }

    /**
     * The mentioned users of a text in order of appearance; empty for null or untagged text.
     */
    public static ArrayList<TAtItem> extractAtItems(String text) {
        ArrayList<TAtItem> items = new ArrayList<TAtItem>();
        if (text != null) {
            for (NickNameElement element : RichTextParser.parseNickNames(new StringBuilder(text))) {
                TAtItem item = new TAtItem();
                item.uid = element.uin;
                item.user_name = element.nickName;
                items.add(item);
            }
        }
        return items;
    }

    /**
     * The text with every mention in the form the rich text views read (nickname encoded once);
     * null gives "".
     */
    public static String replaceAtTags(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text);
        ArrayList<NickNameElement> elements = RichTextParser.parseNickNames(sb);
        for (int i = elements.size() - 1; i >= 0; i--) {
            NickNameElement element = elements.get(i);
            sb.replace(element.startPosition, element.endPosition, buildAtTag(element.uin, element.nickName));
        }
        return sb.toString();
    }

    /**
     * The text with every mention shown as "@nickname"; null stays null.
     */
    public static String replaceWithAtNames(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text);
        ArrayList<NickNameElement> elements = RichTextParser.parseNickNames(sb);
        for (int i = elements.size() - 1; i >= 0; i--) {
            NickNameElement element = elements.get(i);
            sb.replace(element.startPosition, element.endPosition, "@" + element.nickName);
        }
        return sb.toString();
    }

    /**
     * Plain text for sharing: mentions become "@nickname".
     */
    public static String stripAtTags(String text) {
        return replaceWithAtNames(text);
    }

    /**
     * The text with every mention shown as a coloured "@nickname"; null gives an empty text.
     */
    public static SpannableString buildAtSpannable(String text) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text != null ? text : "");
        ArrayList<NickNameElement> elements = RichTextParser.parseNickNames(new StringBuilder(sb));
        for (int i = elements.size() - 1; i >= 0; i--) {
            NickNameElement element = elements.get(i);
            String name = "@" + element.nickName;
            sb.replace(element.startPosition, element.endPosition, name);
            sb.setSpan(new ForegroundColorSpan(AT_COLOR), element.startPosition,
                    element.startPosition + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return new SpannableString(sb);
    }

    /**
     * The text for an editor: each mention keeps its tag text and shows as an "@nickname" chip
     * no wider than maxWidth.
     */
    public static SpannableString buildAtDrawables(String text, Context context, int maxWidth) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text != null ? text : "");
        ArrayList<NickNameElement> elements = RichTextParser.parseNickNames(new StringBuilder(sb));
        int textSize = DisplayUtils.dpToPx(context, 14);
        for (int i = elements.size() - 1; i >= 0; i--) {
            NickNameElement element = elements.get(i);
            SpannableString span = AtDrawableFactory.createAtSpan(context, element.nickName, element.uin,
                    textSize, maxWidth);
            sb.replace(element.startPosition, element.endPosition, span);
        }
        return new SpannableString(sb);
    }

    static String encode(String nickname) {
        try {
            return URLEncoder.encode(nickname != null ? nickname : "", "UTF-8");
        } catch (Exception e) {
            return nickname;
        }
    }
}
