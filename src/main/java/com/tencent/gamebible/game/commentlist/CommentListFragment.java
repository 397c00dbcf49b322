/*
 * Shows the paged comment list of one feed, with a panel for writing comments and replies.
 * commentList holds the comments returned by CommentRequester followed by extraItems. extraItems
 * is a tail made of a marker row, whose comment_id is LOAD_MORE_ID or NO_MORE_ID, plus comments
 * carried in by the pictext or just published. Loads go through loadCallback, which calls
 * replaceComments on a refresh and appendComments on a load-more; both strip and re-append the
 * tail and update nextIndex, where -1 means the server has no further page. The publish and delete
 * callbacks edit the same lists, and CommentPanelLayoutListener scrolls a target comment so it
 * sits above the panel.
 */
package com.tencent.gamebible.game.commentlist;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.app.base.dialog.LoadingDialog;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.jce.GameBible.TGetCommentListRsp;
import com.tencent.gamebible.jce.GameBible.TPictextCommentInfo;
import com.tencent.gamebible.jce.GameBible.TPublishCommentRsp;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;
import com.tencent.gamebible.pictext.PictextDetailActivity;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;
import com.tencent.gamebible.text.comment.CommentPanel;

import java.util.ArrayList;

import unnamed.AccessReportManager;
import unnamed.AdapterFactory;
import unnamed.AdapterPositions;
import unnamed.CommentRequester;
import unnamed.ConditionalLog;
import unnamed.DeleteCommentRequest;

/**
 * Implements the panel, login and click callbacks itself; most state fields are package-visible
 * because the callback and task classes in this package read and write them directly.
 */
public class CommentListFragment extends BaseFragment implements View.OnClickListener, Finishable, LoginRouter.LoginCallback, CommentPanel.CommentPanelListener {

    /**
     * initViews must run first: it creates commentRequester, the lists and commentPanel that the
     * lines below use. With prefetchCount at its default of -1, the first page is requested here
     * from index 0, and startTime is recorded for the load_speed report in ScrollToCommentTask.
     */
    @Override
    protected void onCreate2() {
        super.onCreate2();
        initViews();
        if (prefetchCount <= 0) {
            startTime = System.currentTimeMillis();
            commentRequester.loadCommentList(feedId, 0, -1, RequestType.Refresh, loadCallback);
        }
        layoutListener = new CommentPanelLayoutListener();
        commentPanel.getEditText().addOnLayoutChangeListener(layoutListener);
    }

    /**
     * commentList and extraItems are created before adapter.setItems and getHost, which fills
     * extraItems. Entry type 2 sets the edit-text hint directly, hides the hint view and skips the
     * loading dialog; other entry types show that dialog, and loadCallback dismisses it when the
     * first load returns.
     */
    private void initViews() {
        commentPanel = (ListCommentPanel)getActivity().findViewById(R.id.hq);
        if (LoginManager.getInstance().isLoggedIn()) {
            commentPanel.setHintText("点击添加评论");
        } else {
            commentPanel.setHintText("立即登录参与评论");
        }
        listView = (PullToRefreshListView)getActivity().findViewById(R.id.hp);
        commentBar = getActivity().findViewById(R.id.qd);
        adapter = new CommentListAdapter(this, getActivity(), new CommentLongClickListener(this));
        setAdapter(adapter);
        commentRequester = new CommentRequester();
        commentList = new ArrayList<TPictextCommentInfo>();
        extraItems = new ArrayList<TPictextCommentInfo>();
        adapter.setItems(commentList);
        getHost();
        addFooter();
        commentBar.setOnClickListener(new CommentBackClickListener(this));
        commentPanel.getEditText().setOnFocusChangeListener(new CommentInputFocusListener(this));
        commentPanel.actionView.getCommentView().setOnClickListener(new CommentInputClickListener(this));
        commentPanel.setCommentPanelListener(this);
        commentPanel.setMaxLength(150);
        listView.setMode(1);
        if (entryType == 2) {
            commentPanel.getEditText().setHint("点击添加评论");
            commentPanel.setHintViewVisibility(View.GONE);
        }
        commentPanel.setMode(entryType);
        loadingDialog = new LoadingDialog(getActivity());
        if (entryType != 2) {
            loadingDialog.show();
        }
        listView.getInnerListView().setDivider(null);
        listView.setDefaultEmptyMessage("暂无评论");
        progressDialog = new ProgressDialog(getActivity(), R.style.ju);
        scrollHelper = new CommentListReportHelper();
        setupScrollListener();
    }

