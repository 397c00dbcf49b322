/*
 * Screen for composing a channel post. A static start method first sets the post kind
 * (picture-text, outlink or friend) on the PublishManager singleton's params. onCreate reads those
 * params, drops pictures without a path, creates one controller for the kind and puts its view in
 * the container, and wires the publish button and emoji panel to that controller's editor. It then
 * listens for events that update the text, recolor the publish button, or show and hide the emoji
 * panel. tryPublish checks every controller and then requires login before continuing in
 * PublishLoginCallback. onDestroy clears the shared params.
 */
package com.tencent.gamebible.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.app.base.dialog.MessageDialog;
import com.tencent.gamebible.channel.friends.filter.data.ChannelGameTagInfo;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.publish.business.PublishManager;
import com.tencent.gamebible.publish.business.PublishParams;
import com.tencent.gamebible.publish.controller.PublishChannelFriendController;
import com.tencent.gamebible.publish.controller.PublishChannelOutlinkController;
import com.tencent.gamebible.publish.controller.PublishChannelPictextController;
import com.tencent.gamebible.publish.controller.PublishControllerBase;
import com.tencent.gamebible.text.comment.ChatplugEditText;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger2;
import unnamed.ViewDelegate;

public class PublishActivity extends ActionBarActivity implements EventReceiver {

    /**
     * 业务参数
     */
    PublishParams params;

    /**
     * Filled only by collectListeners, with one controller for a known type and none otherwise.
     */
    List<PublishControllerBase> controllers = new ArrayList<PublishControllerBase>();

    /**
     * 对应发表按钮，根据不同业务，设置不同样式
     */
    private TextView publishButton;

    @Bind(R.id.a9a)
    protected LinearLayout vControllerContainer;

    @Bind(R.id.a9b)
    protected FaceKeyBordPanel vFaceKeybordPanel;

    private long channelId;

    private boolean isPublishing = false;

    /**
     * 发图文帖
     *
     * @param context
     * @param requestCode
     */
    public static final void startPictext(Context context, int requestCode) {
        // The type goes onto the singleton rather than the intent because onCreate reads it from
        // PublishManager.
        PublishManager.getInstance().getParams().setType(PublishParams.TYPE_CHANNEL_PICTEXT);
        launch(context, null, requestCode);
    }

    /**
     * 发图文帖
     *
     * @param context
     * @param subject
     * @param requestCode
     */
    public static final void startPictextWithSubject(Context context, String subject, int requestCode) {
        PublishManager.getInstance().getParams().setType(PublishParams.TYPE_CHANNEL_PICTEXT);
        PublishManager.getInstance().getParams().setSubject(subject);
        launch(context, null, requestCode);
    }

    /**
     * 发外链帖
     *
     * @param context
     * @param requestCode
     */
    public static final void startOutlink(Context context, int requestCode) {
        PublishManager.getInstance().getParams().setType(PublishParams.TYPE_CHANNEL_OUTLINK);
        launch(context, null, requestCode);
    }

    /**
     * 发好友帖
     *
     * @param context
     * @param gameTagInfo
     * @param requestCode
     */
    public static final void startFriend(Context context, ChannelGameTagInfo gameTagInfo, int requestCode) {
        PublishManager.getInstance().getParams().setType(PublishParams.TYPE_CHANNEL_FRIEND);
        Bundle bundle = new Bundle();
        // Travels in the intent extras under the key that collectListeners reads back.
        bundle.putParcelable("CHANNEL_GAME_TAG_INFO", gameTagInfo);
        launch(context, bundle, requestCode);
    }

    /**
     * Static, so it keeps the class name of whichever context launched the screen last.
     */
    private static String sourceClassName = null;

