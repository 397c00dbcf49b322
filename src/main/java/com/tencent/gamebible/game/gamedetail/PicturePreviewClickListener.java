/*
 * Opens the full-screen image preview when a picture in the strip is tapped, passing every picture
 * URL the activity holds and the tapped position as the start index.
 */
package com.tencent.gamebible.game.gamedetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tencent.component.ui.widget.recyclerView.FriendlyRecyclerView;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.picture.PreviewImageActivity;

import java.util.ArrayList;

class PicturePreviewClickListener implements FriendlyRecyclerView.OnItemClickListener {
    final GameDocActivity activity;

    PicturePreviewClickListener(GameDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(FriendlyRecyclerView container, View itemView, RecyclerView.ViewHolder vh,
                  int position) {
        // A new list is built on each tap from activity.picUrls; the start index only points at
        // the tapped picture while picUrls holds the same items in the same order as the strip
        // adapter.
        ArrayList<Picture> list = new ArrayList<Picture>(activity.picUrls.size());
        for (int i = 0; i < activity.picUrls.size(); ++i) {
            list.add(new Picture(activity.picUrls.get(i)));
        }
        PreviewImageActivity.start(activity, list, position);
    }
}
