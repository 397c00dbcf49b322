/*
 * Shows member search results and lets a channel admin or owner act on them. getView fills each
 * row and decides from the viewer's rights which controls appear. onClick sends avatar taps to the
 * member's personal page and opens an action sheet for taps on the operation row. The action
 * sheet's listeners either call ChannelMemberRequester directly or go through showConfirmDialog
 * first. MemberGagCallback and AdminToggleCallback then flip the local flags and refresh the list.
 */
package com.tencent.gamebible.channel.infopage.searchmember;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.app.base.dialog.MessageDialog;
import com.tencent.gamebible.channel.infopage.member.ChannelMemberRequester;
import com.tencent.gamebible.channel.widget.ChannelLevelView;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.jce.GameBible.SearchPindaoUserInfo;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AsyncListAdapter;
import unnamed.ConditionalLog;

/**
 * 查看频道成员列表的适配器
 *
 */
public class SearchChannelMemberAdapter extends AsyncListAdapter<SearchPindaoUserInfo> implements View.OnClickListener {

    private Context context;

    long channelId;

    private boolean isOwner;

    private boolean isAdmin;

    ChannelMemberRequester memberRequester;

    /**
     * Both callbacks get a null Finishable and keep this adapter, so their results can redraw the
     * list. They are package-private so that the listener classes can pass them to
     * memberRequester.
     */
    ActivityRequestCallback gagCallback = new MemberGagCallback(this, null);

    ActivityRequestCallback adminCallback = new AdminToggleCallback(this, null);

    /**
     * The action sheet is created once and reused, and each time it opens it gets a new item list.
     */
    private ActionSheetDialog dialog;

    public SearchChannelMemberAdapter(Context context, long channelId, boolean isOwner, boolean isAdmin) {
        this.channelId = channelId;
        this.context = context;
        this.isOwner = isOwner;
        this.isAdmin = isAdmin;
        memberRequester = new ChannelMemberRequester();
    }

