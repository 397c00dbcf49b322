/*
 * Wraps another drawable and draws it inside a rounded rectangle, a rectangle with per-corner
 * radii, or an oval, with an optional stroked border. When the wrapped drawable is a
 * BitmapDrawable, or a DrawableContainer whose current child has a delegate, a ShaderSource
 * supplies a BitmapShader. onBoundsChange fits that shader's local matrix to the view's scale
 * type, and draw() fills the shape with a per-thread Paint carrying the shader. Otherwise, or when
 * DeviceSupport.isSupported() is false, draw() clips the canvas to the shape and lets the wrapper
 * draw the content. Shape settings live in RoundedState, which newDrawable copies, while border
 * width, border colors, scale type and alpha belong to each instance.
 */
package com.tencent.component.ui.widget.drawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import unnamed.DeviceSupport;

/**
 * Drawable that draws its content with rounded corners or as a circle, with an optional border.
 * Uses a BitmapShader where possible, otherwise clips the canvas.
 */
public class RoundedDrawable extends DrawableWrapper {

    /**
     * Shared by every RoundedDrawable drawing on the same thread, so draw() resets its shader and
     * alpha each time before using it.
     */
    private static final ThreadLocal<Paint> paintCache = new PaintThreadLocal();

    /**
     * Holds radius, radii and circle; it is handed to setupDrawable so the wrapper and newDrawable
     * copies read the shape from it.
     */
    private RoundedState state;
    private float borderWidth = 0;
    private ColorStateList borderColors = ColorStateList.valueOf(Color.BLACK);
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    /**
     * Reused and reset on every draw so no Path is allocated per frame.
     */
    private Path clipPath = new Path();
    private Path borderPath = new Path();
    /**
     * Area the shader fill or clip covers; onBoundsChange and computeShaderMatrix always leave it
     * equal to borderRect.
     */
    private RectF contentRect = new RectF();
    /**
     * Rect the border stroke is centred on, inset by half the border width so the whole stroke
     * stays inside the bounds.
     */
    private final RectF borderRect = new RectF();
    /**
     * Created in initShaderSource, which every constructor calls, so the border setters can use it
     * right away.
     */
    private Paint strokePaint;
    /**
     * Stays null when the wrapped drawable is neither a BitmapDrawable nor a DrawableContainer,
     * and draw() then always clips.
     */
    private ShaderSource shaderSource;
    /**
     * -1 means setAlpha was never called. On the shader path -1 draws at 255.
     */
    private int alpha = -1;

    public RoundedDrawable(Drawable drawable) {
        this(drawable, 0);
    }

    public RoundedDrawable(Drawable drawable, float radius) {
        state = new RoundedState(drawable, this);
        setupDrawable(state);
        setRadius(radius);
        initShaderSource(drawable);
    }

    public RoundedDrawable(Drawable drawable, float[] radii) {
        state = new RoundedState(drawable, this);
        setupDrawable(state);
        setRadii(radii);
        initShaderSource(drawable);
    }

    /**
     * Used by newDrawable(). It passes no drawable to initShaderSource, so shaderSource stays null
     * and draw() takes the clipping branch.
     */
    private RoundedDrawable(RoundedState state, Resources resources) {
        this.state = new RoundedState(state, this, resources);
        setupDrawable(this.state);
        initShaderSource(null);
    }

    /**
     * Picks the shader source by the drawable's runtime type, then builds the border paint from
     * the current border colors and width.
     */
    private void initShaderSource(Drawable drawable) {
        if (null != drawable) {
            if (drawable instanceof BitmapDrawable) {
                shaderSource = new BitmapState((BitmapDrawable) drawable);
            } else if (drawable instanceof DrawableContainer) {
                shaderSource = new ContainerState((DrawableContainer) drawable);
            }
        }
        // 初始化边框画笔
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        // Takes the color for the drawable's current state, with black as the fallback when no
        // entry matches.
        strokePaint.setColor(borderColors.getColorForState(getState(), Color.BLACK));
        strokePaint.setStrokeWidth(borderWidth);
    }

    /**
     * usesRadii is cleared even when the radius is unchanged, so switching back from per-corner
     * radii takes effect; invalidation happens only on a real change. Any radii array stays in
     * state.
     */
    public void setRadius(float radius) {
        state.usesRadii = false;
        if (state.radius != radius) {
            state.radius = radius;
            invalidateSelf();
        }
    }

