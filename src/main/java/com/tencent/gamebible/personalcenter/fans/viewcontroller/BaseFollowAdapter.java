/*
 * Turns FollowItem rows into list views for both follow lists and reuses recycled rows through a
 * FollowItemViewHolder kept as the view's tag. getView fills in the name, signature, avatar and
 * the right-hand button. The button appears only when ownerUid is the logged-in user; it then
 * opens a chat for FOLLOW items or sends a follow request for FANS items not yet followed. Context
 * and page are held weakly and are read by ChatClickListener, FollowClickListener and the holder's
 * row click.
 */
package com.tencent.gamebible.personalcenter.fans.viewcontroller;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;
import com.tencent.gamebible.personalcenter.fans.FollowListActivity.FollowType;
import com.tencent.gamebible.personalcenter.fans.model.FollowItem;
import com.tencent.gamebible.text.RichCellTextView;

import java.lang.ref.WeakReference;

import unnamed.AccessReportManager;
import unnamed.AsyncListAdapter;
import unnamed.NamedItem;

/**
 * @Description: 关注列表adapter
 */
public class BaseFollowAdapter extends AsyncListAdapter<FollowItem> {
    /**
     * Package-visible so the click listeners can read the page and context. Both references may be
     * cleared once the activity is gone.
     */
    WeakReference<NamedItem> pageRef;
    WeakReference<Context> contextRef;
    private long ownerUid;
    private FollowType followType;
    /**
     * One instance serves every row, and each click finds its FollowItem through the clicked
     * view's tag.
     */
    private View.OnClickListener followClickListener = new FollowClickListener(this);

    public BaseFollowAdapter(Context context, NamedItem page, long ownerUid, FollowType followType) {
        this.contextRef = new WeakReference<>(context);
        this.pageRef = new WeakReference<>(page);
        this.ownerUid = ownerUid;
        this.followType = followType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FollowItem item = getItem(position);
        // A recycled view without a holder tag is treated like a new one and inflated again.
        boolean needBindView = convertView == null || (convertView != null && convertView.getTag() == null);
        if (needBindView) {
            convertView = LayoutInflater.from(contextRef.get()).inflate(R.layout.ex, null);
            // The holder gets the context as it stands now. If the reference was already cleared
            // it gets null, and its row click then does nothing, not even the report.
            convertView.setTag(new FollowItemViewHolder(contextRef.get(), convertView, pageRef.get(), followType));
        }
        FollowItemViewHolder holder = (FollowItemViewHolder) convertView.getTag();
        if (item != null) {
            // Set on every bind, because a recycled holder would otherwise open the previous row's
            // profile.
            holder.setUid(item.uid);

            if (!TextUtils.isEmpty(item.nickName)) {
                holder.followName.setText(item.nickName);
            } else {
                // Cleared explicitly so a recycled row never shows the previous user's name.
                holder.followName.setText("");
            }

            // A signature of only whitespace counts as empty and hides the view. When it is shown,
            // the untrimmed text is used.
            if (!TextUtils.isEmpty(item.signature.trim())) {
                holder.followSign.setVisibility(View.VISIBLE);
                holder.followSign.setRichTextWithColor(item.signature, 0);
            } else {
                holder.followSign.setVisibility(View.GONE);
            }

            boolean isBibleUser = item.isBibleUser;
            holder.user.setForeground(null);
            if (!TextUtils.isEmpty(item.userIcon)) {
                holder.user.setAvatarUrl(item.userIcon);
                holder.user.setUserMark(isBibleUser, 6);
            } else {
                holder.user.setAvatarUrl(null);
                holder.user.setUserMark(isBibleUser, 6);
            }
            // On someone else's list the button is hidden. For example, owner 1001 viewed by user
            // 2002 shows no chat or follow buttons.
            if (ownerUid != LoginManager.getInstance().getCurrentUserId()) {
                holder.fellowText.setVisibility(View.GONE);
            } else {
                holder.fellowText.setVisibility(View.VISIBLE);
                // FOLLOW rows, which FollowController creates, always get an enabled chat button
                // with the item as its tag, and ChatClickListener reads that tag.
                if (item.followType == FollowType.FOLLOW) {
                    holder.fellowText.setText("聊天");
                    holder.fellowText.setEnabled(true);
                    holder.fellowText.setTag(item);
                    holder.fellowText.setOnClickListener(new ChatClickListener(this));
                } else if (item.followType == FollowType.FANS) {
                    // A disabled button does not fire its click listener, so any tag and listener
                    // left from an earlier binding stay inert here.
                    if (item.isFollowed) {
                        holder.fellowText.setText("已关注");
                        holder.fellowText.setEnabled(false);
                    } else {
                        holder.fellowText.setText("+关注");
                        holder.fellowText.setEnabled(true);
                        holder.fellowText.setTag(item);
                        holder.fellowText.setOnClickListener(followClickListener);
                    }
                }
            }
        }
        return convertView;
    }

    public static class FollowItemViewHolder {
        @Bind(R.id.ty)
        public ViewGroup container;
        @Bind(R.id.tz)
        public AvatarImageView user;
        @Bind(R.id.u1)
        public TextView followName;
        @Bind(R.id.u2)
        public RichCellTextView followSign;
        @Bind(R.id.u0)
        public TextView fellowText;

        private long uid;

        private Context context;
        private NamedItem page;

        private FollowType followType;

        public FollowItemViewHolder(Context context, View rootView, NamedItem page, FollowType followType) {
            ButterKnife.bind(this, rootView);
            this.context = context;
            this.page = page;
            this.followType = followType;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        @OnClick(R.id.ty)
        void fansClick(View view) {
            if (context != null) {
                PersonalCenterActivity.start(context, uid);
                if (page != null) {
                    // A tap on a fans list reports fans_list_item_click. Any other type, including
                    // FOLLOW, reports sub_list_item_click.
                    String fromInfo = (followType == FollowType.FANS ? "fans_list_item_click" : "sub_list_item_click");
                    AccessReportManager.getBeaconReporter().reportPageEvent(page, fromInfo);
                }
            }
        }
    }
}
