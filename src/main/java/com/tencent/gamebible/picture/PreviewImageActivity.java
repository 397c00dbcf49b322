/*
 * Swipeable preview of a picture list passed in an ImageGalleryData extra, with a position counter
 * in the title and a dot indicator. A start overload builds the intent, then onCreate reads it,
 * builds the views and binds the data, in that order. In editable mode the left title button asks
 * to delete the current picture and a page tap toggles the title bar; otherwise a page tap closes
 * the preview. Deletions and the edit result change galleryData's list in place, and finish
 * returns that list.
 */
package com.tencent.gamebible.picture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.app.base.dialog.MessageDialog;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.pictext.DotView;
import com.tencent.gamebible.personalcenter.userinfo.ModifyUserInfoController;
import com.tencent.gamebible.picture.business.ImageGalleryData;
import com.tencent.gamebible.picture.view.PhotoPagerAdapter;

import java.util.ArrayList;

import unnamed.ConditionalLog;
import unnamed.ViewBinder2;

public class PreviewImageActivity extends ActionBarActivity {
    private static final String logTag = PreviewImageActivity.class.getSimpleName();
    /**
     * The pager adapter and finish read this same object, so a deletion here is what both the
     * pager and the caller see.
     */
    private ImageGalleryData
            galleryData;
    /**
     * Package-visible so the delete dialog listeners can read the current page.
     */
    ViewPager
            viewPager;
    private PhotoPagerAdapter
            pagerAdapter;
    /**
     * Package-visible so PreviewPageChangeListener can move the current dot.
     */
    DotView
            dotView;
    /**
     * Set only in editable mode; PreviewDeleteClickListener acts only on clicks from this exact
     * view.
     */
    protected ImageButton
            backButton;
    /**
     * Defaults to true, so an intent without the extra, or without usable gallery data, leaves the
     * editable setup.
     */
    private boolean
            editable = true;
    private boolean
            selectImageFlag = false;
    /**
     * Switches the layout mode and makes the dots visible when there is more than one picture.
     */
    private boolean noTitle = false;

    /**
     * The pager adapter's page tap handler: a BarToggleListener when editable, a
     * PreviewCloseClickListener otherwise.
     */
    private View.OnClickListener
            backClickListener;
    private ImageView
            editButton;
    private View.OnClickListener
            deleteClickListener = new PreviewDeleteClickListener(this);
    final ViewPager.OnPageChangeListener
            pageChangeListener = new PreviewPageChangeListener(this);

    /**
     * Read-only start. A null or empty list opens nothing, and an out-of-range position falls back
     * to 0; for example, position 5 with 3 pictures opens the first.
     */
    public static void start(Context context, ArrayList<Picture> pictures, int position) {
        if (pictures != null && !pictures.isEmpty()) {
            if (position < 0 || position >= pictures.size()) {
                position = 0;
            }

            Intent intent = new Intent(context, PreviewImageActivity.class);
            intent.putExtra("ImageGalleryData", new ImageGalleryData(position, pictures));
            intent.putExtra("editable", false);
            context.startActivity(intent);
            // The enter transition is set only when the caller is an Activity.
            if (context instanceof Activity) {
                Activity aty = (Activity) context;
                aty.overridePendingTransition(R.anim.q, 0);
            }
        }
    }

    /**
     * Same as the read-only start, plus the noTitle flag.
     */
    public static void start(Context context, boolean noTitle, ArrayList<Picture> pictures, int position) {
        if (pictures != null && !pictures.isEmpty()) {
            if (position < 0 || position >= pictures.size()) {
                position = 0;
            }

            Intent intent = new Intent(context, PreviewImageActivity.class);
            intent.putExtra("ImageGalleryData", new ImageGalleryData(position, pictures));
            intent.putExtra("editable", false);
            intent.putExtra("request_no_title", noTitle);
            context.startActivity(intent);
            if (context instanceof Activity) {
                Activity aty = (Activity) context;
                aty.overridePendingTransition(R.anim.q, 0);
            }
        }
    }

    /**
     * Read-only start that also passes selectImageFlag, which shows the edit button.
     */
    public static void start(Context context, ArrayList<Picture> pictures, int position, boolean selectImageFlag) {
        if (pictures != null && !pictures.isEmpty()) {
            if (position < 0 || position >= pictures.size()) {
                position = 0;
            }

            Intent intent = new Intent(context, PreviewImageActivity.class);
            intent.putExtra("ImageGalleryData", new ImageGalleryData(position, pictures));
            intent.putExtra("editable", false);
            intent.putExtra("select_image_flag", selectImageFlag);
            context.startActivity(intent);
            if (context instanceof Activity) {
                Activity aty = (Activity) context;
                aty.overridePendingTransition(R.anim.q, 0);
            }
        }
    }