    @Override
    public View getView(int position, View contentView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and given a holder only when there is no view to recycle. A
        // recycled view brings the holder stored in its tag.
        if (contentView == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            contentView = inflater.inflate(R.layout.c_, viewGroup, false);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        final SearchPindaoUserInfo item = getItem(position);
        // The holder remembers the item and its position so that onClick can find the member
        // through the row's tag.
        if (item != null) {
            holder.item = item;
            holder.position = position;
            holder.avatar.loadAvatar(item.userInfo.face);
            holder.name.setText(item.userInfo.user_name);
            holder.level.setLevel(item.iLevel, item.sLevelDesc);
            // The owner badge takes priority over the manager badge. A member with neither flag
            // has the badge removed from the layout.
            if (item.bIsPindaoOwner) {
                holder.owner.setVisibility(View.VISIBLE);
                holder.owner.setImageResource(R.drawable.kn);
            } else if (item.bIsPindaoManager) {
                holder.owner.setVisibility(View.VISIBLE);
                holder.owner.setImageResource(R.drawable.ka);
            } else {
                holder.owner.setVisibility(View.GONE);
            }
            // The gag mark is shown only to an admin or owner viewer. INVISIBLE keeps the space it
            // takes, so rows line up either way.
            if (item.bIsGag && (isAdmin || isOwner)) {
                holder.gagView.setVisibility(View.VISIBLE);
            } else {
                holder.gagView.setVisibility(View.INVISIBLE);
            }
            // An admin viewer can act on anyone except the owner. An owner viewer can act only on
            // plain members. For example, when an owner views a manager, the first clause is false
            // because isAdmin is false, and the second is false because bIsPindaoManager is true,
            // so the row is hidden.
            if ((isAdmin && !item.bIsPindaoOwner) || (isOwner && !item.bIsPindaoOwner && !item.bIsPindaoManager)) {
                holder.opratorLine.setVisibility(View.VISIBLE);
                holder.opratorLine.setOnClickListener(this);
            } else {
                holder.opratorLine.setVisibility(View.GONE);
                // The listener is also cleared, so a recycled row does not keep the click handler
                // from an earlier item.
                holder.opratorLine.setOnClickListener(null);
            }
            // The avatar always uses this adapter as its click listener, and onClick tells it
            // apart from the operation row by view id.
            holder.avatar.setOnClickListener(this);
        }
        return contentView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nx: {
                // The holder is read from the tag of the avatar's parent's parent. This works only
                // while the avatar sits two levels below the row view that holds the tag, and the
                // operation row needs the same nesting.
                ViewHolder h = (ViewHolder) ((View) view.getParent().getParent()).getTag();
                if (h != null) {
                    PersonalCenterActivity.start(context, h.item.userInfo.uid);
                }
                break;
            }
            case R.id.o2: {
                ViewHolder h = (ViewHolder) ((View) view.getParent().getParent()).getTag();
                if (null != h) {
                    showOperationDialog(h);
                    ConditionalLog.debug("SearchMember", "h#position:" + h.position + ",h#userId:" + h.item.userInfo.uid);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Without a context the method does nothing. Otherwise it builds a manager action only when
     * the viewer is an admin, and it always adds a gag action.
     */
    private void showOperationDialog(ViewHolder h) {
        if (context != null) {
            if (dialog == null) {
                dialog = new ActionSheetDialog(context);
            }
            List<ActionSheetDialog.ActionItem> actions = new ArrayList<ActionSheetDialog.ActionItem>();
            if (isAdmin) {
                ActionSheetDialog.ActionItem managerAction = new ActionSheetDialog.ActionItem();
                // A member who is already a manager gets ManagerToggleListener, which acts at
                // once. Anyone else gets ManagerDialogListener, which shows confirm type 0 first.
                if (h.item != null && h.item.bIsPindaoManager) {
                    managerAction.text = context.getString(R.string.go);
                    managerAction.listener = new ManagerToggleListener(this, h);
                } else {
                    managerAction.text = context.getString(R.string.gr);
                    managerAction.listener = new ManagerDialogListener(this, h);
                }
                actions.add(managerAction);
            }
            ActionSheetDialog.ActionItem gagAction = new ActionSheetDialog.ActionItem();
            // A member who is already gagged gets GagToggleListener, which acts at once. Anyone
            // else gets GagDialogListener, which shows confirm type 1 first.
            if (h.item != null && h.item.bIsGag) {
                gagAction.text = context.getString(R.string.gp);
                gagAction.listener = new GagToggleListener(this, h);
            } else {
                gagAction.text = context.getString(R.string.gt);
                gagAction.listener = new GagDialogListener(this, h);
            }
            actions.add(gagAction);
            dialog.setItems(actions, true);
            dialog.show();
        }
    }

    final void showConfirmDialog(ViewHolder holder, int type) {
        String title = "";
        String message = "";
        // Type 0 picks the gr title and the gs message, and type 1 picks gt and gu. Any other type
        // leaves both empty.
        switch (type) {
            case 0: {
                title = context.getString(R.string.gr);
                message = context.getString(R.string.gs);
                break;
            }
            case 1: {
                title = context.getString(R.string.gt);
                message = context.getString(R.string.gu);
                break;
            }
            default: {
                break;
            }
        }
        // An unknown type, or a string resource that resolves to empty, means no dialog is shown.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(message)) {
            return;
        }
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.setTitle2(title);
        // The title is passed as the format argument, so the message resource has to hold a
        // matching placeholder for it.
        builder.setMessage(String.format(message, title));
        builder.setNegativeButton(context.getString(R.string.ft), null);
        builder.setPositiveButton(context.getString(R.string.ue),
                new ConfirmDialogListener(this, type, holder));
        builder.create().show();
    }

    public static class ViewHolder {

        public int position;

        public SearchPindaoUserInfo item;

        public ViewHolder(View contentView) {
            ButterKnife.bind(this, contentView);
        }

        /**
         * 用户头像
         */
        @Bind(R.id.nx)
        public AvatarImageView avatar;

        /**
         * 用户昵称
         */
        @Bind(R.id.ny)
        public TextView name;

        /**
         * 群等级
         */
        @Bind(R.id.me)
        public ChannelLevelView level;

        /**
         * 用户地位 --> 群主 || 管理员
         */
        @Bind(R.id.nz)
        public ImageView owner;

        /**
         * 禁言标志
         */
        @Bind(R.id.o1)
        public View gagView;

        /**
         * 操作选项
         */
        @Bind(R.id.o2)
        public View opratorLine;
    }
}
