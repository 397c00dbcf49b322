/*
 * Refreshes the post list from the first page when a publish succeeds. The start override only
 * passes through to the base adapter, and every other publish event keeps the base class behavior.
 */
package com.tencent.gamebible.personalcenter.post;

import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishListener;

class PostPublishListener extends PublishListener.PublishListenerAdapter {
    final PersonalPostListFragment fragment;

    PostPublishListener(PersonalPostListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPublishStart(PublishBean bean) {
    	super.onPublishStart(bean);
    }

    @Override
    public void onPublishSuccess(PublishBean bean) {
    	fragment.startRefresh();
    }
}
