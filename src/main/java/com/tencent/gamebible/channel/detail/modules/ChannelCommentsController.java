/*
 * Shows a topic's comments in a pull-to-refresh list and keeps the in-memory comments list in step
 * with server pages and with comments posted in this session. initViews wraps a
 * TopicCommentAdapter in an EmptyAwareAdapter and requests the first page. CommentListCallback,
 * CommentDeleteCallback and SubreplyDeleteCallback change comments, pendingComments and nextIndex
 * directly, then push the list back through commentAdapter.setItems. Locally published comments
 * are held in pendingComments and kept after the server comments: each merge removes them, appends
 * server data, drops pending entries the server has now returned, and re-appends the rest.
 * initViews must run before any refresh or callback, since it creates the lists, adapters and
 * loader they use.
 */
package com.tencent.gamebible.channel.detail.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.app.base.EmptyAwareAdapter;
import com.tencent.gamebible.app.base.SingleTextAdapter;
import com.tencent.gamebible.channel.detail.CommentActionMenu;
import com.tencent.gamebible.channel.detail.TopicCommentAdapter;
import com.tencent.gamebible.channel.detail.TopicDetailController;
import com.tencent.gamebible.channel.detail.TopicDetailRequests;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.jce.GameBible.TGetTopicCommentListRsp;
import com.tencent.gamebible.jce.GameBible.TTopicCommentBaseInfo;
import com.tencent.gamebible.jce.GameBible.TTopicCommentInfo;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

import unnamed.AccessReportManager;
import unnamed.AdapterFactory;
import unnamed.AdapterPositions;
import unnamed.DeleteTopicCommentRequest;
import unnamed.DeleteTopicSubreplyRequest;

/**
 * 话题详情评论Fragment
 */
public class ChannelCommentsController extends BaseFragment implements View.OnClickListener, TopicDetailController.CommentActionListener, Finishable {

    /**
     * Comments published in this session that the server has not yet returned in a page. They are
     * kept after the server comments in comments, so new server pages go in before them.
     */
    ArrayList<TTopicCommentInfo> pendingComments;
    CommentActionMenu commentPresenter;
    PullToRefreshListView commentListView;
    TopicDetailController refreshListener;
    TopicCommentAdapter commentAdapter;
    ArrayList<TTopicCommentInfo> comments;
    EmptyAwareAdapter loadMoreAdapter;
    CommentsLoadListener commentsLoadListener;
    /**
     * Server paging cursor: 0 asks for the first page, and each response's next_index is stored
     * here. The callbacks turn -1 into false for the second argument of refreshWithState or
     * finishRefresh.
     */
    long nextIndex = 0;
    /**
     * True until the first Refresh response arrives. That response notifies commentsLoadListener
     * and scrolls to targetCommentId a single time.
     */
    boolean firstLoad = true;
    Topic topic;
    /**
     * Comment to scroll to and flash after the first load. When it is 0, scrollToComment also
     * skips its fallback selection.
     */
    long targetCommentId;
    private TopicDetailRequests commentLoader;
    /**
     * Each callback gets this controller twice: once as the state it changes and once as the
     * Finishable host for ActivityRequestCallback.
     */
    private ActivityRequestCallback<TGetTopicCommentListRsp> commentListCallback = new CommentListCallback(this, this);
    private ActivityRequestCallback<DeleteTopicCommentRequest> commentDeleteCallback = new CommentDeleteCallback(this, this);
    private ActivityRequestCallback<DeleteTopicSubreplyRequest> subreplyDeleteCallback = new SubreplyDeleteCallback(this, this);


    /**
     * Only stores the arguments. Views, adapters and the loader are created later, when onCreate2
     * runs initViews.
     */
    public ChannelCommentsController(Topic topic, long targetCommentId) {
        this.topic = topic;
        this.targetCommentId = targetCommentId;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        this.initViews();
    }

