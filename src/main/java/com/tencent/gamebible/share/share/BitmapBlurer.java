/*
 * Resamples a bitmap to a new size by area averaging. The constructor copies every source pixel
 * once, and each blur call builds a new bitmap of the requested size. blur allocates one running
 * sum per target column for each channel. blurRows then walks the source rows and pixels,
 * splitting each into pieces weighted by how much of a target pixel they cover. writeRow turns a
 * finished row of sums into pixels and hands them to setPixelArgb. The target size and sum arrays
 * are instance fields, so each blur call replaces the state left by the previous one.
 */
package com.tencent.gamebible.share.share;

import android.graphics.Bitmap;

import unnamed.ConditionalLog;

/**
 * 按区域平均对位图重新采样
 */
public class BitmapBlurer {
    private static final String TAG = BitmapBlurer.class.getSimpleName();

    /**
     * The source size is fixed by the constructor; the target size below is reset by every blur
     * call.
     */
    private int sourceWidth;
    private int sourceHeight;
    private int targetWidth;
    private int targetHeight;

    /**
     * Source pixels in row-major order as packed ARGB ints, one per source pixel.
     */
    protected int[] pixels;

    /**
     * Per-target-column running sums for the target row being built, weighted by covered area; the
     * colour sums hold alpha-premultiplied values.
     */
    float[] redSum;
    float[] greenSum;
    float[] blueSum;
    float[] alphaSum;

    /*
     * 模糊一个图片，采用Bitmap类型作为参数
     */
    public BitmapBlurer(Bitmap bitmap) {
        sourceWidth = bitmap.getWidth();
        sourceHeight = bitmap.getHeight();
        pixels = new int[sourceWidth * sourceHeight];
        // Stride sourceWidth places pixel (x, y) at index sourceWidth * y + x, the layout that the
        // alphaAt/redAt/greenAt/blueAt helpers index into.
        bitmap.getPixels(pixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);

        // 在加载的图片里，color的components使用格式是ARGB。
        for (int row = 0; row < sourceHeight; row++) {
            for (int col = 0; col < sourceWidth; col++) {
                int index = sourceWidth * row + col;
                int a = pixels[index] >> 24 & 0xFF;
                int r = pixels[index] >> 16 & 0xFF;
                int g = pixels[index] >> 8 & 0xFF;
                int b = pixels[index] & 0xFF;
                pixels[index] = a << 24 | r << 16 | g << 8 | b;
            }
        }
    }

    /**
     * The sum arrays are sized by target width. The result is a new ARGB_8888 bitmap at the target
     * size.
     */
    public Bitmap blur(int width, int height) {
        this.targetWidth = width;
        this.targetHeight = height;

        redSum = new float[targetWidth];
        greenSum = new float[targetWidth];
        blueSum = new float[targetWidth];
        alphaSum = new float[targetWidth];

        // Bitmap.createBitmap rejects a width or height of zero or less, so both arguments must be
        // positive.
        Bitmap targetImage = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);

        blurRows(0, 0, sourceWidth, sourceHeight, targetImage);

