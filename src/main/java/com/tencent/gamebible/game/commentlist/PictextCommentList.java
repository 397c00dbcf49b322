/*
 * Abstract fragment that shows a pictext post's comments in a pull-to-refresh list owned by the
 * host activity, loading pages through a CommentRequester. Server pages fill commentList.
 * footerItems holds a shared placeholder, whose id switches between LOAD_MORE_ID and NO_MORE_ID,
 * followed by copies of comments embedded in the pictext; it is appended after each merged page
 * and removed again before the next merge. LoadCommentListCallback feeds responses into
 * handleRefreshResult or handleLoadMoreResult, and DeleteCommentCallback calls startRefresh after
 * a delete. onCreate2 must run first, because the other members use the views, adapter, requester
 * and lists it creates.
 */
package com.tencent.gamebible.game.commentlist;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.feeds.PictextActionDialogs;
import com.tencent.gamebible.feeds.PictextActionView;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.jce.GameBible.TGetCommentListRsp;
import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;
import com.tencent.gamebible.pictext.CommentInputController;
import com.tencent.gamebible.pictext.CommentInputPanel;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterFactory;
import unnamed.AdapterPositions;
import unnamed.CommentRequester;
import unnamed.DeleteCommentRequest;

public abstract class PictextCommentList extends BaseFragment
        implements View.OnClickListener,
        View.OnLongClickListener,
        Finishable,
        PictextActionDialogs.CommentDeleteListener,
        CommentListCallback,
        CommentInputPanel.CommentListener {

    /**
     * Dismissed by both request callbacks on success and failure, and by onCommentFailed.
     */
    protected ProgressDialog progressDialog;

    protected PullToRefreshListView listView;

    private PictextActionView actionView;

    protected CommentListAdapter adapter;

    protected CommentRequester requestManager;

    protected PictextActionDialogs feedsHelper;

    /**
     * Limits de-duplication of the copied pictext comments in handleRefreshResult to the first
     * non-empty refresh.
     */
    private boolean firstLoad = true;

    /**
     * Cleared by LoadCommentListCallback once a load has scrolled the list, so later loads leave
     * the scroll position alone.
     */
    boolean needsScroll = true;

    /**
     * Set from the hasTab constructor argument; when true, a load scrolls to the last entry of
     * commentList.
     */
    boolean locateTarget = false;

    /**
     * Next page index from the server response; footer, paging and refresh-state branches test it
     * against -1.
     */
    long nextIndex = 0;
    /**
     * Cursor taken from the load callback's context; used only by the footer-row click load and
     * reset to 0 on every refresh.
     */
    long pageContext = 0;

    /**
     * Sentinel ids stored in the placeholder's comment_id; findFooterIndex locates the placeholder
     * by them and removeDuplicateItems skips them.
     */
    public static long LOAD_MORE_ID = -101L;
    public static long NO_MORE_ID = -102L;

    /**
     * Placeholder first, then the pictext's comments that did not appear in the server list;
     * appended to commentList after each merge.
     */
    public ArrayList<TPictextCommentInfo> footerItems;
    public ArrayList<TPictextCommentInfo> commentList;
    /**
     * One shared instance reused across refreshes; its comment_id and content are rewritten in
     * place.
     */
    private TPictextCommentInfo placeholderComment;

    protected LinearLayout footerView;

    public CommentInputController commentSender;

    protected long pendingTargetId = 0;
    /**
     * A positive value makes the next load scroll to that comment; -104 selects the bottom-scroll
     * case in LoadCommentListCallback.
     */
    protected long targetCommentId = 0;
    protected long pictextId;

    private CommentListReportHelper exposureReporter;

    /**
     * Passed to every CommentRequester call.
     */
    private int mode = MODE_DEFAULT;
    public static int MODE_DEFAULT = 0;
    public static int MODE_LIGHT = 1;

    protected String footerHint = "";

    /**
     * Both callbacks are built with this fragment as owner and as their Finishable.
     */
    protected ActivityRequestCallback<DeleteCommentRequest> deleteCallback =
            new DeleteCommentCallback(this, this);

    private ActivityRequestCallback<TGetCommentListRsp> loadCallback =
            new LoadCommentListCallback(this, this);

    protected PictextBean pictext;

    public PictextCommentList(long pictextId, boolean hasTab, PictextBean pictext, int mode) {
        this.pictextId = pictextId;
        this.mode = mode;
        this.locateTarget = hasTab;
        this.pictext = pictext;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();

        getHost();
    }

    /**
     * Builds all list state in a fixed order: first the activity's views, then the requester,
     * lists and adapter. The adapter is then attached, footer items and the footer view are built,
     * the scroll listener is installed, and the first page is requested.
     */
    private void getHost() {
        // Both views come from the activity's layout, so the activity must have its content in
        // place before onCreate2.
        listView = (PullToRefreshListView) getActivity().findViewById(R.id.hp);
        actionView = (PictextActionView) getActivity().findViewById(R.id.hq);

        requestManager = new CommentRequester();

        commentList = new ArrayList<>();
        footerItems = new ArrayList<>();

        adapter = new CommentListAdapter(this, getActivity(), this);

        progressDialog = new ProgressDialog(getActivity(), R.style.ju);

        exposureReporter = new CommentListReportHelper();

        initAdapter();

        feedsHelper = new PictextActionDialogs(getActivity());
        feedsHelper.setDeleteListener(this);
        setAdapter(adapter);
        adapter.setItems(commentList);

        listView.getInnerListView().setDivider(null);

        listView.setDefaultEmptyMessage(R.string.nm);
        listView.setMode(1);

        actionView.getCommentView().setOnClickListener(this);

        // Footer items must exist before the first request returns, because handleRefreshResult
        // appends them to the first page.
        buildCommentItems();
        setupFooter();

        setupScrollListener();

        // nextIndex is still 0 here, so the first request starts at the beginning of the list.
        requestManager.refreshCommentList(pictextId, nextIndex, mode, loadCallback);
    }

    /**
     * Seeds footerItems with the placeholder, starting as NO_MORE_ID, followed by a
     * TPictextCommentInfo copy of each comment embedded in the pictext. A null author or target
     * user in the source leaves that field unset on the copy.
     */
    private void buildCommentItems() {
        placeholderComment = new TPictextCommentInfo();
        placeholderComment.comment_id = NO_MORE_ID;
        footerItems.add(placeholderComment);

        if (pictext != null && pictext.comments != null) {
            for (int i = 0; i < pictext.comments.size(); i++) {
                TPictextCommentInfo comment = new TPictextCommentInfo();
                comment.comment_id = pictext.comments.get(i).commentId;
                comment.content = pictext.comments.get(i).content;
                comment.publish_time = pictext.comments.get(i).publishTime;
                TUserInfo info = new TUserInfo();
                if (pictext.comments.get(i).userInfo != null) {
                    info.face = pictext.comments.get(i).userInfo.face;
                    info.uid = pictext.comments.get(i).userInfo.uid;
                    info.user_name = pictext.comments.get(i).userInfo.userName;
                    comment.user_info = info;
                }

                TUserInfo targetInfo = new TUserInfo();
                if (pictext.comments.get(i).toUserInfo != null) {
                    targetInfo.face = pictext.comments.get(i).toUserInfo.face;
                    targetInfo.uid = pictext.comments.get(i).toUserInfo.uid;
                    targetInfo.user_name = pictext.comments.get(i).toUserInfo.userName;
                    comment.to_user_info = targetInfo;
                }

                footerItems.add(comment);
            }
        }
    }

    private void setupFooter() {
        // Inflating with a null parent drops the root's layout params, so MATCH_PARENT list params
        // are set explicitly.
        footerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.d8, null);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        footerView.setLayoutParams(params);

        TextView hintView = (TextView) footerView.findViewById(R.id.qe);
        hintView.setText(footerHint);

        // Added with no data object and not selectable.
        listView.getInnerListView().addFooterView(footerView, null, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.a0l:
            case R.id.ag1:
                checkLoginAndLoad(pictext);
                break;
            case R.id.qf:
                // Comment rows carry a {comment, Integer} tag; any other length is ignored.
                Object[] data = (Object[]) v.getTag();
                if (data.length == 2) {
                    handleCommentTagClick((TPictextCommentInfo) data[0], v, (Integer) data[1]);
                }
                break;
            case R.id.qg:
                TUserInfo userInfo = (TUserInfo) v.getTag();
                if (userInfo != null) {
                    PersonalCenterActivity.start(getActivity(), userInfo.uid);
                }
                break;
            case R.id.qj:
                // With nextIndex -1 the next page is requested from pageContext; otherwise
                // stopRefresh requests it from nextIndex. Both go through loadCallback as
                // LoadMore.
                if (nextIndex == -1) {
                    requestManager.loadCommentList(pictextId, pageContext, mode, RequestType.LoadMore, loadCallback);
                } else
                    stopRefresh();
                break;
            default:
                break;
        }
    }

    private void handleCommentTagClick(TPictextCommentInfo comment, View v, int bundleBean) {
        if (comment != null) {
            onCommentClick(comment, v, bundleBean);
        }
    }

    /**
     * Leaves only the placeholder in footerItems and reloads page 0, so the rebuilt list holds
     * server comments plus the placeholder.
     */
    @Override
    public void startRefresh() {
        footerItems.clear();
        footerItems.add(placeholderComment);
        requestManager.refreshCommentList(pictextId, 0, mode, loadCallback);
    }

    /**
     * Replaces commentList with the server page, then appends footerItems. An empty page clears
     * the list entirely, footer included.
     */
    void handleRefreshResult(TGetCommentListRsp response) {
        if (response != null && response.comment_list != null) {
            if (response.comment_list.size() > 0) {
                commentList.clear();
                commentList.addAll(response.comment_list);
                if (firstLoad) {
                    removeDuplicateItems(0);
                    firstLoad = false;
                }
                updateFooterText(response.remain_count);
                // Assigned before updateFooterState, which reads nextIndex to choose the
                // placeholder id.
                nextIndex = response.next_index;
                updateFooterState(response.remain_count);
                commentList.addAll(footerItems);
            } else {
                commentList.clear();
            }
        }

    }

    @Override
    public void stopRefresh() {
        // Requests the page after the current one as LoadMore, starting at nextIndex.
        requestManager.loadCommentList(pictextId, nextIndex, mode, RequestType.LoadMore, loadCallback);
    }

    void handleLoadMoreResult(TGetCommentListRsp response) {
        if (response != null && response.comment_list != null && response.comment_list.size() > 0) {
            commentList.removeAll(footerItems);
            // start of the last page of 50 loaded comments
            int counter = (commentList.size() / 50) * 50;
            // Example: 120 comments give counter 100; exactly 100 give 50, so a full final block
            // of 50 is still treated as the last block.
            if (commentList.size() % 50 == 0) counter -= 50;
            // With nextIndex -1, everything from counter onward is dropped, so the response
            // replaces that block; with 120 comments, entries 100 to 119 go and the response
            // follows the first 100.
            if (nextIndex == -1) {
                int size = commentList.size();
                for (int i = counter; i < size; i++)
                    commentList.remove(counter);
            }

            commentList.addAll(response.comment_list);
            // Drops footer copies that match comments from counter onward, which covers the new
            // page and the block it replaced.
            removeDuplicateItems(counter);
            updateFooterText(response.remain_count);
            nextIndex = response.next_index;
            updateFooterState(response.remain_count);
            commentList.addAll(footerItems);
        }
    }

    /**
     * Drops footer comments whose id also appears in commentList at or after startIndex.
     */
    private void removeDuplicateItems(int startIndex) {
        if (commentList != null) {
            ArrayList<Integer> repeatedItems = new ArrayList<>();
            if (footerItems != null) {
                for (int i = 0; i < footerItems.size(); i++) {
                    if (footerItems.get(i).comment_id != LOAD_MORE_ID &&
                            footerItems.get(i).comment_id != NO_MORE_ID) {
                        // each footer item is searched from startIndex onward
                        for (int j = startIndex; j < commentList.size(); j++) {
                            if (footerItems.get(i).comment_id == commentList.get(j).comment_id) {
                                repeatedItems.add(i);
                                break;
                            }
                        }
                    }
                }
            }
            // Indices were collected in ascending order and are removed from the last, so each
            // removal leaves the pending indices valid.
            if (repeatedItems.size() > 0)
                for (int i = repeatedItems.size() - 1; i >= 0; i--) {
                    footerItems.remove(footerItems.get(repeatedItems.get(i)));
                }
        }
    }

    /**
     * Returns the index of the first footer item carrying either sentinel id, or 0 when none does
     * or footerItems is null.
     */
    private int findFooterIndex() {
        int index = 0;
        if (footerItems != null) {
            for (int i = 0; i < footerItems.size(); i++) {
                if (footerItems.get(i).comment_id == LOAD_MORE_ID ||
                        footerItems.get(i).comment_id == NO_MORE_ID) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Picks the placeholder's id. With nextIndex -1, it is NO_MORE_ID only when the placeholder is
     * the last footer item. Otherwise, remainCount must also equal the placeholder's index: for
     * example, the placeholder alone at index 0 with remainCount 0.
     */
    private void updateFooterState(int remainCount) {
        int index = findFooterIndex();
        if (nextIndex == -1) {
            if (index == footerItems.size() - 1) {
                footerItems.get(index).comment_id = NO_MORE_ID;
            } else {
                footerItems.get(index).comment_id = LOAD_MORE_ID;
            }
        } else {
            if (remainCount == index && footerItems.size() - 1 == index) {
                footerItems.get(index).comment_id = NO_MORE_ID;
            } else {
                footerItems.get(index).comment_id = LOAD_MORE_ID;
            }
        }
    }

    /**
     * Formats the count into the placeholder's content, so remains 7 ends the text with (7); the
     * size check guards the get on an empty list.
     */
    private void updateFooterText(int remains) {
        int index = findFooterIndex();
        if (footerItems.size() > 0)
            footerItems.get(index).content = String.format("加载更多评论（%d）", remains);
    }

    private void setupScrollListener() {
        listView.getInnerListView().setOnScrollListener(new LoadMoreScrollListener(this));
    }

    /**
     * Sends the inner list, the entry count including footer items, the header count and the
     * activity to the report helper. Callers pass 0 after jumping to a row and 1 after scrolling
     * stops or a load completes.
     */
    final void reportExposure(int method) {
        if (commentList != null) {
            exposureReporter.reportPictextCommentRead(listView.getInnerListView(),
                    commentList.size(), getHeaderCount(), getActivity(), method);
        }
    }

    /**
     * Unwraps the HeaderViewListAdapter that ListView puts around an adapter once headers or
     * footers are added. It then asks AdapterPositions where this fragment's adapter sits inside
     * the AdapterFactory, and returns 0 if the list adapter is not one. The local adapter shadows
     * the field, hence this.adapter.
     */
    protected int getHeaderCount() {
        int headerCount = 0;
        ListAdapter adapter = listView.getInnerListView().getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof AdapterFactory) {
            headerCount = AdapterPositions.adapterPosition(
                    (AdapterFactory) adapter, this.adapter);
        }
        return headerCount;
    }

    /**
     * Lets LoadCommentListCallback reach scrollToComment.
     */
    void scrollToComment2(long commentId) {
        scrollToComment(commentId);
    }

    public void setTargetCommentId(long targetCommentId) {
        this.targetCommentId = targetCommentId;
    }

    /**
     * Clears both target ids so later loads do not scroll, then splices the new comment into
     * footerItems. If commentList has entries, the list is rebuilt locally: the comment is
     * appended when totalCount exceeds the placeholder index + 1, and otherwise inserted at the
     * placeholder's index. Example: placeholder at 0 with totalCount 1 inserts at 0, pushing the
     * placeholder after it. An empty list triggers a full refresh instead.
     */
    @Override
    public void onCommentPublished(TPictextCommentInfo comment, int totalCount, PictextBean pictext) {
        pendingTargetId = 0; //reset
        targetCommentId = 0;

        // Recreates footerItems around the placeholder if it does not exist.
        if (footerItems == null) {
            footerItems = new ArrayList<>();
            footerItems.add(placeholderComment);
        }

        if (comment != null) {
            int index = findFooterIndex();
            if (commentList != null && commentList.size() > 0) {
                commentList.removeAll(footerItems);
                if (totalCount > index + 1) {
                    footerItems.add(comment);
                } else {
                    footerItems.add(index, comment);
                }
                updateFooterText(totalCount);
                updateFooterState(totalCount);
                commentList.addAll(footerItems);
                adapter.setItems(commentList);

                // Jumps to the adapter's last row and reports exposure with method 0.
                listView.getInnerListView().setSelection(adapter.getCount() - 1);
                reportExposure(0);
            } else {
                requestManager.refreshCommentList(pictextId, 0, mode, loadCallback);
            }
        }

        adjustEmptyPlaceholder();
    }

    @Override
    public void onCommentFailed(int returnCode, String msg) {
        DisplayUtils.showToast(msg);
        progressDialog.dismiss();
    }

    public interface CommentLoadListener {
        void onLoadSucceeded();

        void onLoadFailed();
    }

    CommentLoadListener listener;

    public void setLoadListener(CommentLoadListener l) {
        listener = l;
    }

    /**
     * Removes the first entry with the id from commentList and from footerItems independently,
     * then hands the adapter a new list copied from commentList.
     */
    @Override
    public void onCommentDeleted(long commentId) {
        List<TPictextCommentInfo> infoList = new ArrayList<>();
        if (commentList != null && commentList.size() > 0) {
            for (int i = 0; i < commentList.size(); i++) {
                if (commentList.get(i).comment_id == commentId) {
                    commentList.remove(i);
                    break;
                }
            }
        }
        if (footerItems != null && footerItems.size() > 0) {
            for (int i = 0; i < footerItems.size(); i++) {
                if (footerItems.get(i).comment_id == commentId) {
                    footerItems.remove(i);
                    break;
                }
            }
        }
        if (commentList != null)
            infoList.addAll(commentList);
        adapter.setItems(infoList);
    }

    /**
     * Only rows with a {comment, Integer} tag and non-empty content reach onCommentOperate with 1;
     * returning true consumes the long press, so no click follows.
     */
    @Override
    public boolean onLongClick(View v) {
        Object[] data = (Object[]) v.getTag();
        if (data.length != 2) return false;
        TPictextCommentInfo comment = (TPictextCommentInfo) data[0];
        if (comment == null || TextUtils.isEmpty(comment.content)) return false;
        onCommentOperate(pictextId, comment, 1);
        return true;
    }

}
