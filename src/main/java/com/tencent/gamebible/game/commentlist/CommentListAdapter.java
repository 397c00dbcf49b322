/*
 * List adapter for the comments on a post. getView reuses or inflates a row, caches its ViewHolder
 * in the row's tag and attaches the caller's click listeners, then has the holder fill the row. An
 * item is either a real comment or a marker whose comment_id equals the fragment's load-more or
 * no-more id. A load-more marker shows only the load-more strip, and a no-more marker shows
 * neither part. Tapping a user-name cell inside a comment's text opens that user's personal
 * center.
 */
package com.tencent.gamebible.game.commentlist;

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

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;
import com.tencent.gamebible.text.RichCellTextView;
import com.lanvevan.celltextview.CellTextView;
import com.lanvevan.celltextview.TextCell;
import com.lanvevan.celltextview.UserNameCell;

import unnamed.AsyncListAdapter;
import unnamed.TimeFormatUtils;
import unnamed.UserNameCellFormat;

public class CommentListAdapter extends AsyncListAdapter<TPictextCommentInfo> implements View.OnLongClickListener, CellTextView.OnCellClickListener {

    /**
     * Used only to start the personal center from a tapped name cell.
     */
    private Context context;

    public static class ViewHolder {
        @Bind(R.id.j2)
        TextView userName;
        @Bind(R.id.qg)
        AvatarImageView userIcon;
        @Bind(R.id.qh)
        TextView publicTime;
        @Bind(R.id.qi)
        RichCellTextView comment;

        @Bind(R.id.qf)
        RelativeLayout commentItem;

        @Bind(R.id.qj)
        LinearLayout loadMore;

        @Bind(R.id.qk)
        TextView loadMoreText;

        public ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }

        public void bindData(TPictextCommentInfo data, int position) {
            if (data == null) {
                return;
            }
            // Both parts are reset first because a recycled row may still show the state of the
            // item last bound to it.
            loadMore.setVisibility(View.GONE);
            commentItem.setVisibility(View.VISIBLE);
            // Load-more marker: its content becomes the strip's label, and the comment part is
            // hidden.
            if(data.comment_id == CommentListFragment.LOAD_MORE_ID){
                loadMore.setVisibility(View.VISIBLE);
                commentItem.setVisibility(View.GONE);
                loadMoreText.setText(data.content);
            }else if(data.comment_id == CommentListFragment.NO_MORE_ID){
                loadMore.setVisibility(View.GONE);
                commentItem.setVisibility(View.GONE);
                loadMoreText.setText(data.content);
            }else{//无状态
                loadMore.setVisibility(View.GONE);
                commentItem.setVisibility(View.VISIBLE);
                // The avatar and name are cleared first, so a user without a face or name does not
                // keep the recycled row's old values.
                this.userIcon.loadImage(null);
                this.userName.setText("");
                if (data.user_info != null) {
                    if (!TextUtils.isEmpty(data.user_info.face)) {
                        this.userIcon.loadImage(data.user_info.face);
                        this.userIcon.setVipIconLevel(data.user_info.authen_type, 6);
                    }
                    if (!TextUtils.isEmpty(data.user_info.user_name)) {
                        this.userName.setText(data.user_info.user_name);
                    }
                }
                // Multiplying by 1000L turns the second count into milliseconds and makes the
                // multiply happen in long arithmetic. Example: 1,500,000,000 s becomes
                // 1,500,000,000,000 ms, which would overflow an int.
                this.publicTime.setText(TimeFormatUtils.formatTimeAgo(data.publish_time * 1000L));
                // A reply to a named user gets the reply prefix and a name cell. Otherwise the
                // plain content is shown, if there is any.
                if(data.to_user_info != null && !TextUtils.isEmpty(data.to_user_info.user_name)){
                    this.comment.setRichTextWithColor(buildReplyText(data), 0xffb2b2b2);
                }else if(data != null && !TextUtils.isEmpty(data.content)){
                    this.comment.setRichTextWithColor(data.content, 0xffb2b2b2);
                }
                // The comment and its position are stored together, so the caller's shared click
                // listener can tell which comment and row were tapped.
                this.commentItem.setTag(new Object[]{data, position});
                // The avatar's tag holds the author's user info for the same listener; it may be
                // null.
                this.userIcon.setTag(data.user_info);
            }
        }
    }

    /**
     * Builds the text "回复 <name cell> : content". The target's uid and name go through
     * UserNameCellFormat so the text view can turn them into a UserNameCell, which onCellClick
     * handles.
     */
    private static String buildReplyText(TPictextCommentInfo data){
        StringBuilder sb = new StringBuilder();
        sb.append("回复 ");
        if(!TextUtils.isEmpty(data.to_user_info.user_name)) {
            sb.append(UserNameCellFormat.format(data.to_user_info.uid, data.to_user_info.user_name));
        }
        sb.append(" : ").append(data.content);
        return sb.toString();
    }

    private View.OnLongClickListener itemLongClickListener;
    private View.OnClickListener itemClickListener;

    /**
     * Every row shares these listeners; rows get itemLongClickListener, not this adapter's own
     * onLongClick.
     */
    public CommentListAdapter(View.OnClickListener itemClick, Context context, View.OnLongClickListener itemLongClickListener) {
        this.itemClickListener = itemClick;
        this.itemLongClickListener = itemLongClickListener;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, stored when the row was first
        // inflated in the branch below.
        if (convertView != null) {
            itemView = convertView;
            holder = (ViewHolder) itemView.getTag();
        } else {
            // Inflating with a null parent means the layout's root params are not applied from a
            // parent.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.d9, null);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        }
        // Listeners are reattached on every call; this adapter itself handles the name-cell
        // clicks.
        holder.commentItem.setOnClickListener(itemClickListener);
        holder.comment.setOnCellClickListener(this);
        holder.userIcon.setOnClickListener(itemClickListener);
        holder.loadMore.setOnClickListener(itemClickListener);
        holder.commentItem.setOnLongClickListener(itemLongClickListener);
        holder.bindData(getItem(position), position);
        return itemView;
    }

    @Override
    public void onCellClick(TextCell cell, View targetView) {
        // 点击用户名打开个人中心
        if (cell instanceof UserNameCell) {
            PersonalCenterActivity.start(context,((UserNameCell) cell).getUserId());
        }
    }

    /**
     * Returning false leaves long presses on the comment text unhandled here.
     */
    @Override
    public boolean onCellLongClick(View view, CellTextView.CopyListener cellClick) {
        //长按不响应
        return false;
    }

    /**
     * Consumes a long click without doing anything.
     */
    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