        return targetImage;
    }

    /**
     * Each source pixel counts as targetWidth × targetHeight sub-units and each target pixel as
     * sourceWidth × sourceHeight, so both grids measure the same total. remainX/remainY count
     * sub-units left in the current source pixel and row; remainSubX/remainSubY count those still
     * needed by the current target pixel and row. Shrinking a 4-wide row to 2: remainX starts at 2
     * and remainSubX at 4, so source pixels 0 and 1 each add weight 2 × subY to target 0 before
     * targetX advances.
     */
    private void blurRows(int startX, int startY, int blurWidth, int blurHeight, Bitmap targetImage) {
        int remainY = targetHeight;
        int remainSubY = 0;
        int targetY = 0;

        for (int y = startY; y < startY + blurHeight; ) {
            // A new target row starts: its sums are cleared and it needs sourceHeight sub-rows
            // before it is written.
            if (remainSubY == 0) {
                for (int x = 0; x < targetWidth; x++) {
                    alphaSum[x] = 0;
                    redSum[x] = 0;
                    greenSum[x] = 0;
                    blueSum[x] = 0;
                }

                remainSubY = sourceHeight;
            }

            // 得到行样品的多少。
            int subY = remainY < remainSubY ? remainY : remainSubY;
            int targetX = 0;
            int remainX = 0;
            int remainSubX = sourceWidth;

            float a = 0;
            float r = 0;
            float g = 0;
            float b = 0;

            for (int x = 0; x < blurWidth; ) {
                int subX;

                // A zero remainX means the previous source pixel is used up, so the next one is
                // read and given targetWidth sub-units.
                if (remainX == 0) {
                    remainX = targetWidth;
                    a = alphaAt(x, y);
                    r = redAt(x, y);
                    g = greenAt(x, y);
                    b = blueAt(x, y);

                    // 颜色分量按alpha预乘。
                    if (a != 255) {
                        // For example a = 128 scales a red of 255 to about 128, so pixels that are
                        // more transparent add less colour to the average.
                        float f = a / 255;
                        r *= f;
                        g *= f;
                        b *= f;
                    }
                }

                subX = remainX < remainSubX ? remainX : remainSubX;

                // The weight is the covered area in sub-units; over one full target pixel the
                // weights add up to sourceWidth × sourceHeight, the divisor in writeRow.
                float f = (float) subX * subY;
                alphaSum[targetX] += f * a;
                redSum[targetX] += f * r;
                greenSum[targetX] += f * g;
                blueSum[targetX] += f * b;

                // The source pixel advances only when all its sub-units are spent, and the target
                // column only after it has received sourceWidth of them, so an enlarged source
                // pixel spreads over several columns.
                remainX -= subX;
                if (remainX == 0) {
                    x++;
                }

                remainSubX -= subX;
                if (remainSubX == 0) {
                    targetX++;
                    remainSubX = sourceWidth;
                }
            }

            remainSubY -= subY;
            if (remainSubY == 0) {
                // When one source row fills a whole target row (subY equals sourceHeight, as when
                // enlarging), the same sums are written to each further target row this source row
                // still covers. Doubling height 2 to 4 gives subY 2 and writes two rows before
                // remainY reaches 0.
                do {
                    writeRow(targetY, targetImage);
                    targetY++;

                    remainY -= subY;
                    if (remainY < subY) {
                        break;
                    }
                } while (subY == sourceHeight);
            } else {
                // The target row is still incomplete, so only this source row's remaining share is
                // reduced.
                remainY -= subY;
            }

            // The source row is fully used; move to the next one with a fresh targetHeight
            // sub-units.
            if (remainY == 0) {
                remainY = targetHeight;
                y++;
            }
        }
    }

    /**
     * Alpha is the plain area average. The colour sums are divided by alphaSum / 255, which
     * cancels the premultiplication and gives colours averaged by alpha weight. When average alpha
     * rounds to 0 or 255 the area divisor is used instead, which also avoids dividing by a zero
     * alpha sum.
     */
    private void writeRow(int targetY, Bitmap targetImage) {
        float delta = (float) sourceWidth * sourceHeight;
        for (int x = 0; x < targetWidth; x++) {
            float f;
            int a = Math.round(alphaSum[x] / delta);
            if (a <= 0) {
                a = 0;
                f = delta;
            } else if (a >= 255) {
                a = 255;
                f = delta;
            } else {
                f = alphaSum[x] / 255;
            }

            int r = Math.round(redSum[x] / f);
            int g = Math.round(greenSum[x] / f);
            int b = Math.round(blueSum[x] / f);

            // Each channel is clamped to 0–255 so it fits its 8-bit field when packed.
            if (r < 0) {
                r = 0;
            } else if (r > 255) {
                r = 255;
            }

            if (g < 0) {
                g = 0;
            } else if (g > 255) {
                g = 255;
            }

            if (b < 0) {
                b = 0;
            } else if (b > 255) {
                b = 255;
            }

            setPixelArgb(targetImage, x, targetY, r, g, b, a);
        }
    }

    /**
     * Adding the shifted channels equals OR-ing them because each is within 0–255. Coordinates
     * outside the target size are logged and skipped instead of written.
     */
    private void setPixelArgb(Bitmap targetImage, int targetX, int targetY, int r, int g, int b, int a) {
        int packedARGB = (a << 24) + (r << 16) + (g << 8) + b;
        if (targetX < targetWidth && targetY < targetHeight) {
            targetImage.setPixel(targetX, targetY, packedARGB);
        } else {
            ConditionalLog.debug(TAG, "Do nothing");
        }
    }

    private int alphaAt(int x, int y) {
        // The unsigned shift keeps alpha in 0–255 even though an opaque pixel is a negative int.
        return (pixels[sourceWidth * y + x] & 0xFF000000) >>> 24;
    }

    private int redAt(int x, int y) {
        return (pixels[sourceWidth * y + x] & 0xFF0000) >>> 16;
    }

    private int greenAt(int x, int y) {
        return (pixels[sourceWidth * y + x] & 0xFF00) >>> 8;
    }

    private int blueAt(int x, int y) {
        return pixels[sourceWidth * y + x] & 0xFF;
    }
}
