/*
 * Opens the image preview for a picture-and-text feed item, starting at the image that was tapped.
 */
package com.tencent.gamebible.channel.feed.viewholder.homefeed;

import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.picture.PreviewImageActivity;

import java.util.ArrayList;

class PictextClickListener implements View.OnClickListener {

    final TopicHomeFeedPictextViewHolder holder;

    PictextClickListener(TopicHomeFeedPictextViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A missing link anywhere from the topic down to the picture list cancels the click, so no
        // preview opens.
        if (holder.topic == null || holder.topic.topicBase == null
            || holder.topic.topicBase.pictext == null || holder.topic.topicBase.pictext.picList == null) {
            return;
        }
        ArrayList<Picture> pics = holder.topic.topicBase.pictext.picList;
        int selectedIndex = 0;
        // The binder maps R.id.a0f and R.id.a0g to the second and third thumbnails, so they give
        // indexes 1 and 2. Every other view, including the first thumbnail, falls through to index
        // 0.
        switch (v.getId()) {
            case R.id.a0f:
                selectedIndex = 1;
                break;
            case R.id.a0g:
                selectedIndex = 2;
                break;
        }
        PreviewImageActivity.start(holder.getContext2(), true, pics, selectedIndex);
    }
}
