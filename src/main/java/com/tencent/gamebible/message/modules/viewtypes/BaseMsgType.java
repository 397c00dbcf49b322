/*
 * Holds the row behaviour shared by every message kind. A subclass inflates or reuses a row in
 * createView and fills its own views, then calls bindView. bindView fills the common header and
 * registers this instance as click and long-click listener. onClick resolves a tap by the tapped
 * view's id: the avatar opens a profile or channel page, and the row container reports an event
 * and follows the message's jump link. A long press reads the row's holder and offers a one-item
 * action sheet keyed by the message id.
 */
package com.tencent.gamebible.message.modules.viewtypes;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.global.bean.pictext.Tag;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.message.data.MsgInfo;
import com.tencent.gamebible.message.modules.MsgActionListener;
import com.tencent.gamebible.message.modules.MsgAdapterCallback;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;
import com.lanvevan.celltextview.CellTextView;
import com.tencent.gamebible.widget.TagView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import unnamed.ActivityHost;
import unnamed.AccessReportManager;
import unnamed.AppModeManager;
import unnamed.LogDispatcher;
import unnamed.MsgExtraParser;
import unnamed.NamedItem;
import unnamed.ResourceUtils;
import unnamed.TimeFormatter;

/**
 * Base for one kind of message row. It binds the shared header, avatar, time and delete views, and
 * it handles taps and long presses. Click handling reads the context and host from the last
 * bindView call on this instance, and the message from the tapped view.
 */
