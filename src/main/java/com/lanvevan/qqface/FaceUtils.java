/*
 * Maps face indexes to images and texts, and finds face texts inside a text. Images come from a
 * fixed table of resource ids. Texts are parsed once from a string resource by the same bracket
 * pattern that later scans messages, and a face's index is its position in both. getFaceNames
 * caches the parsed list for the process; getFaceText and findFaces go between index and text
 * through it, while getFaceDrawable reads the image table.
 */
package com.lanvevan.qqface;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The faces: their images (in index order), their texts ("[name]", read in the same order from
 * the string qqface_smiley_values_ch) and where face texts stand in a text.
 */
public final class FaceUtils {

    /**
     * A face text found in a text: the face and the range [start, end) it takes.
     */
    public static class FaceMatch {
        /**
         * Index shared by the image table and the name list.
         */
        public final int faceIndex;
        /**
         * start and end index the searched text, with end exclusive, so end - start is the face
         * text's length.
         */
        public final int start;
        public final int end;

        FaceMatch(int faceIndex, int start, int end) {
            this.faceIndex = faceIndex;
            this.start = start;
            this.end = end;
        }
    }

    /**
     * An opening bracket, at least one character that is not a bracket, and a closing bracket.
     * "[smile]" matches and "[]" does not; in "[[a]]" only "[a]" does.
     */
    private static final Pattern FACE_TEXT = Pattern.compile("\\[[^\\[\\]]+\\]");

    /**
     * Entry i is the image of face i: 105 entries, 0 to 104.
     */
    private static final int[] FACE_RESOURCE_IDS = {
            QQFaceResources.Drawable2.smiley_0, QQFaceResources.Drawable2.smiley_1, QQFaceResources.Drawable2.smiley_2, QQFaceResources.Drawable2.smiley_3,
            QQFaceResources.Drawable2.smiley_4, QQFaceResources.Drawable2.smiley_5, QQFaceResources.Drawable2.smiley_6, QQFaceResources.Drawable2.smiley_7,
            QQFaceResources.Drawable2.smiley_8, QQFaceResources.Drawable2.smiley_9, QQFaceResources.Drawable2.smiley_10, QQFaceResources.Drawable2.smiley_11,
            QQFaceResources.Drawable2.smiley_12, QQFaceResources.Drawable2.smiley_13, QQFaceResources.Drawable2.smiley_14, QQFaceResources.Drawable2.smiley_15,
            QQFaceResources.Drawable2.smiley_16, QQFaceResources.Drawable2.smiley_17, QQFaceResources.Drawable2.smiley_18, QQFaceResources.Drawable2.smiley_19,
            QQFaceResources.Drawable2.smiley_20, QQFaceResources.Drawable2.smiley_21, QQFaceResources.Drawable2.smiley_22, QQFaceResources.Drawable2.smiley_23,
            QQFaceResources.Drawable2.smiley_24, QQFaceResources.Drawable2.smiley_25, QQFaceResources.Drawable2.smiley_26, QQFaceResources.Drawable2.smiley_27,
            QQFaceResources.Drawable2.smiley_28, QQFaceResources.Drawable2.smiley_29, QQFaceResources.Drawable2.smiley_30, QQFaceResources.Drawable2.smiley_31,
            QQFaceResources.Drawable2.smiley_32, QQFaceResources.Drawable2.smiley_33, QQFaceResources.Drawable2.smiley_34, QQFaceResources.Drawable2.smiley_35,
            QQFaceResources.Drawable2.smiley_36, QQFaceResources.Drawable2.smiley_37, QQFaceResources.Drawable2.smiley_38, QQFaceResources.Drawable2.smiley_39,
            QQFaceResources.Drawable2.smiley_40, QQFaceResources.Drawable2.smiley_41, QQFaceResources.Drawable2.smiley_42, QQFaceResources.Drawable2.smiley_43,
            QQFaceResources.Drawable2.smiley_44, QQFaceResources.Drawable2.smiley_45, QQFaceResources.Drawable2.smiley_46, QQFaceResources.Drawable2.smiley_47,
            QQFaceResources.Drawable2.smiley_48, QQFaceResources.Drawable2.smiley_49, QQFaceResources.Drawable2.smiley_50, QQFaceResources.Drawable2.smiley_51,
            QQFaceResources.Drawable2.smiley_52, QQFaceResources.Drawable2.smiley_53, QQFaceResources.Drawable2.smiley_54, QQFaceResources.Drawable2.smiley_55,
            QQFaceResources.Drawable2.smiley_56, QQFaceResources.Drawable2.smiley_57, QQFaceResources.Drawable2.smiley_58, QQFaceResources.Drawable2.smiley_59,
            QQFaceResources.Drawable2.smiley_60, QQFaceResources.Drawable2.smiley_61, QQFaceResources.Drawable2.smiley_62, QQFaceResources.Drawable2.smiley_63,
            QQFaceResources.Drawable2.smiley_64, QQFaceResources.Drawable2.smiley_65, QQFaceResources.Drawable2.smiley_66, QQFaceResources.Drawable2.smiley_67,
            QQFaceResources.Drawable2.smiley_68, QQFaceResources.Drawable2.smiley_69, QQFaceResources.Drawable2.smiley_70, QQFaceResources.Drawable2.smiley_71,
            QQFaceResources.Drawable2.smiley_72, QQFaceResources.Drawable2.smiley_73, QQFaceResources.Drawable2.smiley_74, QQFaceResources.Drawable2.smiley_75,
            QQFaceResources.Drawable2.smiley_76, QQFaceResources.Drawable2.smiley_77, QQFaceResources.Drawable2.smiley_78, QQFaceResources.Drawable2.smiley_79,
            QQFaceResources.Drawable2.smiley_80, QQFaceResources.Drawable2.smiley_81, QQFaceResources.Drawable2.smiley_82, QQFaceResources.Drawable2.smiley_83,
            QQFaceResources.Drawable2.smiley_84, QQFaceResources.Drawable2.smiley_85, QQFaceResources.Drawable2.smiley_86, QQFaceResources.Drawable2.smiley_87,
            QQFaceResources.Drawable2.smiley_88, QQFaceResources.Drawable2.smiley_89, QQFaceResources.Drawable2.smiley_90, QQFaceResources.Drawable2.smiley_91,
            QQFaceResources.Drawable2.smiley_92, QQFaceResources.Drawable2.smiley_93, QQFaceResources.Drawable2.smiley_94, QQFaceResources.Drawable2.smiley_95,
            QQFaceResources.Drawable2.smiley_96, QQFaceResources.Drawable2.smiley_97, QQFaceResources.Drawable2.smiley_98, QQFaceResources.Drawable2.smiley_99,
            QQFaceResources.Drawable2.smiley_100, QQFaceResources.Drawable2.smiley_101, QQFaceResources.Drawable2.smiley_102, QQFaceResources.Drawable2.smiley_103,
            QQFaceResources.Drawable2.smiley_104,
    };

