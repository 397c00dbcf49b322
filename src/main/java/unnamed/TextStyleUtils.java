/*
 * Puts a colored tag label in front of text. For a plain TextView, the tag is drawn into a bitmap,
 * and an image span lays it over a one-character placeholder. For a RichCellTextView, the tag
 * becomes an OpTagCell placed ahead of the cells built from the text. parseColorTag splits a
 * "text#color" string, and the setColorTagText variants feed its result into these two paths. They
 * use the R.color.l resource when no valid color was parsed. All methods are static and keep no
 * state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.RichTextHelper;
import com.tencent.gamebible.text.OpTagCell;
import com.tencent.gamebible.text.RichCellTextView;
import com.tencent.gamebible.text.TextCellFactory;
import com.tencent.gamebible.text.TextCellFactory.DisplayOptions;
import com.lanvevan.celltextview.TextCell;
import com.lanvevan.qqface.EmojiImageSpan;

import java.util.ArrayList;
import java.util.List;

public class TextStyleUtils {
    /** 带背景的标签 **/
    public static void setTaggedText(TextView gbText, String text, String tag, float tagSize, int tagColor,
                                     int bgColor, int padding) {
        // Calls the internal method with bold false, so the tag keeps its full size.
        setTaggedTextInternal(gbText, text, tag, tagSize, tagColor, bgColor, padding, false);
    }

    /**
     * 带背景的标签
     *
     * @param bold 设置为true，标签字体会小一号
     */
    public static void setTaggedTextInternal(TextView gbText, String text, String tag, float tagSize,
                                             int tagColor, int bgColor, int padding, boolean bold) {
        SpannableString ss;

        // With no tag, the text is shown without a span.
        if (TextUtils.isEmpty(tag)) {
            ss = new SpannableString(text);
        } else {
            // 第一个字符作为标签图片的占位符
            String tmp = "-" + text;
            ss = new SpannableString(tmp);

            // The border color is transparent, so only the background fill and the tag text show.
            Drawable drawable = createTagDrawable(gbText.getContext(), tag, tagColor, tagSize, Color.TRANSPARENT,
                    bgColor, bold);
            ImageSpan span = new EmojiImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            // The span covers only index 0, the placeholder "-", so the drawable replaces that
            // character and the text itself starts at index 1.
            ss.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        gbText.setText(ss);
    }

    public static void setRichTaggedText(RichCellTextView tv, String text, String tag,
                                         float tagSize, int tagColor, int borderColor,
                                         int bgColor, int padding,
                                         DisplayOptions options) {
        setRichTaggedTextInternal(tv, text, tag, tagSize, tagColor, borderColor, bgColor, false, padding,
                options);
    }

    public static void setRichTaggedTextInternal(RichCellTextView tv, String text,
                                         String tag, float tagSize, int tagColor, int borderColor,
                                         int bgColor, boolean bold, int padding,
                                         DisplayOptions options) {
        final ArrayList<TextCell> result = new ArrayList<TextCell>();
        if (!TextUtils.isEmpty(tag)) {
            // The tag cell is added first, so it comes before the content cells.
            TextCell opCell = new OpTagCell(tv.getContext(), tag, tagColor, tagSize, bgColor, borderColor,
                    bold);
            result.add(opCell);
        }
        // A null options argument gets default DisplayOptions.
        if (options == null) {
            options = new DisplayOptions();
        }
        // The cell size is derived from the view's current text size, so content cells match the
        // view's font.
        List<TextCell> contentCells = TextCellFactory.buildCells(tv.getContext(), text,
                 padding, options,
                tv.cellSizeFor(tv.getTextSize()));
        result.addAll(contentCells);
        tv.setText(result);
    }

    public static Drawable createTagDrawable(Context context, String tag, int tagColor,
                                      float tagSize, int borderColor, int bgColor,
                                      boolean bold) {
        // Returns null for an empty tag or a non-positive size.
        if (TextUtils.isEmpty(tag) || tagSize <= 0) {
            return null;
        }

        Drawable result = null;

        // If 2dp converts to 6px, a 36px tag is drawn at 30px.
        if (bold) {
            tagSize -= DisplayUtils.dpToPx(context, 2.0f);
        }

        Paint paint = new Paint();
        paint.setTextSize(tagSize);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(DisplayUtils.dpToPx(context, 1.0f));
        paint.setTextAlign(Paint.Align.LEFT);

        // ascent() is negative, so baseY is the distance from the top of the bitmap to the
        // baseline. Drawing at baseY keeps the glyph tops inside, and height spans one line from
        // ascent to descent.
        float baseY = -paint.ascent();
        // Width adds 4dp around the text, which is drawn at x = 2dp. The bitmap adds 2dp more,
        // leaving a transparent gap right of the tag before the following text.
        int width = (int) (paint.measureText(tag) + DisplayUtils.dpToPx(context, 4.0f));
        int height = (int) (baseY + paint.descent());

        Bitmap bmp = Bitmap.createBitmap(width + DisplayUtils.dpToPx(context, 2.0f), height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        int borderWidth = DisplayUtils.dpToPx(context, 1.0f);
        // The rectangle is inset by the 1dp stroke width, so the stroke, centered on the edge,
        // stays inside the bitmap.
        RectF rectF = new RectF(borderWidth, borderWidth, width - borderWidth, height - borderWidth);
        // The fill, stroke and text are drawn in that order, each over the last, so the text stays
        // on top.
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.FILL);
        int radius = DisplayUtils.dpToPx(context, 2.0f);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        paint.setColor(tagColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(tag, DisplayUtils.dpToPx(context, 2.0f), baseY, paint);

        result = new BitmapDrawable(context.getResources(), bmp);
        // ImageSpan measures with the drawable's bounds, so they are set to the bitmap's intrinsic
        // size.
        result.setBounds(0, 0, result.getIntrinsicWidth(), result.getIntrinsicHeight());
        return result;
    }

    public static void setRichColorTagText(RichCellTextView tv, String content,
                                           String colorTag) {
        // Null or empty content leaves the view unchanged.
        if (!TextUtils.isEmpty(content)) {
            content = content.trim();
            content = AtTextHelper.replaceAtTags(content);

            ColorTag tag = parseColorTag(colorTag);
            // Without a tag, the content is shown as plain rich text. Otherwise the tag reads text
            // plus " ·" at the view's text size, with zero border and background colors and
            // padding -1.
            if (tag == null) {
                tv.setRichTextWithOptions(content,
                        RichTextHelper.createLegacyStyle(tv.getContext()));
            } else {
                if (tag.color != -1) {
                    setRichTaggedText(tv, content,
                            tag.text + " ·", tv.getTextSize(),
                            tag.color, 0,
                            0, -1,
                            RichTextHelper.createLegacyStyle(tv.getContext())
                    );
                } else {
                    int color = tv.getContext().getResources().getColor(R.color.l);
                    setRichTaggedText(tv, content,
                            tag.text + " ·", tv.getTextSize(),
                            color,
                            0, 0, -1,
                            RichTextHelper.createLegacyStyle(tv.getContext())
                    );
                }
            }
        }
    }

    /**
     * 解析 "文字#颜色" 形式的标签，颜色无效时 color 为 -1，text 为原串
     */
    public static ColorTag parseColorTag(String colorTag) {
        // Splits at the first '#'. For example, "Hot#FF0000" gives text "Hot" and color
        // 0xFFFF0000. "Hot", "#FF0000" and "Hot#zz" all keep the whole string with color -1. A
        // null or empty input returns null.
        ColorTag result = null;
        if (!TextUtils.isEmpty(colorTag)) {
            result = new ColorTag();
            int color = 0;

            int pos = colorTag.indexOf("#");

            String color_string;
            if (pos != -1) {
                // The substring keeps the '#', which Color.parseColor requires. A parse error
                // leaves color at 0, so "a#b#FF0000" fails on "#b#FF0000".
                color_string = colorTag.substring(pos);
                if (!TextUtils.isEmpty(color_string)) {
                    try {
                        color = Color.parseColor(color_string);
                    } catch (Exception e) {
                    }
                }
            }

            String text = null;
            if (pos != -1) {
                text = colorTag.substring(0, pos);
            }
            // A color that parses to 0, such as "#00000000", counts as missing, just like an empty
            // label before '#'.
            if (color == 0 || TextUtils.isEmpty(text)) {
                result.text = colorTag;
                result.color = -1;
            } else {
                result.text = text;
                result.color = color;
            }
        }
        return result;
    }

    /**
     * TextView counterpart of setRichColorTagText. It trims the content but does not replace
     * @-tags, and passes 0 for the background and padding.
     */
    public static void setColorTagText(TextView tv, String content, String colorTag) {
        if (!TextUtils.isEmpty(content)) {
            content = content.trim();

            ColorTag tag = parseColorTag(colorTag);
            if (tag == null) {
                tv.setText(content);
            } else {
                if (tag.color != -1) {
                    setTaggedText(tv, content,
                            tag.text + " ·", tv.getTextSize(),
                            tag.color, 0, 0);
                } else {
                    int color = tv.getContext().getResources().getColor(R.color.l);
                    setTaggedText(tv, content,
                            tag.text + " ·", tv.getTextSize(),
                            color, 0, 0);
                }
            }
        }
    }

    /**
     * Result of parseColorTag. color is the parsed ARGB value, or -1 when text holds the unsplit
     * input.
     */
    public static class ColorTag {
        public String text;
        public int color;
    }
}