    /**
     * Handles three ids. qj loads the next page unless nextIndex is -1. qg opens the personal
     * center of the user stored in the view's tag. qf expects an Object[] tag of two entries whose
     * first is the comment to reply to.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qj:
                if (nextIndex != -1) {
                    stopRefresh();
                }
                break;
            case R.id.qg:
                TUserInfo userinfo = (TUserInfo)view.getTag();
                if (userinfo != null) {
                    PersonalCenterActivity.start(getActivity(), userinfo.uid);
                }
                break;
            case R.id.qf:
                Object[] tag = (Object[])view.getTag();
                if (tag.length == 2) {
                    replyToComment((TPictextCommentInfo)tag[0]);
                }
                break;
        }
    }

    /**
     * Requests the page starting at nextIndex; loadCallback routes the LoadMore response to
     * appendComments.
     */
    @Override
    public void stopRefresh() {
        commentRequester.loadCommentList(feedId, nextIndex, -1, RequestType.LoadMore, loadCallback);
    }

    /**
     * Load-more path: an empty or null response changes nothing.
     */
    void appendComments(TGetCommentListRsp rsp) {
        if (rsp == null || rsp.comment_list == null || rsp.comment_list.size() <= 0) {
            return;
        }
        // The tail is taken out first, so the page arithmetic below counts only server comments.
        commentList.removeAll(extraItems);
        // Start of the last page of 50 comments already loaded
        int index = commentList.size() / 50 * 50;
        // An exact multiple means the last page is full: 100 comments give index 50, not 100,
        // while 120 give 100.
        if (commentList.size() % 50 == 0) {
            index -= 50;
        }
        // When the previous response said there were no more pages, the last loaded page is
        // dropped so this response refills it. With 120 comments, the 20 entries from 100 on are
        // removed, always at the same index as the list shrinks.
        if (nextIndex == -1) {
            int size = commentList.size();
            for (int idx = index; idx < size; idx++) {
                commentList.remove(index);
            }
        }
        commentList.addAll(rsp.comment_list);
        // Extras that this response now contains are dropped from the tail; only entries from
        // index onward are checked.
        removeDuplicateExtras(index);
        updateLoadMoreText(MODE_APPEND, rsp.remain_count);
        // nextIndex is set before updateExtraItemIds, which reads it.
        nextIndex = rsp.next_index;
        updateExtraItemIds(rsp.remain_count);
        commentList.addAll(extraItems);
    }

    /**
     * Refresh path. An empty response clears the list, tail included, so neither the marker nor
     * any extra is shown. Pictext extras are checked against the response only on the first
     * successful load; startRefresh cuts the tail down to the marker before it reloads.
     */
    void replaceComments(TGetCommentListRsp rsp) {
        if (rsp == null || rsp.comment_list == null) {
            return;
        }
        if (rsp.comment_list.size() <= 0) {
            commentList.clear();
        } else {
            commentList.clear();
            commentList.addAll(rsp.comment_list);
            if (firstLoad) {
                removeDuplicateExtras(0);
                firstLoad = false;
            }
            updateLoadMoreText(MODE_APPEND, rsp.remain_count);
            nextIndex = rsp.next_index;
            updateExtraItemIds(rsp.remain_count);
            commentList.addAll(extraItems);
        }
    }