    /**
     * Path.addRoundRect reads eight values, an x/y pair for each corner, so shorter arrays are
     * rejected. null turns per-corner radii off. The caller's array is stored as is, so later
     * edits to it show on the next draw.
     */
    public void setRadii(float[] radii) {
        if (radii != null && radii.length < 8) {
            throw new ArrayIndexOutOfBoundsException("radius array must have >= 8 values");
        }
        state.usesRadii = radii != null;
        state.radii = radii;
        invalidateSelf();
    }

    /**
     * In draw() the circle takes precedence over radii and radius. The oval is fitted to
     * contentRect, so non-square content gives an ellipse.
     */
    public void setCircle(boolean circle) {
        if (state.circle != circle) {
            state.circle = circle;
            invalidateSelf();
        }
    }

    /**
     * draw() strokes only when the width is above zero, so zero or negative widths show no border.
     */
    public void setBorderWidth(float width) {
        this.borderWidth = width;
        strokePaint.setStrokeWidth(this.borderWidth);
    }

    public void setBorderColor(int color) {
        setBorderColorList(ColorStateList.valueOf(color));
    }

    public void setBorderColorList(ColorStateList colors) {
        // A null list becomes a fully transparent color, so the border stroke is still drawn but
        // invisible.
        borderColors = colors == null ? ColorStateList.valueOf(0) : colors;
        strokePaint.setColor(borderColors.getColorForState(getState(), Color.BLACK));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // This is the only place that computes contentRect, borderRect and the shader matrix, so a
        // new scaleType or border width waits for the next bounds change or container child switch.
        if (shaderSource != null && shaderSource.hasShader()) {
            // Lets the source set both rects and the shader matrix from the bitmap size and scale
            // type.
            shaderSource.updateShader(bounds, contentRect, borderRect, borderWidth, scaleType);
        } else {
            // Example: bounds 0,0,100,100 with a border of 4 give borderRect and contentRect
            // 2,2,98,98.
            borderRect.set(bounds);
            borderRect.inset(borderWidth / 2, borderWidth / 2);
            contentRect.set(borderRect);
        }
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // A container invalidates when it switches its current child, whose shader then needs
        // the bounds.
        if (shaderSource instanceof ContainerState) {
            // The current child may differ from the one used last time, so the rects and matrix
            // are recomputed for its delegate.
            onBoundsChange(getBounds());
        }
        super.invalidateDrawable(who);
    }

