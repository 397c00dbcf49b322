/*
 * Turns ChatMessage objects into a flat list of rows for the chat list: time separators, own text,
 * others' text, system text and other non-text messages, each with its own layout. Messages arrive
 * through prependMessages for older pages, appendMessages, or addNewMessage for a message being
 * sent. Each path skips messages already in knownMessages and adds a time separator when the list
 * is empty or when a message comes more than 1800 s after the newest separator, tracked in
 * lastSendTime. Failed own messages get a resend icon whose taps reach resendListener. selfUserId
 * must be set before messages are added, because it decides which rows count as own.
 */
package com.tencent.gamebible.chat.chatting;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.chat.model.ChatMessage;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.text.RichCellTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;
import unnamed.TimeFormatUtils;

/**
 * 聊天消息适配器
 */
class ChatMessageAdapter extends ChatMessagePagingListView.PagedListAdapter<ChatMessageAdapter.MessageItem> {
    static final String TAG = ChatMessageAdapter.class.getSimpleName();

    /**
     * Implemented by the owner; ResendClickListener calls it with the failed row's item when its
     * resend icon is tapped.
     */
    public interface OnResendListener {
        void onResend(MessageItem item);
    }

    /** 当前登录用户id */
    long selfUserId;

    private Context context;
    private long lastSendTime = 0;
    /**
     * Only contains is used on this list, so its order does not matter; it exists to drop messages
     * that are already shown, compared by equals.
     */
    private List<ChatMessage> knownMessages = new ArrayList<ChatMessage>();

    OnResendListener resendListener;

    public void setSelfUserId(long selfUserId) {
        this.selfUserId = selfUserId;
    }