    private void initViews() {
        commentListView = (PullToRefreshListView) getActivity().findViewById(R.id.hp);
        commentListView.setMode(3);
        commentListView.getInnerListView().setSelector(R.color.f9);
        comments = new ArrayList<TTopicCommentInfo>();
        pendingComments = new ArrayList<TTopicCommentInfo>();
        commentAdapter = new TopicCommentAdapter(getActivity(), this);
        // Type 2 topics get a different empty-list hint string from other topics. The hint adapter
        // is what EmptyAwareAdapter can show in place of the comment rows.
        if (topic.topicBase != null && topic.topicBase.type == 2) {
            loadMoreAdapter = new EmptyAwareAdapter(getActivity(), commentAdapter, new EmptyHintAdapter(getActivity(), getActivity().getResources().getString(R.string.v1)));
        } else {
            loadMoreAdapter = new EmptyAwareAdapter(getActivity(), commentAdapter, new EmptyHintAdapter(getActivity(), getActivity().getResources().getString(R.string.v0)));
        }
        // The adapter is given the same list object that the callbacks change, and setItems is
        // called again after each change.
        commentAdapter.setItems(comments);
        setAdapter(loadMoreAdapter);
        commentLoader = new TopicDetailRequests();
        if (topic.topicBase != null) {
            // Asks for the first page from nextIndex 0. Without topicBase no request is sent and
            // the list stays empty.
            commentLoader.requestCommentsPaged(topic.topicBase.topicId, nextIndex, 0, 40, commentListCallback);
        }
    }

    public ListAdapter getCommentAdapter() {
        return commentAdapter;
    }

    public void setRefreshListener(TopicDetailController listener) {
        refreshListener = listener;
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        // The cursor goes back to 0 so the request starts again from the first page.
        nextIndex = 0;
        if (topic.topicBase != null) {
            commentLoader.requestCommentsDefault(topic.topicBase.topicId, nextIndex, 0, commentListCallback);
        }
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();
        if (topic.topicBase != null) {
            // Asks for more from the stored nextIndex through the same callback. A response typed
            // LoadMore is appended ahead of the pending comments.
            commentLoader.requestRepliesDefault(topic.topicBase.topicId, nextIndex, 0, commentListCallback);
        }
    }