public abstract class BaseMsgType implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Weak references do not keep the bound context, host or callback from being collected, so
     * get() may return null once the screen is gone.
     */
    private WeakReference<Context> contextRef;

    WeakReference<ActivityHost> sourceRef;

    private WeakReference<MsgAdapterCallback> callbackRef;

    /**
     * Holds the message from the most recent bindView. onClick falls back to it when the tapped
     * view carries no MsgInfo under its own id.
     */
    private MsgInfo msgInfo;

    public abstract View createView(Context context, ActivityHost source, MsgActionListener listener,
                               MsgAdapterCallback callback, boolean isNew, View convertView, ViewGroup parent,
                               MsgInfo info);

    /**
     * Any null argument makes this return before it touches the holder, so the row keeps whatever
     * the previous bind left in its shared views.
     */
    protected void bindView(Context context, MsgInfo info, BaseViewHolder holder,
                            ActivityHost source, MsgActionListener listener, MsgAdapterCallback callback) {
        if (holder == null || context == null || info == null || source == null || listener == null
                || callback == null) {
            return;
        }

        contextRef = new WeakReference<>(context);
        msgInfo = info;
        sourceRef = new WeakReference<>(source);
        callbackRef = new WeakReference<>(callback);

        // msgId and actionListener are stored on the holder because onLongClick reads them from
        // there, not from this instance's fields.
        holder.actionListener = listener;

        int padding = (int) contextRef.get().getResources().getDimension(R.dimen.h);

        holder.msgAvatar.loadImage(info.avatarUrl);
        holder.msgAvatar.setBadge(info.badgeType, 6);
        holder.nickName.setText(info.nickName);
        // Scales info.time by 1000 in long arithmetic, so a value such as 1,600,000,000 becomes
        // 1,600,000,000,000 without int overflow.
        holder.msgTime.setText(TimeFormatter.format(info.time * 1000L));
        holder.msgDeleteLayout.setOnClickListener(this);
        holder.msgContainer.setOnClickListener(this);
        holder.msgContainer.setOnLongClickListener(this);
        // Tagging each view under its own id lets onClick recover that row's message through
        // view.getTag(view.getId()), even though one renderer serves many rows.
        holder.msgContainer.setTag(R.id.ob, info);
        holder.msgAvatar.setTag(R.id.of, info);
        holder.msgId = info.id;

        // setClickable(false) also undoes the clickability that setOnClickListener gave this
        // avatar when the recycled row last showed a non-type-1 message.
        if (info.msgType == 1) {
            holder.msgAvatar.setClickable(false);
        } else {
            holder.msgAvatar.setOnClickListener(this);
        }

        holder.msgDeleteLayout.setVisibility(View.GONE);
        holder.msgContentContainer.setPadding(padding, 0, padding, 0);

        // Rows with content but no jump link get the flat color. Rows without content, or with a
        // link, get the drawable background.
        if (info.content != null && TextUtils.isEmpty(info.content.jumpUrl) && contextRef.get() != null) {
            holder.msgContainer.setBackgroundColor(ResourceUtils.getColor(contextRef.get(), R.color.fs));
        } else {
            holder.msgContainer.setBackgroundResource(R.drawable.dc);
        }

        if (info.showDivider) {
            holder.dividerLayout.setVisibility(View.VISIBLE);
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerLayout.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        // Linked messages are cut to 2 lines and others allow 50. ChannelMsgType and TagMsgType
        // set the text before calling bindView, so this limit is the one that holds.
        if (info.content != null && !TextUtils.isEmpty(info.content.jumpUrl)) {
            holder.msgContent.setMaxLine(2);
        } else {
            holder.msgContent.setMaxLine(50);
        }

    }

    @Override
    public void onClick(View view) {
        Properties parsedExtras;
        // Only the container and the avatar are tagged with a MsgInfo under their own id. Any
        // other view uses the last bound message.
        Object tagged = view.getTag(view.getId());
        MsgInfo msgInfo = tagged instanceof MsgInfo ? (MsgInfo) tagged : this.msgInfo;
        switch (view.getId()) {
            case R.id.of: {
                if (contextRef == null || contextRef.get() == null || msgInfo == null) {
                    return;
                }

                // These sender ids open no page in the respective app mode
                if (isOfficialMode() ? (100297 == msgInfo.senderId || 100615 == msgInfo.senderId)
                            : (101574 == msgInfo.senderId || 103208 == msgInfo.senderId)) {
                    return;
                }

                // senderType 0 opens a personal page and 1 a channel home, both keyed by senderId.
                // Any other type does nothing.
                switch (msgInfo.senderType) {
                    case 0:
                        PersonalCenterActivity.launch(contextRef.get(), msgInfo.senderId);
                        break;
                    case 1:
                        ChannelHomeActivity.launch(contextRef.get(), msgInfo.senderId);
                        break;
                    default:
                        break;
                }

                break;
            }
            case R.id.ob:
                // When extras parse, they gain msg_type so the event carries the message kind. A
                // null result is passed to the reporter as is.
                parsedExtras = MsgExtraParser.parse(msgInfo.extra);
                if (parsedExtras != null) {
                    parsedExtras.put("msg_type", msgInfo.msgType);
                }
                if (msgInfo.msgType == 1) {
                    AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) sourceRef.get(), "sys_msg_item_click", parsedExtras);
                } else {
                    AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) sourceRef.get(), "interactive_msg_click", parsedExtras);
                }

                if (contextRef != null && contextRef.get() != null) {
                    // Only messages whose content has a non-empty jump link navigate. The others
                    // only report the tap.
                    if (msgInfo.content != null && !TextUtils.isEmpty(msgInfo.content.jumpUrl)) {
                        com.tencent.gamebible.jump.JumpManager.getInstance().jump(contextRef.get(),
                                msgInfo.content.jumpUrl);
                    }
                }

            default:
                break;
        }
    }

    /**
     * Mode 1 counts as official, and every other mode value returns false.
     */
    public boolean isOfficialMode() {
        boolean official = false;
        switch (AppModeManager.getInstance().getMode()) {
            case 1:
                official = true;
                break;
            default:
                break;
        }
        return official;
    }

    @Override
    public boolean onLongClick(View view) {
        // The holder is read from the long-pressed view's plain tag. Without one, nothing is
        // shown, but the press is still consumed.
        BaseViewHolder holder = (BaseViewHolder) view.getTag();
        if ( holder != null ) {
            LogDispatcher.debug("holder", "msg info id:" + holder.msgId);
            showDeleteDialog(view.getContext(), holder.msgId, holder.actionListener);
        }
        // Returning true consumes the long press, so no click is delivered for the same touch.
        return true;
    }

    /**
     * Builds a one-entry action sheet whose entry reads "delete this message". Its listener
     * receives this renderer, the caller's listener and the message id.
     */
    private void showDeleteDialog(Context context, long id, MsgActionListener listener) {
        ActionSheetDialog.ActionItem info = new ActionSheetDialog.ActionItem();
        info.text = "删除该消息";
        info.listener = new MsgDeleteListener(this, listener, id);

        List<ActionSheetDialog.ActionItem> infos = new ArrayList<>();
        infos.add(info);

        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.setItems(infos, true);
        dialog.show();
    }

    /**
     * Creates a wrap-content tag chip with a 5 dp left margin that spaces it from its neighbour.
     * type 0 maps to tag type 1 and any other value to 2. TagMsgType passes 0 for game tags and 1
     * for plain tags, so they get types 1 and 2.
     */
    protected View createTagView(Context context, Tag tag, int type) {
        TagView tagView = new TagView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = DisplayUtils.dpToPx(context, 5.0f);
        tagView.setLayoutParams(layoutParams);
        tagView.setTagId((int) tag.id);
        tagView.setGameId(tag.gameId);
        tagView.setTagName(tag.name);
        tagView.setTagType(type == 0 ? 1 : 2);
        tagView.setUIType(1);
        return tagView;
    }

    /**
     * Holds the views every row layout shares, plus the per-row data that onLongClick needs. The
     * constructor fills the annotated fields through ButterKnife, which fails if the root lacks a
     * required id.
     */
    public static class BaseViewHolder {

        @Bind(R.id.oe)
        public ViewGroup msgContentContainer;

        @Bind(R.id.ob)
        public ViewGroup msgContainer;

        @Bind(R.id.oc)
        public ViewGroup msgDeleteLayout;

        @Bind(R.id.of)
        public AvatarImageView msgAvatar;

        @Bind(R.id.oh)
        public TextView nickName;

        @Bind(R.id.og)
        public TextView msgTime;

        @Bind(R.id.ji)
        public CellTextView msgContent;

        @Bind(R.id.od)
        public ImageView msgDelete;

        @Bind(R.id.ol)
        public View dividerView;

        @Bind(R.id.om)
        public View dividerLayout;

        public MsgActionListener actionListener;

        public long msgId;

        public BaseViewHolder(View root) {
            ButterKnife.bind(this, root);
        }

    }
}
