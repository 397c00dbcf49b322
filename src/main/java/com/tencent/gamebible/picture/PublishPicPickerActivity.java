/*
 * Lets the user pick photos from device folders into an ordered selection, preview each one in a
 * zoomable view, and return the chosen paths to the caller. onResume starts the folder load once.
 * The folder list (dirEntries) feeds the grid and the folder dropdown, and onItemClick swaps the
 * grid to another folder. Grid taps go through onPictureClicked, which previews the picture,
 * toggles it in chosenPictures, and refreshes the button and grid. While a picture is shown,
 * matrix changes write crop fractions into its ClipPicture, and camera and crop results come back
 * through onActivityResult under request codes 11 and 12.
 */
package com.tencent.gamebible.picture;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.component.PermissionUtils;
import com.tencent.component.event.EventCenter;
import com.tencent.component.ui.widget.DebouncedClickListener;
import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.ui.widget.photoview.PhotoView;
import com.tencent.component.ui.widget.photoview.PhotoAttacher;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.picture.business.PictureLoader;
import com.tencent.gamebible.picture.view.PictureDragHandler;
import com.tencent.gamebible.publish.business.PublishManager;
import com.tencent.gamebible.publish.business.PublishParams;
import com.tencent.gamebible.sticker.StickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AsyncImageHolder;
import unnamed.AsyncListAdapter;
import unnamed.ConditionalLog;
import unnamed.Logger2;
import unnamed.ViewBinder2;

