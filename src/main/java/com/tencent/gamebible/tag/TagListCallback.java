/*
 * Request callback, tied to a Finishable through its base class. It casts each result to a list of
 * Tag and hands it to the page's addRelatedTags.
 */
package com.tencent.gamebible.tag;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.pictext.Tag;

import java.util.List;

class TagListCallback extends ActivityRequestCallback {
    final TagFlowListActivity activity;

    TagListCallback(TagFlowListActivity activity, Finishable finishable) {
        super(finishable);
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void handleResult(int reqType, RequestType requestType, Object result, Object... extras) {
        // The unchecked cast only checks that the result is a List or null; the element types are
        // not checked here.
        onTagsLoaded(reqType, requestType, (List<Tag>) result, extras);
    }

    /**
     * Subclasses can override this to handle the typed list; the default forwards it unchanged.
     */
    protected void onTagsLoaded(int reqType, RequestType requestType, List<Tag> result, Object... extras) {
        activity.addRelatedTags(result);
    }
}
