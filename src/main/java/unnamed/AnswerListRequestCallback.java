/*
 * Receives answer-list pages for AnswerListFragment and applies them to its adapter and paging
 * state. A Refresh replaces the adapter contents and a LoadMore appends to them. Both store
 * pageIndex as the next offset, where -1 means no more pages, and afterwards the fragment's header
 * and footer are updated. Errors show a toast and end the refresh or load-more state.
 */
package unnamed;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;

import java.util.Collection;

class AnswerListRequestCallback extends ActivityRequestCallback<QuoraUserList> {

    /**
     * Its answerAdapter and nextOffset are written directly, so the fragment's onCreate2 must
     * already have created the adapter.
     */
    final AnswerListFragment fragment;

    AnswerListRequestCallback(AnswerListFragment answerListFragment, Finishable activityFinished) {
        super(activityFinished);
        this.fragment = answerListFragment;
    }

    @Override
    protected void handleResult(int seqID, RequestType type, QuoraUserList result, Object[] extras) {
        onDataLoaded(seqID, type, result, extras);
    }

    protected void onDataLoaded(int seqID, RequestType type, QuoraUserList result, Object... extras) {
        // A null result or item list returns early and leaves the loading state as it was.
        if (result == null || result.items == null) {
            return;
        }
        switch (type) {
            case Refresh:
                fragment.answerAdapter.clear();
                fragment.answerAdapter.addAll((Collection<QuoraUserData>) result.items);
                fragment.nextOffset = result.pageIndex;
                // The second argument tells the list whether more pages exist: true unless
                // pageIndex is -1.
                if (fragment.nextOffset != -1) {
                    fragment.refreshWithState(true, true, "");
                } else {
                    fragment.refreshWithState(true, false, "");
                }
                break;
            case LoadMore:
                fragment.answerAdapter.addAll((Collection<QuoraUserData>) result.items);
                fragment.nextOffset = result.pageIndex;
                if (fragment.nextOffset != -1) {
                    fragment.finishRefresh(true, true, "");
                } else {
                    fragment.finishRefresh(true, false, "");
                }
                break;
            default:
                break;
        }
        // The header is added only once some answers have arrived, so an empty first page leaves
        // the list without one.
        if (result.items.size() > 0) {
            fragment.addSortHeader();// 有数据才添加头部排序
        }
        fragment.refreshEmptyTip();// 刷新空答案列表提示
        fragment.answerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void handleError(int seqID, RequestType type, int errCode, String errMsg, Object... extras) {
        // The server message is shown for every failure before the list state is reset.
        DisplayUtils.showToast(errMsg);
        switch (type) {
            case Refresh:
                fragment.refresh(false);
                break;
            case LoadMore:
                // A failed LoadMore still passes true for more pages, as the success path does
                // when pageIndex is not -1.
                fragment.finishRefresh(false, true, errMsg);
                break;
            default:
                break;
        }
    }
}
