/*
 * Lets the user pan, zoom and rotate an image under a rectangular or circular mask, and saves the
 * part inside the mask as a JPEG in the disk cache. onCreate sets up the title bar and the rotate
 * and zoom buttons, then collectListeners reads the intent extras into the clip size, size limits
 * and mask shape, builds the CropImageView and starts loading the image. The inner view reads the
 * activity's clipWidth, clipHeight, minSize, maxSize and rotation fields directly, so those must
 * be set before layout and cropping. saveBitmap crops through the view, writes the result and
 * leaves its path in savedImagePath. The static startCrop helpers build the intent that carries
 * these extras.
 */
package com.tencent.gamebible.picture;

import com.tencent.component.app.ExceptionReporter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.component.ComponentContext;
import com.tencent.component.ui.widget.image.ExtendImageView;
import com.tencent.component.ui.widget.image.TransformImageView;
import com.tencent.component.utils.AndroidVersion;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.UriUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.picture.view.TransformGestureDetector;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import unnamed.DiskCache;
import unnamed.LegacyLog;
import unnamed.Logger2;

public class PhotoCropActivity extends ActionBarActivity {

    /**
     * Computed once when the class loads, from the global component context, so that context must
     * exist before this class is first touched. It sets the top edge of the clip rectangle in both
     * onLayout and cropBitmap, which must agree.
     */
    private static final int clipTopMargin = DisplayUtils.dpToPx(ComponentContext.getContext(), 80.0F);
    /**
     * Set by saveBitmap as soon as a cache file is chosen, so it can hold a path even when writing
     * that file then fails.
     */
    protected String savedImagePath;


    private enum MaskType {
        RECT, CIRCLE;
    }

    TransformGestureDetector maskHelper;
    CropImageView cropView;
    private String imagePath;

    private MaskType maskType = MaskType.RECT;
    private int clipWidth = 240;
    private int clipHeight = 240;
    private int minSize = 0;
    private int maxSize = 0;
    /**
     * True only while cropBitmap runs inside saveBitmap; onDestroy checks it so it does not
     * recycle the bitmap during a crop.
     */
    private boolean savingBitmap = false;
    Bitmap bitmap;
    /**
     * Degrees the user has rotated the image, kept at 0, 90, 180 or 270 by rotateImage and read by
     * cropBitmap.
     */
    int rotation = 0;
    protected int fromWhere = 0;

