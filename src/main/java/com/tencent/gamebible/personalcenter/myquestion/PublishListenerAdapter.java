/*
 * Forwards only publish success to the owning fragment, starting a list refresh so a new item can
 * appear; start, progress, failure and cancellation are ignored.
 */
package com.tencent.gamebible.personalcenter.myquestion;

import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;

class PublishListenerAdapter implements PublishListener {

    final MyPublishedFragment owner;

    PublishListenerAdapter(MyPublishedFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPublishStart(PublishBean publishBean) {

    }

    @Override
    public void onPublishProgress(PublishBean publishBean, float result) {

    }

    @Override
    public void onPublishSuccess(PublishBean publishBean) {
        // Calls into the owner's list view, so it expects onCreateView to have run.
        owner.getListView().setRefreshing();
    }

    @Override
    public void onPublishFailure(PublishBean publishBean) {

    }

    @Override
    public void onPublishCancelled(PublishBean publishBean) {

    }
}
