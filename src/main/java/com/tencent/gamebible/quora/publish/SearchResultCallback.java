/*
 * Delivers suggestion search results to QuestionActivity's suggestAdapter. Both the success and
 * error paths read the searched keyword from params[0]. They apply their list only if the current
 * title still contains that keyword. On error, an empty list is applied, which clears the
 * suggestions.
 */
package com.tencent.gamebible.quora.publish;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TSearchQuestionInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger2;

class SearchResultCallback extends ActivityRequestCallback<List<TSearchQuestionInfo>> {
    final QuestionActivity activity;

    SearchResultCallback(QuestionActivity activity, Finishable activity1) {
        super(activity1);
        this.activity = activity;
    }

    @Override
    public void handleResult(int seq, RequestType type, List<TSearchQuestionInfo> data, Object[] params) {
        onSearchResult(seq, type, data, params);
    }

    public void onSearchResult(int seq, RequestType type, List<TSearchQuestionInfo> data, Object... params) {
        String keyword = (String) params[0];
        // This drops stale responses. For example, if "abc" was searched and the title has since
        // been edited to "ab?", the "abc" results are ignored because the title no longer contains
        // "abc".
        if (activity.vQuestionTitle.getText().toString().contains(keyword)) {
            activity.suggestAdapter.setKeyword(keyword);
            activity.suggestAdapter.setItems(data);
        }
    }

    @Override
    public void handleError(int seq, RequestType type, int rspCode, String errMsg, Object... params) {
        String keyword = (String) params[0];
        // The error path applies an empty list under the same keyword check, so a failed search
        // clears the old suggestions instead of leaving them.
        List<TSearchQuestionInfo> data = new ArrayList<>();
        Logger2.log();
        if (activity.vQuestionTitle.getText().toString().contains(keyword)) {
            activity.suggestAdapter.setKeyword(keyword);
            activity.suggestAdapter.setItems(data);
        }
    }
}