    // Seeds the extra items with the load-more marker and the comments carried by the pictext
    private void getHost() {
        // The marker is added first and starts as NO_MORE_ID; updateExtraItemIds switches it after
        // each load.
        loadMoreInfo = new TPictextCommentInfo();
        loadMoreInfo.comment_id = NO_MORE_ID;
        extraItems.add(loadMoreInfo);
        if (pictext == null || pictext.comments == null)
            return;
        // Each pictext comment is copied into a TPictextCommentInfo; user_info and to_user_info
        // are assigned only when the source has them.
        for (int i = 0; i < pictext.comments.size(); i++) {
            TPictextCommentInfo info = new TPictextCommentInfo();
            info.comment_id = pictext.comments.get(i).commentId;
            info.content = pictext.comments.get(i).content;
            info.publish_time = pictext.comments.get(i).publishTime;
            TUserInfo userInfo = new TUserInfo();
            if (pictext.comments.get(i).userInfo != null) {
                userInfo.face = pictext.comments.get(i).userInfo.face;
                userInfo.uid = pictext.comments.get(i).userInfo.uid;
                userInfo.user_name = pictext.comments.get(i).userInfo.userName;
                info.user_info = userInfo;
            }
            TUserInfo subUserInfo = new TUserInfo();
            if (pictext.comments.get(i).toUserInfo != null) {
                subUserInfo.face = pictext.comments.get(i).toUserInfo.face;
                subUserInfo.uid = pictext.comments.get(i).toUserInfo.uid;
                subUserInfo.user_name = pictext.comments.get(i).toUserInfo.userName;
                info.to_user_info = subUserInfo;
            }
            extraItems.add(info);
        }
    }

    /**
     * Drops non-marker extras whose comment_id already appears in commentList at or after index,
     * so a comment is not listed twice. Matching extra indexes are collected first and then
     * removed from the highest down, so earlier indexes stay valid.
     */
    private void removeDuplicateExtras(int index) {
        if (commentList != null) {
            ArrayList<Integer> duplicateIndexes = new ArrayList<Integer>();
            if (extraItems != null) {
                for (int i = 0; i < extraItems.size(); i++) {
                    if (extraItems.get(i).comment_id != LOAD_MORE_ID && extraItems.get(i).comment_id != NO_MORE_ID)
                        // Each extra item is scanned from index onward
                        for (int j = index; j < commentList.size(); j++) {
                            if (extraItems.get(i).comment_id == commentList.get(j).comment_id) {
                                duplicateIndexes.add(i);
                                break;
                            }
                        }
                }
            }
            if (duplicateIndexes.size() > 0) {
                for (int i = duplicateIndexes.size() - 1; i >= 0; i--) {
                    extraItems.remove(extraItems.get(duplicateIndexes.get(i)));
                }
            }
        }
    }

    /**
     * Returns the position of the first marker row in extraItems. It returns 0 when there is no
     * marker or extraItems is null.
     */
    final int findExtraItemIndex() {
        if (extraItems == null)
            return 0;
        for (int i = 0; i < extraItems.size(); i++) {
            if (extraItems.get(i).comment_id == LOAD_MORE_ID || extraItems.get(i).comment_id == NO_MORE_ID)
                return i;
        }
        return 0;
    }

    /**
     * Chooses the marker id. With no further page (nextIndex -1), the marker becomes NO_MORE_ID
     * only when it is the last extra. With pages left, NO_MORE_ID also needs remainCount to equal
     * the marker index: tail [marker] with remainCount 0 gives NO_MORE_ID, and with remainCount 3
     * gives LOAD_MORE_ID.
     */
    void updateExtraItemIds(int remainCount) {
        int index = findExtraItemIndex();
        if (nextIndex == -1) {
            if (index == extraItems.size() - 1) {
                extraItems.get(index).comment_id = NO_MORE_ID;
            } else {
                extraItems.get(index).comment_id = LOAD_MORE_ID;
            }
        } else {
            if (remainCount == index && index == extraItems.size() - 1) {
                extraItems.get(index).comment_id = NO_MORE_ID;
            } else {
                extraItems.get(index).comment_id = LOAD_MORE_ID;
            }
        }
    }

    /**
     * Writes remainCount into the content of the row found by findExtraItemIndex; nothing happens
     * when extraItems is empty.
     */
    void updateLoadMoreText(int mode, int remainCount) {
        int index = findExtraItemIndex();
        if (extraItems.size() > 0) {
            extraItems.get(index).content = String.format("加载更多评论（%d）", remainCount);
        }
    }

    private void setupScrollListener() {
        listView.getInnerListView().setOnScrollListener(new CommentListScrollListener(this));
    }

    /**
     * Reports the visible comment rows through CommentListReportHelper, passing the comment count,
     * the header offset and the given state; the callers shown pass 0.
     */
    final void updateScrollHelper(int state) {
        if (commentList != null) {
            scrollHelper.reportPictextCommentRead(listView.getInnerListView(), commentList.size(), getListHeaderCount(), getActivity(), state);
        }
    }

