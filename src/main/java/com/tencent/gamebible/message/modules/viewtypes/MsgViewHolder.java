/*
 * Base for message-list rows: binds the avatar, sender name, relative time, read markers and click
 * handling that every message type shares, while subclasses fill the body in bindContent. update
 * stores the host page and remove listener weakly, then runs bindViews before bindContent. A row
 * tap reports an event and follows the message's jump link, an avatar tap opens the sender's page,
 * and a long press offers deletion through DeleteClickListener.
 */
package com.tencent.gamebible.message.modules.viewtypes;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.global.bean.pictext.Tag;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jump.JumpManager;
import com.tencent.gamebible.message.data.MsgInfo;
import com.tencent.gamebible.message.modules.LazyHolder;
import com.tencent.gamebible.message.modules.MsgRemoveListener;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;
import com.tencent.gamebible.text.RichCellTextView;
import com.tencent.gamebible.widget.TagView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;
import unnamed.MaxRetryConfig;
import unnamed.NamedItem;
import unnamed.ResourceHelper;
import unnamed.TimeFormatUtils;
import unnamed.UnreadCounter;

/**
 * @Description 消息列表holder
 */
public abstract class MsgViewHolder<T extends MsgViewHolder.ItemViews> extends LazyHolder<MsgInfo, T> implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Page that events are reported against, held weakly; package-visible because
     * DeleteClickListener reads it.
     */
    WeakReference<NamedItem> hostRef;
    private MsgInfo msgInfo;
    /**
     * Context from the last bind, held weakly, so click handling checks it for null before opening
     * pages.
     */
    private WeakReference<Context> contextRef;
    private WeakReference<MsgRemoveListener> moduleRef;

    public MsgViewHolder(Context context) {
        super(context);
    }

    /**
     * Throws unless the message, host and listener are non-null and this holder's views (value)
     * already exist. bindViews runs first so the shared frame is ready before the subclass fills
     * its body.
     */
    public void update(Context context, NamedItem host, MsgRemoveListener module, MsgInfo value) {
        if (value != null && this.value != null && host != null && module != null) {
            hostRef = new WeakReference<NamedItem>(host);
            moduleRef = new WeakReference<MsgRemoveListener>(module);
            bindViews(context, value);
            bindContent(context, value);
        } else {
            throw new RuntimeException("updateViewHolder error");
        }
    }

    /**
     * Returns quietly for a null message or before update has stored the host and listener. The
     * listener is copied into the views so a later long press can hand it to the delete dialog.
     */
    protected void bindViews(Context context, MsgInfo item) {
        if (item == null || hostRef == null || moduleRef == null) {
            return;
        }
        contextRef = new WeakReference<Context>(context);
        msgInfo = item;
        value.module = moduleRef.get();
        int paddingLr = (int) contextRef.get().getResources().getDimension(R.dimen.a0);

        value.avatarView.setAvatarUrl(item.senderIcon);
        value.avatarView.setVipIconLevel(item.authenType, 6);
        value.titleView.setText(item.senderName);
        // timestamp is taken as seconds; the long literal keeps the product in long arithmetic, so
        // 1,500,000,000 becomes 1,500,000,000,000 ms without int overflow.
        value.timeView.setText(TimeFormatUtils.formatTimeAgo(item.timestamp * 1000L));

        value.actionContainer.setOnClickListener(this);
        value.clickContainer.setOnClickListener(this);
        value.clickContainer.setOnLongClickListener(this);
        // Kept in the views with the listener so onLongClick can delete by seq.
        value.msgId = item.seq;

        if (item.msgStyleType == 1) {
            // 系统消息
            value.avatarView.setClickable(false);
        } else {
            value.avatarView.setOnClickListener(this);
        }

        // Reset on every bind; bindContent runs afterwards, so a subclass that needs the action
        // area must show it there.
        value.actionContainer.setVisibility(View.GONE);
        value.paddingContainer.setPadding(paddingLr, 0, paddingLr, 0);

        // Rows without a jump link get a flat colour; rows with a link, or with null content, get
        // the drawable background.
        if (item.content != null && TextUtils.isEmpty(item.content.jumpUrl) && contextRef.get() != null) {
            value.clickContainer.setBackgroundColor(ResourceHelper.getColor(contextRef.get(), R.color.fi));
        } else {
            value.clickContainer.setBackgroundResource(R.drawable.cu);
        }

        // Exactly one marker is visible: sysMarkView for a read message, interactiveMarkView for
        // an unread one.
        if (item.isRead) {
            value.sysMarkView.setVisibility(View.VISIBLE);
            value.interactiveMarkView.setVisibility(View.GONE);
        } else {
            value.sysMarkView.setVisibility(View.GONE);
            value.interactiveMarkView.setVisibility(View.VISIBLE);
        }

        if (item.content != null && !TextUtils.isEmpty(item.content.jumpUrl)) {
            value.contentView.setMaxLine(2);
        } else {
            value.contentView.setMaxLine(50);
        }
    }

    @Override
    public void onClick(View v) {
        // a63 is clickContainer and a67 is avatarView, as found in ItemViews.
        switch (v.getId()) {
            case R.id.a63: {
                // The properties may be null; the event is then sent without them and msg_type is
                // not added.
                Properties properties = UnreadCounter.createRedDotProperties(msgInfo.isNewMsg);
                if (properties != null) {
                    properties.put("msg_type", msgInfo.msgStyleType);
                }
                if (msgInfo.msgStyleType == 1) {
                    AccessReportManager.getBeaconReporter().reportPageEventProps(hostRef.get(), "sys_msg_item_click", properties);
                } else {
                    AccessReportManager.getBeaconReporter().reportPageEventProps(hostRef.get(), "interactive_msg_click", properties);
                }

                // Only a non-empty jump link opens anything; otherwise the tap is just reported.
                if (contextRef != null && contextRef.get() != null && msgInfo.content != null && !TextUtils.isEmpty(msgInfo.content.jumpUrl)) {
                    JumpManager.getInstance().jump(contextRef.get(), msgInfo.content.jumpUrl);
                }
                break;
            }
            case R.id.a67: {
                if (contextRef == null || contextRef.get() == null || msgInfo == null) {
                    return;
                }

                // Each mode excludes its own pair of fixed sender ids; tapping one of those
                // senders does nothing.
                boolean isSystemMsg = isPlatformMode() ? 100297 == msgInfo.senderId || 100615 == msgInfo.senderId : 101574 == msgInfo.senderId || 103208 == msgInfo.senderId;
                if (isSystemMsg) {
                    return;
                }

                // senderType 0 opens the personal page and 1 the channel home, both for senderId;
                // other types are ignored.
                switch (msgInfo.senderType) {
                    case 0:
                        PersonalCenterActivity.start(contextRef.get(), msgInfo.senderId);
                        break;
                    case 1:
                        ChannelHomeActivity.startChannel(contextRef.get(), msgInfo.senderId);
                        break;
                    default:
                        break;
                }
                break;
            }
        }
    }

    /**
     * True only when the retry count is exactly 1; any other count gives false.
     */
    public boolean isPlatformMode() {
        boolean isPlatformMode = false;

        if (MaxRetryConfig.getInstance().getRetryCount() == 1) {
            isPlatformMode = true;
        }

        return isPlatformMode;
    }

    /**
     * Uses the id and listener cached in the views by bindViews. Returning true consumes the
     * press, so the container's click listener does not fire as well.
     */
    @Override
    public boolean onLongClick(View v) {
        if(value != null) {
            ConditionalLog.debug("holder", "msg info id:" + value.msgId);
            showDeleteDialog(v.getContext(), value.msgId, value.module);
        }
        return true;
    }

    /**
     * The sheet's single entry deletes the message; its listener keeps this holder so the deletion
     * is reported against the host page.
     */
    private void showDeleteDialog(Context context, long msgId, MsgRemoveListener module) {
        final ActionSheetDialog.ActionItem deleteItem = new ActionSheetDialog.ActionItem();
        deleteItem.text = "删除该消息";
        deleteItem.listener = new DeleteClickListener(this, module, msgId);

        List<ActionSheetDialog.ActionItem> actionItems = new ArrayList<ActionSheetDialog.ActionItem>();
        actionItems.add(deleteItem);

        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.setItems(actionItems, true);
        dialog.show();
    }

    /**
     * Builds a wrap-content tag chip with a 5 dp left margin; tagType 0 maps to TagView type 1 and
     * any other value to 2, and the tag id is cast to int.
     */
    protected View createTagView(Context context, Tag tag, int tagType) {
        TagView tagView = new TagView(context);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        marginLayoutParams.leftMargin = DisplayUtils.dpToPx(context, 5.0F);
        tagView.setLayoutParams(marginLayoutParams);
        tagView.setTagId((int)tag.id);
        tagView.setGameId(tag.gameId);
        tagView.setTagName(tag.name);
        tagView.setTagType(tagType == 0 ? 1 : 2);
        tagView.setUIType(1);
        return tagView;
    }

    /**
     * Fills the message body; called after bindViews on each update.
     */
    protected abstract void bindContent(Context context, MsgInfo item);
    //缓存view
    public static abstract class ItemViews {
        public View sysMarkView;
        public View interactiveMarkView;
        public ImageView iconView;
        public RichCellTextView contentView;
        public TextView timeView;
        public TextView titleView;
        public AvatarImageView avatarView;
        //共同性容器
        public ViewGroup actionContainer;
        public ViewGroup paddingContainer;
        public ViewGroup clickContainer;
        public GameBibleAsyncImageView imageView;
        //主体内容
        public FrameLayout bodyContainer;
        protected View rootView;
        /**
         * Sequence id and remove listener of the bound message; bindViews writes them, onLongClick
         * reads them.
         */
        public long msgId;
        public MsgRemoveListener module;

        /**
         * Inflates the shared frame and puts the subclass view, passed as contentView, into
         * bodyContainer at full width and wrapped height; the contentView field is a different
         * view, the text view found in the frame.
         */
        public ItemViews(Context context, View contentView) {
            rootView = LayoutInflater.from(context).inflate(R.layout.kj, null);

            sysMarkView = rootView.findViewById(R.id.a6c);
            interactiveMarkView = rootView.findViewById(R.id.pq);
            iconView = (ImageView)rootView.findViewById(R.id.a65);
            this.contentView = (RichCellTextView)rootView.findViewById(R.id.py);
            timeView = (TextView)rootView.findViewById(R.id.a68);
            titleView = (TextView)rootView.findViewById(R.id.a6_);
            avatarView = (AvatarImageView)rootView.findViewById(R.id.a67);
            actionContainer = (ViewGroup)rootView.findViewById(R.id.a64);
            paddingContainer = (ViewGroup)rootView.findViewById(R.id.a66);
            clickContainer = (ViewGroup)rootView.findViewById(R.id.a63);
            imageView = (GameBibleAsyncImageView)rootView.findViewById(R.id.a6a);

            bodyContainer = (FrameLayout)rootView.findViewById(R.id.a6b);
            bodyContainer.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public View getRootView() {
            return rootView;
        }
    }
}
