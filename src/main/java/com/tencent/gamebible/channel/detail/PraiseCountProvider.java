/*
 * Supplies the comment input with the playback position chosen by the video controller's
 * getCurrentPosition. It is installed only for type 2 topics, where that controller exists.
 */
package com.tencent.gamebible.channel.detail;

/**
 * 播放器位置提供
 */
class PraiseCountProvider implements TopicCommentInput.PositionProvider {
    final TopicDetailController controller;
    PraiseCountProvider(TopicDetailController controller){
        this.controller = controller;
    }
    @Override
    public int getCurrentPosition() {
        return controller.videoController.getCurrentPosition();
    }
}
