/*
 * Holds one particle's image and motion. ParticleSystem sets its start point, speed and start
 * time, modifiers change its scale, alpha and rotation, and draw places it for a given age.
 */
package com.tencent.gamebible.leonids;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * One image of a particle system, moving from where it was emitted.
 */
public class Particle {
    final Bitmap image;
    float startX;
    float startY;
    float speedX;
    float speedY;
    long startTime;
    public float scale = 1f;
    public int alpha = 255;
    public float rotation;

    Particle(Bitmap image) {
        this.image = image;
    }

    void draw(Canvas canvas, long millis, Matrix matrix, Paint paint) {
        // The motion is linear, in pixels per millisecond: speedX 0.6 at an age of 500 ms moves
        // the particle 300 px right.
        float x = startX + speedX * millis;
        float y = startY + speedY * millis;
        matrix.reset();
        // Scale and rotation pivot on the image centre, and the translation then puts that centre
        // at (x, y).
        matrix.postScale(scale, scale, image.getWidth() / 2f, image.getHeight() / 2f);
        matrix.postRotate(rotation, image.getWidth() / 2f, image.getHeight() / 2f);
        matrix.postTranslate(x - image.getWidth() / 2f, y - image.getHeight() / 2f);
        paint.setAlpha(alpha);
        canvas.drawBitmap(image, matrix, paint);
    }
}
