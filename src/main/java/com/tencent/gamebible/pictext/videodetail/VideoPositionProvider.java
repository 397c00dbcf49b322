/*
 * Supplies the comment position from the activity player controller's seek position, read each
 * time a comment is submitted.
 */
package com.tencent.gamebible.pictext.videodetail;

class VideoPositionProvider implements CommentPanelController.PositionProvider {
    final VideoDetailActivity activity;

    VideoPositionProvider(VideoDetailActivity videoDetailActivity) {
        activity = videoDetailActivity;
    }

    @Override
    public int getPosition() {
        return activity.playerController.getSeekPosition();
    }
}
