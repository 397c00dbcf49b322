/*
 * Turns text containing face codes into spans that draw each face as an image, for both editable
 * and read-only text. Two singleton factories hold the application context given to forContext,
 * and the text classes read it through the static INSTANCE fields. forContext must therefore run
 * before a factory creates text, or insertFaceSpans gets a null context and returns the text
 * unchanged. FaceUtils.findFaces finds the codes, loadFaceDrawable turns each face index into a
 * sized drawable, and each match gets an EmojiImageSpan. The editable builder repeats this on
 * every replace, so typed or pasted text gets spans too.
 */
package com.lanvevan.qqface;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.ArrayList;

/**
 * 支持表情字符的 Editable Factory
 */
public class FaceEditableFactory extends Editable.Factory {
    /**
     * Shared by every caller in the process; forContext overwrites appContext on each call, so the
     * last context passed wins.
     */
    private static FaceEditableFactory INSTANCE = new FaceEditableFactory();
    Context appContext;

    public static FaceEditableFactory forContext(Context context) {
        // Keeping the application context means the singleton holds no reference to the view's or
        // activity's own context.
        INSTANCE.appContext = context.getApplicationContext();
        return INSTANCE;
    }

    @Override
    public Editable newEditable(CharSequence source) {
        return new FaceEditableBuilder(source);
    }

    /**
     * 表情字符串替换为图片的 Spannable Factory
     */
    public static class FaceSpannableFactory extends Spannable.Factory {
        private static FaceSpannableFactory INSTANCE = new FaceSpannableFactory();
        Context appContext;

        public static FaceSpannableFactory forContext(Context context) {
            INSTANCE.appContext = context.getApplicationContext();
            return INSTANCE;
        }

        @Override
        public Spannable newSpannable(CharSequence source) {
            return new FaceSpannableString(source);
        }
    }

    /**
     * 仿照 SpannableString 实现的支持表情的字符串
     */
    public static class FaceSpannableString extends SpannableString {
        public FaceSpannableString(CharSequence source) {
            // Reads the context from FaceSpannableFactory's singleton, so this relies on
            // FaceSpannableFactory.forContext having been called first.
            super(FaceEditableBuilder.insertFaceSpans(FaceSpannableFactory.INSTANCE.appContext, source, false));
        }
    }


    /**
     * 仿照 SpannableStringBuilder 实现的支持表情的字符串
     */
    public static class FaceEditableBuilder extends SpannableStringBuilder {
        public FaceEditableBuilder(CharSequence source) {
            super(insertFaceSpans(FaceEditableFactory.INSTANCE.appContext, source, false));
        }

        /**
         * Returns source unchanged in any of these cases: it has two or fewer characters, it
         * already carries any ImageSpan, the context is null, or no face is found. Otherwise it
         * returns a new SpannableString with the same characters and one span per match.
         */
        public static CharSequence insertFaceSpans(Context context, CharSequence source, boolean waitForDrawable) {
            if (source.length() > 2) {
                if (source instanceof Spannable) {
                    Spannable spannable = (Spannable) source;
                    ImageSpan[] existingSpans = spannable.getSpans(0, source.length(), ImageSpan.class);
                    // A single existing ImageSpan makes the whole text count as converted, so
                    // codes without spans in the same text are left as plain text.
                    if (existingSpans != null && existingSpans.length > 0) {
                        return source;
                    }
                }
                if (context != null) {
                    // findFaces gets a StringBuilder copy, not source itself; the match offsets
                    // still fit source because the characters are the same.
                    StringBuilder sb = new StringBuilder(source);
                    ArrayList<FaceUtils.FaceMatch> matches = FaceUtils.findFaces(context, sb);
                    if (matches != null && !matches.isEmpty()) {
                        // Built from source, so any spans source already had are kept next to the
                        // new image spans.
                        SpannableString spannable = new SpannableString(source);
                        for (int i = 0; i < matches.size(); i++) {
                            FaceUtils.FaceMatch match = matches.get(i);
                            Drawable drawable = loadFaceDrawable(context, match.faceIndex);
                            spannable.setSpan(new EmojiImageSpan(drawable, 0), match.start, match.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        source = spannable;
                    }

                }
            }
            return source;
        }

        public CharSequence toFaceSequence(int start, int end, CharSequence tb, int tbstart, int tbend) {
            // Converts the whole of tb rather than the tbstart..tbend slice; replace cuts the
            // slice afterwards.
            CharSequence seq = insertFaceSpans(FaceEditableFactory.INSTANCE.appContext, tb, false);
            return seq;
        }

        @Override
        public SpannableStringBuilder replace(int start, int end, CharSequence tb, int tbstart, int tbend) {
            CharSequence faceTb = toFaceSequence(start, end, tb, tbstart, tbend);
            // insertFaceSpans only adds spans and keeps the text, so tbstart and tbend mark the same
            // range in faceTb that the caller passed.
            return super.replace(start, end, faceTb, tbstart, tbend);
        }

    }



    /**
     * 读取表情drawable资源
     */
    public static Drawable loadFaceDrawable(Context context, int index) {
        Drawable drawable = null;
        try {
            // An index past the array, a missing resource or a null drawable throws here or at
            // setBounds, and the catch below turns that into a null result.
            int resId = FaceUtils.getFaceResourceIds()[index];
            drawable = context.getResources().getDrawable(resId);
            int faceSize = FaceUtils.getFaceSize(context);
            // Square bounds at FaceUtils.getFaceSize give each face the size an image span draws
            // it at in the line.
            drawable.setBounds(0, 0, faceSize, faceSize);
        } catch (Exception e) {
            drawable = null;
        }
        return drawable;
    }

}
