/*
 * Builds the per-topic action sheet for a channel feed and runs each chosen action through a chain
 * of small listener classes. showMenu picks items from the topic's permission flags. Each item's
 * click listener calls back into this object to open a confirmation, input or reason dialog. That
 * dialog's confirm listener then calls the method that shows the shared progress dialog and sends
 * a request through topicService. The matching request callback later toasts the outcome and calls
 * dismissProgress, so every showProgress before a request is paired with a dismiss in its
 * callback. One instance reuses a single action sheet and a single loading dialog across topics.
 */
package com.tencent.gamebible.channel.feed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.app.base.dialog.LoadingDialog;
import com.tencent.gamebible.app.base.dialog.MessageDialog;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicBase;
import com.tencent.gamebible.global.bean.topic.TopicOperation;
import com.tencent.gamebible.global.bean.topic.TopicPindao;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.pictext.ReportDialog;
import com.tencent.gamebible.share.share.ShareActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AtTextHelper;
import unnamed.ConditionalLog;
import unnamed.PictureUrlUtils;

/**
 * Shows the action menu of a feed topic, handles the selected actions and sends the requests.
 */
public class FeedTopicActions {

    static final String TAG = FeedTopicActions.class.getSimpleName();

    /**
     * Context for the dialogs, toasts, share launch and report events built here; the request
     * callbacks reach it through menu.context.
     */
    Context context;

    /**
     * Sends the delete, pin, mute, daily and report requests; it is created once in the
     * constructor and is also used directly by RecommendInputListener.
     */
    TopicRequestManager topicService;

    /**
     * Callback after deleting topic success.
     */
    DeleteCallback deleteCallback;

    TopicSelectedListener topicListener;

    /**
     * Called by DeleteRequestCallback only after the server accepts a deletion; the field may stay
     * null, and the callback checks for that.
     */
    public interface DeleteCallback {
        void onTopicDeleted(Topic topic);
    }

    public interface TopicSelectedListener {
        void onTopicSelected(Topic topic);
    }

    public FeedTopicActions(Context context) {
        this.context = context;
        topicService = new TopicRequestManager();
    }

    /**
     * Shows the action menu for the topic.
     */
    public void showMenu(Topic topic) {
        // A null topic shows nothing. Callers must pass a topic whose topicOperation is set,
        // because it is read below without a check.
        if (topic == null)
            return;

        // The sheet is created once and reused; its items are set anew from the list built below
        // on every call.
        if (menuDialog == null) {
            menuDialog = new ActionSheetDialog(context);
        }
        List<ActionSheetDialog.ActionItem> actions = new ArrayList<>();

        // Share is offered only when the topic has a non-empty share URL, which shareTopic then
        // reads without checking.
        if (topic.topicExtra != null && !TextUtils.isEmpty(topic.topicExtra.shareUrl)) {
            actions.add(createShareItem(topic));
        }


        // Each flag below adds one item, in this order: share, recommend, report, mute, pin,
        // delete. Example: a topic with a share URL and only canView set gets share and delete.
        TopicOperation operation = topic.topicOperation;

        if (operation.canEditTopic) {
            actions.add(createRecommendItem(topic));
        }
        if (operation.restricted) {
            actions.add(createReportItem(topic));
        }
        if (operation.canReply) {
            actions.add(createMuteItem(topic));
        }
        // Pinning needs a topicBase whose type is not 5, and canModerate.
        if (topic.topicBase != null && topic.topicBase.type != 5 && operation.canModerate) {
            actions.add(createSetTopItem(topic));
        }
        if (operation.canView) {
            actions.add(createDeleteItem(topic));
        }

        menuDialog.setItems(actions, true);
        menuDialog.show();
    }

    private ActionSheetDialog.ActionItem createShareItem(Topic topic) {
        return new ActionSheetDialog.ActionItem("分享", new ShareClickListener(this, topic));
    }

