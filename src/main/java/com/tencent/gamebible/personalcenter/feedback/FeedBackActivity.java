/*
 * Runs the feedback screen: a length-limited text box, a picture grid ending in an add
 * placeholder, and a submit button in the title bar. The grid's tiles call back into this
 * activity: a tap opens the picture picker and a long press offers delete. Picker results are
 * inserted before the placeholder so it stays last. Submitting goes through FeedBackManager, which
 * reports to SubmitCallback when pictures are attached and to feedBackCallback for text only; both
 * close the screen on success.
 */
package com.tencent.gamebible.personalcenter.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.task.Task;
import com.tencent.component.task.TaskListener;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.app.base.dialog.LoadingDialog;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.picture.LocalPicPickerActivity;
import com.tencent.gamebible.text.comment.ChatplugEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: FeedBackActivity
 * @Description: 意见反馈界面
 */
public class FeedBackActivity extends ActionBarActivity implements View.OnClickListener, View.OnLongClickListener {

    @Bind(R.id.tu)
    ChatplugEditText mEditText;
    @Bind(R.id.tv)
    GridView mFeedBackImg;
    /**
     * Local picture paths followed by the "default_img" placeholder; since new pictures are
     * inserted before it, the placeholder is always the last entry and is counted in the size.
     */
    ArrayList<String> imgList;
    FeedBackImgAdapter imgAdapter;

    FeedBackManager manager;
    private ActionSheetDialog actionDialog;

    LoadingDialog loadingDialog2;

    ActivityRequestCallback<String> feedBackCallback = new FeedBackRequestCallback(this, this);

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collectListeners();
    }

    private void collectListeners() {
        setContentView(R.layout.et);

        ButterKnife.bind(this);
        setLayoutMode(0);

        loadingDialog2 = new LoadingDialog(this);

        initEditText();
        initActionBar();
        initImgGrid();

        manager = new FeedBackManager();
    }

    private void initEditText() {
        mEditText.setMaxLength(401);
        mEditText.addTextChangedListener(new FeedBackTextWatcher(this));
    }

    private void initActionBar() {
        setActionBarTitle(getResources().getString(R.string.jk));

        TextView tv = getTitleBar().addLeftTextButton(getResources().getString(R.string.jg),
                new SubmitClickListener(this));
        tv.setTextColor(getResources().getColor(R.color.l));

    }

    private void initImgGrid() {
        imgAdapter = new FeedBackImgAdapter(this, this, this);
        imgList = new ArrayList<>();

        // placeholder item that opens the picture picker
        imgList.add("default_img");
        imgAdapter.setItems(imgList);

        mFeedBackImg.setAdapter(imgAdapter);
    }

    @Override
    public void onClick(View view) {
        Object[] tag = (Object[]) view.getTag();
        // Only tiles tagged by FeedBackImgAdapter carry a two-element {item, position} array; any
        // other tag length is ignored.
        if (tag.length != 2) {
            return;
        }

        if (tag[0] == null || !(tag[0] instanceof String) || !"default_img".equals(tag[0])) {
            return;
        }

        // The picker is asked for at most 4 minus the list size: with only the placeholder, 4 - 1
        // = 3 pictures may be picked; with three pictures added the result is 0 and the picker is
        // not opened.
        int available = 4 - imgList.size();
        if (available > 0) {
            LocalPicPickerActivity.startPicker(this, available);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK answer to request code 100 carrying a non-empty "picture_array" changes
        // the grid.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> picArray = data.getStringArrayListExtra("picture_array");

                if (picArray != null && picArray.size() > 0) {
                    // Inserting at size - 1 keeps the placeholder last: [placeholder] plus picks a
                    // and b becomes [a, b, placeholder].
                    imgList.addAll(imgList.size() - 1, picArray);

                    imgAdapter.setItems(imgList);
                }
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {

        Object[] tag = (Object[]) view.getTag();
        if (tag.length != 2) {
            return true;
        }

        // Long-pressing the placeholder does nothing; a real picture opens a delete sheet for its
        // grid position. Returning true consumes the long press, so no click follows it.
        if (tag[1] != null && tag[0] != null
                && !"default_img".equals((String) tag[0])
                && tag[1] instanceof Integer) {
            int position = (Integer) tag[1];
            showDeleteDialog(position);
        }
        return true;
    }

    private void showDeleteDialog(int position) {

        // The sheet is created once and reused; its items are replaced on every call so the delete
        // listener targets the position just pressed.
        if (actionDialog == null)
            actionDialog = new ActionSheetDialog(this);

        List<ActionSheetDialog.ActionItem> items = new ArrayList<>();
        ActionSheetDialog.ActionItem deleteItem = new ActionSheetDialog.ActionItem();
        deleteItem.text = getString(R.string.iq);
        deleteItem.textColor = 0xFFFF5C50;
        // The position is fixed when the sheet is built, and it matches the imgList index because
        // the adapter's positions follow that list.
        deleteItem.listener = new DeleteClickListener(this, position);

        items.add(deleteItem);

        actionDialog.setItems(items, true);

        actionDialog.show();
    }

    class SubmitCallback implements TaskListener<ProtocolResponse> {

        @Override
        public void onProgress(Task task, float progress) {
        }

        @Override
        public void onResult(Task task, ProtocolResponse response) {
            // Dismissing the dialog and finishing are skipped when the activity is already
            // finishing, but the success toast is shown either way.
            if (!isFinishing()) {
                loadingDialog2.dismiss();
                finish();
            }

            DisplayUtils.showToast(getResources().getString(R.string.jj));
        }

        @Override
        public void onError(Task task, int errCode, String msg) {
            if (!isFinishing()) {
                loadingDialog2.dismiss();
            }
            // Falls back to a fixed network-failure message when the error carries no text.
            if (!TextUtils.isEmpty(msg)) {
                DisplayUtils.showToast(msg);
            } else {
                DisplayUtils.showToast("提交失败，请检查网络重试");
            }
        }

        @Override
        public void onStateChanged(Task task, int state) {

        }
    }
}