    private static final void launch(Context context, Bundle bundle, int requestCode) {
        sourceClassName = context.getClass().getName();
        Intent intent = new Intent(context, PublishActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // From an Activity the screen returns a result under requestCode. Any other context has no
        // result channel and Android requires NEW_TASK there, so the requestCode is dropped.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order below matters. ButterKnife.bind must precede collectListeners, which adds
        // views to vControllerContainer. initPublishButton must precede any event that calls
        // updatePublishButton. bindFacePanelEditText reads the controller created by
        // collectListeners.
        params = PublishManager.getInstance().getParams();
        params.setCurrentEditActivityName(PublishActivity.class.getName());

        channelId = params.getChannelId();
        setContentView(R.layout.lj);
        ButterKnife.bind(this);
        filterImages();

        collectListeners();
        initPublishButton();
        bindFacePanelEditText();
        // Three sources are heard: EditTagsActivity code 1, publish_input_word code 1 and publish
        // codes 4, 5, 6, 8 and 9.
        EventCenter.getInstance().register(this, "EditTagsActivity", 1);
        EventCenter.getInstance().register(this, "publish_input_word", 1);
        EventCenter.getInstance().register(this, "publish", 4, 5, 6, 9, 8);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the shared params so the next start method begins from whatever
        // PublishManager.getParams provides.
        PublishManager.getInstance().setParams(null);
    }

    protected void addControllerView(ViewDelegate view) {
        // Each controller view gets its own full-width FrameLayout with a freshly generated id,
        // which hidePage receives together with the delegate.
        FrameLayout container = new FrameLayout(this);
        int id = DisplayUtils.generateViewId();
        container.setId(id);
        vControllerContainer.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                              LinearLayout.LayoutParams.WRAP_CONTENT));
        hidePage(id, view);
    }

    private void collectListeners() {
        // There is no default case: an unknown type leaves the title unchanged and controllers
        // empty. updatePublishButton then shows the enabled color, and tryPublish goes straight to
        // the login check.
        switch (params.getType()) {
            case PublishParams.TYPE_CHANNEL_PICTEXT: {
                setTitle(R.string.pz);
                PublishChannelPictextController controller =
                        new PublishChannelPictextController(channelId);
                addControllerView(controller);
                controllers.add(controller);
                break;
            }
            case PublishParams.TYPE_CHANNEL_OUTLINK: {
                setTitle(R.string.q1);
                PublishChannelOutlinkController outlink
                        = new PublishChannelOutlinkController(channelId);
                addControllerView(outlink);
                controllers.add(outlink);
                break;
            }
            case PublishParams.TYPE_CHANNEL_FRIEND: {
                setTitle(R.string.py);
                // Null when the screen was opened by a start method other than startFriend.
                ChannelGameTagInfo gameTagInfo = this.getIntent().getParcelableExtra("CHANNEL_GAME_TAG_INFO");
                PublishChannelFriendController friend =
                        new PublishChannelFriendController(channelId, gameTagInfo);
                addControllerView(friend);
                controllers.add(friend);
                break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 初始化发表按钮
     */
    private void initPublishButton() {
        // The returned TextView is kept so updatePublishButton can recolor it later.
        publishButton = addLeftTextButton(this.getString(R.string.pu), new PublishClickListener(this));
        setLeftButtonListener(new ActionBarBackListener(this));
    }

    /**
     * 过滤掉无效的图片
     */
    private void filterImages() {
        // Keeps only non-null pictures with a non-empty path. For example, [A, null, B with empty
        // path] becomes [A]; the sizes 3 and 1 differ, so the params get the new list. When
        // nothing is dropped, the original list is left in place.
        List<Picture> imagesInParam = params.getImages();
        List<Picture> images = new ArrayList<Picture>();
        if (null != imagesInParam) {
            int size = imagesInParam.size();
            for (int i = 0; i < size; ++i) {
                Picture picture = imagesInParam.get(i);
                if (picture != null && !TextUtils.isEmpty(picture.path)) {
                    images.add(picture);
                }
            }
            if (images.size() != imagesInParam.size()) {
                params.setImages(images);
            }
        }
        Logger2.log("PublishParams:", params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void updatePublishButton() {
        // True only when every controller's getHost is true, and true for an empty list. It picks
        // color y, otherwise color z.
        boolean present = true;
        for (int i = 0; i < controllers.size(); i++) {
            if (!controllers.get(i).getHost()) {
                present = false;
                break;
            }
        }
        publishButton.setTextColor(getResources().getColor(present ? R.color.y : R.color.z));
        // The size is reapplied at 16dip on every update.
        publishButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    final void tryPublish() {
        // 遍历判断是否可以发表
        for (int i = 0; i < controllers.size(); i++) {
            PublishControllerBase controller = controllers.get(i);
            if (!controller.getHost()) {
                DisplayUtils.showToast(controller.getHint());
                return;
            }
        }

        // 验证一下登录状态，成功之后自动回调后续代码
        LoginRouter loginRouter = LoginRouter.getInstance();
        // Publishing continues in PublishLoginCallback once the login check succeeds.
        loginRouter.ensureLoggedInWithHint(this, this.getPageName(), new PublishLoginCallback(this));
    }

    @Override
    public String getPageName() {
        return "write_feed";
    }

    @Override
    public void onEvent(Event event) {
        // For publish_input_word, only code 1 is used: its first param is cast to String and
        // stored as the post text.
        if ("publish_input_word".equals(event.source.name)) {
            String text;
            switch (event.what) {
                case 1:
                    text = (String) event.params[0];
                    params.setText(text);
                    break;
            }
        }

        // 更新发表按钮
        if ("publish".equals(event.source.name)) {
            // Codes 4 and 5 both recolor the publish button, 8 shows the emoji panel and 9 hides
            // it. Other codes, including the registered 6, do nothing here.
            switch (event.what) {
                case 4:
                    updatePublishButton();
                    break;
                case 5:
                    updatePublishButton();
                    break;
                case 8:
                    vFaceKeybordPanel.setVisibility(View.VISIBLE);
                    vFaceKeybordPanel.showFacePanel();
                    Logger2.log("WHAT_FACE_PANEL_SHOW");
                    break;
                case 9:
                    vFaceKeybordPanel.setVisibility(View.GONE);
                    vFaceKeybordPanel.hideFacePanel();
                    Logger2.log("WHAT_FACE_PANEL_HIDE");
                    break;
            }
        }
    }

    private void bindFacePanelEditText() {
        ChatplugEditText edit = null;
        // Only the first controller's editor is used, and only when it is a ChatplugEditText.
        // Otherwise the panel stays as the layout defined it.
        if (controllers.size() > 0) {
            EditText editText = controllers.get(0).getEditText();
            if (editText != null && editText instanceof ChatplugEditText) {
                edit = (ChatplugEditText) editText;
                if (edit != null) {
                    vFaceKeybordPanel.attachEditText(edit);
                } else {
                    vFaceKeybordPanel.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 返回按钮，弹出“是否退出"对话框
     */
    @Override
    public void onBackPressed() {

        // Back leaves at once unless some controller has input. With input, only picture-text and
        // outlink posts ask for confirmation first.
        boolean backValue = false;
        for (PublishControllerBase controller : controllers) {
            if (controller.hasInput()) {
                backValue = true;
                break;
            }
        }
        if (backValue == false) {
            super.onBackPressed();
        } else {
            // 非图片和链接类型则直接返回
            if (params.getType() != PublishParams.TYPE_CHANNEL_PICTEXT && params.getType() != PublishParams.TYPE_CHANNEL_OUTLINK) {
                super.onBackPressed();
            } else {
                new MessageDialog.Builder(this)
                        .setMessageId(R.string.pl)
                        .setPositiveButtonId(R.string.pm, new ConfirmClickListener(this))
                        .setNegativeButtonId(R.string.pk, new CancelClickListener(this)).create().show();
            }
        }
    }

    @Override
    public void finish() {
        // Hides the soft keyboard of the focused view before closing, whichever path leads here.
        InputMethodUtils.hideSoftInput(this, this.getCurrentFocus());
        super.finish();
    }

}
