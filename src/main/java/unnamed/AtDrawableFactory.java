package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextPaint;
import android.text.style.ImageSpan;

/**
 * Builds the "@name" chip that stands for a mention in an edit box. The chip covers the mention's
 * tag text, so the box's text still carries the tag that {@link AtTextHelper} reads back.
 */
public class AtDrawableFactory {

    /**
     * @param textSize the chip's text size in px
     * @param maxWidth the widest the chip may be, in px; a longer name is cut with an ellipsis
     */
    public static SpannableString createAtSpan(Context context, String nickName, long uin, float textSize, int maxWidth) {
        String tag = UinUtils.formatUserTag(uin, nickName);
        SpannableString span = new SpannableString(tag);
        span.setSpan(new ImageSpan(context, createChip(context, "@" + nickName, textSize, maxWidth)), 0, tag.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private static Bitmap createChip(Context context, String text, float textSize, int maxWidth) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(Color.rgb(0, 122, 255));
        if (maxWidth > 0) {
            text = TextUtils.ellipsize(text, paint, maxWidth, TextUtils.TruncateAt.END).toString();
        }
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        int height = Math.max(1, metrics.descent - metrics.ascent);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
        return bitmap;
    }
}