    /**
     * Defaults to no scroll on load and no pictext.
     */
    public CommentListFragment(long feedId, int entryType) {
        this(feedId, entryType, false);
    }

    public CommentListFragment(long feedId, int entryType, boolean scrollOnLoad) {
        this(feedId, entryType, scrollOnLoad, null);
    }

    /**
     * Only stores the arguments; views and lists are created in initViews, so fields such as
     * commentList stay null until onCreate2 runs.
     */
    public CommentListFragment(long feedId, int entryType, boolean scrollOnLoad, PictextBean pictext) {
        this.feedId = feedId;
        this.entryType = entryType;
        this.scrollOnLoad = scrollOnLoad;
        this.pictext = pictext;
    }

    /**
     * Resets the tail to the marker alone, dropping pictext and published extras, then reloads
     * from index 0 through loadCallback.
     */
    @Override
    public void startRefresh() {
        super.startRefresh();
        extraItems.clear();
        extraItems.add(loadMoreInfo);
        if (prefetchCount > 0) {
        }
        commentRequester.loadCommentList(feedId, 0, -1, RequestType.Refresh, loadCallback);
    }

    /**
     * Publishes with replyId and targetCommentId as they stand, plus the id of the last server
     * comment, which sits just before the tail. With 25 entries and 3 extras, that is
     * commentList.get(21). When the list cannot hold a server comment before the tail, 0 is sent
     * instead. highlightPending is cleared so the layout listener does not report a cancelled
     * prompt.
     */
    @Override
    public void onSubmit(String content) {
        highlightPending = false;
        if (commentList == null || extraItems == null || commentList.size() <= 0 || commentList.size() < extraItems.size() + 1) {
            commentRequester.publishComment(content, feedId, replyId, targetCommentId, 0, publishCallback);
        } else {
            commentRequester.publishComment(content, feedId, replyId, targetCommentId, commentList.get(commentList.size() - extraItems.size() - 1).comment_id,
                    publishCallback);
        }
        progressDialog.show();
    }

    /**
     * Collapsing the panel backs out of the activity, unless allowBack is set or the activity is
     * already finishing.
     */
    @Override
    public void onCollapsed() {
        if (!allowBack && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Expanding the panel finishes the host activity.
     */
    @Override
    public void onExpanded() {
        getActivity().finish();
    }

    /**
     * After login, the hint changes and the soft keyboard is toggled for the focused edit text.
     */
    @Override
    public void onLoginSuccess() {
        commentPanel.setHintText("点击添加评论");
        commentPanel.getEditText().requestFocus();
        InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onLoginCancel() {

    }

    /**
     * Null comments are ignored; otherwise the comment goes to LoginRouter.ensureLoggedIn inside a
     * CommentReplyLoginListener.
     */
    void replyToComment(TPictextCommentInfo info) {
        if (info == null)
            return;
        LoginRouter.getInstance().ensureLoggedIn(getActivity(), new CommentReplyLoginListener(this, info));
    }

    /**
     * Posts ScrollToCommentTask to the UI thread; the task acts only when a positive target id is
     * set and needsScroll is true.
     */
    void scheduleScrollToTarget() {
        ThreadPool.runOnUiThread(new ScrollToCommentTask(this));
    }

    /**
     * Returns the offset of the comment rows in the list. The wrapper that addFooterView puts
     * around the adapter is unwrapped; if the inner adapter is an AdapterFactory,
     * AdapterPositions.adapterPosition gives the offset of this fragment's adapter within it. Any
     * other adapter gives 0.
     */
    int getListHeaderCount() {
        ListAdapter adapter = listView.getInnerListView().getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter)adapter).getWrappedAdapter();
        }
        if (adapter instanceof AdapterFactory) {
            return AdapterPositions.adapterPosition((AdapterFactory)adapter, this.adapter);
        }
        return 0;
    }

    /**
     * Returns a comment's list position: its commentList index plus getListHeaderCount, so index 4
     * with offset 1 gives 5. Tail entries are searched too; -1 means no entry has the id.
     */
    int findPositionOfComment(long commentId) {
        for (int i = 0; i < commentList.size(); i++) {
            if (commentList.get(i).comment_id == commentId) {
                return getListHeaderCount() + i;
            }
        }
        return -1;
    }

