/*
 * Adapter that renders topic comments in a list. Each row shows the author, a relative time, the
 * rich-text comment and any replies below it. getView recycles rows through a ViewHolder kept in
 * the row's tag and hands binding to ViewHolder.bindComment. Row and reply clicks go to the
 * listener supplied by the caller, which receives a ChannelStatus tag describing what was clicked.
 * Avatar clicks, and name or link cells inside the text, are handled here by opening a profile or
 * a web page.
 */
package com.tencent.gamebible.channel.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.ui.widget.image.ExtendImageView;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.RichTextHelper;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.jce.GameBible.TTopicCommentBaseInfo;
import com.tencent.gamebible.jce.GameBible.TTopicCommentInfo;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;
import com.tencent.gamebible.text.RichCellTextView;
import com.tencent.gamebible.webview.WebViewActivity;
import com.lanvevan.celltextview.CellTextView;
import com.lanvevan.celltextview.TextCell;
import com.lanvevan.celltextview.UrlCell;
import com.lanvevan.celltextview.UserNameCell;

import unnamed.AsyncListAdapter;
import unnamed.AtTextHelper;
import unnamed.ChannelStatus;
import unnamed.TimeFormatUtils;
import unnamed.UserNameCellFormat;

/**
 * 频道评论列表适配器
 *
 */
public class TopicCommentAdapter extends AsyncListAdapter<TTopicCommentInfo>  implements View.OnClickListener, CellTextView.OnCellClickListener {

    /** 评论点击事件监听*/
    private View.OnClickListener itemClickListener;

    /**
     * Used to launch activities from cell and avatar clicks; rows are inflated and bound with the
     * parent's context instead.
     */
    private Context context;

    public TopicCommentAdapter(Context context, View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.context = context;
    }

    /**
     * Inflates layout ny only when no recycled row is given; otherwise the holder stored in the
     * row's tag is reused, so bindComment must reset every view it changes.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ny, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The last row hides its divider. Other rows show it again, since a recycled row may have
        // hidden it earlier.
        if (position == getCount() - 1) {
            holder.bottomDivder.setVisibility(View.GONE);
        } else {
            holder.bottomDivder.setVisibility(View.VISIBLE);
        }
        // Avatar clicks come to this adapter's onClick, which reads the uid that bindComment puts
        // in the avatar's tag.
        holder.userIcon.setOnClickListener(this);
        holder.bindComment(getItem(position), position, parent.getContext(), itemClickListener, this);

        return convertView;
    }

    @Override
    public void onCellClick(TextCell cell, View clickedView) {
        // Cell clicks are dropped while the soft keyboard is showing.
        if (context != null && !InputMethodUtils.isSoftInputShowing()) {
            if (cell instanceof UrlCell) {
                String url = ((UrlCell) cell).getUrl();
                if (!url.startsWith("http")) {
                    url = "http://" + url;
                }
                WebViewActivity.launch(context, url);
            } else if (cell instanceof UserNameCell) {
                UserNameCell userName = (UserNameCell) cell;
                // A uid of 0 opens no profile.
                if (userName.getUid() != 0) {
                        PersonalCenterActivity.start(context, userName.getUid());
                }
            }
        }
    }

    /**
     * Returning false leaves the long click unhandled here.
     */
    @Override
    public boolean onCellLongClick(View clickedView, CellTextView.CopyListener copyListener) {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only a Long tag opens a profile; any other tag is ignored.
        if (v.getTag() instanceof Long) {
            PersonalCenterActivity.start(context, (Long) v.getTag());
        }
    }

    /** 评论 cell*/
    public static class ViewHolder {
        //头像
        @Bind(R.id.aey)
        AvatarImageView userIcon;
        //用户昵称
        @Bind(R.id.aez)
        TextView userName;
        //创建时间
        @Bind(R.id.af1)
        TextView publicTime;
        //评论
        @Bind(R.id.af2)
        RichCellTextView comment;
        @Bind(R.id.af0)
        ExtendImageView commentFlag;
        //回复文本
        @Bind(R.id.af3)
        LinearLayout replayList;
        //更多回复
        @Bind(R.id.af5)
        TextView moreReply;
        @Bind(R.id.aew)
        RelativeLayout itemLayout;
        @Bind(R.id.zz)
        View bottomDivder;

