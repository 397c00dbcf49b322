/*
 * Defines the rows of the answer detail list: item types that carry data and report a view type,
 * and view holders that draw them. create maps each view type to a new holder: 11 user info, 22
 * text, 23 image, 33 praise list, 44 comment text, 88 spacer, 99 empty comments. bindItem then
 * fills the holder from its item. Every holder starts from the base constructor's full-width row
 * with 16dp side padding and a white background, and some subclasses override that afterwards.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.StringUtil;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameBible.TBriefUserInfo;
import com.tencent.gamebible.jce.GameBible.TUserInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AtTextHelper;
import unnamed.TimeFormatUtils;
import unnamed.ViewBinder2;

public abstract class VH<T extends VH.DetailItem> extends RecyclerView.ViewHolder {
    /**
     * Each row model reports the view type that create uses to pick its holder.
     */
    public interface DetailItem {
        int getViewType();
    }

    /**
     * An unknown view type returns null.
     */
    public static VH create(Context context, int viewType) {
        VH vh = null;
        switch (viewType) {
            case 11:
                vh = new AnswerUserInfoVH(context);
                break;
            case 22:
                vh = new TextVH(context);
                break;
            case 23:
                vh = new ImageVH(context);
                break;
            case 33:
                vh = new PraiseUserListVH(context);
                break;
            case 44:
                vh = new CommentTextVH(context);
                break;
            case 88:
                vh = new SpacerVH(context);
                break;
            case 99:
                vh = new EmptyCommentVH(context);
                break;
        }
        return vh;
    }

    /**
     * Subclass constructors run after this, and some of them replace these params, the padding or
     * the background.
     */
    public VH(View itemView) {
        super(itemView);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        itemView.setPadding(DisplayUtils.dpToPx(16.0F), itemView.getPaddingTop(), DisplayUtils.dpToPx(16.0F), itemView.getPaddingBottom());
        itemView.setBackgroundColor(Color.WHITE);
    }

    /**
     * The item may be null; most holders below check for that and then keep the content from the
     * previous bind.
     */
    public abstract void bindItem(RecyclerView.Adapter adapter, T item, int pos);


    //=========================================== 空列表评论
    public static class EmptyCommentItem implements DetailItem {
        @Override
        public int getViewType() {
            return 99;
        }
    }

    public static class EmptyCommentVH extends VH<EmptyCommentItem> {

        public EmptyCommentVH(Context context) {
            super(new TextView(context));
            // Replaces the base params with a fixed 85dp height and a transparent background.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(85.0F)));
            itemView.setBackgroundColor(Color.TRANSPARENT);
            ((TextView) itemView).setText("暂无评论");
            ((TextView) itemView).setTextColor(context.getResources().getColor(R.color.q));
            ((TextView) itemView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
            ((TextView) itemView).setGravity(Gravity.CENTER);
        }

        @Override
        public void bindItem(RecyclerView.Adapter adapter, EmptyCommentItem item, int pos) {
        }
    }

    //=========================================== 分隔条Item
    public static class SpacerItem implements DetailItem {
        @Override
        public int getViewType() {
            return 88;
        }
    }

    //=========================================== 分隔条ViewHolder
    public static class SpacerVH extends VH<SpacerItem> {

        public SpacerVH(Context context) {
            super(new View(context));
            // A 10dp transparent gap; AnswerDetailAdapter puts one before the first comment.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(10.0F)));
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public void bindItem(RecyclerView.Adapter adapter, SpacerItem item, int pos) {
        }
    }

    //=========================================== 用户发表时间
    public static class AnswerUserItem implements DetailItem {
        /**
         * In seconds; multiplied by 1000 when bound.
         */
        public long publishTime;
        /**
         * When true, the name gets an extra drawable on its right.
         */
        public boolean highlighted;
        TUserInfo userInfo;

        public AnswerUserItem(TUserInfo userInfo) {
            this.userInfo = userInfo;
        }

        @Override
        public int getViewType() {
            return 11;
        }
    }

    //=========================================== 评论用户信息
    public static class CommentUserItem extends AnswerUserItem {
        /**
         * Comment authors inherit view type 11 and so use AnswerUserInfoVH; the id links the row
         * to its comment.
         */
        long commentId;

        public CommentUserItem(TUserInfo userInfo, long commentId) {
            super(userInfo);
            this.commentId = commentId;
        }
    }

    //=========================================== 用户发表文字内容
    public static class TextItem<T extends CharSequence> implements DetailItem {
        /**
         * TextVH shows this as is; ImageItem stores its image address here instead.
         */
        T text;

        public TextItem(T text) {
            this.text = text;
        }


        @Override
        public int getViewType() {
            return 22;
        }
    }

    //=========================================== 用户发表图片内容
    public static class ImageItem extends TextItem<String> {
        /**
         * The string is an image address that ImageVH loads.
         */
        public ImageItem(String text) {
            super(text);
        }


        @Override
        public int getViewType() {
            return 23;
        }
    }

    //=========================================== 用户发表评论文字
    public static class CommentItem extends TextItem {
        long commentId;

        /**
         * The text is converted to an @-mention spannable up front, so binding only has to set it.
         */
        public CommentItem(long commentId, String text) {
            super(AtTextHelper.buildAtSpannable(text));
            this.commentId = commentId;
        }

        @Override
        public int getViewType() {
            return 44;
        }
    }

    //=========================================== 用户头像、用户名、发表时间
    public static class AnswerUserInfoVH extends VH<AnswerUserItem> {
        @Bind(R.id.a1m)
        AvatarImageView avatar;
        @Bind(R.id.ny)
        TextView name;
        @Bind(R.id.qh)
        TextView publichTime;

        public AnswerUserInfoVH(Context context) {
            super(View.inflate(context, R.layout.jp, null));
            // Fills the @Bind fields; avatar is used on the next line and would still be null
            // without this call.
            ViewBinder2.bind(this, itemView);
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).topMargin = 1;
            avatar.setOnClickListener(new UserAvatarClickListener(this, context));
        }

        @Override
        public void bindItem(RecyclerView.Adapter adapter, AnswerUserItem item, int pos) {
            if (item != null) {
                if (item.highlighted) {
                    // Highlighted rows get drawable t5 at the name's right, and other rows clear
                    // it because holders are reused.
                    name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.t5, 0);
                } else {
                    name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

                if (item.userInfo != null) {
                    // The bound item is stored as the avatar's tag, replacing the one from the
                    // previous bind.
                    avatar.setTag(item);
                    avatar.setVipIconLevel(item.userInfo.authen_type, 7);
                    avatar.loadImage(item.userInfo.face);
                    name.setText(item.userInfo.user_name);
                    // Converts seconds to milliseconds before formatting as time ago; for example,
                    // 90 becomes 90000.
                    publichTime.setText(TimeFormatUtils.formatTimeAgo(item.publishTime * 1000L));
                }
            }
        }
    }

    //=========================================== 文字
    public static class TextVH extends VH<TextItem> {

        public TextVH(Context context) {
            // The root of the jk layout must be a TextView, because bindItem casts itemView to
            // one.
            super(View.inflate(context, R.layout.jk, null));
        }

        @Override
        public void bindItem(RecyclerView.Adapter adapter, TextItem item, int pos) {
            if (item != null) {
                ((TextView) itemView).setText(item.text);
            }
        }
    }

    //=========================================== 图片
    public static class ImageVH extends VH<ImageItem> {
        GameBibleAsyncImageView imageView;

        public ImageVH(Context context) {
            super(new GameBibleAsyncImageView(context));
            // Adds 6dp above and below each image and keeps the side padding.
            itemView.setPadding(itemView.getPaddingLeft(), DisplayUtils.dpToPx(6.0F),
                    itemView.getPaddingRight(), DisplayUtils.dpToPx(6.0F));
            imageView = (GameBibleAsyncImageView) itemView;
            imageView.setAsyncImageListener(new ImageLoadListener(this));
        }

        @Override
        public void bindItem(RecyclerView.Adapter adapter, ImageItem item, int pos) {
            if (item != null && item.text != null) {
                // A null item or address skips loading, so a reused holder keeps its old image.
                imageView.loadImage(item.text.toString());
            }
        }
    }

    //=========================================== 点赞列表
    public static class PraiseListItem implements DetailItem {
        /**
         * The total for the summary line, which can be larger than the six avatars shown.
         */
        public long praiseCount;
        ArrayList<TBriefUserInfo> userList;

        public PraiseListItem(ArrayList<TBriefUserInfo> userList) {
            this.userList = userList;
        }

        @Override
        public int getViewType() {
            return 33;
        }
    }


    //=========================================== 点赞列表VH
    public static class PraiseUserListVH extends VH<PraiseListItem> {
        @Bind({R.id.a4i, R.id.a4j, R.id.a4k, R.id.a4l, R.id.a4m, R.id.a4n})
        List<AvatarImageView> avatarImageViewList;
        @Bind(R.id.a4o)
        TextView totalView;

        public PraiseUserListVH(Context context) {
            super(View.inflate(context, R.layout.jn, null));
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).topMargin = 1;
            // Binding runs before the listener loop so that avatarImageViewList is already filled.
            ViewBinder2.bind(this, itemView);
            PraiseUserClickListener listener = new PraiseUserClickListener(this);
            if (avatarImageViewList != null) {
                for (AvatarImageView imageView : avatarImageViewList) {
                    imageView.setOnClickListener(listener);
                }
            }
        }

        @Override
        public void bindItem(RecyclerView.Adapter adapter, PraiseListItem item, int pos) {
            if (avatarImageViewList != null) {
                for (int i = 0; i < avatarImageViewList.size(); i++) {
                    AvatarImageView imageView = avatarImageViewList.get(i);
                    // Shows up to six praisers in list order; with 2 users, avatars 0 and 1 are
                    // shown and the other four are hidden. A null item or a null list hides all
                    // six.
                    if (item == null || item.userList == null || i >= item.userList.size()) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        TBriefUserInfo userInfo = item.userList.get(i);
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setVipIconLevel(userInfo.authen_type, 7);
                        imageView.loadImage(userInfo.face);
                        // Tags each avatar with its user, replacing the user from the previous
                        // bind.
                        imageView.setTag(userInfo);
                    }
                }
            }
            // A null item leaves the total line unchanged.
            if (item != null) {
                totalView.setText(String.format("共%s人赞同", StringUtil.formatCount((double) item.praiseCount)));
            }
        }
    }

    //=========================================== 评论文字
    public static class CommentTextVH extends VH<CommentItem> {

        public CommentTextVH(Context context) {
            super(View.inflate(context, R.layout.jj, null));
            // Replaces all four paddings: 56dp left, 6dp top, and 16dp right and bottom.
            itemView.setPadding(DisplayUtils.dpToPx(56.0F), DisplayUtils.dpToPx(6.0F), DisplayUtils.dpToPx(16.0F), DisplayUtils.dpToPx(16.0F));
            ((TextView) itemView).setLinkTextColor(0xFF576B95);
            ((TextView) itemView).setMovementMethod(LinkMovementMethod.getInstance());
        }

        @Override
        public void bindItem(RecyclerView.Adapter adapter, CommentItem item, int pos) {
            if (item != null) {
                ((TextView) itemView).setText(item.text);
            }
        }

    }
}
