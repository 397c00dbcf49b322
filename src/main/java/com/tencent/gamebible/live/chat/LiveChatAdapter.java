/*
 * RecyclerView adapter for the live chat list, keeping TUserLiveChatMsg items in the base adapter.
 * getItemViewType maps message type 1 to plain rows and type 8 to official rows.
 * onCreateViewHolder inflates the matching layout, and updateViewHolder fills in avatar, name and
 * text. The user's own messages are built from the logged-in account and appended at once, while
 * fetched messages arrive in batches through addMessages. Plain rows get an avatar click and a
 * long-press listener, and showActionDialog offers a single action for a given id.
 */
package com.tencent.gamebible.live.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.ui.widget.recyclerView.BaseRecyclerAdapter;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.jce.GameBible.TLiveChatMsg;
import com.tencent.gamebible.jce.GameBible.TLiveChatTextMsg;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.jce.GameBible.TUserLiveChatMsg;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.text.RichCellTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.AtTextHelper;
import unnamed.ConditionalLog;
import unnamed.LiveManagerController;

public class LiveChatAdapter extends BaseRecyclerAdapter<LiveChatAdapter.ChatViewHolder, TUserLiveChatMsg> {
    private static final String TAG = LiveChatAdapter.class.getSimpleName();
    private int lastPosition = -1;
    /**
     * Controller given at construction; showActionDialog shows nothing while it is null.
     */
    LiveManagerController callback;
    private Animation itemAnimation;

    // Lets the listeners of this package open the action dialog.
    static void access$2100(LiveChatAdapter adapter, long l) {
        adapter.showActionDialog(l);
    }

    /**
     * Holder for plain chat rows; ButterKnife binds icon and rootView, while richTextView is found
     * with findViewById, which gives null when the inflated layout lacks that id.
     */
    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        @Bind({R.id.a2y})
        public AvatarImageView icon;
        @Bind({R.id.om})
        public View rootView;
        public RichCellTextView richTextView;