    @Override
    public void setImageView(ImageView imageView) {
        super.setImageView(imageView);
        // The view's scale type replaces the FIT_CENTER default; a null scale type keeps the
        // current one.
        ScaleType imageScaleType = imageView.getScaleType();
        if (imageScaleType != null && scaleType != imageScaleType) {
            scaleType = imageScaleType;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Kept so the shader path can apply it to the shared per-thread Paint, which does not
        // remember it between drawables.
        this.alpha = alpha;
        super.setAlpha(alpha);
    }

    @Override
    public void draw(Canvas canvas) {
        final boolean hasCircle = state.circle;
        final float hasRadius = state.radius;
        final float[] hasRadii = state.radii;
        // With no circle, no radius and no radii array, the content is drawn unchanged.
        if (!hasCircle && hasRadius == 0 && hasRadii == null) {
            super.draw(canvas);
        } else if (null != shaderSource && shaderSource.hasShader() && DeviceSupport.isSupported()) {
            Paint bitmapPaint = paintCache.get();
            final Path clipPath = this.clipPath;
            final RectF contentRect = this.contentRect;
            // Clears a shader left on this thread's Paint by another drawable before this one
            // applies its own.
            bitmapPaint.setShader(null);
            if (alpha >= 0) {
                bitmapPaint.setAlpha(alpha);
            } else {
                bitmapPaint.setAlpha(255);
            }
            shaderSource.applyPaint(bitmapPaint);

            // Order of precedence is circle, then per-corner radii, then single radius; the
            // clipping branch below uses the same order.
            if (hasCircle) {
                canvas.drawOval(contentRect, bitmapPaint);
                if (borderWidth > 0) {
                    canvas.drawOval(borderRect, strokePaint);
                }
            } else if (state.usesRadii) {
                clipPath.reset();
                clipPath.addRoundRect(contentRect, hasRadii, Path.Direction.CW);
                canvas.drawPath(clipPath, bitmapPaint);
                if (borderWidth > 0) {
                    final Path borderPath = this.borderPath;
                    borderPath.reset();
                    borderPath.addRoundRect(borderRect, hasRadii, Path.Direction.CW);
                    canvas.drawPath(borderPath, strokePaint);
                }
            } else {
                // The same value serves as x and y radius, so every corner is a circular arc.
                canvas.drawRoundRect(contentRect, hasRadius, hasRadius, bitmapPaint);
                if (borderWidth > 0) {
                    canvas.drawRoundRect(borderRect, hasRadius, hasRadius, strokePaint);
                }
            }
        } else {
            // Clipping branch: the content keeps its own drawing and is only masked by the shape.
            final Path clipPath = this.clipPath;
            final RectF contentRect = this.contentRect;
            clipPath.reset();
            if (hasCircle) {
                clipPath.addOval(contentRect, Path.Direction.CW);
            } else if (state.usesRadii) {
                clipPath.addRoundRect(contentRect, hasRadii, Path.Direction.CW);
            } else {
                clipPath.addRoundRect(contentRect, hasRadius, hasRadius, Path.Direction.CW);
            }

            // Saving before clipping and restoring in finally keeps the clip off the canvas even
            // when clipPath throws.
            int saveCount = canvas.save();
            try {
                canvas.clipPath(clipPath);
                super.draw(canvas);
            } catch (UnsupportedOperationException e) {
                // clipping may be unsupported by this canvas; the content is then skipped
            } finally {
                canvas.restoreToCount(saveCount);
            }

            // The border is stroked after the restore, so the clip does not cut off its outer
            // half.
            if (borderWidth > 0) {
                if (hasCircle) {
                    canvas.drawOval(borderRect, strokePaint);
                } else if (state.usesRadii) {
                    final Path borderPath = this.borderPath;
                    borderPath.reset();
                    borderPath.addRoundRect(borderRect, hasRadii, Path.Direction.CW);
                    canvas.drawPath(borderPath, strokePaint);
                } else {
                    canvas.drawRoundRect(borderRect, hasRadius, hasRadius, strokePaint);
                }
            }
        }
    }

    // compute shader matrix for scale type
    private static void computeShaderMatrix(ScaleType type, Rect bounds, RectF contentRect, RectF borderRect,
            Matrix shaderMatrix,
            Shader shader, float borderWidth, int bitmapWidth, int bitmapHeight) {
        float scale;
        float dx;
        float dy;

        // Fills borderRect, contentRect and the shader's local matrix for one scale type. Scale
        // types without their own case fall through to FIT_CENTER.
        RectF srcRect = new RectF();
        srcRect.set(0, 0, bitmapWidth, bitmapHeight);

        switch (type) {
        default:
        case FIT_CENTER:
            // FIT modes first map the bitmap rect into the bounds to find the area the image
            // actually shows, then refit the bitmap to that area inset by half the border.
            // Example: a 200x100 bitmap in 100x100 bounds maps to 0,25,100,75; a border of 4 gives
            // 2,27,98,73, and FILL scales x by 0.48 and y by 0.46.
            borderRect.set(srcRect);
            shaderMatrix.setRectToRect(srcRect, new RectF(bounds), Matrix.ScaleToFit.CENTER);
            shaderMatrix.mapRect(borderRect);
            borderRect.inset(borderWidth / 2, borderWidth / 2);

            shaderMatrix.setRectToRect(srcRect, borderRect, Matrix.ScaleToFit.FILL);
            break;
        case FIT_START:
            borderRect.set(srcRect);
            shaderMatrix.setRectToRect(srcRect, new RectF(bounds), Matrix.ScaleToFit.START);
            shaderMatrix.mapRect(borderRect);
            borderRect.inset(borderWidth / 2, borderWidth / 2);

            shaderMatrix.setRectToRect(srcRect, borderRect, Matrix.ScaleToFit.FILL);
            break;
        case FIT_END:
            borderRect.set(srcRect);
            shaderMatrix.setRectToRect(srcRect, new RectF(bounds), Matrix.ScaleToFit.END);
            shaderMatrix.mapRect(borderRect);
            borderRect.inset(borderWidth / 2, borderWidth / 2);

            shaderMatrix.setRectToRect(srcRect, borderRect, Matrix.ScaleToFit.FILL);
            break;
        case FIT_XY:
            // The bitmap is stretched to fill the inset bounds with no regard to aspect ratio.
            borderRect.set(bounds);
            borderRect.inset(borderWidth / 2, borderWidth / 2);
            shaderMatrix.set(null);
            shaderMatrix.setRectToRect(srcRect, borderRect, Matrix.ScaleToFit.FILL);
            break;
        case CENTER:
            borderRect.set(bounds);
            borderRect.inset(borderWidth / 2, borderWidth / 2);
            shaderMatrix.set(null);
            // No scaling; the offset centres the bitmap in borderRect, rounded to whole pixels.
            // Example: borderRect width 96 and bitmap width 50 give (96-50)*0.5+0.5 = 23.5, cast
            // to 23.
            shaderMatrix.setTranslate((int) (((borderRect.width() - bitmapWidth) * 0.5f) + 0.5f),
                    (int) (((borderRect.height() - bitmapHeight) * 0.5f) + 0.5f));
            break;
        case CENTER_INSIDE:
            shaderMatrix.set(null);
            // Scale stays 1 when the bitmap fits, so it is never enlarged; otherwise the smaller
            // ratio shrinks it to fit.
            if (bitmapWidth <= bounds.width() && bitmapHeight <= bounds.height()) {
                scale = 1.0f;
            } else {
                scale = Math.min((float) bounds.width() / (float) bitmapWidth, (float) bounds.height()
                        / (float) bitmapHeight);
            }
            // Example: a 200x100 bitmap in 100x100 bounds gives scale 0.5, dx 0 and dy
            // (int)(50*0.5+0.5) = 25, so the shape becomes the mapped rect 0,25,100,75 inset by
            // half the border.
            dx = (int) ((bounds.width() - bitmapWidth * scale) * 0.5f + 0.5f);
            dy = (int) ((bounds.height() - bitmapHeight * scale) * 0.5f + 0.5f);
            shaderMatrix.setScale(scale, scale);
            shaderMatrix.postTranslate(dx, dy);

            borderRect.set(srcRect);
            shaderMatrix.mapRect(borderRect);
            borderRect.inset(borderWidth / 2, borderWidth / 2);
            shaderMatrix.setRectToRect(srcRect, borderRect, Matrix.ScaleToFit.FILL);
            break;
        case CENTER_CROP:
            borderRect.set(bounds);
            borderRect.inset(borderWidth / 2, borderWidth / 2);
            shaderMatrix.set(null);

            dx = 0;
            dy = 0;

            // Compares aspect ratios by cross-multiplying, which avoids a division: a relatively
            // wider bitmap is scaled to the height and cropped at the sides, otherwise scaled to
            // the width and cropped top and bottom.
            if (bitmapWidth * borderRect.height() > borderRect.width() * bitmapHeight) {
                scale = borderRect.height() / (float) bitmapHeight;
                dx = (borderRect.width() - bitmapWidth * scale) * 0.5f;
            } else {
                scale = borderRect.width() / (float) bitmapWidth;
                dy = (borderRect.height() - bitmapHeight * scale) * 0.5f;
            }

            shaderMatrix.setScale(scale, scale);
            // Adds half the border to shift into borderRect. Example: 200x100 bitmap, 96x96
            // borderRect, border 4: scale 0.96, dx -48, (int)(-47.5) = -47, plus 2 gives -45.
            shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth / 2, (int) (dy + 0.5f) + borderWidth / 2);
            break;
        }
        // Fill and stroke share one outline, so the inner half of the stroke overlaps the edge of
        // the content.
        contentRect.set(borderRect);
        shader.setLocalMatrix(shaderMatrix);
    }

