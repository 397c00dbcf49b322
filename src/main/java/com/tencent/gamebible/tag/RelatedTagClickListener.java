/*
 * Opens the target of a tapped related-tag item and reports the tap. Items with a positive gameId
 * open the game detail page; all others open another tag flow list. Each branch sends a custom
 * beacon event naming the current view's tagId and the tapped id.
 */
package com.tencent.gamebible.tag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tencent.component.ui.widget.recyclerView.FriendlyRecyclerView;
import com.tencent.gamebible.game.gamedetail.GameDetailActivity;
import com.tencent.gamebible.global.bean.pictext.Tag;

import unnamed.AccessReportManager;

class RelatedTagClickListener implements FriendlyRecyclerView.OnItemClickListener {

    final RelatedTagsView view;

    RelatedTagClickListener(RelatedTagsView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(FriendlyRecyclerView parent, View view, RecyclerView.ViewHolder holder, int position) {
        // Taps on header rows are ignored, because adapter positions count the headers first.
        if (position < this.view.adapter.getHeaderCount()) {
            return;
        }
        // Subtracting the header count maps the position to an item index, e.g. with one header,
        // position 3 reads item 2.
        position -= this.view.adapter.getHeaderCount();
        final Tag tag = this.view.adapter.getItem(position);
        // Tags with a gameId of 0 or less take the tag-flow branch.
        if (tag.gameId > 0) {
            GameDetailActivity.start(this.view.getContext(), tag.gameId);
            AccessReportManager.getBeaconReporter().reportCustomEventProps("game_detail",
                    "relating_game_id_click",
                    AccessReportManager.PropertiesBuilder.create()
                            .addString("game_id", "" + this.view.tagId)
                            .addString("relating_game_id", "" + tag.gameId).build());
        } else {
            // The tag id is narrowed to int for start.
            TagFlowListActivity.start(this.view.getContext(), (int) tag.id, tag.name);
            // The ids are turned into strings by concatenating with an empty string.
            AccessReportManager.getBeaconReporter().reportCustomEventProps("tag_sub_feeds",
                    "relating_tag_id_click",
                    AccessReportManager.PropertiesBuilder.create()
                            .addString("tag_id", "" + this.view.tagId)
                            .addString("relating_tag_id", "" + tag.id).build());
        }
    }
}
