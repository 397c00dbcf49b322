/*
 * Lets the user pick one or more local pictures, browsing them by folder in a grid, and returns
 * the chosen paths to the caller. The max count from the intent decides the mode. Above 1, the
 * grid toggles selections, the title-bar confirm text counts them and a preview screen can edit
 * them; otherwise a single tap returns at once. Camera capture, preview and crop run as child
 * activities whose results come back through onActivityResult. Exits go through deliverResult,
 * which either sets the result or, when request_flag is 1, hands the pictures to the sticker
 * screen.
 */
package com.tencent.gamebible.picture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.picture.business.PictureLoader;
import com.tencent.gamebible.picture.view.PicDirectoryAdapter;
import com.tencent.gamebible.picture.view.PicGridAdapter;
import com.tencent.gamebible.sticker.StickerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ConditionalLog;

/**
 * 从手机中选择照片页面
 */
public class LocalPicPickerActivity extends ActionBarActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    public static final String TAG = LocalPicPickerActivity.class.getSimpleName();
    /**
     * True only when the allowed maximum is above 1; set once in onCreate.
     */
    private boolean multiSelect = false;
    /**
     * 1 returns picked paths directly, 2 sends a single pick through cropping first; read from the
     * launch_mode extra.
     */
    private int launchMode = 1;
    // 文件列表
    List<Map.Entry<String, List<Picture>>> folders = new ArrayList<Map.Entry<String, List<Picture>>>();
    /**
     * Index into folders of the folder currently shown in the grid; starts at 0.
     */
    public int selectedFolderIndex = 0;
    // 限制图片个数
    private int maxPicNum = 0;
    boolean showCapture = false;

    private ViewGroup bottomBar;
    private Button folderButton;
    private ViewGroup folderContainer;
    private Button previewButton;
    private ListView folderListView;
    private GridView gridView;
    private TextView confirmText;

    PicGridAdapter pictureAdapter;
    private PicDirectoryAdapter folderAdapter;
    /**
     * When 1, deliverResult sends non-empty picks to StickerActivity instead of returning them to
     * the caller.
     */
    private int requestFlag = 0;
    /**
     * Paths in selection order; this order sets preview positions and the order of returned
     * results.
     */
    private List<String> chosenUrls = new ArrayList<String>(6);

    public static final void startPicker(Activity activity, int max) {
        startPicker(activity, null, max);
    }

    public static final void startPicker(Activity activity, ArrayList<String> chosen, int max) {
        startPicker(activity, chosen, max, true);
    }

    /**
     * The other Activity overloads end here, with showCapture defaulting to true. All use request
     * code 100 and launch mode 1; a null chosen list starts the picker with nothing selected.
     */
    public static final void startPicker(Activity activity, ArrayList<String> chosen, int max, boolean showCapture) {
        Intent intent = new Intent(activity, LocalPicPickerActivity.class);
        intent.putExtra("launch_mode", 1);
        intent.putStringArrayListExtra("multi_have_chosen", chosen);
        intent.putExtra("multi_max_pic_num", max);
        intent.putExtra("show_capture", showCapture);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Same extras as the Activity form, but the result goes to the fragment; a null fragment
     * starts nothing.
     */
    public static final void startPicker(Fragment fragment, ArrayList<String> chosen, int max, boolean showCapture) {
        if(fragment != null) {
            Intent intent = new Intent(fragment.getActivity(), LocalPicPickerActivity.class);
            intent.putExtra("launch_mode", 1);
            intent.putStringArrayListExtra("multi_have_chosen", chosen);
            intent.putExtra("multi_max_pic_num", max);
            intent.putExtra("show_capture", showCapture);
            fragment.startActivityForResult(intent, 100);
        }
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All launch extras are read before the views are built, because updateConfirmText and the
        // grid adapter depend on multiSelect and the counts.
        launchMode = getIntent().getIntExtra("launch_mode", 1);
        List<String> hasChosen = getIntent().getStringArrayListExtra("multi_have_chosen");
        if (hasChosen != null) {
            for (String url : hasChosen) {
                chosenUrls.add(url);
            }
        }
        // Without the extra the max defaults to 1, which makes the picker single-select.
        maxPicNum = getIntent().getIntExtra("multi_max_pic_num", 1);
        showCapture = getIntent().getBooleanExtra("show_capture", true);
        requestFlag = getIntent().getIntExtra("request_flag", 0);

        // For example, max 9 gives multi-select with confirm text 确定(0/9), while max 1 or 0 gives
        // single-select, where a tap returns at once.
        multiSelect = maxPicNum > 1;

        setContentView(R.layout.iz);
        getTitleBar().setTitle(R.string.nz);
        confirmText = new TextView(this);
        confirmText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        confirmText.setGravity(Gravity.CENTER_VERTICAL);
        confirmText.setPadding(DisplayUtils.dpToPx(this, 12.0f), 0, DisplayUtils.dpToPx(this, 12.0f), 0);
        confirmText.setTextColor(getResources().getColor(R.color.z));

        getTitleBar().addMenuView(confirmText);
        getTitleBar().setMenuVisible(true);
        confirmText.setOnClickListener(this);
        // Called once confirmText exists, so it starts in the right state for any preselected
        // paths.
        updateConfirmText();
        gridView = (GridView) findViewById(R.id.a3n);
        pictureAdapter = new PicGridAdapter(this, multiSelect);
        gridView.setAdapter(pictureAdapter);
        pictureAdapter.setListener(pictureSelectListener);
        gridView.setOnScrollListener(new LocalPicScrollListener(this));

        bottomBar = (ViewGroup) findViewById(R.id.a3p);
        folderButton = (Button) findViewById(R.id.a3r);
        folderContainer = (ViewGroup) findViewById(R.id.a3o);
        folderListView = (ListView) findViewById(R.id.a3q);
        previewButton = (Button) findViewById(R.id.a3s);
        previewButton.setOnClickListener(this);
        bottomBar.setOnClickListener(this);
        folderContainer.setOnClickListener(this);

        folderAdapter = new PicDirectoryAdapter(this);
        folderAdapter.setItems(folders);
        folderListView.setAdapter(folderAdapter);
        folderListView.setOnItemClickListener(this);
        folderButton.setOnClickListener(this);
        // The folder list starts hidden; the folder button, a tap on the mask or the back key
        // toggle it.
        folderContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        // Starts loading the first time the page resumes; later resumes keep what is shown because
        // loadPictureFolders checks picturesLoaded.
        loadPictureFolders();
        super.onResume();
    }

    public void onClick(View view) {
        if (view == folderButton) {
            setFolderListVisible(!isFolderListShown());
        } else if (folderContainer == view) {
            // click the masked
            setFolderListVisible(false);
        } else if (confirmText == view) {
            // Returns a copy of the selection with source 0.
            ArrayList<String> ret = new ArrayList<String>();
            ret.addAll(chosenUrls);
            deliverResult(0, ret);
        } else if (view == previewButton) {
            // The preview opens at the first chosen picture.
            openPreview(0);
        }
    }

    private boolean isFolderListShown() {
        return folderContainer.getVisibility() == View.VISIBLE;
    }

    public void onItemClick(AdapterView<?> view, View clicked, int position, long id) {
        if (view == folderListView) {
            // Picking the folder already shown only closes the list. Another folder replaces the
            // grid items, scrolls to the top and relabels the button, using a string resource for
            // the "#@ALL" key and the folder's file name otherwise.
            if (selectedFolderIndex != position) {
                Map.Entry<String, List<Picture>> folder = folders.get(position);
                pictureAdapter.setItems(folder.getValue());
                gridView.setSelection(0);
                selectedFolderIndex = position;
                folderButton.setText("#@ALL".equals(folder.getKey()) ? getString(R.string.nx) : PictureLoader.fileName(folder.getKey()));
            }
            setFolderListVisible(false);
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 101 is the camera. In mode 1 its path is returned with source 1; in mode 2 it
        // goes to cropping.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            String path = data.getStringExtra("capture_path");
            switch (launchMode) {
                case 1:
                    ArrayList<String> ret1 = new ArrayList<String>();
                    ret1.add(path);
                    deliverResult(1, ret1);
                    break;
                case 2:
                    cropImage(path);
                    break;
            }

        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            // Request 3 is the crop screen; the cropped file is returned as a single picture with
            // source 0.
            String path = data.getStringExtra("CROP_IMAGE_URL");
            ConditionalLog.debug(TAG, "Clipped picture path:" + path);
            ArrayList<String> ret = new ArrayList<String>();
            ret.add(path);
            finishWithPictures(ret);
        } else if (requestCode == 102) {
            // Request 102 is the preview screen; its selection replaces the current one whatever
            // the result code.
            restoreChosenFromIntent(resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rebuilds chosenUrls from the Picture list the preview returns under SelectedUrls, so
     * deselections made there carry back. It then refreshes the counter, the preview button and
     * the grid's selection marks.
     */
    private void restoreChosenFromIntent(int resultCode, Intent data) {
        ArrayList<Picture> results = data.getParcelableArrayListExtra("SelectedUrls");

        chosenUrls.clear();
        for (int i = 0; i < results.size(); i++) {
            String path = results.get(i).path;
            chosenUrls.add(path);
        }
        // 刷新界面
        updateConfirmText();
        updateDoneButton();
        pictureAdapter.notifyDataSetChanged();
    }

    private void updateDoneButton() {
        // The preview button shows only in mode 1 multi-select with at least one pick.
        if (launchMode == 1 && multiSelect && chosenUrls.size() > 0) {
            previewButton.setVisibility(View.VISIBLE);
        } else {
            previewButton.setVisibility(View.GONE);
        }
    }

    private void updateConfirmText() {
        // In multi-select the text shows count over max. For example, 2 of 9 reads 确定(2/9) and is
        // enabled with color y; at 0 picks it is disabled and uses color z. In single-select it is
        // made invisible but keeps its space in the title bar.
        if (multiSelect) {
            StringBuffer buffer = new StringBuffer("确定");
            confirmText.setText(buffer.append("(").append(chosenUrls.size()).append("/").append(maxPicNum).append(")"));

            confirmText.setEnabled(chosenUrls.size() > 0);
            int color = getResources()
                    .getColor(chosenUrls.size() > 0 ? R.color.y : R.color.z);
            confirmText.setTextColor(color);

            confirmText.setVisibility(View.VISIBLE);
        } else {
            confirmText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Starts the crop screen for one path with a width of the screen width less 38dp; request code
     * 3 brings the cropped path back to onActivityResult.
     */
    private void cropImage(String path) {
        // 进行裁剪，产生一个裁剪后图片
        PhotoCropActivity.startCrop(this, path,
                InputMethodUtils.getScreenWidth(this) - DisplayUtils.dpToPx(this, 38.0f),
                0,
                1,
                320,
                320,
                1,
                0,
                3);
    }

    /**
     * Delivers with source 0, the same as a gallery pick.
     */
    private void finishWithPictures(ArrayList<String> ret) {
        deliverResult(0, ret);
    }

    private void deliverResult(int from, ArrayList<String> pics) {
        // requestFlag为1时交给表情页面处理选中图片
        if (requestFlag == 1 && !pics.isEmpty()) {
            // Wraps each path in a Picture for the sticker screen.
            ArrayList<Picture> pictures = new ArrayList<Picture>();
            for (int i = 0; i < pics.size(); i++) {
                pictures.add(new Picture(pics.get(i)));
            }
            StickerActivity.start(this, pictures, 0, 1);
            this.overridePendingTransition(R.anim.o, R.anim.n);
            // Calls super.finish directly, which skips this class's finish override and its exit
            // transition; no result is set for the caller.
            super.finish();
        } else {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("picture_array", pics);
            // picture_from tells the caller the source: 1 for a camera shot, 0 for every other
            // path.
            intent.putExtra("picture_from", from);

            // Modes 1 and 2 both return RESULT_OK with the same intent.
            switch (launchMode) {
                case 1:
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
                case 2:
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void finish() {
        // The exit transition is replaced after super.finish, and only when request_flag is 1.
        super.finish();
        if (requestFlag == 1) {
            this.overridePendingTransition(0, R.anim.l);
        }
    }

    public void onBackPressed() {
        // Back first closes an open folder list and leaves the page only when the list is already
        // closed.
        if (isFolderListShown()) {
            setFolderListVisible(false);
        } else {
            super.onBackPressed();
        }
    }

    private void setFolderListVisible(boolean flag) {
        // Hiding sets both views GONE first, then plays a 300ms fade on the mask and a 200ms slide
        // down by the list's own height.
        if (!flag) {
            folderContainer.setVisibility(View.GONE);
            folderListView.setVisibility(View.GONE);

            Animation hideAnimation = new AlphaAnimation(1, 0);
            hideAnimation.setDuration(300);
            folderContainer.startAnimation(hideAnimation);

            hideAnimation = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 1);
            hideAnimation.setDuration(200);
            folderListView.startAnimation(hideAnimation);
        } else {
            // Showing rebinds the adapter so it reflects the current contents of folders, then
            // fades the mask in and slides the list up from one height below, each over 200ms.
            folderAdapter.setItems(folders);
            folderContainer.setVisibility(View.VISIBLE);
            folderListView.setVisibility(View.VISIBLE);

            Animation visibleAnimation = new AlphaAnimation(0, 1);
            visibleAnimation.setDuration(200);
            folderContainer.startAnimation(visibleAnimation);

            visibleAnimation = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 1,
                    TranslateAnimation.RELATIVE_TO_SELF, 0);
            visibleAnimation.setDuration(200);
            folderListView.startAnimation(visibleAnimation);
        }
    }

    /**
     * Guards loadPictureFolders so the load starts once per activity instance.
     */
    private boolean picturesLoaded = false;

    private void loadPictureFolders() {
        if (picturesLoaded) {
            return;
        }
        // onDestroy also dismisses this loading dialog, so it cannot outlive the page.
        showLoading(getString(R.string.ny));
        PictureLoader.load(new LocalPicLoadListener(this));
        // Set right after the load starts, not when it completes, so a resume during loading does
        // not start a second load.
        picturesLoaded = true;
    }

    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }

    /**
     * Created with the instance, so it already exists when onCreate attaches it to the grid
     * adapter.
     */
    final PicGridAdapter.ItemActionListener pictureSelectListener = new LocalPicItemListener(this);

    void onPictureClicked(int position, View view) {
        Picture picture = pictureAdapter.getPicture(position);
        // The "#capture" path marks the camera tile, which opens the camera instead of selecting a
        // picture.
        if ("#capture".equals(picture.path)) {
            openCamera();
        } else {
            if (multiSelect) {
                // A new picture is selected if there is room, and one already chosen stays chosen;
                // either way the preview opens at its place in the selection. Example with max 3
                // and chosen [a, b]: tapping c selects it and previews index 2, and tapping a
                // previews index 0. With [a, b, c], tapping d only shows the limit toast.
                if (chosenUrls.size() < maxPicNum || chosenUrls.contains(picture.path)) {
                    if (!chosenUrls.contains(picture.path)) {
                        togglePictureSelected(position, view);
                    }
                    openPreview(new ArrayList(chosenUrls).indexOf(picture.path));
                } else {
                    Toast.makeText(this, String.format("你最多只能选择%d张图片", maxPicNum), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Single-select returns the tapped path at once in mode 1, or sends it to cropping
                // first in mode 2.
                String path = picture.path;
                // 直接点击图片，根据launchMode组织返回参数
                switch (launchMode) {
                    case 1:
                        ArrayList<String> ret1 = new ArrayList<String>();
                        ret1.add(path);
                        finishWithPictures(ret1);
                        break;
                    case 2:
                        cropImage(path);
                        break;
                }
            }
        }
    }

    /**
     * Toggles the tapped picture in or out of chosenUrls and refuses additions past maxPicNum with
     * a toast. It updates the cell's cover and check image only when the cell has a cover view.
     */
    void togglePictureSelected(int position, View view) {
        Picture picture = pictureAdapter.getPicture(position);
        View cover = view.findViewById(R.id.a3w);
        ImageView iv = (ImageView) view.findViewById(R.id.a3x);
        if (chosenUrls.contains(picture.path)) {
            chosenUrls.remove(picture.path);
            if (cover != null) {
                cover.setSelected(false);
                iv.setVisibility(View.GONE);
            }
        } else if (chosenUrls.size() >= maxPicNum) {
            Toast.makeText(this, "你最多只能选择" + maxPicNum + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            chosenUrls.add(picture.path);
            if (cover != null) {
                cover.setSelected(true);
                iv.setVisibility(View.VISIBLE);
            }
        }
        // The counter and preview button are refreshed even when the limit blocked the change.
        updateConfirmText();
        updateDoneButton();
    }

    private void openCamera() {
        // Request code 101 brings the captured path back to onActivityResult.
        CaptureImageActivity.start(this, 101);
    }

    /**
     * Builds Picture objects from the chosen paths in selection order and starts the preview with
     * request code 102; initPosition indexes this list.
     */
    private void openPreview(int initPosition) {
        ArrayList<Picture> pictures = new ArrayList<Picture>();
        for (int i = 0; i < chosenUrls.size(); i++) {
            String url = chosenUrls.get(i);
            pictures.add(new Picture(url));
        }

        PreviewImageActivity.start(this, 102, pictures, initPosition);
    }

    /**
     * Returns the live selection list, not a copy, so a caller that changes it changes what is
     * selected and later returned.
     */
    public List<String> collectListeners() {
        return chosenUrls;
    }
}