    /**
     * LoadCommentListCallback2 notifies this listener after each load result or error.
     */
    public interface LoadListener {
        void onLoadSucceeded();
        void onLoadFailed();
    }

    /**
     * Returns the height of the on-screen row for the comment. Each visible child whose
     * ViewHolder's commentItem carries an Object[] tag is compared by the id of the comment in its
     * first slot. Returns 0 when no visible row matches or an exception is caught.
     */
    private int getCommentViewHeight(long commentId) {
        try {
            for (int i = 0; i < listView.getRefreshableView().getChildCount(); i++) {
                View v = listView.getRefreshableView().getChildAt(i);
                Object objTag = v.getTag();
                if (objTag instanceof CommentListAdapter.ViewHolder) {
                    CommentListAdapter.ViewHolder holder = (CommentListAdapter.ViewHolder)objTag;
                    if (holder != null && holder.commentItem != null
                            && holder.commentItem.getTag() instanceof Object[]) {
                        Object[] tag = (Object[])holder.commentItem.getTag();
                        if (tag != null && tag.length >= 1 && tag[0] != null
                                && tag[0] instanceof TPictextCommentInfo) {
                            if (commentId == ((TPictextCommentInfo)tag[0]).comment_id) {
                                int viewHeight = v.getHeight();
                                ConditionalLog.debug("CommetListAdapterController", "onImmShow top=" + " height=" + viewHeight + ",count="
                                    + listView.getRefreshableView().getChildCount());
                                return viewHeight;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;

    }

    /**
     * Detaches the layout listener added in onCreate2.
     */
    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        if (layoutListener != null) {
            commentPanel.getEditText().removeOnLayoutChangeListener(layoutListener);
        }
    }

    // Pads the footer so the list fills the height available in the pictext detail page
    final boolean adjustFooterHeight() {
        // rv becomes false only when the rows fill the available height; outside
        // PictextDetailActivity it stays true.
        boolean rv = true;
        if (getActivity() instanceof PictextDetailActivity) {
            ListView.LayoutParams lp = (ListView.LayoutParams)footerView.getLayoutParams();
            PictextDetailActivity host = (PictextDetailActivity)getActivity();
            int height = host.computeAvailableHeight();
            // Rows are measured unconstrained one by one, and measuring stops once their sum
            // reaches the available height. With 1200 px available and rows totalling 900, the
            // footer gets 300 and true is returned.
            if (commentList != null && commentList.size() > 0) {
                footerView.getChildAt(0).setVisibility(View.GONE);
                int count = 0;
                for (int i = 0; i < adapter.getCount(); i++) {
                    View view = adapter.getView(i, null, listView);
                    if (view != null) {
                        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        count += view.getMeasuredHeight();
                        if (count >= height) {
                            break;
                        }
                    }
                }
                if (height > count) {
                    lp.height = height - count;
                    footerView.setLayoutParams(lp);
                } else {
                    lp.height = 0;
                    footerView.setLayoutParams(lp);
                    rv = false;
                }
            } else {
                lp.height = height;
                footerView.setLayoutParams(lp);
                footerView.getChildAt(0).setVisibility(View.VISIBLE);
            }
        }
        return rv;
    }

    /**
     * The footer is added as a non-selectable row with null data; adjustFooterHeight sets its
     * height later.
     */
    private void addFooter() {
        footerView = (LinearLayout)LayoutInflater.from(getActivity()).inflate(R.layout.d8, null);
        ListView.LayoutParams lp = new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.MATCH_PARENT);
        footerView.setLayoutParams(lp);
        listView.getInnerListView().addFooterView(footerView, null, false);
    }

    private LinearLayout footerView;
    /**
     * Passed to updateLoadMoreText by the append and publish paths.
     */
    public static int MODE_PREPEND = 0;
    public static int MODE_APPEND = 1;
    /**
     * When true, collapsing the panel does not call onBackPressed.
     */
    boolean allowBack = false;
    /**
     * Server comments followed by the extraItems tail; this is the list the adapter is given.
     */
    ArrayList<TPictextCommentInfo> commentList;
    ArrayList<TPictextCommentInfo> extraItems;
    PullToRefreshListView listView;
    CommentListAdapter adapter;
    ListCommentPanel commentPanel;
    long feedId = 0;
    /**
     * Paging cursor from the last response: -1 means no further page, and 0 is the value before
     * any load.
     */
    long nextIndex = 0;
    /**
     * Taken from the first callback argument of a load; a refresh resets it to 0.
     */
    long requestTag = 0;
    TPictextCommentInfo loadMoreInfo;
    CommentRequester commentRequester;
    LoadingDialog loadingDialog;
    ProgressDialog progressDialog;
    long startTime;
    private boolean firstLoad = true;
    /**
     * True until a load has done its initial positioning; cleared after any refresh.
     */
    boolean initialScroll = true;
    View commentBar;
    long replyId = 0;
    /**
     * Sent with a publish and reset to 0 once it succeeds. A value above 0 names a comment to
     * scroll to; -104 makes the first load select position 1.
     */
    long targetCommentId = 0;
    /**
     * ScrollToCommentTask acts only while this is true, and clears it.
     */
    boolean needsScroll = false;
    CommentListReportHelper scrollHelper;
    boolean scrollOnLoad = false;
    CommentPanelLayoutListener layoutListener;
    /**
     * Set 200 ms after ScrollToCommentTask selects the target; cleared on submit, or when the
     * layout listener reports cancel_prompt.
     */
    boolean highlightPending;
    private PictextBean pictext;
    LoadListener loadListener;
    /**
     * Any value not above 0 makes onCreate2 request the first page.
     */
    private int prefetchCount = -1;
    /**
     * Each callback gets this fragment as both owner and Finishable, and writes back into the
     * fields above.
     */
    ActivityRequestCallback<DeleteCommentRequest> deleteCallback = new DeleteCommentCallback2(this, this);
    private ActivityRequestCallback<TPublishCommentRsp> publishCallback = new PublishCommentCallback(this, this);
    private ActivityRequestCallback<TGetCommentListRsp> loadCallback = new LoadCommentListCallback2(this, this);
    int entryType;
    /**
     * Sentinel ids held in the marker row's comment_id; findExtraItemIndex and
     * removeDuplicateExtras recognise the marker by them.
     */
    public static long LOAD_MORE_ID = -101;
    public static long NO_MORE_ID = -102;

    /**
     * Runs on every layout change of the panel's edit text, and scrolls the target comment so its
     * row ends at the panel's top.
     */
    class CommentPanelLayoutListener implements View.OnLayoutChangeListener {

        /**
         * Position primed by ScrollToCommentTask; -1 means it must be looked up. It is used once,
         * then reset.
         */
        int position = -1;

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                   int oldRight, int oldBottom) {
            // With no target, any primed position is dropped.
            if (targetCommentId <= 0) {
                position = -1;
                return;
            }
            if (position < 0) {
                position = findPositionOfComment(targetCommentId);
                if (position < 0)
                    return;
            }
            // Consumed here, so the next layout change looks the position up again.
            int pos = position;
            position = -1;
            Rect visibleRect = new Rect();
            ListView listview = listView.getInnerListView();
            commentPanel.getGlobalVisibleRect(visibleRect);
            // Scrolls only when the panel's top minus its own height is below the list's height.
            // The offset puts the row's bottom at the panel's top: a panel top of 1500, a row
            // height of 200 and a list top of 300 give an offset of 1000 from the list top.
            if (visibleRect.top - commentPanel.getHeight() < listview.getHeight()) {
                Rect listVisibleRect = new Rect();
                listview.getGlobalVisibleRect(listVisibleRect);
                int offset = visibleRect.top - getCommentViewHeight(targetCommentId) - listVisibleRect.top;
                listview.post(new ScrollToPositionRunnable(this, listview, pos, offset));
            } else if (highlightPending) {
                highlightPending = false;
                AccessReportManager.getBeaconReporter().reportCustomEventProps("msg", "cancel_prompt",
                        AccessReportManager.PropertiesBuilder.create().addString("feed_id", String.valueOf(feedId))
                                .addString("comments_amount", String.valueOf(commentList.size())).build());
            }
        }

    }

}