    public final void shareTopic(Topic topic) {
        String url = topic.topicExtra.shareUrl;
        String imageUrl = null;
        String content = null;
        // Requires topicExtra, its share URL and topicExtra.pindao to be non-null, because all
        // three are read unchecked.
        TopicBase topicBase = topic.topicBase;
        // Image and text are taken from the content that matches the topic type
        switch (topicBase.type) {
            // Type 0 uses the first picture and the text. The outlink and video types use their picture
            // and text, and those pictures must be non-null.
            case 0:
                if (topicBase.pictext == null) {
                    ConditionalLog.error(TAG, "ERROR type is pictext but content is not pictext");
                } else {
                    ArrayList<Picture> pictures = topicBase.pictext.picList;
                    if (pictures != null && pictures.size() > 0) {
                        // Only the first picture is used, and its URL comes from PictureUrlUtils.
                        imageUrl = PictureUrlUtils.getSecondaryPictureUrl(pictures.get(0).pictureRich, 2);
                    }
                    content = topicBase.pictext.text;
                }
                break;
            case 1:
                if (topicBase.outlink != null) {
                    content = topicBase.outlink.desc;
                    imageUrl = topicBase.outlink.picture.path;
                }
                break;
            case 2:
                if (null != topicBase.video) {
                    imageUrl = topicBase.video.cover.path;
                    content = topicBase.video.text;
                }
                break;
            default:
                break;
        }
        // Mention tags are stripped from the share text whatever the topic type.
        content = AtTextHelper.stripAtTags(content);
        // The title is the channel name with a # prefix, for example "#Example".
        String title = "#" + topic.topicExtra.pindao.pindaoName;
        ConditionalLog.debug(TAG, "share: url:" + url + ", title:" + title + ", content:" + content + ", imageUrl:" + imageUrl);
        // When no image URL was found, for instance a type-0 topic with no pictures, the share URL
        // is passed in the image slot.
        ShareActivity.launchShare(context,
                1,
                url,
                title,
                content,
                imageUrl == null ? url : imageUrl
        );
    }

    private ActionSheetDialog.ActionItem createDeleteItem(Topic topic) {
        ActionSheetDialog.ActionItem item = new ActionSheetDialog.ActionItem("删除", new DeleteClickListener(this, topic));
        item.textColor = Color.RED;
        return item;
    }

    /**
     * Nothing is deleted here. Only the positive button leads to deleteTopic, through
     * DeleteConfirmListener, and the negative button has no listener.
     */
    final void confirmDelete(Topic topic) {
        MessageDialog.Builder dialogBuilder = new MessageDialog.Builder(context);
        dialogBuilder.setTitleId(R.string.uf)
                .setMessageId(R.string.ug)
                .setPositiveButtonId(R.string.ue, new DeleteConfirmListener(this, topic))
                .setNegativeButtonId(R.string.ft, null);
        dialogBuilder.create().show();
    }

    final void deleteTopic(Topic topic) {
        // Progress opens before sending and DeleteRequestCallback hides it on either outcome; the
        // callback gets no Finishable.
        showProgress("");
        topicService.deleteTopic(topic.topicBase.topicId, new DeleteRequestCallback(this, null, topic));
    }

    /**
     * The label follows the current isTop flag, so the same item either pins or unpins.
     */
    private ActionSheetDialog.ActionItem createSetTopItem(Topic topic) {
        String text = topic.topicExtra.isTop ? "取消置顶" : "置顶";
        return new ActionSheetDialog.ActionItem(text, new SetTopClickListener(this, topic));
    }

    /**
     * Title and message follow isTop at the moment the dialog opens; SetTopConfirmListener reads
     * isTop again when the button is pressed.
     */
    final void confirmSetTop(Topic topic) {
        MessageDialog.Builder dialogBuilder = new MessageDialog.Builder(context);
        String title = topic.topicExtra.isTop ? "取消置顶" : "确认置顶";
        String message = topic.topicExtra.isTop ? "确认取消置顶该贴吗？" : "确认置顶该贴吗？";
        dialogBuilder.setTitle2(title)
                .setMessage(message)
                .setPositiveButtonId(R.string.ue, new SetTopConfirmListener(this, topic))
                .setNegativeButtonId(R.string.ft, null);
        dialogBuilder.create().show();
    }

    /**
     * Without a channel, nothing is sent and no progress appears. cancelSetTop and mute use the
     * same guard.
     */
    final void setTop(Topic topic) {
        TopicPindao pindao = topic.topicExtra.pindao;
        if (pindao != null) {
            showProgress("");
            topicService.addPindaoTopTopic(topic.topicBase.topicId, pindao.pindaoId, new PinTopicCallback(this, null, topic));
        }
    }

    final void cancelSetTop(Topic topic) {
        TopicPindao pindao = topic.topicExtra.pindao;
        if (pindao != null) {
            showProgress("");
            topicService.cancelPindaoTopTopic(topic.topicBase.topicId, pindao.pindaoId, new UnpinTopicCallback(this, null, topic));
        }
    }

