/*
 * RecyclerView adapter for the answers under a question, with every row built as an
 * AnswerViewHolder. Binding fills the row's text, optional image, author avatar and name, badge
 * and praise count from a QuoraUserData item. It also attaches a PraiseClickListener that sends
 * praise through this adapter's own model and reports with questionRef.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.recyclerView.BaseRecyclerAdapter;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.text.RichCellTextView;

import unnamed.QuoraUserData;

/**
 * 答案列表数据适配器
 *
 */
public class AnswerListAdapter extends
        BaseRecyclerAdapter<AnswerListAdapter.AnswerViewHolder, QuoraUserData> {

    private long questionId;
    /**
     * A fresh model created in the constructor. PraiseClickListener calls praiseTopic on it.
     */
    QuestionDetailModel detailStore;
    private long authorId;
    /**
     * PraiseCallback passes this to reportAction as the question id. reportAction leaves it out
     * when it is zero or negative.
     */
    long questionRef;

    /**
     * 构造函数
     *
     * @param context 上下文对象
     */
    public AnswerListAdapter(Context context, long qId, long authId, long questionRef) {
        super(context);
        this.questionId = qId;
        detailStore = new QuestionDetailModel();
        this.authorId = authId;
        this.questionRef = questionRef;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored, so every row uses the same holder.
        return new AnswerViewHolder(viewGroup.getContext());
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder absViewHolder, final int i) {
        if (absViewHolder instanceof AnswerViewHolder) {
            // A new listener is attached on each bind, so a recycled row's button acts on the item
            // now shown at this position.
            final QuoraUserData item = getItem(i);
            ((AnswerViewHolder) absViewHolder).bind(getItem(i), i, getContext());
            ((AnswerViewHolder) absViewHolder).praiseButton.setOnClickListener(new PraiseClickListener(this, item));
        }
    }

    /**
     * 内部ViewHolder，负责数据与界面的绑定
     */
    public static class AnswerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after the superclass constructor has set itemView, so these
         * lookups find children of the inflated layout.
         */
        public RichCellTextView contentText = (RichCellTextView) itemView.findViewById(R.id.jc);
        public GameBibleAsyncImageView thumbnailView = (GameBibleAsyncImageView) itemView.findViewById(R.id.jb);
        public AvatarImageView avatarView = (AvatarImageView) itemView.findViewById(R.id.jd);
        public TextView nameView = (TextView) itemView.findViewById(R.id.j2);
        public LinearLayout praiseButton = (LinearLayout) itemView.findViewById(R.id.je);
        public ImageView praiseIcon = (ImageView) itemView.findViewById(R.id.jf);
        public TextView praiseCountView = (TextView) itemView.findViewById(R.id.jg);
        public TextView badgeView = (TextView) itemView.findViewById(R.id.jh);
        public LinearLayout footerLayout = (LinearLayout) itemView.findViewById(R.id.ja);

        public AnswerViewHolder(Context context) {
            // The layout is inflated with no parent.
            super(View.inflate(context, R.layout.b9, null));
        }

        public void bind(final QuoraUserData data, int position, Context context) {
            // A null item leaves a recycled row showing whatever the previous binding set.
            if (data != null) {
                // Trimming writes back into the item, so the stored text changes too. The text
                // must not be null, or this throws.
                data.text = data.text.trim();
                contentText.setText(data.text);
                // A null or empty URL hides the image with GONE, so it takes no space.
                if (!TextUtils.isEmpty(data.imageUrl)) {
                    thumbnailView.setVisibility(View.VISIBLE);
                    thumbnailView.setImageUrl(data.imageUrl);
                } else {
                    thumbnailView.setVisibility(View.GONE);
                }
                // Without user info the avatar becomes INVISIBLE, keeping its space, and its tag
                // is cleared so a recycled row keeps no stale uid.
                if (data.userInfo != null) {
                    avatarView.setVisibility(View.VISIBLE);
                    avatarView.setAvatarUrl(data.userInfo.face);
                    avatarView.setVipIconLevel(data.userInfo.authen_type, 6);
                    nameView.setText(data.userInfo.user_name);
                    avatarView.setTag(data.userInfo.uid);
                } else {
                    avatarView.setVisibility(View.INVISIBLE);
                    nameView.setText("");
                    avatarView.setTag(null);
                }
                // The badge shows only when status is exactly 1. For example, 0 or 2 hides it.
                if (data.status == 1) {
                    badgeView.setVisibility(View.VISIBLE);
                } else {
                    badgeView.setVisibility(View.GONE);
                }
                // isHighlight picks the praise icon. PraiseClickListener reads the same flag to
                // refuse a repeat praise.
                if (data.isHighlight) {
                    praiseIcon.setImageResource(R.drawable.jg);
                } else {
                    praiseIcon.setImageResource(R.drawable.u5);
                }
                // A count of zero or less shows the word 赞 instead of a number. For example, 0
                // gives 赞 and 12 gives "12".
                if (data.count <= 0)
                    praiseCountView.setText("赞");
                else
                    praiseCountView.setText("" + data.count);
                // The tag array order is the item's userId value, then isHighlight, then position.
                // Code that reads this tag must unpack it in that order.
                praiseButton.setTag(new Object[] {data.userId, data.isHighlight, position});
                avatarView.setOnClickListener(new AvatarClickListener(this, data, context));
                // Tagged with the same userId value, which QuestionPublishListener fills with the
                // published answer's id.
                footerLayout.setTag(data.userId);
            }
        }
    }
}
