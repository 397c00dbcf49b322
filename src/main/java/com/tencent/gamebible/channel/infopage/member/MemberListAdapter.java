/*
 * Shows channel members as a sectioned list and lets the owner or admins manage them.
 * setMemberData stores the channel data and a copy of its sections, and swaps them in on the UI
 * thread; the group and child methods then index only non-empty sections. Tapping an avatar opens
 * the member's personal page. The manage button opens an action sheet whose items either send a
 * request at once or first show a confirmation dialog. Requests go through the shared presenter,
 * and GagCallback and AdminCallback report results back to this adapter.
 */
package com.tencent.gamebible.channel.infopage.member;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.ComponentContext;
import com.tencent.component.ui.widget.phl.SectionedAdapter;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.app.base.dialog.MessageDialog;
import com.tencent.gamebible.channel.infopage.member.data.ChannelMemberData;
import com.tencent.gamebible.channel.infopage.member.data.ChannelMemberInfo;
import com.tencent.gamebible.channel.infopage.member.data.ChannelMemberSection;
import com.tencent.gamebible.channel.widget.ChannelLevelView;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;

public class MemberListAdapter extends SectionedAdapter implements View.OnClickListener {
    /**
     * Only sections with at least one member count as groups, and every position lookup goes
     * through getSection to skip the rest.
     */
    List<ChannelMemberSection> sections;
    ChannelMemberData memberData;
    /**
     * Both callbacks are created once with a null Finishable and are shared by every row and every
     * request.
     */
    ActivityRequestCallback gagCallback = new GagCallback(this, null);
    ActivityRequestCallback adminCallback = new AdminCallback(this, null);
    /**
     * Used by the menu listeners and the callbacks through this package-private field;
     * showMemberMenu does nothing while it is null.
     */
    ChannelMemberRequester presenter;

    /**
     * Created on first use and reused, with its items replaced each time the menu opens.
     */
    private ActionSheetDialog menuDialog;
    private Context context;

    public MemberListAdapter(Activity context, ChannelMemberRequester presenter) {
        this.context = context;
        this.presenter = presenter;
    }