    /**
     * Source of the shader for the shape fill. draw() and onBoundsChange check hasShader before
     * using applyPaint or updateShader.
     */
    static abstract class ShaderSource {

        public abstract void applyPaint(Paint paint);

        public abstract void updateShader(Rect bounds, RectF contentRect, RectF borderRect,
                float borderWidth, ScaleType type);

        public abstract boolean hasShader();
    }

    /**
     * The radius, radii, usesRadii and circle fields are the shape read by draw(); newDrawable
     * copies carry them over.
     */
    static class RoundedState extends DrawableWrapperState {
        float radius = 0;
        float[] radii = null;
        boolean usesRadii = false;
        boolean circle = false;

        RoundedState(Drawable drawable, DrawableWrapper drawableWrapper) {
            super(drawable, drawableWrapper);
        }

        RoundedState(RoundedState state, DrawableWrapper drawableWrapper, Resources res) {
            super(state, drawableWrapper, res);
            radius = state.radius;
            // The radii array is duplicated so a copy and its source can change radii
            // independently.
            radii = copyRadii(state.radii);
            usesRadii = state.usesRadii;
            circle = state.circle;
        }

        @Override
        public Drawable newDrawable() {
            // Builds the copy with null resources.
            return new RoundedDrawable(this, null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new RoundedDrawable(this, res);
        }

        private static float[] copyRadii(float[] radii) {
            if (radii == null)
                return null;

            final int N = radii.length;
            final float[] copy = new float[N];
            if (N > 0)
                System.arraycopy(radii, 0, copy, 0, N);

            return copy;
        }
    }

