/*
 * Fills the horizontal list inside RelatedTagsView with one TagView per related Tag. Each item
 * view is created wrap-content, with a right margin taken from the owning view's resources.
 * Binding passes the tag together with a flag derived from its gameId.
 */
package com.tencent.gamebible.tag;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tencent.gamebible.R;
import com.tencent.gamebible.game.category.LateralListView;
import com.tencent.gamebible.global.bean.pictext.Tag;
import com.tencent.gamebible.widget.TagView;

/**相关标签的adapter*/
class RelatedTagsAdapter extends LateralListView.BaseLateralAdapter<RecyclerView.ViewHolder, Tag> {
    final RelatedTagsView relatedTagsView;

    RelatedTagsAdapter(RelatedTagsView relatedTagsView, Context context) {
        super(context);
        this.relatedTagsView = relatedTagsView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        TagView tagView = new TagView(parent.getContext());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margin comes from the enclosing RelatedTagsView's resources and spaces the tag items
        // apart along the row.
        layoutParams.rightMargin = relatedTagsView.getResources().getDimensionPixelOffset(R.dimen.a1);

        tagView.setLayoutParams(layoutParams);
        tagView.setUIType(2);
        return new RelatedTagsView.TagViewHolder(tagView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        Tag tag = getItem(position);
        TagView tagView = (TagView) holder.itemView;
        // The second argument is 1 only when the tag has a positive gameId, e.g. gameId 42 gives 1
        // while 0 or -1 give 0.
        tagView.bindTag(tag, tag.gameId > 0 ? 1 : 0);
    }
}