    /**
     * Null until the first getFaceNames call, then kept for the life of the process.
     */
    private static List<String> faceNames;

    private FaceUtils() {
    }

    public static int[] getFaceResourceIds() {
        return FACE_RESOURCE_IDS;
    }

    /**
     * Counts the images, not the parsed names; the context is not used.
     */
    public static int getFaceCount(Context context) {
        return FACE_RESOURCE_IDS.length;
    }

    /**
     * synchronized so concurrent first calls parse only once. The first caller's context decides
     * which resources are read, and later calls return the cached list whatever context they pass.
     * The list cannot be modified.
     */
    public static synchronized List<String> getFaceNames(Context context) {
        if (faceNames == null) {
            ArrayList<String> names = new ArrayList<String>();
            Matcher matcher = FACE_TEXT.matcher(context.getString(QQFaceResources.StringRes.qqface_smiley_values_ch));
            // Each bracketed run in the resource string becomes one name, in order; text between
            // runs is ignored.
            while (matcher.find())
                names.add(matcher.group());
            faceNames = Collections.unmodifiableList(names);
        }
        return faceNames;
    }

    /**
     * The text of a face, or null when it has none.
     */
    public static String getFaceText(Context context, int faceIndex) {
        List<String> names = getFaceNames(context);
        // Bounded by the parsed list, which may be shorter than the image table.
        return faceIndex >= 0 && faceIndex < names.size() ? names.get(faceIndex) : null;
    }

    public static Drawable getFaceDrawable(Context context, int faceIndex) {
        // Out-of-range indexes give null rather than an exception.
        if (faceIndex < 0 || faceIndex >= FACE_RESOURCE_IDS.length)
            return null;
        return context.getResources().getDrawable(FACE_RESOURCE_IDS[faceIndex]);
    }

    public static Drawable getDeleteDrawable(Context context) {
        return context.getResources().getDrawable(QQFaceResources.Drawable2.qqface_delete);
    }

    /**
     * The side of a face shown in text, in pixels.
     */
    public static int getFaceSize(Context context) {
        return context.getResources().getDimensionPixelSize(QQFaceResources.Dimen.qqface_msg_chat_emoji_size);
    }

    /**
     * Whether the text is one face text, "[name]".
     */
    public static boolean isFaceText(CharSequence text) {
        // Checks only the form; the name need not be a known face. "[abc]" gives true, "x[abc]"
        // false.
        return text != null && FACE_TEXT.matcher(text).matches();
    }

    /**
     * The length of a text with each face text counted as one character.
     */
    public static int getTextLength(CharSequence text) {
        if (text == null)
            return 0;
        int length = text.length();
        Matcher matcher = FACE_TEXT.matcher(text);
        while (matcher.find())
            length -= matcher.end() - matcher.start() - 1;
        return length;
    }

    /**
     * The known face texts in a text, in order.
     */
    public static ArrayList<FaceMatch> findFaces(Context context, CharSequence text) {
        ArrayList<FaceMatch> matches = new ArrayList<FaceMatch>();
        List<String> names = getFaceNames(context);
        Matcher matcher = FACE_TEXT.matcher(text);
        while (matcher.find()) {
            // indexOf compares whole texts, brackets included, with each name in turn. Text not in
            // the list is skipped, so there may be fewer matches than bracketed runs.
            int index = names.indexOf(matcher.group());
            if (index >= 0)
                matches.add(new FaceMatch(index, matcher.start(), matcher.end()));
        }
        return matches;
    }
}