    /**
     * 打印Toast
     */
    void showToast(String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 管理员和群主操作
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nx:// 查看个人主页
            {
                // The click target sits two levels below the row view that carries the holder as
                // its tag, as set in getChildView.
                MemberViewHolder h = (MemberViewHolder) ((View) view.getParent().getParent()).getTag();
                if (h != null && h.info != null) {
                    if (context != null) {
                        PersonalCenterActivity.start(context, h.info.userId);
                    }
                }
            }
            break;
            case R.id.o2: {
                MemberViewHolder h = (MemberViewHolder) ((View) view.getParent().getParent()).getTag();
                if (h != null) {
                    showMemberMenu(h);
                    ConditionalLog.debug("devlog", "h#position:" + h.position + ",h#userId:" + h.info.userId);
                }
            }
            break;
            default:
                break;


        }

    }

    /**
     * 设置频道成员
     *
     * @param data
     */
    public void setMemberData(ChannelMemberData data) {
        if (data != null) {
            memberData = data;
            // The list is copied so later changes to data.sectionList do not alter what the
            // adapter shows until the next call; a null list leaves the adapter with no groups.
            final List<ChannelMemberSection> sections = (data.sectionList != null) ? new ArrayList<ChannelMemberSection>(data.sectionList) : null;
            // sections is replaced only on the main thread, right before the refresh, so the list
            // is notified in the same step that swaps in its data.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                this.sections = sections;
                refreshList();
            } else {
                ThreadPool.runOnUiThread(new SectionsUpdater(this, sections));
            }


        }
    }

    final void refreshList() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // For example, sections with 2, 0 and 3 members give a count of 2.
        int count = 0;
        if (sections != null) {
            for (ChannelMemberSection section : sections) {
                if (section != null && section.members != null && section.members.size() > 0) {
                    count += 1;//section 个数
                }
            }
        }
        return count;
    }

    private ChannelMemberSection getSection(int groupPosition) {
        if (sections != null) {
            for (ChannelMemberSection section : sections) {
                if (section != null && section.members != null && section.members.size() > 0) {
                    // Counts down only on non-empty sections: with sizes 2, 0 and 3, groupPosition
                    // 1 skips the empty section and returns the third. An out-of-range position
                    // gives null.
                    if (groupPosition-- == 0) {
                        return section;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        if (sections != null) {
            ChannelMemberSection section = getSection(groupPosition);
            if (section != null && section.members != null) {
                count = section.members.size();//section内item 个数
            }
        }
        return count;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getMemberInfo(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the child count plus the position: in a group of 3 members, child 1 gets id 4.
        return getChildrenCount(groupPosition) + childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        MemberViewHolder holder = null;
        // Views are recycled, so the holder is made once per inflated row, and every later bind
        // below must set each visibility in both directions.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.c_, parent, false);
            holder = new MemberViewHolder();
            holder.avatar = (AvatarImageView) convertView.findViewById(R.id.nx);
            holder.nameView = (TextView) convertView.findViewById(R.id.ny);
            holder.levelView = (ChannelLevelView) convertView.findViewById(R.id.me);
            holder.roleIcon = (ImageView) convertView.findViewById(R.id.nz);
            holder.gagIcon = convertView.findViewById(R.id.o1);
            holder.kickButton = convertView.findViewById(R.id.o2);
            convertView.setTag(holder);
        } else {
            holder = (MemberViewHolder) convertView.getTag();
        }
        ChannelMemberInfo info = getMemberInfo(groupPosition, childPosition);
        if (info != null) {
            // The holder is updated on every bind so the click handlers, which read it from the
            // row tag, act on the member now shown.
            holder.info = info;
            // Index within the section, not across the whole list; onClick only logs it.
            holder.position = childPosition;
            if (info.userInfo != null) {
                holder.avatar.loadAvatar(info.userInfo.face);  //设置头像
                holder.nameView.setText(info.userInfo.user_name);//设置用户名
            }
            holder.levelView.setLevel(info.level, info.levelDesc);//设置用户等级
            // Owner takes precedence over admin when both flags are set.
            if (info.owner) {
                holder.roleIcon.setVisibility(View.VISIBLE);
                holder.roleIcon.setImageResource(R.drawable.kn);//设置群主icon
            } else if (info.isAdmin) {
                holder.roleIcon.setVisibility(View.VISIBLE);
                holder.roleIcon.setImageResource(R.drawable.ka);//设置管理员icon
            } else {
                holder.roleIcon.setVisibility(View.GONE);
            }

            if (info.gag) {
                holder.gagIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift when the gag state changes.
                holder.gagIcon.setVisibility(View.INVISIBLE);
            }
            /**
             * 群主或者管理员
             *
             */
            if (memberData != null) {
                // The owner may manage anyone but the owner, while an admin may manage only
                // members who are neither owner nor admin; for example, an admin viewing another
                // admin's row sees no button.
                if ((memberData.isOwner && !info.owner) || // owner visit
                        (memberData.isAdmin && !info.owner && !info.isAdmin)) { //管理员 visit
                    holder.kickButton.setVisibility(View.VISIBLE);
                    holder.kickButton.setOnClickListener(this);
                } else {
                    holder.kickButton.setVisibility(View.GONE);
                    // Clearing the listener stops a recycled row from keeping a handler for a
                    // member it may no longer manage.
                    holder.kickButton.setOnClickListener(null);
                }
            }
            holder.avatar.setOnClickListener(this);
        }
        return convertView;
    }

    /**
     * 获取频道用户信息
     */
    public ChannelMemberInfo getMemberInfo(int groupPosition, int childPosition) {
        ChannelMemberInfo info = null;
        if (sections != null) {
            ChannelMemberSection section = getSection(groupPosition);
            if (section != null) {
                if (section.members != null) {
                    // childPosition must lie within the section's member count, or List.get
                    // throws.
                    info = section.members.get(childPosition);
                }
            }
        }
        return info;
    }

    @Override
    public View getGroupView(int groupPosition, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(ComponentContext.getContext()).inflate(R.layout.g3, null);
        }
        TextView sectionTitle = (TextView) convertView.findViewById(R.id.y0);
        ChannelMemberSection section = getSection(groupPosition);
        // The group position must name a non-empty section, which holds for every position below
        // getGroupCount.
        sectionTitle.setText(section.title);

        return convertView;
    }

    /**
     * 展示用户自定义菜单
     *
     * @param holder
     */
    private void showMemberMenu(MemberViewHolder holder) {
        // Without a context, member data or presenter, the tap is ignored.
        if (context != null && memberData != null && presenter != null) {
            if (menuDialog == null) {
                menuDialog = new ActionSheetDialog(context);
            }
            final List<ActionSheetDialog.ActionItem> items = new ArrayList<ActionSheetDialog.ActionItem>();
            // Only the owner gets the admin entry, placed before the gag entry; an admin sees the
            // gag entry alone.
            if (memberData.isOwner) {
                ActionSheetDialog.ActionItem actionItem = new ActionSheetDialog.ActionItem();
                // Removing admin runs at once through SetAdminListener, while granting it first
                // asks for confirmation; a null info counts as not admin.
                if (holder.info != null && holder.info.isAdmin) {
                    actionItem.text = context.getString(R.string.go);// 取消管理员
                    actionItem.listener = new SetAdminListener(this, holder);
                } else {
                    actionItem.text = context.getString(R.string.gr);//管理员
                    actionItem.listener = new SetAdminConfirmListener(this, holder);
                }
                items.add(actionItem);

            }

            ActionSheetDialog.ActionItem actionItem = new ActionSheetDialog.ActionItem();
            // In the same way, lifting a gag is immediate and gagging needs confirmation; a null
            // info counts as not gagged.
            if (holder.info != null && holder.info.gag) {
                actionItem.text = context.getString(R.string.gp);// 取消禁言
                actionItem.listener = new GagListener(this, holder);
            } else {
                actionItem.text = context.getString(R.string.gt);// 禁言
                actionItem.listener = new GagConfirmListener(this, holder);
            }
            items.add(actionItem);
            menuDialog.setItems(items, true);
            menuDialog.show();
        }
    }

    /**
     * 设置管理员和禁言的确认对话框
     *
     * @param holder
     * @param type
     */

    void showConfirmDialog(MemberViewHolder holder, int type) {
        if (holder != null && holder.info != null && context != null) {
            // Types other than 0 and 1 leave both strings empty, so no dialog appears.
            String format = "";
            String message = "";
            switch (type) {
                case 0: {// 管理员
                    format = context.getString(R.string.gr);
                    message = context.getString(R.string.gs);
                }
                break;
                case 1: { // 禁言
                    format = context.getString(R.string.gt);
                    message = context.getString(R.string.gu);
                }
                break;
            }
            if (!TextUtils.isEmpty(format) && !TextUtils.isEmpty(message)) {
                MessageDialog.Builder dlg = new MessageDialog.Builder(context);
                dlg.setTitle2(format);
                // The message resource is used as a format pattern, with the title as its
                // argument.
                dlg.setMessage(String.format(message, format));
                dlg.setNegativeButton(context.getString(R.string.ft), null);
                // The confirm button passes the type on, so ActionConfirmListener sends the
                // matching request; the negative button has no listener.
                dlg.setPositiveButton(context.getString(R.string.ue), new ActionConfirmListener(this, type, holder));
                dlg.create().show();
            }
        }
    }


    /**
     * Attached to each child row as its tag; info and position are rebound on every getChildView
     * call, while the view fields stay fixed.
     */
    static class MemberViewHolder {
        public ChannelMemberInfo info;
        public int position;
        public AvatarImageView avatar;
        public TextView nameView;
        public ChannelLevelView levelView;
        public ImageView roleIcon;
        public View gagIcon;
        public View kickButton;

        private MemberViewHolder() {
        }
    }
}
