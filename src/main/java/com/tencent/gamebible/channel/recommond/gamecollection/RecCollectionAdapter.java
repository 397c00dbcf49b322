/*
 * Recycler adapter that shows each CollectionInfo as a row with its cover image, name and
 * description. It tags the row view with its item so the click handler can read the item back.
 */
package com.tencent.gamebible.channel.recommond.gamecollection;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.ui.widget.recyclerView.BaseRecyclerViewAdapter;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

/**
 * 游戏集列表适配器
 */
public class RecCollectionAdapter extends BaseRecyclerViewAdapter {

    public RecCollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InnerViewHolder(parent.getContext());
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CollectionInfo item = (CollectionInfo) getItem(position);
        InnerViewHolder viewHolder = (InnerViewHolder) holder;
        // Hidden items get empty strings rather than being skipped, because a recycled holder
        // would otherwise keep the previous row's text. The cover still loads for them.
        if (item.hiddenFlag) {
            viewHolder.collectionName.setText("");
            viewHolder.collectionDesc.setText("");
        } else {
            viewHolder.collectionName.setText(item.collectionName);
            viewHolder.collectionDesc.setText(item.collectionDesc);
        }
        viewHolder.collectionBackground.loadImage(item.coverUrl);

        // RecCollectionController.onItemClick reads this tag to find the clicked collection.
        viewHolder.itemView.setTag(item);
    }

    public class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ab7)
        GameBibleAsyncImageView collectionBackground;
        @Bind(R.id.ab8)
        TextView collectionName;
        @Bind(R.id.ab9)
        TextView collectionDesc;

        public InnerViewHolder(Context context) {
            super(View.inflate(context, R.layout.mi, null));
            ButterKnife.bind(this, itemView);
        }
    }
}
