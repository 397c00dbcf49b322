/*
 * Runnable that shows the guide popup of the picture-and-text controller when run.
 */
package com.tencent.gamebible.publish.controller;

class ShowGuideTask implements Runnable {
    final PublishChannelPictextController controller;

    ShowGuideTask(PublishChannelPictextController pictextController) {
        controller = pictextController;
    }

    @Override
    public void run() {
        // onResume posts this through vPicsView, so the call runs after layout, when the grid's
        // position and height are known.
        controller.showGuidePopup();
    }
}