        public ChatViewHolder(View view) {
            super(view);
            this.richTextView = (RichCellTextView) view.findViewById(R.id.a2z);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for official rows that adds msgView; the generated binder for this subclass fills the
     * base fields before msgView.
     */
    public static class OfficialTextMsgHolder extends ChatViewHolder {
        @Bind({R.id.a30})
        public TextView msgView;

        public OfficialTextMsgHolder(View view) {
            super(view);
        }
    }

    /**
     * The item animation is loaded once from the given context, and the controller is kept for
     * showActionDialog.
     */
    public LiveChatAdapter(Context context, LiveManagerController callback) {
        super(context);
        this.itemAnimation = AnimationUtils.loadAnimation(context, R.anim.af);
        this.callback = callback;
    }

    /**
     * Shows the user's own text in the list without waiting for the server. It builds a
     * TUserLiveChatMsg from the logged-in user's id, nickname, icon and authen type, and gives it
     * msgType 1 so getItemViewType renders it as a plain row. A logged-in user is required,
     * because getCurrentUser() is dereferenced directly.
     */
    public void sendTextMessage(String textMessage) {
        TUserLiveChatMsg userMsg = new TUserLiveChatMsg();
        userMsg.userInfo = new TUserInfo();
        userMsg.userInfo.uid = LoginManager.getInstance().getCurrentUserId();
        userMsg.userInfo.user_name = LoginManager.getInstance().getCurrentUser().nickName;
        userMsg.userInfo.face = LoginManager.getInstance().getCurrentUser().userIcon;
        userMsg.userInfo.authen_type = LoginManager.getInstance().getCurrentUser().authenType;
        userMsg.liveChatMsg = new TLiveChatMsg();
        userMsg.liveChatMsg.msgType = 1;
        userMsg.liveChatMsg.textMsg = new TLiveChatTextMsg();
        userMsg.liveChatMsg.textMsg.textMsg = textMessage;
        addItem(userMsg);
        // The whole list is redrawn rather than only the appended row.
        notifyDataSetChanged();
    }

    /**
     * Appends the batch after the existing items in one call, then redraws every row.
     */
    public void addMessages(ArrayList<TUserLiveChatMsg> msgList) {
        addItems((Collection) msgList);
        notifyDataSetChanged();
    }

    /**
     * viewType 1, which comes from msgType 8, inflates the official layout with no listeners. Any
     * other type, including the base adapter's fallback, inflates the plain layout and attaches an
     * avatar click listener and a row long-press listener.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView;
        ChatViewHolder holder;
        if (viewType == 1) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.in, parent, false);
            holder = new OfficialTextMsgHolder(rootView);
        } else {
            View rootView2 = LayoutInflater.from(getContext()).inflate(R.layout.im, parent, false);
            holder = new ChatViewHolder(rootView2);
            holder.icon.setOnClickListener(new UserInfoClickListener(this));
            rootView2.setOnLongClickListener(new LiveChatLongClickListener(this, rootView2));
        }
        return holder;
    }

    @Override
    public void updateViewHolder(RecyclerView.ViewHolder holder, int position) {
        TUserLiveChatMsg data = getItem(position);
        // A row is left unbound when the holder, data, userInfo or liveChatMsg is null, or when a
        // plain row has no textMsg. Official rows display officialTextMsg instead.
        if (holder != null && data != null && data.userInfo != null && data.liveChatMsg != null
                && (holder instanceof OfficialTextMsgHolder || data.liveChatMsg.textMsg != null)) {
            // The official test must come first because OfficialTextMsgHolder is also a
            // ChatViewHolder; in the other order, official rows would take the plain branch and
            // use textMsg.
            if (holder instanceof OfficialTextMsgHolder) {
                ((OfficialTextMsgHolder) holder).icon.loadAvatar(data.userInfo.face);
                ((OfficialTextMsgHolder) holder).icon.setVipIconLevel(data.userInfo.authen_type, 7);
                ((OfficialTextMsgHolder) holder).msgView.setText(LiveChatTextFormatter.formatOfficialText(data.userInfo.user_name, data.liveChatMsg.officialTextMsg));
            } else if (holder instanceof ChatViewHolder) {
                ChatViewHolder msgHolder = (ChatViewHolder) holder;
                msgHolder.icon.loadAvatar(data.userInfo.face);
                msgHolder.icon.setVipIconLevel(data.userInfo.authen_type, 7);
                ConditionalLog.debug(TAG, "updateViewHolder msg.userInfo.authen_type:" + data.userInfo.authen_type + ",name:" + data.userInfo.user_name + ",text:" + data.liveChatMsg.textMsg.textMsg);
                // For user_name "Ann" and text "hi", the part passed to buildAtTag is "Ann:  " and
                // "hi" follows it.
                StringBuilder builder = new StringBuilder();
                builder.append(data.userInfo.user_name);
                builder.append(":  ");
                // Only the "name:  " part goes through AtTextHelper.buildAtTag with the uid. The
                // message text is appended after it unchanged.
                builder = new StringBuilder(AtTextHelper.buildAtTag(data.userInfo.uid, builder.toString()));
                builder.append(data.liveChatMsg.textMsg.textMsg);
                msgHolder.richTextView.setRichTextWithStyle(builder.toString(), getContext().getResources().getColor(R.color.s), true);
                msgHolder.richTextView.setCellClickable(false);
                // The sender's TUserInfo is set as the tag on the row and on the avatar at every
                // bind, so a recycled holder never keeps the previous sender.
                msgHolder.rootView.setTag(data.userInfo);
                msgHolder.icon.setTag(data.userInfo);
            }
            ConditionalLog.debug(TAG, "updateViewHolder postion = " + position);
        }
    }

    // Plain text messages use type 0, official messages type 1.
    @Override
    public int getItemViewType(int position) {
        TUserLiveChatMsg msg = getItem(position);
        // A null message or payload, or any type other than 1 or 8, falls back to the base
        // adapter's type; onCreateViewHolder builds a plain row for that type unless it equals 1.
        if (msg == null || msg.liveChatMsg == null) {
            return super.getItemViewType(position);
        }
        if (msg.liveChatMsg.msgType == 1) {
            return 0;
        }
        if (msg.liveChatMsg.msgType == 8) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // A row leaving the window has its animation cleared, so a recycled view does not resume
        // an old one.
        holder.itemView.clearAnimation();
    }

    /**
     * Builds an action sheet with one item whose text is R.string.gt and whose tap runs
     * ChatMsgClickListener with the given id. Without a context or a controller, nothing is shown.
     */
    void showActionDialog(long id) {
        if (!(getContext() == null || this.callback == null)) {
            ActionSheetDialog dialog = new ActionSheetDialog(getContext());
            List<ActionSheetDialog.ActionItem> items = new ArrayList<>();
            ActionSheetDialog.ActionItem item = new ActionSheetDialog.ActionItem();
            item.text = getContext().getString(R.string.gt);
            item.listener = new ChatMsgClickListener(this, id);
            items.add(item);
            dialog.setItems(items, true);
            dialog.show();
        }
    }
}