public class PublishPicPickerActivity extends CommonControlActivity implements AdapterView.OnItemClickListener,
        PhotoAttacher.OnMatrixChangeListener {
    /**
     * Intent extra keys shared by the static launchers and readIntentExtras; a key changed on one
     * side only would silently fall back to the defaults read there.
     */
    private static final String intent_arr_key_chosen = "multi_have_chosen";
    private static final String intent_int_key_max_num = "multi_max_pic_num";
    private static final String intent_bool_key_to_post = "to_publish";
    private static final String intent_bool_key_to_clip = "to_clip";


    @Bind(R.id.a_e)
    protected Button vCancel;
    @Bind(R.id.a_f)
    protected Button vNext;
    @Bind(R.id.ct)
    protected TextView vTitle;
    private String currentImageUrl;
    @Bind(R.id.a3n)
    protected GridView vPicturesGrid;
    @Bind(R.id.a_d)
    protected View vPicturesGridHeader;
    /**
     * Folder key to picture-list pairs, shared by reference with the dropdown adapter and indexed
     * by currentDirIndex. onActivityResult treats entry 0 as the list that receives new camera
     * shots.
     */
    List<Map.Entry<String, List<Picture>>> dirEntries = new ArrayList<Map.Entry<String, List<Picture>>>();
    public int currentDirIndex = 0;
    /**
     * Upper bound on chosenPictures; readIntentExtras defaults it to 1 when the caller passes
     * none.
     */
    private int maxPicNum = 0;
    PictureGridAdapter gridAdapter;
    boolean publishMode = false;
    boolean clipMode = false;
    /**
     * Ordered selection. Its order sets the badge numbers in the grid and the order of paths
     * returned by finish or sent on by submitChosenImages.
     */
    List<ClipPicture> chosenPictures = new ArrayList<ClipPicture>(6);
    /**
     * Every picture that has been chosen or previewed. Entries stay here after being deselected,
     * so their saved crop state is reused if the picture is chosen again.
     */
    private List<ClipPicture> clipPictures = new ArrayList<ClipPicture>();
    @Bind(R.id.a_b)
    protected ViewGroup vPhotoViewParent;
    @Bind(R.id.a_c)
    protected PhotoView vPhotoView;

    final PictureGridAdapter.PictureActionListener pictureActionListener = new PublishPicItemListener(this);

    final AsyncImageHolder.AsyncImageListener asyncImageListener = new UploadStateListener(this);


    @Bind(R.id.a3o)
    protected ViewGroup lyDirListLayout;
    @Bind(R.id.a3q)
    protected ListView lvDirList;

    private DirListAdapter dirAdapter;
    PictureDragHandler dirPickerView;
    DebouncedClickListener dirToggleListener = new PickerClickListener(this);
    private boolean dirsLoaded = false;


    /**
     * Single-picture crop flow: max is 1 and clipMode is set, so a tap replaces the selection and
     * a camera shot goes straight to startPhotoCrop.
     */
    public static final void launchClipPicker(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PublishPicPickerActivity.class);
        intent.putExtra(intent_int_key_max_num, 1);
        intent.putExtra(intent_bool_key_to_clip, true);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * 上传图片 多张图片选择 接口
     *
     */
    public static final void launchMultiPicker(Activity activity, ArrayList<String> preChosen, int max,
            int activityResultCode) {
        // No mode flag is set here, so publishMode and clipMode stay false and onPictureClicked
        // takes its default branch. preChosen paths become the initial selection.
        Intent intent = new Intent(activity, PublishPicPickerActivity.class);
        intent.putStringArrayListExtra(intent_arr_key_chosen, preChosen);
        intent.putExtra(intent_int_key_max_num, max);
        activity.startActivityForResult(intent, activityResultCode);

    }

    /**
     * 上传图片 多张图片选择 接口
     *
     */
    public static final void launchMultiPickerFromFragment(Fragment fragment, ArrayList<String> preChosen, int max,
            int activityResultCode) {
        Intent intent = new Intent(fragment.getActivity(), PublishPicPickerActivity.class);
        intent.putStringArrayListExtra(intent_arr_key_chosen, preChosen);
        intent.putExtra(intent_int_key_max_num, max);
        fragment.startActivityForResult(intent, activityResultCode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView and updateNextButton, because the button label reads
        // chosenPictures, publishMode and maxPicNum.
        readIntentExtras();

        setContentView(R.layout.ls);
        ViewBinder2.bind(this);
        // Relies on the binding call above having filled vNext, vCancel and vTitle.
        updateNextButton();
        setSwipeBackEnable(false);

        gridAdapter = new PictureGridAdapter(this);
        vPicturesGrid.setAdapter(gridAdapter);
        gridAdapter.setPictureActionListener(pictureActionListener);

        vPicturesGrid.setOnScrollListener(new PublishPicScrollListener(this));

        lyDirListLayout.setOnClickListener(dirToggleListener);
        dirAdapter = new DirListAdapter(this);
        dirAdapter.setItems(dirEntries);
        lvDirList.setAdapter(dirAdapter);
        lvDirList.setOnItemClickListener(this);

        // The folder dropdown starts hidden; toggleDirList(true) is the path that shows it.
        lyDirListLayout.setVisibility(View.GONE);


        // Requests decoding at full screen size for the preview.
        vPhotoView.getAsyncOptions().setSize(InputMethodUtils.getScreenWidth(this),
                InputMethodUtils.getScreenHeight(this));
        vPhotoView.setAsyncImageListener(asyncImageListener);
        // Crop fractions are recomputed in onMatrixChanged on every pan or zoom of the preview.
        vPhotoView.setOnMatrixChangeListener(this);
    }

    /**
     * Each pre-chosen path gets a single ClipPicture object placed in both lists, so crop state
     * saved through either list is shared.
     */
    private void readIntentExtras() {
        List<String> proChosenPics = getIntent().getStringArrayListExtra(intent_arr_key_chosen);
        if (proChosenPics != null) {
            for (String p : proChosenPics) {
                ClipPicture clipPicture = new ClipPicture(p);
                chosenPictures.add(clipPicture);
                clipPictures.add(clipPicture);
            }
        }
        maxPicNum = getIntent().getIntExtra(intent_int_key_max_num, 1);
        publishMode = getIntent().getBooleanExtra(intent_bool_key_to_post, false);
        clipMode = getIntent().getBooleanExtra(intent_bool_key_to_clip, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        // loadPictures guards itself with dirsLoaded, so calling it on every resume starts the
        // folder load only once.
        loadPictures();
        super.onResume();
    }


    @Override
    public String getPageName() {
        return null;
    }

    /**
     * Visibility is the only state for whether the dropdown is open; toggleDirList sets it and
     * onBackPressed reads it.
     */
    final boolean isDirListShowing() {
        return lyDirListLayout.getVisibility() == View.VISIBLE;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the folder list is handled. Picking the folder already shown skips the grid reset
        // but still closes the dropdown.
        if (parent == lvDirList) {
            // List Listener
            if (currentDirIndex != position) {
                Map.Entry<String, List<Picture>> selectedEntry = dirEntries.get(position);

                gridAdapter.setItems(selectedEntry.getValue());
                vPicturesGrid.setSelection(0);
                currentDirIndex = position;
                // The "#@ALL" key gets a string resource as its title; any other key is a
                // directory path shortened by PictureLoader.fileName.
                String dirTitle = "#@ALL".equals(selectedEntry.getKey()) ? getString(R.string.nx)
                        : PictureLoader.fileName(selectedEntry.getKey());
                vTitle.setText(dirTitle);
            }
            toggleDirList(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 11 is the camera started by openCamera. With no folders loaded yet there is no
        // list to insert into, so the shot is dropped.
        if (11 == requestCode && resultCode == RESULT_OK) {
            if (dirEntries.isEmpty()) {
                // dirs are not loaded yet
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            String capturedImage = data.getStringExtra("capture_path");
            if (clipMode) {
                startPhotoCrop(capturedImage);
            } else {
                List<Picture> allPictures = dirEntries.get(0).getValue();
                Picture newPic = new Picture(capturedImage);
                // Inserting at index 1 keeps entry 0's first item in front; DirListAdapter
                // likewise skips index 0 of the "#@ALL" list when counting. The grid adapter holds
                // its own copy, so setItems below is needed for the new picture to appear.
                allPictures.add(1, newPic);

                // Chooses and previews the new shot; toggleChoose still applies the maxPicNum
                // limit.
                toggleChoose(newPic);
                showPreview(newPic);
                gridAdapter.setItems(allPictures);
                gridAdapter.notifyDataSetChanged();
                dirAdapter.setItems(dirEntries);
                dirAdapter.notifyDataSetChanged();
            }
        } else if (12 == requestCode && resultCode == RESULT_OK) {
            String crippedUrl = data.getStringExtra("CROP_IMAGE_URL");
            if (!TextUtils.isEmpty(crippedUrl)) {
                chosenPictures.clear();
                chosenPictures.add(new ClipPicture(crippedUrl));
                finish();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Label example: in publishMode with 2 chosen and max 6, the text is the resource string
     * followed by "(2/6)". The button is enabled and coloured active only when at least one
     * picture is chosen.
     */
    private void updateNextButton() {
        StringBuffer sb = new StringBuffer(getString(R.string.nh));
        if (publishMode) {
            sb.append("(").append(chosenPictures.size()).append("/").append(maxPicNum).append(")");
        }
        vNext.setText(sb.toString());
        vNext.setEnabled(chosenPictures.size() > 0);
        int color = getResources().getColor(chosenPictures.size() > 0 ? R.color.y : R.color.z);
        vNext.setTextColor(color);

        vNext.setVisibility(View.VISIBLE);
        // Listeners are reattached on every call. dirToggleListener receives clicks for next,
        // cancel and the title.
        vNext.setOnClickListener(dirToggleListener);
        vCancel.setOnClickListener(dirToggleListener);
        vTitle.setOnClickListener(dirToggleListener);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        ArrayList<String> result = new ArrayList<String>();
        for (int i = 0; i < chosenPictures.size(); i++) {
            result.add(chosenPictures.get(i).path);
        }
        intent.putStringArrayListExtra("picture_array", result);

        super.finish();

        overridePendingTransition(0, R.anim.l);
    }

    @Override
    public void onBackPressed() {
        // super.finish() skips the override above, so the RESULT_CANCELED set here is not replaced
        // by RESULT_OK. In the other modes, back first closes an open dropdown.
        if (clipMode) {
            setResult(RESULT_CANCELED);
            super.finish();
            overridePendingTransition(0, R.anim.l);
        } else {
            if (isDirListShowing()) {
                toggleDirList(false);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Showing refreshes the dropdown from dirEntries, fades the backdrop in over 200 ms and slides
     * the list down from one list height above. Hiding fades out and slides up over 300 ms. The
     * title's end icon is swapped in both cases.
     */
    void toggleDirList(boolean show) {
        if (!show) {
            lyDirListLayout.setVisibility(View.GONE);
            lvDirList.setVisibility(View.GONE);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(300);
            alphaAnimation.setInterpolator(new DecelerateInterpolator());
            lyDirListLayout.startAnimation(alphaAnimation);

            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
            translateAnimation.setDuration(300);
            translateAnimation.setInterpolator(new DecelerateInterpolator());
            lvDirList.startAnimation(translateAnimation);

            vTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a0i, 0);
        } else {
            dirAdapter.setItems(dirEntries);
            lyDirListLayout.setVisibility(View.VISIBLE);
            lvDirList.setVisibility(View.VISIBLE);

            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(200);
            alphaAnimation.setInterpolator(new AccelerateInterpolator());
            lyDirListLayout.startAnimation(alphaAnimation);

            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
            translateAnimation.setDuration(300);
            translateAnimation.setInterpolator(new AccelerateInterpolator());
            lvDirList.startAnimation(translateAnimation);

            vTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.a0j, 0);
        }
    }

    private void loadPictures() {
        // dirsLoaded is set as soon as the load is requested, not when it returns, so a second
        // resume cannot start a second load. PickerDataListener receives the result, and
        // ViewInitTask is posted to run 500 ms later.
        if (!dirsLoaded) {
            PictureLoader.load(new PickerDataListener(this));
            dirsLoaded = true;
            postDelayed(new ViewInitTask(this), 500);
        }
    }

    @Override
    protected void onDestroy() {
        EventCenter.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * publishMode and the default branch behave alike. The capture item checks the limit before
     * opening the camera; other items are previewed and then toggled.
     */
    void onPictureClicked(int index, View view) {
        Picture clickedPicture = gridAdapter.getPictureAt(index);

        if (publishMode) {
            if ("#capture".equals(clickedPicture.path)) {
                if (chosenPictures.size() >= maxPicNum) {
                    showMaxPicToast();
                } else {
                    openCamera();
                }
            } else {
                showPreview(clickedPicture);
                toggleChoose(clickedPicture);
            }
        } else if (clipMode) {
            // Clip mode keeps at most one picture and applies no limit check; the capture item
            // leaves the selection empty until the camera or crop result arrives.
            chosenPictures.clear();
            if ("#capture".equals(clickedPicture.path)) {
                openCamera();
            } else {
                showPreview(clickedPicture);
                chosenPictures.add(new ClipPicture(clickedPicture.path));
                gridAdapter.notifyDataSetChanged();
                updateNextButton();
            }
        } else {
            if ("#capture".equals(clickedPicture.path)) {
                if (chosenPictures.size() >= maxPicNum) {
                    showMaxPicToast();
                } else {
                    openCamera();
                }
            } else {
                showPreview(clickedPicture);
                toggleChoose(clickedPicture);
            }
        }

    }

    private void showMaxPicToast() {
        showToast(getString(R.string.jt, maxPicNum));
    }

    /**
     * Before the preview switches, the outgoing image's scale and matrix are saved into its
     * ClipPicture, creating and registering one if needed. On the first preview prevUrl is null
     * and nothing is saved. currentImageUrl drives the grid's highlight mask, but the grid is not
     * refreshed here.
     */
    void showPreview(Picture picture) {
        String prevUrl = vPhotoView.getAsyncImageUrl();
        if (!picture.path.equals(prevUrl)) {
            ClipPicture prevClip = findClipPicture(prevUrl);
            if (prevClip == null && prevUrl != null) {
                prevClip = new ClipPicture(prevUrl);
                clipPictures.add(prevClip);
            }

            if (prevClip != null) {
                saveCropState(prevClip);
            }

            currentImageUrl = picture.path;
            vPhotoView.setAsyncImageUrl(picture.path);
        }
    }

    @Override
    public void onMatrixChanged(RectF rect) {
        ClipPicture clip = findClipPicture(vPhotoView.getAsyncImageUrl());
        if (clip != null) {
            // cropLeft =left/scaledWidth
            // cropRight =right/scaledWidth
            // scaledWidth = right - left
            // cropTop =top/scaledHeight
            // cropBottom =bottom/scaledHeight
            // scaledHeight = bottom - top
            int maskLeft = (int) rect.left;
            int maskRight = (int) rect.right;
            int maskTop = (int) rect.top;
            int maskBottom = (int) rect.bottom;

            int maskWidth = vPhotoViewParent.getRight() - vPhotoViewParent.getLeft();
            int maskHeight = vPhotoViewParent.getBottom() - vPhotoViewParent.getTop();
            int intLeft = maskLeft < 0 ? 0 - maskLeft : 0;
            // When the image edge lies inside the parent, its width is used. When it overhangs,
            // the visible end is the parent width shifted by the left overhang, which is measured
            // from the image's own left edge.
            int intRight = maskRight < maskWidth ? maskRight - maskLeft : maskWidth + Math.abs(maskLeft);
            int intTop = maskTop < 0 ? 0 - maskTop : 0;
            int intBottom = maskBottom < maskHeight ? maskBottom - maskTop : maskHeight + Math.abs(maskTop);

            int scaledWidth = maskRight - maskLeft;
            int scaledHeight = maskBottom - maskTop;

            clip.cropLeft = intLeft / (float) scaledWidth;
            clip.cropTop = intTop / (float) scaledHeight;
            clip.cropRight = intRight / (float) scaledWidth;
            clip.cropBottom = intBottom / (float) scaledHeight;
            Logger2.log(new Object[]{new File(clip.path).getName(), "scale:", vPhotoView.getScale()});
        }
    }

    /**
     * Saving only when the clip's path matches the URL currently displayed keeps one picture's
     * matrix from being stored on another. The matrix is copied, so later preview changes do not
     * alter the saved state.
     */
    private void saveCropState(ClipPicture prevClip) {
        // make sure prevClip matches prevUrl
        if (prevClip != null && prevClip.path != null && prevClip.path.equals(vPhotoView.getAsyncImageUrl())) {
            prevClip.scale = vPhotoView.getScale();
            Matrix matrix = vPhotoView.getImageMatrix();
            prevClip.imageMatrix = new Matrix(matrix);
            // The values array is filled only for the log line.
            float[] values = new float[9];
            matrix.getValues(values);
            Logger2.log(new Object[]{new File(prevClip.path).getName(), "Save scale:", vPhotoView.getScale(),
                    "matrix:", values});
        }
    }

    /**
     * There are three outcomes. A chosen picture is removed, regardless of the limit, and the
     * badge numbers after it shift down. At the limit, a new pick only shows the toast. Otherwise
     * the existing ClipPicture is reused so its crop state carries over, or a new one is added to
     * both lists. Example: with max 3 and 3 chosen, tapping a fourth picture shows the toast.
     */
    private void toggleChoose(Picture clickedPicture) {
        // selected ?
        ClipPicture clip = findChosenPicture(clickedPicture.path);
        if (clip != null) {
            chosenPictures.remove(clip);
        } else if (chosenPictures.size() >= maxPicNum) {
            showMaxPicToast();
        } else {
            // unselected ? add to selected
            ClipPicture clipPicture = findClipPicture(clickedPicture.path);
            if (clipPicture != null) {
                chosenPictures.add(clipPicture);
            } else {
                ClipPicture clip2 = new ClipPicture(clickedPicture.path);
                chosenPictures.add(clip2);
                clipPictures.add(clip2);
            }

        }
        gridAdapter.notifyDataSetChanged();
        updateNextButton();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1: the camera opens once the permission turns out to be granted.
        if (requestCode == 1) {
            if (PermissionUtils.hasPermission((Context) this,Manifest.permission.CAMERA)) {
                openCamera();
            }
        }else if(requestCode == 3){
            if (PermissionUtils.hasPermission((Context) this,Manifest.permission.READ_EXTERNAL_STORAGE)){

            }
        }
    }

    private void openCamera() {
        CaptureImageActivity.start(this, 11);
    }

    /**
     * The chosen paths in selection order go to startStickerActivity instead of back to the
     * caller.
     */
    final void submitChosenImages() {
        int count = chosenPictures.size();
        ArrayList<String> list = new ArrayList<String>(count);

        for (int i = 0; i < count; i++) {
            list.add(chosenPictures.get(i).path);
        }

        startStickerActivity(list);
    }

    private void startStickerActivity(List<String> list) {
        // Pictures are handed over through the shared PublishManager params rather than intent
        // extras. super.finish() below skips the override, so no "picture_array" result is set on
        // this path.
        PublishParams param = PublishManager.getInstance().getParams();
        ArrayList<Picture> pictureList = new ArrayList<Picture>();

        for (int i = 0; i < list.size(); i++) {
            pictureList.add(new Picture(list.get(i)));
        }

        param.setImages(pictureList);
        Logger2.log(new Object[]{"onCreate before start:", String.valueOf(System.currentTimeMillis())});

        StickerActivity.start(this, 1, 0);

        super.finish();
        overridePendingTransition(R.anim.o, R.anim.n);
    }

    /**
     * Returns the live chosenPictures list, not a copy; the grid adapter reads it to number the
     * selected items.
     */
    public List<ClipPicture> collectListeners() {
        return chosenPictures;
    }

    /**
     * Linear search by path equality, returning the first match. A null path argument matches
     * nothing and returns null.
     */
    public ClipPicture findChosenPicture(String path) {
        ClipPicture clip = null;
        for (int i = 0; i < chosenPictures.size(); i++) {
            clip = chosenPictures.get(i);
            if (clip.path.equals(path)) {
                return clip;
            }
        }
        return null;
    }

    /**
     * Same search over clipPictures, which also holds previewed pictures that are not currently
     * chosen.
     */
    public ClipPicture findClipPicture(String path) {
        ClipPicture clip = null;
        for (int i = 0; i < clipPictures.size(); i++) {
            clip = clipPictures.get(i);
            if (clip.path.equals(path)) {
                return clip;
            }
        }
        return null;
    }

    /**
     * 启动裁剪界面的接口函数
     *
     * @param path 图片地址
     */
    void startPhotoCrop(String path) {
        // Crop width is the screen width less 38 dp. The final 12 must match the crop branch in
        // onActivityResult.
        PhotoCropActivity.startCrop(
                this,
                path,
                InputMethodUtils.getScreenWidth(this) - DisplayUtils.dpToPx(this, 38),
                0,
                1,
                320,
                320,
                2,
                0,
                12); //request code

    }

    /**
     * Crop fractions default to the whole image (0,0 to 1,1). scale and imageMatrix are set by
     * saveCropState but are not written to a Parcel, so after a round trip they return to 1 and
     * null.
     */
    static final class ClipPicture implements Parcelable {
        public String path;
        public float cropLeft = 0, cropTop = 0;
        public float cropRight = 1, cropBottom = 1;
        public float scale = 1f;
        public Matrix imageMatrix;

        /**
         * Reads fields in exactly the order writeToParcel writes them; any change must keep both
         * in step.
         */
        protected ClipPicture(Parcel in) {
            path = in.readString();
            cropLeft = in.readFloat();
            cropTop = in.readFloat();
            cropRight = in.readFloat();
            cropBottom = in.readFloat();
        }

        public ClipPicture(String path) {
            this.path = path;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(path);
            dest.writeFloat(cropLeft);
            dest.writeFloat(cropTop);
            dest.writeFloat(cropRight);
            dest.writeFloat(cropBottom);
        }

        public static final Creator<ClipPicture> CREATOR = new ClipPictureCreator();
    }


    /**
     * Holds its own copy of the current folder's pictures, so callers that change a source list
     * must call setItems again to show the change.
     */
    static class PictureGridAdapter extends AsyncListAdapter {
        private boolean placeholderMode;
        private List<Picture> pictures = new ArrayList();

        private PublishPicPickerActivity activity;

        @Override
        public Object getItem(int position) {
            return getPictureAt(position);
        }

        public PictureGridAdapter(PublishPicPickerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void setItems(List list) {
            pictures.clear();
            pictures.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public List<Picture> getItems() {
            return pictures;
        }

        @Override
        public int getCount() {
            return pictures.size();
        }

        public Picture getPictureAt(int position) {
            // Returns null only when the list is empty; an index out of range still throws.
            return pictures.isEmpty() ? null : pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PictureViewHolder holder = null;
            if (null == convertView) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.lw, null);
                holder = new PictureViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (PictureViewHolder) convertView.getTag();
            }

            final PublishPicPickerActivity activity = this.activity;

            Picture pic = getPictureAt(position);

            // The capture item shows only captureView. Other items show the image, or a colour
            // placeholder when placeholderMode is on, plus the highlight and selection badges.
            if (!"#capture".equals(pic.path)) {
                if (placeholderMode) {
                    holder.image.setAsyncImageUrl(null);
                    holder.image.setImageResource(R.color.q);
                } else {
                    holder.image.setAsyncImageUrl(pic.path);
                }

                holder.indexText.setVisibility(activity.clipMode ? View.GONE : View.VISIBLE);
                holder.image.setVisibility(View.VISIBLE);
                holder.captureView.setVisibility(View.GONE);

                boolean select = pic.path.equals(activity.currentImageUrl);
                holder.selectedMask.setVisibility(select ? View.VISIBLE : View.GONE);

                // The badge shows the picture's 1-based position in chosenPictures, for example
                // "3" for the third chosen picture. It is blank when the picture is not chosen,
                // and the number text is hidden in clip mode.
                List<ClipPicture> listeners = activity.collectListeners();
                int selectIndex = -1;
                for (int i = 0; i < listeners.size(); i++) {
                    if (listeners.get(i).path.equals(pic.path)) {
                        selectIndex = i;
                        break;
                    }
                }

                boolean selected = selectIndex != -1;

                holder.indexText.setSelected(selected);
                holder.indexText.setText(selected ? String.valueOf(selectIndex + 1) : "");
                holder.checkIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
            } else {
                holder.indexText.setVisibility(View.GONE);
                holder.image.setVisibility(View.GONE);
                holder.checkIcon.setVisibility(View.GONE);
                holder.selectedMask.setVisibility(View.GONE);

                holder.captureView.setVisibility(View.VISIBLE);
                holder.captureView.setOnClickListener(new PublishPicDeleteListener(this, position, convertView));
            }

            // New listeners carrying this position are built on every bind, so a recycled
            // convertView never keeps a stale position.
            holder.image.setOnClickListener(new PublishPicDeleteAltListener(this, position, convertView));
            holder.maskLayout.setOnClickListener(new PublishPicPreviewListener(this, position, convertView));
            return convertView;
        }

        public void setPlaceholderMode(boolean placeholderMode) {
            this.placeholderMode = placeholderMode;
        }

        private static class PictureViewHolder {
            public AsyncImageView image;
            public ViewGroup maskLayout;
            public ImageView checkIcon;
            public TextView indexText;
            public View captureView;
            public View selectedMask;

            /**
             * Cells are looked up once per inflated view and cached through the view's tag.
             */
            public PictureViewHolder(View convertView) {
                image = (AsyncImageView) convertView.findViewById(R.id.a3t);
                checkIcon = (ImageView) convertView.findViewById(R.id.a3x);
                indexText = (TextView) convertView.findViewById(R.id.a3w);
                captureView = convertView.findViewById(R.id.a3y);
                maskLayout = (ViewGroup) convertView.findViewById(R.id.a_h);
                selectedMask = convertView.findViewById(R.id.a_g);

                int screenWidth = InputMethodUtils.getScreenWidth(convertView.getContext());
                // Asks for a square decode size; the quarter-screen size is set first and the 160
                // dp size after it.
                int imageSize = screenWidth / 4;
                image.getAsyncOptions().setSize(imageSize, imageSize);

                int previewSize = 160;
                previewSize = DisplayUtils.dpToPx(convertView.getContext(), previewSize);
                image.getAsyncOptions().setSize(previewSize, previewSize);
            }
        }

        PictureActionListener listener;

        public void setPictureActionListener(PictureActionListener listener) {
            this.listener = listener;
        }

        /**
         * Callbacks for choosing a cell and for requesting its preview, each given the cell's
         * position and view.
         */
        public static interface PictureActionListener {
            void onPictureSelected(int position, View view);

            void onPreviewRequested(int position, View view);
        }
    }


    /**
     * Renders one row per dirEntries entry with a name, a picture count and a 256 by 256
     * thumbnail.
     */
    private static class DirListAdapter extends AsyncListAdapter<Map.Entry<String, List<Picture>>> {
        private static final String TAG = DirListAdapter.class.getSimpleName();

        private PublishPicPickerActivity activity;
        private final int thumbWidth = 256;
        private final int thumbHeight = 256;

        public DirListAdapter(PublishPicPickerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void setItems(List<Map.Entry<String, List<Picture>>> items) {
            super.setItems(items);
        }

        @Override
        public int getCount() {
            return getItems().size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DirViewHolder holder;
            if (null == convertView) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.lv, null);
                holder = new DirViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (DirViewHolder) convertView.getTag();
            }

            Map.Entry<String, List<Picture>> entry = getItems().get(position);
            String imagePath = null;
            String entryDirName;
            int entryCount = entry.getValue().size();
            String key = entry.getKey();
            // The "#@ALL" list's first item is not counted and not used as a thumbnail. Example:
            // 11 items show "10张" with item 1 as the thumbnail. Other folders show their full
            // count and first picture; an empty folder passes a null thumbnail URL.
            if ("#@ALL".equals(key)) {
                entryDirName = activity.getString(R.string.nx);
                entryCount--;
                if (entry.getValue().size() > 1) {
                    imagePath = entry.getValue().get(1).path;
                }
            } else {
                entryDirName = PictureLoader.fileName(key);
                if (entry.getValue().size() > 0) {
                    imagePath = entry.getValue().get(0).path;
                }
            }

            ConditionalLog.debug(TAG, "get dir view dirName:" + entryDirName + " key:" + key);

            holder.dirName.setText(entryDirName);
            holder.dirCount.setText(String.valueOf(entryCount) + "张");
            holder.thumbImage.getAsyncOptions().setSize(thumbWidth, thumbHeight);
            holder.thumbImage.setAsyncImageUrl(imagePath);

            return convertView;
        }

        static class DirViewHolder {
            public AsyncImageView thumbImage;
            public TextView dirName;
            public TextView dirCount;
            public ImageView dirIcon;


            public DirViewHolder(View convertView) {
                thumbImage = (AsyncImageView) convertView.findViewById(R.id.a3t);
                // Clears the pressed-state overlay on the folder thumbnail.
                thumbImage.setPressedStateOverlay(null);
                dirName = (TextView) convertView.findViewById(R.id.a3u);
                dirCount = (TextView) convertView.findViewById(R.id.a3v);
                dirIcon = (ImageView) convertView.findViewById(R.id.a3w);
            }
        }
    }

}
