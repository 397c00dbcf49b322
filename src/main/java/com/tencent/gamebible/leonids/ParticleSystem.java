/*
 * Sets up and starts particle bursts over an activity. The builder methods fix the ranges and
 * modifiers. Each oneShot or emit call adds a new full-size ParticleField to the activity's
 * content view and fills it with particles, each given a random image, scale, angle and speed from
 * those ranges. The field redraws every frame and applies the modifiers by each particle's age. It
 * removes itself once no particle is still pending or within timeToLive.
 */
package com.tencent.gamebible.leonids;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Images thrown out of a view for a short while (a praise burst): each flies in a random direction
 * and speed within the set ranges and is scaled, faded and turned by the modifiers. The particles
 * are drawn on a view over the activity's content that removes itself when the last one is gone.
 */
public class ParticleSystem {

    private final Activity activity;
    /**
     * Caps the particle count of each single oneShot or emit call, not the total on screen.
     */
    private final int maxParticles;
    private final Bitmap[] images;
    private final long timeToLive;
    private final Random random = new Random();
    private final List<ParticleModifier> modifiers = new ArrayList<ParticleModifier>();
    /**
     * Screen density, used to turn the speed range from dp to px: 0.2 dp/ms at density 3 gives 0.6
     * px/ms.
     */
    private final float dpToPx;
    private float minScale = 1f;
    private float maxScale = 1f;
    /**
     * Both speeds default to 0, which leaves particles at their origin until a speed range is set.
     */
    private float minSpeed;
    private float maxSpeed;
    private int minAngle = 0;
    private int maxAngle = 360;

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this(activity, maxParticles, new int[]{drawableResId}, timeToLive);
    }

    public ParticleSystem(Activity activity, int maxParticles, int[] drawableResIds, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.timeToLive = timeToLive;
        // One bitmap per resource id, picked at random for each particle; an empty array makes
        // Random.nextInt(0) in newParticle throw.
        this.images = new Bitmap[drawableResIds.length];
        for (int i = 0; i < drawableResIds.length; i++) {
            images[i] = BitmapFactory.decodeResource(activity.getResources(), drawableResIds[i]);
        }
        this.dpToPx = activity.getResources().getDisplayMetrics().density;
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
        return this;
    }

    /**
     * @param minSpeed the slowest speed, in dp per millisecond
     */
    public ParticleSystem setSpeedRange(float minSpeed, float maxSpeed) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        return this;
    }

    /**
     * @param minAngle the direction in degrees, 0 to the right and 90 downwards
     */
    public ParticleSystem setSpeedModuleAndAngleRange(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
        setSpeedRange(minSpeed, maxSpeed);
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        return this;
    }

    /**
     * Turns each particle from one angle to another, in degrees, between two times of its life.
     */
    public ParticleSystem setRotation(final int fromDegrees, final int toDegrees, final long startMillis, final long endMillis) {
        return addModifier(new ParticleModifier() {
            @Override
            public void apply(Particle particle, long millis) {
                // Progress f is clamped to 0..1. With startMillis 0, endMillis 1000 and an age of
                // 250, f is 0.25, so turning from 0 to 360 gives 90 degrees.
                float f = millis <= startMillis ? 0f : millis >= endMillis ? 1f : (millis - startMillis) / (float) (endMillis - startMillis);
                particle.rotation = fromDegrees + (toDegrees - fromDegrees) * f;
            }
        });
    }

    /**
     * Modifiers are copied into each field when it is attached, so one added later does not reach
     * bursts already running.
     */
    public ParticleSystem addModifier(ParticleModifier modifier) {
        modifiers.add(modifier);
        return this;
    }

    /**
     * Throws numParticles at once from the place of the view that gravity names.
     */
    public void oneShot(View emitter, int numParticles, int gravity) {
        ParticleField field = attach();
        float[] origin = origin(emitter, gravity);
        long now = System.currentTimeMillis();
        // The burst is limited to the smaller of numParticles and maxParticles, and all of them
        // share one start time.
        for (int i = 0; i < numParticles && i < maxParticles; i++) {
            field.add(newParticle(origin, now));
        }
    }

    /**
     * Throws particlesPerSecond from the view's centre for emittingTime milliseconds.
     */
    public void emit(View emitter, int particlesPerSecond, int emittingTime) {
        ParticleField field = attach();
        float[] origin = origin(emitter, Gravity.CENTER);
        long now = System.currentTimeMillis();
        // Integer maths: 20 per second for 500 ms gives 10 particles, while 5 per second for 100
        // ms gives 0.
        int count = Math.min(maxParticles, particlesPerSecond * emittingTime / 1000);
        for (int i = 0; i < count; i++) {
            // Start times are spread evenly over emittingTime, at 0, 50, ... 450 ms for the 10
            // above; the long cast keeps i * emittingTime from overflowing int.
            field.add(newParticle(origin, now + (long) i * emittingTime / Math.max(count, 1)));
        }
    }

    private Particle newParticle(float[] origin, long startTime) {
        Particle particle = new Particle(images[random.nextInt(images.length)]);
        particle.startX = origin[0];
        particle.startY = origin[1];
        particle.startTime = startTime;
        particle.scale = minScale + random.nextFloat() * (maxScale - minScale);
        double angle = Math.toRadians(minAngle + random.nextFloat() * (maxAngle - minAngle));
        float speed = (minSpeed + random.nextFloat() * (maxSpeed - minSpeed)) * dpToPx;
        particle.speedX = (float) (speed * Math.cos(angle));
        particle.speedY = (float) (speed * Math.sin(angle));
        return particle;
    }

    private float[] origin(View emitter, int gravity) {
        int[] location = new int[2];
        emitter.getLocationInWindow(location);
        int[] parent = new int[2];
        content().getLocationInWindow(parent);
        // Both positions are in window coordinates, so the difference places the emitter within
        // the content view that holds the field.
        float x = location[0] - parent[0];
        float y = location[1] - parent[1];
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        // LEFT or TOP adds 0, RIGHT or BOTTOM the full size, and anything else, such as CENTER,
        // adds half; an emitter at window x 100 of width 60, centred, gives x 130.
        x += horizontal == Gravity.LEFT ? 0 : horizontal == Gravity.RIGHT ? emitter.getWidth() : emitter.getWidth() / 2f;
        y += vertical == Gravity.TOP ? 0 : vertical == Gravity.BOTTOM ? emitter.getHeight() : emitter.getHeight() / 2f;
        return new float[]{x, y};
    }

    private ViewGroup content() {
        return (ViewGroup) activity.findViewById(android.R.id.content);
    }

    private ParticleField attach() {
        ParticleField field = new ParticleField(activity, timeToLive, modifiers);
        content().addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    /**
     * Draws the live particles and asks for the next frame until all have lived their time.
     */
    static class ParticleField extends View {
        private final long timeToLive;
        private final List<ParticleModifier> modifiers;
        private final List<Particle> particles = new ArrayList<Particle>();
        private final Matrix matrix = new Matrix();
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

        ParticleField(Context context, long timeToLive, List<ParticleModifier> modifiers) {
            super(context);
            this.timeToLive = timeToLive;
            this.modifiers = new ArrayList<ParticleModifier>(modifiers);
        }

        void add(Particle particle) {
            particles.add(particle);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            long now = System.currentTimeMillis();
            boolean alive = false;
            for (Particle particle : particles) {
                long millis = now - particle.startTime;
                // A particle past timeToLive is skipped for good. One whose start time is still
                // ahead, as emit makes them, is not drawn yet but keeps the field alive.
                if (millis < 0 || millis > timeToLive) {
                    alive |= millis < 0;
                    continue;
                }
                alive = true;
                for (ParticleModifier modifier : modifiers) {
                    modifier.apply(particle, millis);
                }
                particle.draw(canvas, millis, matrix, paint);
            }
            if (alive) {
                // Asks for the next frame, which keeps onDraw looping while any particle is live
                // or pending.
                postInvalidateOnAnimation();
            } else if (getParent() != null) {
                // Removal is posted so that it happens after this draw pass. If another draw posts
                // a second runnable first, the parent check in run leaves that one with nothing to
                // do.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (getParent() != null) {
                            ((ViewGroup) getParent()).removeView(ParticleField.this);
                        }
                    }
                });
            }
        }
    }
}
