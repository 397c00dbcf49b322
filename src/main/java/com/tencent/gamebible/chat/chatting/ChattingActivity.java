/*
 * Runs a one-to-one chat screen with the user passed in the launch intent. onCreate wires the
 * paged list, its adapter and the footer input panel, registers with the shared ChatModel, and
 * starts a session that loads the newest messages and scrolls to the bottom. Text from the footer
 * is sent through ChatModel with sendCallback. Failed rows come back through the adapter's resend
 * listener to resendMessage, which records them in sendingMessages under sendLock. Load results
 * and scrolling are applied by tasks posted to a main-thread handler.
 */
package com.tencent.gamebible.chat.chatting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.chat.model.ChatMessage;
import com.tencent.gamebible.chat.model.ChatModel;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.text.comment.CommentPanel;

import java.util.HashMap;
import java.util.List;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;
import unnamed.ViewBinder2;

/**
 * 聊天页.
 */
public class ChattingActivity extends ActionBarActivity implements View.OnClickListener,
        View.OnTouchListener, LoginRouter.LoginCallback, CommentPanel.CommentPanelListener {
    static final String TAG = ChattingActivity.class.getSimpleName();

    @Bind(R.id.pz) ChatMessagePagingListView lvChat;
    @Bind(R.id.q0) ChatFooterPanel footerPanel;

    /** 处理器 */
    private Handler handler = new Handler(Looper.getMainLooper());

    /** 当前登录用户id */
    private long selfUserId;

    /** 聊天者信息 */
    BibleUserInfo chatter;

    /** 聊天数据Model */
    ChatModel chatModel;
    ChatMessageAdapter messageAdapter;

    /** 正在发送的消息 */
    HashMap<ChatMessage, ChatMessageAdapter.MessageItem> sendingMessages = new HashMap<ChatMessage, ChatMessageAdapter.MessageItem>();

    /** 发送消息锁 */
    byte[] sendLock = new byte[0];

    private ChatMessageAdapter.OnResendListener adapterResendListener = new ChattingResendListener(this);
    private ChatMessagePagingListView.OnTriggerLoadMoreListener loadMoreListener = new LoadMoreCallback(this);
    private ChatModel.MessageListener chatModelListener = new ChatMessageChangeCallback(this);
    private ChatModel.ChatListener sendCallback = new ChatSendCallback(this);

    /**
     * 打开聊天页.
     */
    public static void launch(Context context, BibleUserInfo chatter) {
        // With no context nothing is started.
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, ChattingActivity.class);
        // The key must match the one parseArgs reads with getParcelableExtra.
        intent.putExtra("chater_userinfo", chatter);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cz);
        // Views must be bound before initViews and the adapter setup use lvChat and footerPanel.
        ViewBinder2.bind(this);

        initViews();

        messageAdapter = new ChatMessageAdapter(this);
        messageAdapter.setOnResendListener(adapterResendListener);
        // setFinishLoading(true) adds the load-more header before setAdapter, which older Android
        // versions require for header views; the list starts out assuming older history exists.
        lvChat.setFinishLoading(true);
        lvChat.setAdapter(messageAdapter);
        lvChat.setOnTriggerLoadMoreListener(loadMoreListener);

        chatModel = ChatModel.getInstance(this);
        chatModel.addMessageListener(chatModelListener);
        parseArgs();

        // Without a chatter from the intent, no session starts and no messages load.
        if (chatter != null) {
            initChatSession();
            AccessReportManager.getBeaconReporter().reportPageEventProps(this, "chat",
                    AccessReportManager.PropertiesBuilder.create()
                            .addString("account_id", String.valueOf(chatter.userId))
                            .build());
        }
    }

    @Override
    public String getPageName() {
        return "msg";
    }

    private void parseArgs() {
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        chatter = (BibleUserInfo) getIntent().getParcelableExtra("chater_userinfo");
        if (null != chatter) {
            ConditionalLog.debug(TAG, "parseArgs mChater:" + chatter);
        }
    }

    private void initChatSession() {
        markChatterRead();
        chatModel.setCurrentSessionId(chatter.userId);
        // Order matters: selfUserId has to be loaded and given to the adapter before loadMessages,
        // because the adapter tells own messages from others by comparing sender ids with it.
        loadSelfUserId();
        setActionBarTitle(chatter.nickName);
        messageAdapter.setSelfUserId(selfUserId);
        loadMessages(false);

        if (sendingMessages == null) {
            sendingMessages = new HashMap<ChatMessage, ChatMessageAdapter.MessageItem>();
        }


        scrollToBottomDelayed();
    }

    private void loadSelfUserId() {
        BibleUserInfo currentUser = LoginManager.getInstance().getCurrentUser();
        if (currentUser != null) {
            selfUserId = currentUser.getUserId();
        }
    }

    @Override
    protected void onDestroy() {
        chatModel.removeMessageListener(chatModelListener);
        // Resets the model's current session to 0, undoing the id set in initChatSession.
        chatModel.setCurrentSessionId(0L);
        sendingMessages.clear();
        sendingMessages = null;

        super.onDestroy();
    }

    private void markChatterRead() {
        chatModel.cleanSessionRedDot(chatter.userId);
    }

    void loadMessages(boolean prepend) {
        // minSeq is used only by the prepend query; it is 0 when the list holds no message.
        long minSeq = getFirstMessageSeq();
        List<ChatMessage> chatMessages;
        if (!prepend) {
            chatMessages = chatModel.findNewestChatMessages(chatter.userId, 20);
        } else {
            chatMessages = chatModel.findChatMessagesSmallerSeq(chatter.userId, minSeq, 20);
        }
        // hasMore is true only for a full page of 20; a shorter or empty result means no older
        // messages remain.
        boolean hasMore = chatMessages != null && !chatMessages.isEmpty()
                && chatMessages.size() >= 20;
        ConditionalLog.debug(TAG, "chatMessages:" + chatMessages + ",hasMore=" + hasMore);
        // The query runs synchronously here; its result goes to LoadMessagesTask on the main
        // handler, 300 ms later when prepending and with no delay otherwise.
        handler.postDelayed(new LoadMessagesTask(this, hasMore, chatMessages), prepend ? 300L : 0L);
    }

    /** 获取列表第一条消息的seq */
    private long getFirstMessageSeq() {
        // Skips a leading separator, which has no message: for rows [time, message with seq 57,
        // ...] it returns 57. An empty list, or one holding only a separator, gives 0.
        long firstMsgSeq = 0;
        if (messageAdapter.getCount() > 0) {
            ChatMessageAdapter.MessageItem msgItem = messageAdapter.getMessageItem(0);
            if (msgItem != null && msgItem.type == 0) {
                if (messageAdapter.getCount() > 1) {
                    msgItem = messageAdapter.getMessageItem(1);
                }
            }
            if (msgItem != null && msgItem.message != null) {
                firstMsgSeq = msgItem.message.messageSeq;
            }
        }
        return firstMsgSeq;
    }

    /** 获取列表最后一条消息的seq */
    final long getLastMessageSeq() {
        // Mirror of getFirstMessageSeq from the end: for rows [..., message with seq 90, time] it
        // reads the row before the trailing separator and returns 90.
        long lastMsgSeq = 0;
        int count = messageAdapter.getCount();
        if (count > 0) {
            ChatMessageAdapter.MessageItem msgItem = messageAdapter.getMessageItem(count-1);
            if (msgItem != null && msgItem.type == 0) {
                if (count > 1) {
                    msgItem = messageAdapter.getMessageItem(count - 2);
                }
            }
            if (msgItem != null && msgItem.message != null) {
                lastMsgSeq = msgItem.message.messageSeq;
            }
        }
        return lastMsgSeq;
    }

    private void initViews() {
        setLayoutMode(0);
        // 点击关闭footer panel
        lvChat.setOnTouchListener(this);

        //-------------------- 初始化footer panel ---------------------//
        footerPanel.setMaxLength(500);
        footerPanel.setCommentPanelListener(this);
        footerPanel.setOnSendClickListener(new ButtonClickListener(this));
        footerPanel.setOnSimleyBtnClickListener(new StateChangeListener(this));
        footerPanel.setOnEditTextOnclikListener(new RefreshClickListener(this));
        footerPanel.setOnIMMVisibleListener(new CheckedChangeListener(this));
        setLeftButtonListener(new ActionBarBackListener(this));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onLoginSuccess() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the soft keyboard's current visibility rather than forcing it
        // open.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onLoginCancel() {
    }

    @Override
    public void onSubmit(String text) {
        sendTextMessage(text);
    }

    @Override
    public void onExpanded() {
        footerPanel.getEditText().clearFocus();
    }

    @Override
    public void onCollapsed() {
        // If the footer panel does not consume the back press, the activity handles it as usual.
        if (!footerPanel.handleBackPressed(this)) {
            onBackPressed();
        }
    }

    private void sendTextMessage(String message) {
        // Null or empty text is dropped without calling the model.
        if (!TextUtils.isEmpty(message)) {
            chatModel.sendChatMessageText(chatter, message, sendCallback);
        }
    }

    /** 重发消息 */
    void resendMessage(ChatMessageAdapter.MessageItem messageItem) {
        if (messageItem == null) {
            return;
        }

        // Each message gets one map entry however often it is resent, and its flags change under
        // the same lock as the map.
        synchronized (sendLock) {
            if (!sendingMessages.containsKey(messageItem.message)) {
                sendingMessages.put(messageItem.message, messageItem);
            }
            messageItem.sending = true;
            messageItem.sendError = false;
        }

        // The send runs outside the lock; notifyDataSetChanged then redraws the row with the
        // spinner in place of the resend icon.
        chatModel.sendChatMessageInternal(chatter, messageItem.message, true, sendCallback);
        Log.i(TAG, "isSending:" + messageItem.sending + ", sendError:" + messageItem.sendError);
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.pz:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dismissFooterPanel();
                        break;
                }
                break;

            default:
                break;
        }
        // Returning false leaves the touch to the list, so it still scrolls after the panel is
        // hidden.
        return false;
    }

    private void dismissFooterPanel() {
        footerPanel.hidePanel();
    }

    final void scrollToBottomDelayed() {
        // On the initial load the load task is posted with no delay, so this scroll task, due 150
        // ms later, runs after it.
        handler.postDelayed(new ScrollToBottomTask(this), 150L);
    }
}