        /**
         * ButterKnife fills the annotated fields from the row view through the generated
         * ViewBinder.
         */
        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
        public void bindComment(TTopicCommentInfo commentInfo, int pos, Context context, View.OnClickListener itemClickListener, CellTextView.OnCellClickListener onCellClickedListener) {
            // A null comment or comment_info returns before any view is touched, so a recycled row
            // keeps the previous item's content.
            if (commentInfo == null || commentInfo.comment_info == null)
                return;
            // ChannelStatus serves as the click payload. pindaoId holds the comment id, rank the
            // row position, memberCount the author uid and label a reply prompt. type and
            // topicCount are -1, marking the main comment rather than a reply.
            ChannelStatus channelItem = new ChannelStatus();
            channelItem.pindaoId = commentInfo.comment_info.comment_id;
            channelItem.rank = pos;
            channelItem.type = -1;
            channelItem.topicCount = -1;
            if (commentInfo.comment_info.user_info != null) {
                channelItem.label = "回复" + commentInfo.comment_info.user_info.user_name;
                channelItem.memberCount = commentInfo.comment_info.user_info.uid;
            }
            itemLayout.setTag(channelItem);
            itemLayout.setOnClickListener(itemClickListener);
            // The flag is always hidden, and the reply list stays hidden unless replies are found
            // below; this also resets recycled rows.
            commentFlag.setVisibility(View.GONE);
            replayList.setVisibility(View.GONE);
            if (commentInfo.comment_info.user_info != null) {
                //用户头像
                userIcon.setAvatarUrl(commentInfo.comment_info.user_info.face);
                userIcon.setVipIconLevel(commentInfo.comment_info.user_info.authen_type, 7);
                // onClick reads the uid stored here to open the author's profile.
                userIcon.setTag(commentInfo.comment_info.user_info.uid);
                //用户昵称
                userName.setText(commentInfo.comment_info.user_info.user_name);
                //评论发表时间
                publicTime.setText(TimeFormatUtils.formatTimeAgo(commentInfo.comment_info.publish_time * 1000L));
                //评论内容

                comment.setTextColorLink(0);
                comment.setTextColorLinkBackground(0);

                // Writes the trimmed text back into the model, so later binds of this item see it
                // already trimmed.
                commentInfo.comment_info.content = commentInfo.comment_info.content.trim();
                String commentTmp = AtTextHelper.replaceAtTags(commentInfo.comment_info.content);
                // @ tags are converted before the text is set, and link cells use the colour
                // 0xFF576B95.
                comment.setRichTextWithOptionsAndColor(commentTmp, 0xFF576B95, RichTextHelper.createLegacyStyle(context));
                comment.setOnCellClickListener(onCellClickedListener);
            }
            //回复评论
            if (commentInfo.subreply_infos != null && commentInfo.subreply_infos.size() > 0) {
                // Reply views left from a recycled row are removed before new ones are added.
                replayList.removeAllViews();
                for (int i = 0; i < commentInfo.subreply_infos.size(); i++) {
                    RichCellTextView text = new RichCellTextView(context);
                    String textContent = buildReplyText(commentInfo.subreply_infos.get(i), commentInfo.comment_info);
                    text.setTextSize(DisplayUtils.dpToPx(12.0f));

                    text.setTextColorLink(0);
                    text.setTextColorLinkBackground(0);

                    textContent = textContent.trim();
                    String commentTmp = AtTextHelper.replaceAtTags(textContent);
                    text.setRichTextWithOptionsAndColor(commentTmp, 0xFF576B95, RichTextHelper.createLegacyStyle(context));
                    // Each reply view gets the row's click listener, with its own ChannelStatus
                    // tag set below.
                    text.setOnClickListener(itemClickListener);
                    text.setOnCellClickListener(onCellClickedListener);
                    ChannelStatus item = new ChannelStatus();
                    item.pindaoId = commentInfo.comment_info.comment_id;
                    item.rank = pos;
                    // type holds the reply's index and topicCount the reply's own comment id,
                    // which lets the listener tell a reply from the main comment, whose type is
                    // -1.
                    item.type = i;
                    // A reply's user_info may be missing; memberCount and label then stay unset.
                    if (commentInfo.subreply_infos.get(i).user_info != null) {
                        item.memberCount = commentInfo.subreply_infos.get(i).user_info.uid;
                        item.label = "回复" + commentInfo.subreply_infos.get(i).user_info.user_name;
                    }
                    item.topicCount = commentInfo.subreply_infos.get(i).comment_id;
                    text.setTag(item);
                    replayList.addView(text);
                }
                replayList.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Builds the sender name, then an optional 回复 plus the recipient name, then " : " and the
         * reply text. The recipient is skipped when missing, nameless or the sender themselves.
         * The result is empty when either the parent or the reply lacks user_info.
         */
        private String buildReplyText(TTopicCommentBaseInfo subInfo, TTopicCommentBaseInfo parentInfo) {
            StringBuilder textBuilder = new StringBuilder("");

            if (parentInfo != null && parentInfo.user_info != null) {
                if (subInfo != null && subInfo.user_info != null) {
                    // Names are written through UserNameCellFormat together with their uid.
                    textBuilder.append(UserNameCellFormat.format(subInfo.user_info.uid, subInfo.user_info.user_name));
                    if (subInfo.to_user_info != null && !TextUtils.isEmpty(subInfo.to_user_info.user_name)
                            && subInfo.user_info.uid != subInfo.to_user_info.uid) {
                        textBuilder.append("回复").append(UserNameCellFormat.format(subInfo.to_user_info.uid, subInfo.to_user_info.user_name));
                    }
                    textBuilder.append(" : ").append(subInfo.content);
                }
            }
            return textBuilder.toString();
        }
    }
}
