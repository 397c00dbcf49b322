/*
 * Fills one feed list row from an adapter item. bindData unwraps the item into a PictextBean,
 * either directly or through a Feed. It then fills the header, the text body and the action bar,
 * and attaches click listeners that carry this holder and the bean. The four view fields must
 * already be assigned by the generated binder before bindData runs. setMoreMenu must be called
 * before showMoreMenu, which uses that panel. position, callback and itemListener are only stored
 * by their setters.
 */
package com.tencent.gamebible.feeds;

import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.MultiTypeAdapter;
import com.tencent.gamebible.global.bean.pictext.Feed;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.pictext.CommentInputPanel;
import com.tencent.gamebible.text.RichCellTextView;

import unnamed.ConditionalLog;

@Deprecated
public abstract class BasePictextFeedsViewHolder extends MultiTypeAdapter.ItemHolder<MultiTypeAdapter.ViewTypeProvider> {

    /**
     * Tag passed to ConditionalLog in bindActions.
     */
    static final String logTag = BasePictextFeedsViewHolder.class.getSimpleName();

    @Bind(R.id.om)
    View root;

    @Bind(R.id.a15)
    PictextHeadView headView;

    @Bind(R.id.a00)
    RichCellTextView tvTextContent;

    @Bind(R.id.a16)
    PictextActionView actionView;

    ////////////////////////////////////////////////////////////////////////////
    // List item Properties
    ////////////////////////////////////////////////////////////////////////////

    private int position;
    private CommentInputPanel moreMenu;
    private FeedAnimationHelper callback;
    private FeedItemListener itemListener;

    /**
     * Set current position
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setCallback(FeedAnimationHelper callback) {
        this.callback = callback;
    }

    public void setMoreMenu(CommentInputPanel moreMenu) {
        this.moreMenu = moreMenu;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one hides the text view. Otherwise the
     * view is made visible and given the trimmed text. For example, "  hi " is shown as "hi".
     */
    private void bindText(RichCellTextView tvTextContent, PictextBean data) {
        String textContent = data.text;
        if (TextUtils.isEmpty(textContent)) {
            tvTextContent.setVisibility(View.GONE);
        } else {
            // The view is only made visible when it is not visible already, because a recycled row
            // may have been hidden by an earlier empty bean.
            if (tvTextContent.getVisibility() != View.VISIBLE) {
                tvTextContent.setVisibility(View.VISIBLE);
            }

            tvTextContent.setRichText(textContent.trim());
        }
    }

    /**
     * After the bar is filled from the bean, the bar's comment view gets a
     * PictextCommentClickListener. That listener receives this holder, the bean, the row position
     * and the row root. This replaces the click listener PictextActionView set on that same view,
     * so its own comment branch no longer runs.
     */
    private void bindActions(PictextActionView actionView, final View header, int position, final PictextBean data) {

        ConditionalLog.debug(logTag, "setupActions:" + position);

        actionView.setData(data);
        View viewComment = actionView.getCommentView();
        viewComment.setOnClickListener(new PictextCommentClickListener(this, data, position, header));
    }

    /**
     * The menu width handed to showReply is 47 dp converted by DisplayUtils.dpToPx against the
     * holder's context. The last argument passed is null.
     */
    final void showMoreMenu(PictextBean data, int position, View anchor) {
        final int moreMenuWith = DisplayUtils.dpToPx(getContext2(), 47.0F);
        moreMenu.showReply(data, position, anchor, moreMenuWith, null);
    }

    /**
     * When extractPictext yields null, the method returns before touching any view, so a recycled
     * row keeps whatever the previous bind put in it.
     */
    @Override
    public void bindData(int position, MultiTypeAdapter.ViewTypeProvider viewTypeProvider) {

        PictextBean data = extractPictext(viewTypeProvider);
        if (data == null) {
            return;
        }

        headView.setData(data);
        bindText(tvTextContent, data);
        bindActions(actionView, root, position, data);
        // A new PictextClickListener is created on every bind, so the root always refers to the
        // bean currently shown.
        root.setOnClickListener(new PictextClickListener(this, data));
    }

    /**
     * Item types other than PictextBean and Feed give null. A Feed whose getPictext returns null
     * also gives null, and bindData's null check handles both cases.
     */
    protected PictextBean extractPictext(MultiTypeAdapter.ViewTypeProvider item) {

        PictextBean data = null;

        if (item instanceof  PictextBean) {
            data = (PictextBean) item;
        } else if (item instanceof Feed) {
            Feed feed = (Feed) item;
            data = feed.getPictext();
        }

        return data;
    }

    public void setItemListener(FeedItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * An empty interface with no methods. Its only use here is as the type of the value stored by
     * setItemListener.
     */
    public static interface FeedItemListener {

    }
}