    int outQuality = 0;
    int outHeight = 320;
    int outWidth = 320;


    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.as);

        fromWhere = getIntent().getIntExtra("FROM_WHERE", 0);

        bindListeners();
        collectListeners();

        LegacyLog.debug("PhotoCropActivity", "onCreatePhotoCropActivity");
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissLoading();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the held bitmap only when no crop is running and one is present; it is then
        // nulled so it cannot be recycled twice.
        if (!savingBitmap && bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    private void bindListeners() {
        setupActionBar();
        TextView rotation = (TextView) findViewById(R.id.hm);
        rotation.setOnClickListener(new PhotoCropRotateListener(this));
        ExtendImageView ivZoomIn = (ExtendImageView) findViewById(R.id.ho);
        ivZoomIn.setOnClickListener(new PhotoCropZoomInListener(this));
        ivZoomIn.setForeground(R.drawable.f3);
        ExtendImageView ivZoomOut = (ExtendImageView) findViewById(R.id.hn);
        ivZoomOut.setOnClickListener(new PhotoCropZoomOutListener(this));
        ivZoomOut.setForeground(R.drawable.f3);


    }

    public void loadImage(String path) {
        new BitmapLoadTask(this, path).execute();

    }

    private void setupActionBar() {
        getTitleBar().setTitle(R.string.nw);

        getTitleBar().setRightButton(getString(R.string.pn), new CropSaveClickListener(this));

    }

    public void collectListeners() {
        // Must run first: the view built below reads maskType, minSize and maxSize, and the load
        // needs imagePath.
        readIntentParams();

        // Gets its bounds from the clip rectangle in CropImageView.onLayout.
        maskHelper = new TransformGestureDetector(this, 2);

        FrameLayout container = (FrameLayout) findViewById(R.id.hk);
        cropView = new CropImageView(this);
        container.addView(cropView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        cropView.setTransformEnabled(true);

        cropView.shape = maskType;

        // The custom start position and the second crop path are used only when both limits are
        // nonzero; otherwise the view keeps its default initial display.
        if (minSize != 0 && maxSize != 0) {
            cropView.setInitialImageShowStratege(new ImageShowStrategy());
        }


        loadImage(imagePath);

        cropView.setOnTouchListener(new PhotoCropTouchListener(this));

    }

    private void readIntentParams() {
        Uri metaUri = getIntent().getData();

        Bundle bundle = getIntent().getExtras();

        // A data Uri takes priority over the CROP_IMAGE_URL extra; if neither is present imagePath
        // stays null.
        if (metaUri != null) {
            imagePath = UriUtils.getPath(this, metaUri);
        } else if (bundle != null) {
            imagePath = bundle.getString("CROP_IMAGE_URL");
        }

        int maxClipWidth = getResources().getDisplayMetrics().widthPixels;
        int maxClipHeight = getResources().getDisplayMetrics().heightPixels;

        int horizontalPadding = getIntent().getIntExtra("CLIP_MASK_HORIZATAL_PADDING", DisplayUtils.dpToPx(this, 20.0F));
        int verticalPadding = getIntent().getIntExtra("CLIP_MASK_VERTICAL_PADDING", DisplayUtils.dpToPx(this, 20.0F));

        // The largest clip is the screen minus the padding. For example, a 1080 x 1920 screen at
        // density 3 with the default 20dp (60px) padding gives 1020 x 1860.
        maxClipWidth = maxClipWidth - horizontalPadding;
        maxClipHeight = maxClipHeight - verticalPadding;

        clipWidth = getIntent().getIntExtra("CROP_IMAGE_WIDTH", 0);
        clipHeight = getIntent().getIntExtra("CROP_IMAGE_HEIGHT", 0);
        minSize = getIntent().getIntExtra("CROP_IMAGE_MIN_SIZE", 0);
        // Negative limits are turned into 0, which means no limit.
        minSize = Math.max(0, minSize);
        maxSize = getIntent().getIntExtra("CROP_IMAGE_MAX_SIZE", 0);
        maxSize = Math.max(0, maxSize);



        // With no width given the clip is a square of the smaller limit (1020 x 1020 above). A
        // given width is capped by that limit, so 2000 becomes 1020, but a given height is kept
        // uncapped; a missing height copies the width.
        if (clipWidth <= 0) {
            clipWidth = Math.min(maxClipWidth, maxClipHeight);
            clipHeight = clipWidth;
        } else {
            clipWidth = Math.min(clipWidth, Math.min(maxClipWidth, maxClipHeight));
            if (clipHeight <= 0) {
                clipHeight = clipWidth;
            }
        }

        // 1 = RECT, 2 = CIRCLE
        switch (getIntent().getIntExtra("clip_mask_type", 1)) {
            case 1:
                maskType = MaskType.RECT;
                break;
            case 2:
                maskType = MaskType.CIRCLE;
                break;
            default:
                break;
        }

        outQuality = getIntent().getIntExtra("IMG_QUALITY", 0);
        outHeight = getIntent().getIntExtra("IMG_OUT_HEIGHT", 320);
        outWidth = getIntent().getIntExtra("IMG_OUT_WITH", 320);

    }


    /**
     * Returns true only when a crop was produced, a cache file was obtained, and the JPEG was
     * written. It returns false on an out-of-memory error, on a null crop or file, or on a failed
     * open.
     */
    public boolean saveBitmap() {

        // Marks the crop as running so onDestroy leaves the bitmap alone until the flag is cleared
        // below.
        savingBitmap = true;
        Bitmap cropped = null;
        try {
            cropped = cropView.cropBitmap();

        } catch (OutOfMemoryError e) {
            // catch the oom error
            ExceptionReporter.getInstance().report(e);
            LegacyLog.errorWithThrowable("PhotoCropActivity", e.getMessage(), e);
        }
        savingBitmap = false;
        if (cropped != null) {

            // A random UUID name gives each save a new cache file, so earlier results are never
            // overwritten.
            File file = DiskCache.getInstance(getApplicationContext()).getFile(
                    UUID.randomUUID().toString(), true);
            if (file != null) {
                Logger2.log("save to:", file.getAbsolutePath(), "width:",
                        cropped.getWidth(), "heigth:", cropped.getHeight());
            }

            if (file != null) {
                savedImagePath = file.getPath();
            }
            if (file == null) {
                return false;
            }
            FileOutputStream stream = null;
            try {
                stream = new FileOutputStream(file);
                // Quality is fixed at 95. The cropped bitmap is recycled here only on this success
                // path.
                cropped.compress(Bitmap.CompressFormat.JPEG, 95, stream);
                cropped.recycle();
                return true;
            } catch (FileNotFoundException e) {
                LegacyLog.errorWithThrowable("PhotoCropActivity", e.getMessage(), e);
                return false;
            } catch (OutOfMemoryError e) {
                ExceptionReporter.getInstance().report(e);
                LegacyLog.errorWithThrowable("PhotoCropActivity", e.getMessage(), e);
                return false;
            } finally {
                // The stream is closed on every exit path; a failure to close is only printed and
                // does not change the return value.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return false;
    }

    /**
     * Scales the image so its shorter side fills the view width, and allows zoom between 1x and 4x
     * of the matrix scale. For example, a 1000 x 500 image in a 1080 x 1920 view gets scale 2.16,
     * becoming 2160 x 1080. Its height fits, so it is centred with dx = -540 and dy = 420. A 500 x
     * 1000 image becomes 1080 x 2160, which is taller than the view, so it is centred horizontally
     * (dx = 0) and pinned to the top.
     */
    public static class ImageShowStrategy implements TransformImageView.InitialShowStrategy {

        @Override
        public Matrix getInitialMatrix(TransformImageView cropImageView, int imageWidth, int imageHeight,
                     int viewWidth, int viewHeight, Matrix recycle) {
            cropImageView.setScaleRange(1.0f, 4.0f);
            float mInitialScale;
            if (imageHeight > imageWidth) {
                mInitialScale = ((float) viewWidth) / ((float) imageWidth);
            } else {
                mInitialScale = ((float) viewWidth) / ((float) imageHeight);
            }
            Matrix tempMatrix = recycle;
            // The matrix passed in is reused and reset, so whatever it held before is discarded.
            tempMatrix.reset();
            tempMatrix.postScale(mInitialScale, mInitialScale);
            if (imageHeight * mInitialScale > viewHeight) {
                float dx = (viewWidth - mInitialScale * imageWidth) / 2;
                tempMatrix.postTranslate(dx, 0);
            } else {
                float dx = (viewWidth - mInitialScale * imageWidth) / 2;
                float dy = (viewHeight - mInitialScale * imageHeight) / 2;
                tempMatrix.postTranslate(dx, dy);
            }
            return tempMatrix;
        }
    }

    /**
     * A transformable image view that draws the dimmed mask around clipRect and can produce the
     * cropped bitmap.
     */
    class CropImageView extends TransformImageView {
        public CropImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CropImageView(Context context) {
            this(context, null);
        }

        final Rect clipRect = new Rect();

        final Paint maskPaint = new Paint();
        boolean drawMask = true;
        MaskType shape = MaskType.RECT;

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);

            int width = getWidth();
            int height = getHeight();
            // Centres the clip horizontally and puts its top at clipTopMargin; the view height is
            // not used, so a clip taller than the space below that margin runs past the view.
            clipRect.left = (width - clipWidth) / 2;
            clipRect.right = (width + clipWidth) / 2;
            clipRect.top = clipTopMargin;

            clipRect.bottom = clipTopMargin + clipHeight;

            maskHelper.setBounds(clipRect);

            Logger2.log("getWidth: " + width + " getHeight:" + height);
            Logger2.log("mClipWidth: " + clipWidth + " mClipHeight"
                    + clipHeight);
            Logger2.log("CropRect:", clipRect);
        }


        @SuppressLint("NewApi")
        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            if (drawMask) {
                maskPaint.setStyle(Paint.Style.STROKE);
                maskPaint.setAntiAlias(true);
                maskPaint.setStrokeWidth(DisplayUtils.dpToPx(PhotoCropActivity.this, 1.0F));
                maskPaint.setColor(Color.argb(102, 255, 255, 255));

                // Drawing uses a software layer because clipping by a path with DIFFERENCE is not
                // supported on hardware-accelerated canvases in older Android versions.
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);

                switch (shape) {
                    case RECT:
                        int saveCount = canvas.save();

                        // Clipping to everything outside clipRect lets drawColor tint only the
                        // area around the crop with translucent white (alpha 0xb3).
                        canvas.clipRect(clipRect, Region.Op.DIFFERENCE);
                        canvas.drawColor(0xb3ffffff);

                        // The clip is restored before the outline is drawn, so the outline itself
                        // is not clipped away.
                        canvas.restoreToCount(saveCount);
                        canvas.drawRect(clipRect.left, clipRect.top, clipRect.right-1, clipRect.bottom, maskPaint);
                        break;
                    case CIRCLE:
                        saveCount = canvas.save();

                        Path cropPath = new Path();
                        cropPath.addOval(new RectF(clipRect), Path.Direction.CCW);

                        // If clipping to the oval fails, the view retries once with a software
                        // layer. If that also fails, or on pre-Honeycomb versions, it falls back
                        // to dimming outside the bounding rectangle, so the mask stays usable.
                        try {
                            canvas.clipPath(cropPath, Region.Op.DIFFERENCE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                try {
                                    canvas.clipPath(cropPath, Region.Op.DIFFERENCE);
                                } catch (Exception e1) {
                                    canvas.clipRect(clipRect, Region.Op.DIFFERENCE);

                                }
                            } else {
                                canvas.clipRect(clipRect, Region.Op.DIFFERENCE);
                            }
                        }
                        canvas.drawColor(0xb3ffffff);

                        canvas.restoreToCount(saveCount);
                        canvas.drawOval(new RectF(clipRect), maskPaint);
                        break;
                    default:
                        break;
                }

            }

        }


        /**
         * Returns null when no drawable is set. With no size limits, it renders the view itself,
         * so zoom, pan and rotation are included, into a clipWidth x clipHeight ARGB bitmap. With
         * limits, it copies the source pixels under the clip into a square RGB_565 bitmap.
         */
        public Bitmap cropBitmap() {
            if (getDrawable() == null) {
                return null;
            }

            Bitmap ret = null;

            if (minSize == 0 && maxSize == 0) {
                ret = Bitmap.createBitmap(clipWidth, clipHeight,
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(ret);

                LegacyLog.debug("PhotoCropActivity", "WIDTH2: " + getWidth() + " getHeight()" + getHeight());

                int leftOffset = (getWidth() - clipWidth) / 2;



                int topOffset = clipTopMargin;


                // Shifts the canvas so clipRect's top-left lands at (0,0). drawMask is turned off
                // during draw so the dim overlay and outline are not baked into the result, then
                // turned back on.
                canvas.translate(-leftOffset, -topOffset);
                drawMask = false;
                draw(canvas);
                drawMask = true;
                canvas.translate(leftOffset, topOffset);

            } else {
                int curDrawableWidth = getDrawable().getIntrinsicWidth();
                int curDrawableHeight = getDrawable().getIntrinsicHeight();

                int vWidth = minSize;
                // 图片取到的范围
                Rect uploadedRect = new Rect(0, 0, curDrawableWidth, curDrawableHeight);
                RectF clipViewRect = new RectF(clipRect.left, clipRect.top, clipRect.right, clipRect.bottom);
                Matrix m = new Matrix();
                // Maps clipRect back through the inverse image matrix into drawable pixel
                // coordinates, giving the source region under the mask.
                getImageMatrix().invert(m);
                m.mapRect(clipViewRect);

                uploadedRect.set(Math.round(clipViewRect.left), Math.round(clipViewRect.top), Math.round(clipViewRect.right), Math.round(clipViewRect.bottom));

                // output side length: the crop width clamped to [minSize, maxSize]
                int errWidth = Math.min(Math.max(uploadedRect.width(), minSize),maxSize);
                Rect outRect = new Rect(0, 0, errWidth, errWidth);

                // Adding 360 before the modulo keeps the test correct for negative angles.
                boolean rotated = (((rotation + 360) % 360) != 0);

                BitmapDrawable drawable = (BitmapDrawable) getDrawable();
                if (drawable == null) {
                    return null;
                }

                Bitmap bmp = drawable.getBitmap();
                if (bmp == null || bmp.isRecycled()) {
                    return null;
                }

                ret = Bitmap.createBitmap(errWidth, errWidth,
                        Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(ret);

                // The rotation is applied to the output canvas around its centre before the source
                // region is drawn.
                if (rotated) {
                    rotateCanvas(canvas, errWidth, errWidth,
                            rotation);
                }
                canvas.drawBitmap(bmp, uploadedRect, outRect, new Paint(
                        Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));

            }

            return ret;
        }

    }

    /**
     * Does nothing until an image is set on the view, which also covers calls before
     * collectListeners.
     */
    final void zoomIn() {
        if (cropView != null && cropView.getDrawable() != null) {
            cropView.zoomIn();
        }
    }

    final void zoomOut() {
        if (cropView != null && cropView.getDrawable() != null) {
            cropView.zoomOut();
        }
    }

    final void rotateImage() {
        if (cropView != null && cropView.getDrawable() != null) {

            // The view turns by 90 degrees, and the rotation field wraps from 360 back to 0 so it
            // stays within 0 to 270.
            cropView.rotateBy(90.0F);

            rotation = rotation + 90;
            if (rotation == 360) {
                rotation = 0;
            }
        }
    }

    /**
     * 外部调用接口
     */

    public static void startCrop(Activity context, String imgPath, int minSize, int cropHeight, int quality,
                                 int outWidth, int outHeight, int mask_type, int fromWhere, int requestCode) {
        if (null == context || TextUtils.isEmpty(imgPath)) {
            return;
        }
        Intent intent = buildIntent(context, imgPath, minSize, cropHeight, quality, outWidth, outHeight, mask_type, fromWhere);
        if (null != intent) {
            intent.putExtra("CROP_IMAGE_MIN_SIZE", minSize);
            intent.putExtra("CROP_IMAGE_MAX_SIZE", minSize);
            intent.putExtra("CLIP_MASK_VERTICAL_PADDING", 0);
            intent.putExtra("CLIP_MASK_HORIZATAL_PADDING", 0);
            context.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Same as the activity overload, but it builds the intent from the fragment's activity and
     * delivers the result to the fragment.
     */
    public static void startCrop(Fragment fragment, String imgPath, int minSize, int cropHeight, int quality,
                                 int outWidth, int outHeight, int mask_type, int fromWhere, int requestCode) {
        if (null == fragment || TextUtils.isEmpty(imgPath)) {
            return;
        }
        Intent intent = buildIntent(fragment.getActivity(), imgPath, minSize, cropHeight, quality, outWidth, outHeight, mask_type, fromWhere);
        if (null != intent) {
            intent.putExtra("CROP_IMAGE_MIN_SIZE", minSize);
            intent.putExtra("CROP_IMAGE_MAX_SIZE", minSize);
            intent.putExtra("CLIP_MASK_VERTICAL_PADDING", 0);
            intent.putExtra("CLIP_MASK_HORIZATAL_PADDING", 0);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Returns null for a null context or an empty path, which is why callers check for null before
     * adding extras.
     */
    private static Intent buildIntent(Context context, String imgPath, int minSize, int cropHeight, int quality,
                                      int outWidth, int outHeight, int mask_type, int fromWhere) {
        Intent intent = null;
        if (null != context && !TextUtils.isEmpty(imgPath)) {
            intent = new Intent(context, PhotoCropActivity.class);
            intent.putExtra("CROP_IMAGE_URL", imgPath);
            intent.putExtra("CROP_IMAGE_WIDTH", minSize);
            intent.putExtra("CROP_IMAGE_HEIGHT", cropHeight);
            intent.putExtra("clip_mask_type", mask_type);
            intent.putExtra("FROM_WHERE", fromWhere);
            intent.putExtra("IMG_QUALITY", quality);
            intent.putExtra("IMG_OUT_HEIGHT", outHeight);
            intent.putExtra("IMG_OUT_WITH", outWidth);
        }
        return intent;
    }

    /**
     * Returns 90, 180 or 270 for the matching EXIF rotation tags. It returns 0 for a null path,
     * SDKs before Eclair, files that cannot be read, and every other orientation value, including
     * flips.
     */
    public static int readExifRotation(String mCurrentPhotoPath) {
        if (null == mCurrentPhotoPath || AndroidVersion.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            return 0;
        }
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(mCurrentPhotoPath);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        int degree = 0;
        if (null != exif) {
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        }
        return degree;
    }

    /**
     * Rotates about the centre. For odd multiples of 90 the width and height are swapped in the
     * back-translation so the rotated content lands inside the canvas. For example, 400 x 300 at
     * 90 degrees translates by (200, 150), rotates, then translates by (-150, -200). cropBitmap
     * passes a square, so both branches give the same result there.
     */
    private static void rotateCanvas(Canvas canvas, int width, int height, int rotation) {
        canvas.translate(width / 2.0f, height / 2.0f);
        canvas.rotate(rotation);
        if (((rotation / 90) & 0x01) == 0) {
            canvas.translate(-width / 2.0f, -height / 2.0f);
        } else {
            canvas.translate(-height / 2.0f, -width / 2.0f);
        }
    }
}