    /**
     * The label follows isForbidden, so one item toggles muting for the topic's author in this
     * channel.
     */
    private ActionSheetDialog.ActionItem createMuteItem(Topic topic) {
        return new ActionSheetDialog.ActionItem(topic.topicExtra.isForbidden ? "取消禁言" : "禁言", new SignInClickListener(this, topic));
    }

    final void confirmMute(Topic topic) {
        MessageDialog.Builder dialogBuilder = new MessageDialog.Builder(context);
        dialogBuilder.setTitle2(topic.topicExtra.isForbidden ? "确认取消禁言" : "确认禁言")
                .setMessage(topic.topicExtra.isForbidden ? "确认取消该用户在该频道下禁言吗?" : "确认禁止该用户在该频道下发贴吗？")
                .setPositiveButtonId(R.string.ue, new MuteConfirmListener(this, topic))
                .setNegativeButtonId(R.string.ft, null);
        dialogBuilder.create().show();
    }

    final void mute(Topic topic) {
        TopicPindao pindao = topic.topicExtra.pindao;
        if (pindao != null) {
            showProgress("");
            // Requests the opposite of the current isForbidden. The local flag flips only after
            // success, in MuteRequestCallback.
            topicService.disableSendPindaoMsg(pindao.pindaoId, topic.topicBase.user.userId, !topic.topicExtra.isForbidden, new MuteRequestCallback(this, null, topic));
        }
    }

    /**
     * Shorthand for logging with only the standard parameters.
     */
    final void logEvent(String eventId, Topic topic) {
        logEvent(eventId, topic, null);
    }

    /**
     * The event is reported only when the topic has a channel; otherwise it is dropped without
     * notice.
     */
    final void logEvent(String eventId, Topic topic, Map<String, String> params) {
        if (topic.topicExtra.pindao != null) {
            String channelId = String.valueOf(topic.topicExtra.pindao.pindaoId);
            // Every event carries the channel ID, topic ID and current account ID. Caller params
            // are added after them, for example settop=1 from SetTopClickListener.
            FeedReporter.ReportParams reportParams = new FeedReporter.ReportParams()
                    .addParam("channel_id", channelId)
                    .addParam("feed_id", String.valueOf(topic.topicBase.topicId))
                    .addParam("account_id", String.valueOf(LoginManager.getInstance().getCurrentUserId()));
            if (params != null)
                reportParams.addParams(params);
            FeedReporter.reportContextEvent(context, eventId, reportParams.getParams());
        }
    }

    private ActionSheetDialog.ActionItem createRecommendItem(Topic topic) {
        return new ActionSheetDialog.ActionItem("推荐为频道日报", new RecommendClickListener(this, topic));
    }

    /**
     * Opens a free-text dialog. RecommendInputListener checks and sends the text, and
     * RecommendRequestCallback closes the dialog only after success.
     */
    final void showRecommendInput(Topic topic) {

        InputDialog dialog = new InputDialog(context);
        dialog.setTitleText("请输入日报推荐语");
        dialog.setMessageText("推荐内容将以消息的形式发送给频道成员");
        dialog.setHint("15个字以内");
        dialog.setInputListener(new RecommendInputListener(this, topic, dialog));
        dialog.show();
    }

    private ActionSheetDialog.ActionItem createReportItem(Topic topic) {
        return new ActionSheetDialog.ActionItem("举报", new ReportClickListener(this, topic));
    }

    /**
     * Opens the reason picker; the chosen reason reaches submitRecommend through
     * RecommendPictextListener.
     */
    final void showPictextEditor(Topic topic) {
        ReportDialog dialog = new ReportDialog(context);
        dialog.setOnReasonSelectedListener(new RecommendPictextListener(this, topic));
        dialog.show();
    }

    /**
     * Sends reportComment with the given values; FeedActionCallback toasts the outcome and hides
     * the progress.
     */
    final void submitRecommend(long topicId, String reason, long accountId, int reason2) {
        showProgress("");
        topicService.reportComment(topicId, reason, accountId, reason2, new FeedActionCallback(this, null));
    }

    public void setDeleteCallback(DeleteCallback callback) {
        this.deleteCallback = callback;
    }

    /**
     * One loading dialog is shared by all requests, so if two requests overlap, the first callback
     * to finish hides it.
     */
    private LoadingDialog progressDialog;
    private ActionSheetDialog menuDialog;

    /**
     * The dialog is created on first use and then reused, and each call replaces its message.
     */
    void showProgress(String str) {
        if (progressDialog == null)
            progressDialog = new LoadingDialog(context);
        progressDialog.setMessage(str);
        progressDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Static so that callbacks can pass whichever context they hold; the toast uses the short
     * duration.
     */
    static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
