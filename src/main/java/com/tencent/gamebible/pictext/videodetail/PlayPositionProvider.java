/*
 * Gives the comment panel the current playback position of the owner's video player.
 */
package com.tencent.gamebible.pictext.videodetail;

class PlayPositionProvider implements CommentPanelController.PositionProvider {
    final VideoDetailViewHelper owner;

    PlayPositionProvider(VideoDetailViewHelper owner) {
        this.owner = owner;
    }

    @Override
    public int getPosition() {
        // Reports 0 when no player exists yet; the long position is cast to int.
        return owner.playerLayout.getVideoPlayer() != null ? (int) owner.playerLayout.getVideoPlayer().getCurrentPosition() : 0;
    }
}
