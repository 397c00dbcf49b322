/*
 * Adapts request results for PersonalPostListFragment. A response is cast to a feed list and
 * forwarded with the next index to handleSuccess, and an error forwards its code and message to
 * handleFailure. The command number is ignored on both paths.
 */
package com.tencent.gamebible.personalcenter.post;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.topic.Feed;

import java.util.List;

class PostRequestCallback extends ActivityRequestCallback {
    final PersonalPostListFragment fragment;
    
    PostRequestCallback(PersonalPostListFragment fragment, Finishable finishable) {
        super(finishable);
        this.fragment = fragment;
    }

    @Override
    protected void handleResult(int cmd, RequestType requestType, Object responseObj, Object[] others){
        onFeedsLoaded(cmd, requestType, (List) responseObj, others);
    }
    
    protected void onFeedsLoaded(int cmd, RequestType requestType, List<Feed> feedList, Object... others) {
        // The next page index must be the first extra argument, as an Integer; if it is missing,
        // null or of another type, this line throws.
        int nextIdx = (Integer) others[0];
        fragment.handleSuccess(feedList, nextIdx, requestType);
    }
    
    @Override
    protected void handleError(int cmd, RequestType requestType, int errorCode, String errorMsg, Object... others) {
        fragment.handleFailure(errorCode, errorMsg, requestType);       
    }
}
