package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextPaint;
import android.text.style.ImageSpan;

/**
 * Makes the editor chip of an @-mention: a span over the mention's tag text that shows "@nickname".
 */
public final class AtDrawableFactory {

    private AtDrawableFactory() {
    }

    /**
     * The mention tag of uin and nickname, shown as "@nickname" in textSize pixels, cut with an
     * ellipsis to maxWidth when maxWidth is positive.
     */
    public static SpannableString createAtSpan(Context context, String nickname, long uin, int textSize, int maxWidth) {
        SpannableString span = new SpannableString(AtTextHelper.buildAtTag(uin, nickname));
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(AtTextHelper.AT_COLOR);
        CharSequence shown = "@" + (nickname != null ? nickname : "");
        if (maxWidth > 0) {
            shown = TextUtils.ellipsize(shown, paint, maxWidth, TextUtils.TruncateAt.END);
        }
        Drawable drawable = new NameDrawable(shown.toString(), paint);
        span.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, span.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** Draws a name on the text baseline. */
    static final class NameDrawable extends Drawable {
        final String text;
        final Paint paint;

        NameDrawable(String text, Paint paint) {
            this.text = text;
            this.paint = paint;
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            setBounds(0, 0, (int) Math.ceil(paint.measureText(text)), fm.descent - fm.ascent);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawText(text, getBounds().left, getBounds().top - paint.getFontMetricsInt().ascent, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