    /**
     * Counts the list rows before the first comment row. A HeaderViewListAdapter is unwrapped
     * first; if the result is an AdapterFactory, AdapterPositions gives the offset of
     * loadMoreAdapter inside it. Otherwise the count is 0.
     */
    protected int getHeaderCount() {
        int count = 0;
        ListAdapter adapter = commentListView.getInnerListView().getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof AdapterFactory) {
            count = AdapterPositions.adapterPosition((AdapterFactory) adapter, loadMoreAdapter);
        }
        return count;
    }

    /**
     * Finds the index of the top-level comment whose own id, or one of whose subreply ids, equals
     * id. It selects that row, shifted by getHeaderCount, and schedules a flash. Example: id
     * matches the second subreply of comments[3], so fitPosition is 3 and the selection is 3 plus
     * the header count.
     */
    void scrollToComment(long id, int position) {
        boolean found = false;
        int fitPosition = -1;
        for (int i = 0; i < comments.size(); i++) {
            TTopicCommentInfo comment = comments.get(i);
            // The search stops at the first entry without comment_info, so any match after it is
            // not found.
            if (comment.comment_info == null) {
                break;
            }
            if (comment.comment_info.comment_id == id) {
                found = true;
                fitPosition = i;
                break;
            } else {
                for (int j = 0; j < comment.subreply_infos.size(); j++) {
                    if (comment.subreply_infos.get(j).comment_id == id) {
                        found = true;
                        fitPosition = i;
                        break;
                    }
                }
            }
            if (found) {
                break;
            }
        }
        if (fitPosition == -1) {
            // When nothing matched, a target was given and the list has more than two rows,
            // selection falls back to row 1.
            if (targetCommentId != 0 && commentListView.getInnerListView().getCount() > 2) {
                commentListView.getInnerListView().setSelection(1);
            }
        } else {
            commentListView.getInnerListView().setSelection(fitPosition + getHeaderCount());
            // The 100 ms delay gives the list a chance to apply setSelection before
            // ScrollToCommentTask looks up the visible child to flash.
            ThreadPool.runOnUiThread(new ScrollToCommentTask(this, fitPosition), 100);
        }
    }

    public void setCommentsLoadListener(CommentsLoadListener listener) {
        commentsLoadListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Click handling goes through LoginRouter.ensureLoggedIn, which is given a
        // CommentReplyClickListener holding the clicked view.
        LoginRouter.getInstance().ensureLoggedIn(getActivity(), new CommentReplyClickListener(this, view));
    }

    @Override
    public void onCommentPublished(TTopicCommentBaseInfo comment_info, int commentReply, Topic topic) {
        // Takes the pending block out, adds the new comment to it with an empty subreply list, and
        // re-appends the block so local comments stay last. Example: comments [A,B,P1] with
        // pending [P1] becomes [A,B,P1,P2].
        comments.removeAll(pendingComments);
        TTopicCommentInfo temp = new TTopicCommentInfo();
        temp.comment_info = comment_info;
        temp.subreply_infos = new ArrayList<TTopicCommentBaseInfo>();
        pendingComments.add(temp);
        comments.addAll(pendingComments);
        commentAdapter.setItems(comments);
    }

    @Override
    public void onSubreplyPublished(TTopicCommentBaseInfo subreply_info, int commentReply, Topic topic) {
        // commentReply is the parent comment's index in comments. An out-of-range index drops the
        // reply without changing anything.
        if (commentReply >= 0 && commentReply < comments.size()) {
            TTopicCommentInfo temp = comments.get(commentReply);
            if (temp.subreply_infos != null) {
                temp.subreply_infos.add(subreply_info);
            } else {
                temp.subreply_infos = new ArrayList<TTopicCommentBaseInfo>();
                temp.subreply_infos.add(subreply_info);
            }
            commentAdapter.setItems(comments);
        }
    }

    /**
     * For each comment in a server page, removes the first pending entry with the same comment_id.
     * This keeps a comment the server has now returned from appearing twice once the pending
     * entries are re-appended. Entries with a null comment_info are never matched.
     */
    void removePendingDuplicates(ArrayList<TTopicCommentInfo> _comments) {
        if (_comments != null && !_comments.isEmpty()) {
            for (int i = 0; i < _comments.size(); i++) {
                for (int j = 0; j < pendingComments.size(); j++) {
                    if (_comments.get(i).comment_info != null && pendingComments.get(j).comment_info != null &&
                            _comments.get(i).comment_info.comment_id == pendingComments.get(j).comment_info.comment_id) {
                        pendingComments.remove(j);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Creates the CommentActionMenu on the first call and reuses it afterwards. It captures
     * commentLoader as it is at that moment, so it should be called after initViews.
     */
    final void getHost() {
        if (commentPresenter == null) {
            commentPresenter = new CommentActionMenu(getActivity(), refreshListener, commentLoader, commentDeleteCallback, subreplyDeleteCallback);
        }
    }

    void reportAction(String action) {
        // 话题详情 -点击操作
        if (topic.topicExtra != null && topic.topicExtra.pindao != null && topic.topicBase != null) {
            AccessReportManager.getBeaconReporter().reportPageEventProps(
                    (CommonControlActivity) getActivity(),
                    action,
                    new AccessReportManager.PropertiesBuilder()
                            .addLong("channel_id", topic.topicExtra.pindao.pindaoId)
                            .addLong("feed_id", topic.topicBase.topicId)
                            .build()
            );
        }
    }

    /**
     * Called once, when the first Refresh response is applied. CommentListCallback calls it
     * directly, so it must be set before that page arrives.
     */
    public static interface CommentsLoadListener {
        public void onFirstLoad();
    }

    /**
     * Single-text adapter whose row inflates its own layout and shows the hint text. Rows are
     * reused through convertView.
     */
    private class EmptyHintAdapter extends SingleTextAdapter {

        public EmptyHintAdapter(Context context, String text) {
            super(context, text);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.d8, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.qe);
            textView.setText(text);
            return convertView;
        }
    }

}
