/*
 * Splits text into an ordered list of rich elements: smileys whose names are in FaceUtils' face
 * list, optional nickname markup and optional URLs, with the plain text between them filled in as
 * content elements. Matches are found on the raw text, sorted, and a match overlapping the one
 * kept before it is dropped. parseRichText then rewrites nickname markup to the bare nickname in a
 * working copy, shifting positions by the characters removed so far.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.gamebible.text.utils.element.ContentElement;
import com.tencent.gamebible.text.utils.element.NickNameElement;
import com.tencent.gamebible.text.utils.element.RichTextElement;
import com.tencent.gamebible.text.utils.element.SmileyElement;
import com.tencent.gamebible.text.utils.element.UrlElement;
import com.lanvevan.qqface.FaceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;

public class RichTextParser {
    private static NickNameElement parseNickName(String text) {
        NickNameElement element;
        // The uin is the text between "uin:" and ",nickname:", and the nickname runs from after
        // ",nickname:" up to, but not including, the last character of the match.
        int uinStart = text.indexOf("uin:") + "uin:".length();
        int nickNameIndex = text.indexOf(",nickname:");
        if (uinStart != -1 && nickNameIndex != -1) {
            String uin = text.substring(uinStart, nickNameIndex);
            String nickName = text.substring(nickNameIndex + ",nickname:".length(), text.length() - 1);
            element = new NickNameElement();
            element.nickName = NickNameCodec.decode(nickName);
            try {
                element.uin = Long.parseLong(uin);
            } catch (Exception e) {
                // the uin stays unset when it is not a number
            }
        } else {
            element = null;
        }
        return element;
    }

    public static ArrayList<NickNameElement> parseNickNames(StringBuilder str) {
        ArrayList<NickNameElement> elements = new ArrayList<NickNameElement>();
        Matcher matcher = RichTextPatterns.nickNamePattern.matcher(str);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String match = matcher.group();
            NickNameElement element = parseNickName(match);
            if (element != null) {
                element.startPosition = start;
                element.endPosition = end;
                // elementFlags records how many characters shorter the decoded nickname is than
                // its markup; parseRichText adds it to the offset for later elements. A
                // 30-character match with a 5-character nickname stores 25.
                element.elementFlags = (match.length() - element.nickName.length());
                elements.add(element);
            }
        }
        return elements;
    }

    public static ArrayList<SmileyElement> parseSmileys(Context context, StringBuilder str) {
        ArrayList<SmileyElement> elements = new ArrayList<SmileyElement>();
        Matcher matcher = RichTextPatterns.smileyPattern.matcher(str);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String match = matcher.group();
            // A smiley is kept only when "[" + group 1 + "]" appears in the face-name list; its
            // position there becomes smileyIndex, and unknown names are skipped.
            int index = FaceUtils.getFaceNames(context).indexOf("[" + matcher.group(1) + "]");
            if (index != -1) {
                SmileyElement element = new SmileyElement(2);
                element.startPosition = start;
                element.endPosition = end;
                element.smileyCode = match;
                element.smileyIndex = index;
                elements.add(element);
            }
        }
        return elements;
    }

    public static ArrayList<UrlElement> parseUrls(StringBuilder str) {
        ArrayList<UrlElement> elements = new ArrayList<UrlElement>();
        Matcher matcher = RichTextPatterns.urlPattern.matcher(str);
        while (matcher.find()) {
            UrlElement element = new UrlElement();
            // Each URL match is taken verbatim, with positions in the unmodified text.
            element.url = matcher.group();
            element.startPosition = matcher.start();
            element.endPosition = matcher.end();
            elements.add(element);
        }
        return elements;
    }

    private static ArrayList<RichTextElement> parseElements(Context context, StringBuilder str, boolean parseUrl, boolean parseNickName) {
        ArrayList<RichTextElement> elements = new ArrayList<RichTextElement>();
        elements.addAll(parseSmileys(context, str));
        if (parseNickName) {
            elements.addAll(parseNickNames(str));
        }
        if (parseUrl) {
            elements.addAll(parseUrls(str));
        }
        Collections.sort(elements);
        // drop elements that overlap the one before them
        for (int i = 0; i < elements.size(); i++) {
            // Followers are removed until one starts at or after the current element's end, so the
            // earlier-sorted element wins; with a smiley at 0–4 and a URL at 2–10, the URL is
            // dropped.
            while ((i < elements.size() - 1) && (elements.get(i).endPosition > elements.get(i + 1).startPosition)) {
                elements.remove(i + 1);
            }
        }
        ArrayList<RichTextElement> result = new ArrayList<RichTextElement>();
        // With no elements, the whole text becomes one content element covering 0 to its length.
        if (elements.size() == 0) {
            ContentElement contentElement = new ContentElement();
            contentElement.startPosition = 0;
            contentElement.endPosition = str.length();
            contentElement.text = str.toString();
            result.add(contentElement);
        } else {
            int size = elements.size();
            int length = str.length();
            // Content fills the gaps: text before the first element, between neighbours that do
            // not touch, and after the last. An element at 2–5 in a 7-character text gives content
            // 0–2, the element, then content 5–7.
            for (int i = 0; i < size; i++) {
                RichTextElement element = elements.get(i);
                ContentElement contentElement;
                if ((i == 0) && (element.startPosition != 0)) {
                    contentElement = new ContentElement();
                    contentElement.startPosition = 0;
                    contentElement.endPosition = element.startPosition;
                    contentElement.text = str.substring(contentElement.startPosition, contentElement.endPosition);
                    result.add(contentElement);
                }
                result.add(element);
                if (i < size - 1) {
                    RichTextElement next = elements.get(i + 1);
                    if (next.startPosition > element.endPosition) {
                        contentElement = new ContentElement();
                        contentElement.startPosition = element.endPosition;
                        contentElement.endPosition = next.startPosition;
                        contentElement.text = str.substring(contentElement.startPosition, contentElement.endPosition);
                        result.add(contentElement);
                    }
                } else if (element.endPosition < length) {
                    contentElement = new ContentElement();
                    contentElement.startPosition = element.endPosition;
                    contentElement.endPosition = length;
                    contentElement.text = str.substring(contentElement.startPosition, contentElement.endPosition);
                    result.add(contentElement);
                }
            }
        }
        return result;
    }

    /**
     * Empty or null text returns null rather than an empty list.
     */
    public static ArrayList<RichTextElement> parseRichText(Context context, String text, boolean parseUrl, boolean parseNickName) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text);
        ArrayList<RichTextElement> elements = parseElements(context, sb, parseUrl, parseNickName);
        // characters removed so far by replacing nickname markup with the nickname
        int offset = 0;
        for (RichTextElement element : elements) {
            switch (element.getElementType()) {
                case 1: {
                    // A nickname element is first moved back by what earlier nicknames removed,
                    // then its markup is replaced in the builder at the corrected position.
                    element.startPosition -= offset;
                    element.endPosition -= offset;
                    NickNameElement nickNameElement = (NickNameElement) element;
                    sb.replace(nickNameElement.startPosition, nickNameElement.endPosition, nickNameElement.nickName);
                    // The end is recomputed so the element covers only the inserted nickname:
                    // markup at 10–40 with a 5-character nickname and offset 0 becomes 10–15, and
                    // later elements shift by 25.
                    nickNameElement.endPosition = nickNameElement.startPosition + nickNameElement.nickName.length();
                    break;
                }
                default:
                    break;
            }
            offset = element.elementFlags + offset;
        }
        return elements;
    }
}