    /**
     * 封装位图Shader
     */
    static class BitmapState extends ShaderSource {

        private final Shader shader;
        private final boolean useDefaultTile;
        private final TileMode tileModeX;
        private final TileMode tileModeY;
        private final int gravity;
        private final int width;
        private final int height;
        private Matrix matrix;

        public BitmapState(BitmapDrawable bitmapDrawable) {
            final Bitmap bitmap = bitmapDrawable.getBitmap();

            final TileMode tileModeX = bitmapDrawable.getTileModeX();
            final TileMode tileModeY = bitmapDrawable.getTileModeY();
            // A null tile mode becomes CLAMP because BitmapShader needs both modes.
            this.tileModeX = tileModeX == null ? TileMode.CLAMP : tileModeX;
            this.tileModeY = tileModeY == null ? TileMode.CLAMP : tileModeY;
            useDefaultTile = (tileModeX == null) && (tileModeY == null);

            // A null bitmap gives no shader, so hasShader is false and draw() falls back to
            // clipping.
            shader = bitmap == null ? null : new BitmapShader(bitmap, this.tileModeX, this.tileModeY);
            this.gravity = bitmapDrawable.getGravity();
            // The -1 sizes go with a null shader, and updateShader skips its work in that case.
            this.width = bitmap == null ? -1 : bitmap.getWidth();
            this.height = bitmap == null ? -1 : bitmap.getHeight();
        }

        @Override
        public void applyPaint(Paint paint) {
            paint.setShader(shader);
        }

        @Override
        public void updateShader(Rect bounds, RectF contentRect, RectF borderRect,
                float borderWidth, ScaleType type) {
            if (shader != null) {
                // Created once and reused on every bounds change.
                if (matrix == null) {
                    matrix = new Matrix();
                }
                computeShaderMatrix(type, bounds, contentRect, borderRect, matrix, shader, borderWidth, width, height);
            }
        }

        @Override
        public boolean hasShader() {
            return this.shader != null;
        }
    }

    /**
     * 处理DrawableContainer类型
     */
    static class ContainerState extends ShaderSource {
        private DrawableContainer container;
        private DrawableContainer.DrawableContainerState containerState;
        private SparseArray<ShaderSource> delegates;

        /**
         * Maps each child index to a delegate, recursing into nested containers; children of other
         * types get no entry. 3 is only the initial capacity.
         */
        public ContainerState(DrawableContainer drawable) {
            container = drawable;
            delegates = new SparseArray<ShaderSource>(3);
            containerState = (DrawableContainer.DrawableContainerState) container.getConstantState();
            if (containerState != null) {
                for (int i = 0; i < containerState.getChildCount(); i++) {
                    Drawable drawable2 = containerState.getChildren()[i];
                    if (drawable2 instanceof BitmapDrawable) {
                        delegates.put(i, new BitmapState((BitmapDrawable) drawable2));
                    } else if (drawable2 instanceof DrawableContainer) {
                        delegates.put(i, new ContainerState((DrawableContainer) drawable2));
                    }
                }
            }
        }

        /**
         * Finds the current child among the children by identity and returns its delegate, or null
         * when there is no current child or it has no delegate.
         */
        private ShaderSource getCurrentDelegate() {
            Drawable current = container.getCurrent();
            if (null != current) {
                for (int i = 0; i < containerState.getChildCount(); i++) {
                    if (containerState.getChildren()[i] == current) {
                        return delegates.get(i);
                    }
                }
            }
            return null;
        }

        @Override
        public void applyPaint(Paint paint) {
            ShaderSource shaderSource = getCurrentDelegate();
            if (shaderSource != null) {
                shaderSource.applyPaint(paint);
            }
        }

        @Override
        public void updateShader(Rect bounds, RectF contentRect, RectF borderRect, float borderWidth, ScaleType type) {
            ShaderSource shaderSource = getCurrentDelegate();
            if (shaderSource != null) {
                shaderSource.updateShader(bounds, contentRect, borderRect, borderWidth, type);
            }
        }

        @Override
        public boolean hasShader() {
            ShaderSource current = getCurrentDelegate();
            // True only when there is a current child and a delegate was built for it.
            return container.getCurrent() != null && current != null;
        }
    }
}