    /**
     * Editable start, launched for a result so the caller gets the remaining list back. If the
     * context is not an Activity, nothing is started.
     */
    public static void start(Context context, int requestCode, ArrayList<Picture> pictures, int position) {
        if (pictures != null && !pictures.isEmpty()) {
            if (position < 0 || position >= pictures.size()) {
                position = 0;
            }

            Intent intent = new Intent(context, PreviewImageActivity.class);
            intent.putExtra("ImageGalleryData", new ImageGalleryData(position, pictures));
            intent.putExtra("request_code", requestCode);
            intent.putExtra("editable", true);
            if (context instanceof Activity) {
                Activity aty = (Activity) context;
                aty.startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * A missing intent, or a missing or wrongly typed ImageGalleryData extra, finishes the
     * activity. Any exception is only printed and leaves the earlier values in place.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            Parcelable extra;
            try {
                extra = intent.getParcelableExtra("ImageGalleryData");
                if (extra != null && extra instanceof ImageGalleryData) {
                    galleryData = (ImageGalleryData) extra;
                    editable = intent.getBooleanExtra("editable", true);
                    selectImageFlag = intent.getBooleanExtra("select_image_flag", false);
                    noTitle = intent.getBooleanExtra("request_no_title", false);
                    // In onCreate this runs after setLayoutMode(2), so it replaces that mode.
                    if (noTitle) {
                        setLayoutMode(1);
                    }
                } else {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setLayoutMode(2);
        // Must come before initViews, which reads editable, selectImageFlag and galleryData.
        readIntent();
        setContentView(R.layout.aw);

        ViewBinder2.bind(this);

        initViews();
        bindData();
    }

    /**
     * Rereads the intent and rebinds the pager but does not rebuild the views, so the buttons and
     * the tap handler keep the mode chosen in onCreate.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readIntent();
        bindData();
    }

    private void initViews() {
        if (editable) {
            backButton = addLeftButton(R.drawable.te, deleteClickListener);
            backButton.setOnClickListener(deleteClickListener);
            // In editable mode a page tap shows or hides the title bar instead of closing the
            // preview.
            backClickListener = new PreviewImageActivity.BarToggleListener();
        } else {
            backClickListener = new PreviewCloseClickListener(this);

            getTitleBar().getLeftButton().setVisibility(View.INVISIBLE);
        }
        // With a single read-only picture the whole title bar, including its "1/1" counter, is
        // hidden.
        if (!editable && galleryData.pictures.size() == 1) {
            getTitleBar().setVisibility(View.INVISIBLE);
        }
        // The bar lies over the photos: a dark face of its own keeps the title readable on a pale one.
        getTitleBar().setBackgroundColor(getResources().getColor(R.color.preview_title_bar));
        getTitleBar().getTitleView().setTextColor(0xffb2b2b2);
        getTitleBar().getLeftImageButton().setColorFilter(0xffb2b2b2);
        viewPager = ((ViewPager) findViewById(R.id.i6));
        pagerAdapter = new PhotoPagerAdapter(this, backClickListener);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pageChangeListener);

        editButton = (ImageView) findViewById(R.id.i7);
        editButton.setOnClickListener(new PreviewEditClickListener(this));
        if (selectImageFlag) {
            editButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
        }

        dotView = ((DotView) findViewById(R.id.i8));
        dotView.setDotDrawable(R.drawable.ck);
    }

    /**
     * Title and dots follow the pager's actual current item rather than galleryData.position.
     * Nothing happens when there is no data.
     */
    private void bindData() {
        if (galleryData != null) {
            pagerAdapter.setImageData(galleryData);
            viewPager.setCurrentItem(galleryData.position);
            updateTitle(viewPager.getCurrentItem());
            // The size check below runs after this, so with one picture the dots stay hidden even
            // when noTitle is set.
            if (noTitle) {
                dotView.setVisibility(View.VISIBLE);
            }
            if (galleryData.pictures.size() <= 1) {
                dotView.setVisibility(View.GONE);
            }
            dotView.setDotCount(galleryData.pictures.size());
            dotView.setCurrentDot(viewPager.getCurrentItem());
        }
    }

    /**
     * One-based counter: position 2 of 5 pictures shows "3/5". With no data the total is 0, so
     * position 0 shows "1/0".
     */
    final void updateTitle(int position) {
        int totalCount = galleryData != null && galleryData.pictures != null ? galleryData.pictures.size() : 0;
        setActionBarTitle(String.format("%d/%d", new Object[]{Integer.valueOf(position + 1), Integer.valueOf(totalCount)}));
    }

    /**
     * Exactly one picture gets the single-delete listeners, whose confirm also closes the preview.
     * Any other size gets the multi-delete listeners, which delete and stay.
     */
    final void showDeleteDialog() {
        if (galleryData.pictures.size() == 1) {
            MessageDialog.Builder builder = new MessageDialog.Builder(this);
            MessageDialog dialog = builder.setCancelable2(true).setMessageId(R.string.pd).setPositiveButtonId(R.string.pe, new SingleDeleteConfirmListener(this)).setNegativeButtonId(R.string.ft, new SingleDeleteCancelListener(this)).create();
            dialog.show();
        } else {
            MessageDialog.Builder builder = new MessageDialog.Builder(this);
            MessageDialog dialog = builder.setCancelable2(true).setMessageId(R.string.pc).setPositiveButtonId(R.string.ue, new MultiDeleteConfirmListener(this)).setNegativeButtonId(R.string.ft, new MultiDeleteCancelListener(this)).create();
            dialog.show();
        }
    }

    /**
     * Removes the picture and keeps a valid page. Deleting index 2 of 3 leaves 2 pictures and
     * shows index 1; deleting index 0 of 3 stays on index 0, which now holds the old second
     * picture.
     */
    final void deleteItem(int position) {
        Picture picture = galleryData.pictures.remove(position);
        if (picture != null) {
            // When the list becomes empty this gives -1; the single-delete path finishes the
            // activity right after.
            if (position >= galleryData.pictures.size()) {
                position = galleryData.pictures.size() - 1;
            }
            galleryData.position = position;
            pagerAdapter.setImageData(galleryData);
            viewPager.setCurrentItem(galleryData.position, false);
            updateTitle(viewPager.getCurrentItem());
        }
    }

    /**
     * Every close sets result -1, which equals Activity.RESULT_OK. When data was loaded, it also
     * puts the current list in SelectedUrls, so the caller sees deletions however the preview was
     * left.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        if (galleryData != null) {
            intent.putExtra("SelectedUrls", galleryData.pictures);
        }
        setResult(-1, intent);
        super.finish();

        // Only read-only previews get the exit transition, just as only the read-only starts set
        // the enter one.
        if (!editable) {
            overridePendingTransition(0, R.anim.r);
        }
    }

    /**
     * Result of the clip picker started with code 100: the first chosen path goes to uploadAvatar
     * and replaces the whole gallery as a single 200 by 200 picture at position 0, and the pager
     * is then rebound.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            ConditionalLog.verbose(logTag, "onActivityResult");
            ArrayList<String> pictureArray = data.getStringArrayListExtra("picture_array");
            if (pictureArray != null && !pictureArray.isEmpty()) {
                new ModifyUserInfoController().uploadAvatar(pictureArray.get(0));
                if (galleryData != null && galleryData.pictures != null) {
                    galleryData.position = 0;
                    galleryData.pictures.clear();
                    galleryData.pictures.add(new Picture(pictureArray.get(0), 200, 200));
                    bindData();
                }
            }
        }
    }

    /**
     * Editable-mode page tap handler that hides or shows the title bar with animations. It ignores
     * taps that arrive within 600 ms of the last accepted one.
     */
    class BarToggleListener implements View.OnClickListener {
        final View bar;
        /**
         * Starts at 0, so the first tap always passes the 600 ms check.
         */
        private long lastClickTime = 0;
        private boolean barVisible = true;

        private BarToggleListener() {
            bar = getTitleBar();
            bar.setVisibility(View.VISIBLE);
            barVisible = true;
        }

        @Override
        public void onClick(View v) {
            if (!isClickTooFrequent()) {
                if (barVisible) {
                    hideBar();
                } else {
                    showBar();
                }

                // The flag flips when an animation starts, not when it ends, so it holds the state
                // being moved to.
                barVisible = !barVisible;
                lastClickTime = System.currentTimeMillis();
            }
        }

        private boolean isClickTooFrequent() {
            // For example, a tap at 1000 ms after one accepted at 600 ms is ignored (400 < 600),
            // while a tap at 1300 ms is accepted.
            return System.currentTimeMillis() - lastClickTime < 600;
        }

        /**
         * Visibility is restored before animating, undoing the GONE left by the last hide, so the
         * bar is drawn while it comes in.
         */
        private void showBar() {
            bar.setVisibility(View.VISIBLE);
            bar.startAnimation(AnimationUtils.loadAnimation(PreviewImageActivity.this, R.anim.aj));
        }

        /**
         * The bar stays visible while this runs; BarHideAnimationListener sets it to GONE only
         * when the animation ends.
         */
        private void hideBar() {
            Animation anim = AnimationUtils.loadAnimation(PreviewImageActivity.this, R.anim.ak);
            anim.setAnimationListener(new BarHideAnimationListener(this));

            bar.startAnimation(anim);
        }
    }

}