    public ChatMessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns (0 to 4); ListView recycles views only
        // between rows of the same type, which is why each builder can read its tag as a holder
        // filled for its own layout.
        return 5;
    }

    public MessageItem getMessageItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, so they shift whenever rows are prepended.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return getMessageItem(position);
    }

    @Override
    public View getView(int position, View reuseView, ViewGroup parent) {
        int type = getItemViewType(position);
        View convertView = null;
        // Type 4 and any unknown type share the non-text layout.
        switch (type) {
            case 0:
                convertView = getTimeView(position, reuseView, parent);
                break;
            case 1:
                convertView = getSelfTextView(position, reuseView, parent);
                break;
            case 2:
                convertView = getOtherTextView(position, reuseView, parent);
                break;
            case 3:
                convertView = getSystemTextView(position, reuseView, parent);
                break;
            case 4:
                convertView = getOtherVipView(position, reuseView, parent);
                break;
            default:
                convertView = getOtherVipView(position, reuseView, parent);
                break;
        }
        return convertView;
    }

    /** 时间分割视图 */
    private View getTimeView(int position, View convertView, ViewGroup parent) {
        ViewHolder houlder = null;
        // A recycled view already carries its ViewHolder in the tag, so inflation and findViewById
        // run once per view.
        if (convertView == null) {
            houlder = new ViewHolder();
            convertView = View.inflate(context, R.layout.d5, null);
            houlder.timeText = (TextView) convertView.findViewById(R.id.qa);
            convertView.setTag(houlder);
        } else {
            houlder = (ViewHolder) convertView.getTag();
        }

        MessageItem data = getMessageItem(position);
        if (null != data) {
            // The separator time is in seconds and is multiplied by 1000 as a long to give
            // milliseconds for formatting.
            houlder.timeText.setText(TimeFormatUtils.formatSmartTime(data.time * 1000L));
        }
        return convertView;
    }

    /** 对方文本消息视图 */
    private View getOtherTextView(int position, View convertView, ViewGroup parent) {
        ViewHolder houlder = null;
        if (convertView == null) {
            houlder = new ViewHolder();
            convertView = View.inflate(context, R.layout.d1, null);
            houlder.avatar = (AvatarImageView) convertView.findViewById(R.id.q5);
            // The listener is attached once per inflated view and reads the avatar's tag at click
            // time, so each bind only has to update the tag.
            houlder.avatar.setOnClickListener(new AvatarClickListener(this));
            houlder.nameText = (TextView) convertView.findViewById(R.id.q7);
            houlder.contentText = (RichCellTextView) convertView.findViewById(R.id.q4);
            houlder.statusLayout = convertView.findViewById(R.id.q1);
            convertView.setTag(houlder);
        } else {
            houlder = (ViewHolder) convertView.getTag();
        }

        MessageItem data = getMessageItem(position);
        // Rows whose message or sender info is missing keep whatever the recycled view showed
        // before.
        if (null != data && data.message != null && data.message.senderInfo != null) {
            houlder.avatar.loadAvatar(data.message.senderInfo.userIcon);
            houlder.avatar.setVipIconLevel(data.message.senderInfo.authenType, 4);
            ConditionalLog.debug(TAG, "getOtherTxtView:" + data.message.senderInfo.authenType);
            houlder.avatar.setTag(Long.valueOf(data.message.senderInfo.userId));
            // Others' messages never show send status.
            houlder.statusLayout.setVisibility(View.GONE);

            houlder.nameText.setText(data.message.senderInfo.nickName);
            houlder.contentText.setRichText(data.message.messageText);
        }

        return convertView;
    }

    /** 自己文本消息视图 */
    private View getSelfTextView(int position, View convertView, ViewGroup parent) {
        ViewHolder houlder = null;
        if (convertView == null) {
            houlder = new ViewHolder();
            convertView = View.inflate(context, R.layout.d0, null);
            houlder.avatar = (AvatarImageView) convertView.findViewById(R.id.q5);
            houlder.avatar.setOnClickListener(new AvatarClickListener(this));
            houlder.contentText = (RichCellTextView) convertView.findViewById(R.id.q4);
            houlder.statusLayout = convertView.findViewById(R.id.q1);

            houlder.resendIcon = (ImageView) convertView.findViewById(R.id.q2);
            houlder.sendingProgress = (ProgressBar) convertView.findViewById(R.id.q3);
            houlder.statusText = (TextView) convertView.findViewById(R.id.q6);
            convertView.setTag(houlder);
        } else {
            houlder = (ViewHolder) convertView.getTag();
        }

        MessageItem data = getMessageItem(position);
        if (null != data && data.message != null) {
            // An own message without sender info takes the current login user, and the message
            // keeps that value for later binds.
            if (null == data.message.senderInfo) {
                data.message.senderInfo = LoginManager.getInstance().getCurrentUser();
            }
            houlder.avatar.loadAvatar(data.message.senderInfo.userIcon);
            houlder.avatar.setVipIconLevel(data.message.senderInfo.authenType, 4);
            // Own avatars carry selfUserId, so a tap opens the logged-in user's page.
            houlder.avatar.setTag(Long.valueOf(selfUserId));
            houlder.contentText.setRichText(data.message.messageText);
            // All status views are hidden first because a recycled row may still show the previous
            // message's spinner or resend icon; only the branches below turn parts back on.
            houlder.statusLayout.setVisibility(View.GONE);
            houlder.sendingProgress.setVisibility(View.GONE);
            houlder.resendIcon.setVisibility(View.GONE);
            houlder.statusText.setVisibility(View.GONE);
            Log.d(TAG, "isSending:" + data.sending + ", isSendError:" + data.sendError + ",cmi="
                    + data);

            // sending wins over sendError when both are set; with neither set, the status area
            // stays hidden.
            if (data.sending) {
                houlder.statusLayout.setVisibility(View.VISIBLE);
                houlder.sendingProgress.setVisibility(View.VISIBLE);
                houlder.resendIcon.setVisibility(View.GONE);
            } else if (data.sendError) {
                houlder.statusLayout.setVisibility(View.VISIBLE);
                houlder.sendingProgress.setVisibility(View.GONE);
                houlder.resendIcon.setVisibility(View.VISIBLE);
                // A new listener is made on every bind so the icon resends the item now shown in
                // this row, not one bound earlier.
                houlder.resendIcon.setOnClickListener(new ResendClickListener(this, data));
            }
        }
        return convertView;
    }

    /** 系统文本消息试图 */
    private View getSystemTextView(int position, View convertView, ViewGroup parent) {
        ViewHolder houlder = null;
        if (convertView == null) {
            houlder = new ViewHolder();
            convertView = View.inflate(context, R.layout.d4, null);
            houlder.timeText = (TextView) convertView.findViewById(R.id.qa);
            convertView.setTag(houlder);
        } else {
            houlder = (ViewHolder) convertView.getTag();
        }

        MessageItem data = getMessageItem(position);
        if (null != data && data.message != null) {
            // System rows reuse the timeText field to show the message text.
            houlder.timeText.setText(data.message.messageText);
        }
        return convertView;
    }

    /** 对方非文本消息视图 */
    private View getOtherVipView(int position, View convertView, ViewGroup parent) {
        ViewHolder houlder = null;
        if (convertView == null) {
            houlder = new ViewHolder();
            convertView = View.inflate(context, R.layout.d2, null);
            houlder.avatar = (AvatarImageView) convertView.findViewById(R.id.q5);
            houlder.avatar.setOnClickListener(new AvatarClickListener(this));
            houlder.nameText = (TextView) convertView.findViewById(R.id.q7);
            convertView.setTag(houlder);
        } else {
            houlder = (ViewHolder) convertView.getTag();
        }
        MessageItem data = getMessageItem(position);
        if (null != data && data.message != null && data.message.senderInfo != null) {
            houlder.avatar.loadAvatar(data.message.senderInfo.userIcon);
            // Non-text rows use setVipIcon rather than setVipIconLevel and show only the avatar
            // and name.
            houlder.avatar.setVipIcon(data.message.senderInfo.authenType);
            houlder.avatar.setTag(Long.valueOf(data.message.senderInfo.userId));
            houlder.nameText.setText(data.message.senderInfo.nickName);
        }
        return convertView;
    }

    /** 创建时间分割条 */
    private MessageItem createTimeItem(long sendTime) {
        MessageItem item = new MessageItem();
        item.type = 0;
        item.time = sendTime;
        // Updates lastSendTime as a side effect. Every 1800 s gap check compares against the newest
        // separator, not the last message.
        lastSendTime = sendTime;
        return item;
    }

    private MessageItem createMessageItem(ChatMessage message) {
        MessageItem item = new MessageItem();
        item.message = message;
        // Mapping: busi type 1 with message type 1 gives 1 when the sender id equals selfUserId
        // and 2 otherwise, also when sender info is missing; busi type 1 with any other message
        // type gives 4; busi type 2 gives 3; anything else gives 4. With selfUserId 42, a text
        // from user 42 becomes an own row. Type 0 is never produced here.
        switch (message.messageBusiType) {
            case 1:
                if (message.messageType == 1) {
                    if (null != message.senderInfo) {
                        if (message.senderInfo.userId == selfUserId) {
                            item.type = 1;
                        } else {
                            item.type = 2;
                        }
                    } else {
                        item.type = 2;
                    }
                } else {
                    item.type = 4;
                }
                break;

            case 2:
                item.type = 3;
                break;

            default:
                item.type = 4;
                break;
        }
        return item;
    }

    /**
     * 在前面插入消息.
     *
     * @return 新增的消息数量
     */
    public int prependMessages(List<ChatMessage> msgs) {
        int count = 0;
        if (null != msgs && msgs.size() != 0) {
            List<MessageItem> items = new ArrayList<MessageItem>();
            MessageItem timeItem = null;
            MessageItem messageItem = null;
            // Newest separator time before this call; it is restored at the end when the list
            // already had rows, so later appends still compare against the bottom separator and
            // not against the ones made here.
            long newestSendTime = lastSendTime;
            for (int i = 0; i < msgs.size(); i++) {
                ChatMessage message = msgs.get(i);
                // A message that is already known is skipped entirely and does not affect gap
                // tracking.
                if (!knownMessages.contains(message)) {
                    knownMessages.add(0, message);
                    // The first new message always gets a separator; later ones get one only after
                    // a gap of more than 1800 s from the last separator made in this batch. For
                    // send times 1000, 1500 and 4000, separators go before 1000 and 4000 but not
                    // before 1500.
                    if (null == messageItem || (messageItem.type != 0
                            && (message.sendTime - lastSendTime) > 1800L)) {
                        items.add(createTimeItem(message.sendTime));
                    }
                    messageItem = createMessageItem(message);
                    // Only this path derives send flags from the stored message state;
                    // appendMessages leaves them false and addNewMessage sets sending itself.
                    updateSendState(messageItem);
                    items.add(messageItem);
                }
            }
            // Joins the new block to the old first row: if that row is a message more than 1800 s
            // after the last separator made in this batch, a separator goes at the end of the
            // batch so it lands just above that row. If the old first row is already a separator,
            // nothing is added.
            if (getCount() > 0) {
                timeItem = getMessageItem(0);
                if (null != timeItem && timeItem.type != 0
                        && (timeItem.message.sendTime - lastSendTime) > 1800L) {
                    timeItem = createTimeItem(timeItem.message.sendTime);
                    items.add(timeItem);
                }
                lastSendTime = newestSendTime;
            }
            prependItems(items);
            // The count includes separator rows, so it can be larger than the number of new
            // messages.
            count = items.size();
        }
        return count;
    }

    /** 更新消息状态 */
    private void updateSendState(MessageItem messageItem) {
        // A stored state of 2 marks the row failed. A state of 1 on an own message is also treated
        // as failed, and the message state is rewritten to 2, so a message loaded while still
        // marked sending shows the resend icon instead of a spinner. Other senders' messages in
        // state 1 keep both flags false, and a row already marked failed is left as it is.
        if (null != messageItem && messageItem.message != null) {
            if (null != messageItem.message && messageItem.message.state == 2) {
                messageItem.sendError = true;
                messageItem.sending = false;
            }
        }

        if (null != messageItem && messageItem.message != null) {
            if (null != messageItem.message && messageItem.message.state == 1) {
                if (null != messageItem.message.senderInfo && messageItem.message.senderInfo.userId == selfUserId) {
                    if (!messageItem.sendError) {
                        ConditionalLog.debug(TAG, "changeSendingMsgToErro");
                        messageItem.sendError = true;
                        messageItem.sending = false;
                        messageItem.message.state = 2;
                    }
                }
            }
        }
    }

    /**
     * 在后面插入消息.
     *
     * @return 新增的消息数量
     */
    public int appendMessages(List<ChatMessage> msgs) {
        int count = 0;
        if (null != msgs && msgs.size() != 0) {
            // Gap checks start from the current last row: an empty list gets a separator before
            // the first new message, and a trailing separator suppresses one for the next message.
            int listCount = getCount();
            MessageItem lastItem = null;
            if (listCount > 0) {
                lastItem = getMessageItem(listCount - 1);
            }
            List<MessageItem> items = new ArrayList<MessageItem>();
            for (int i = 0; i < msgs.size(); i++) {
                ChatMessage message = msgs.get(i);
                if (!knownMessages.contains(message)) {
                    knownMessages.add(message);
                    if (null == lastItem || (lastItem.type != 0
                            && (message.sendTime - lastSendTime) > 1800L)) {
                        items.add(createTimeItem(message.sendTime));
                    }
                    lastItem = createMessageItem(message);
                    items.add(lastItem);
                }
            }
            appendItems(items);
            count = items.size();
        }
        return count;
    }

    /**
     * 添加新消息.
     */
    public MessageItem addNewMessage(ChatMessage message) {
        MessageItem messageItem = null;

        // Returns null when the message is already known, so a caller gets an item only for a row
        // that was just added.
        if (!knownMessages.contains(message)) {
            knownMessages.add(message);

            int listCount = getCount();
            MessageItem timeItem = null;
            if (listCount > 0) {
                timeItem = getMessageItem(listCount - 1);
            }

            // Same separator rule as appendMessages: an empty list, or a last row that is a
            // message more than 1800 s after the newest separator.
            if (timeItem == null || (timeItem.type != 0
                    && (message.sendTime - lastSendTime) > 1800L)) {
                timeItem = createTimeItem(message.sendTime);
                addItem(timeItem);
            }

            messageItem = new MessageItem();
            messageItem.message = message;
            // The row is built as an own text row in the sending state whatever the message's busi
            // type or sender is.
            messageItem.type = 1;
            messageItem.sending = true;
            messageItem.isNew = true;
            // addItem refreshes the list on each call, so adding a separator and a message
            // triggers two refreshes.
            addItem(messageItem);
        }
        return messageItem;
    }

    public void setOnResendListener(OnResendListener l) {
        resendListener = l;
    }

    /**
     * One holder class serves every layout; each builder fills only the fields its layout has, and
     * the rest stay null.
     */
    private static class ViewHolder {
        AvatarImageView avatar;
        TextView nameText;
        RichCellTextView contentText;
        TextView timeText;

        View statusLayout;
        ImageView resendIcon;
        ProgressBar sendingProgress;
        TextView statusText;
    }

    /**
     * Separator rows use only type and time; message rows carry the ChatMessage and, for own
     * messages, the sending and sendError flags that getSelfTextView reads.
     */
    public static final class MessageItem {
        public int type; // 0时间 1自己聊天内容 2其他聊天内容 3系统聊天内容 4其他非文本聊天
        /**
         * Used only by separator rows; message rows take their time from the message.
         */
        public long time;
        public ChatMessage message;
        public boolean sending;
        public boolean sendError;
        public boolean isNew;
    }
}
