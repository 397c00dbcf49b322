/*
 * Loads and shows one user's posts as a paged feed list. onCreate2 builds a ChannelFeedAdapter
 * over the feeds list, wraps it with an empty hint and a header, picks the bare or wrapped adapter
 * by sourceType, shows cached feeds, starts a refresh and listens for publishes. startRefresh and
 * stopRefresh ask PersonInfoRequest for the first or next page. PostRequestCallback routes the
 * answers to handleSuccess or handleFailure, which update feeds and report the refresh state. Feed
 * videos are resumed in onResume and released in onDestroy2.
 */
package com.tencent.gamebible.personalcenter.post;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.app.base.EmptyAwareAdapter;
import com.tencent.gamebible.channel.feed.ChannelFeedAdapter;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.bussiness.PersonInfoRequest;
import com.tencent.gamebible.publish.business.PublishListener;
import com.tencent.gamebible.publish.business.PublishManager;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionalLog;
import unnamed.HeaderFooterListAdapter;

/**
 * 个人中心，我的帖子fragment
 *
 */
public class PersonalPostListFragment extends BaseFragment implements Finishable {
    final static String TAG = PersonalPostListFragment.class.getSimpleName();
    
    /**
     * Holds the paging index from the last successful response; startRefresh resets it to 0.
     */
    private int nextIndex;

    private PersonInfoRequest feedModel;
    
    /**
     * Passed to feedAdapter at creation. This class changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<Feed> feeds = new ArrayList<Feed>();
    private ChannelFeedAdapter feedAdapter;
    private HeaderFooterListAdapter<EmptyAwareAdapter> wrapperAdapter;
    private ViewGroup container;
    private PullToRefreshListView listView;
    /**
     * Stays -1 unless the constructor sets it; 0 selects the bare feed adapter in onCreate2.
     */
    private int sourceType = -1;
    
    private long userId = 0;
    
    public PersonalPostListFragment(long uid, ViewGroup container, PullToRefreshListView listView, int sourceType) {
    	userId = uid;
    	this.container = container;
    	this.listView = listView;
    	this.sourceType = sourceType;
    }
    
    @Override
    protected void onCreate2() {
        super.onCreate2();
        
        feedAdapter = new ChannelFeedAdapter(getActivity(), feeds, 2, container, listView);
        
        EmptyHintAdapter emptyHintAdapter;
        // Comparing with the logged-in user's id chooses between own-posts and other-user wording;
        // the same test sets the header title.
        if(userId==LoginManager.getInstance().getCurrentUserId()){
        	emptyHintAdapter = new EmptyHintAdapter(getActivity(), "你还没有发表过帖子");
        }else{
        	emptyHintAdapter = new EmptyHintAdapter(getActivity(), "TA还没有发表过帖子");
        }
        
        EmptyAwareAdapter emptyAwareAdapter = new EmptyAwareAdapter(getActivity(), feedAdapter, emptyHintAdapter);
        wrapperAdapter = new HeaderFooterListAdapter<EmptyAwareAdapter>(emptyAwareAdapter);
        wrapperAdapter.setFixedViewsVisible(false);
        
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.g2, null);
        bindHeaderView(headerView);
        wrapperAdapter.addHeader(headerView);
        
        // source type 0 shows the bare feed list without header and empty hint
        if(sourceType == 0){
        	setAdapter(feedAdapter);
        }else{
        	setAdapter(wrapperAdapter);
        }
        
        feedModel = new PersonInfoRequest(userId);
        // The saved first page shows until a reply replaces it.
        appendFeeds(feedModel.getCachedFeeds());
        
        // Cached feeds are not cleared here; a successful refresh clears feeds before adding the
        // first page.
        startRefresh();
        registerPublishListener();       
    }
    
    private void bindHeaderView(View headerView) {
		if(headerView != null)
		{
			TextView titleView = (TextView)headerView.findViewById(R.id.g8);
			
			TextView labelView = (TextView)headerView.findViewById(R.id.u4);
			labelView.setText("");
			
			if(userId==LoginManager.getInstance().getCurrentUserId()){
				titleView.setText("我的发表");
	        }else{
	        	titleView.setText("TA的发表");
	        }
			
			ImageView dividerView = (ImageView)headerView.findViewById(R.id.u5);
			dividerView.setVisibility(View.GONE);
		}
	}
    
    @Override
    protected void onResume() {
    	super.onResume();
    	feedAdapter.resumeVideos();
    }

    @Override
    protected void onDestroy2()
    {
        super.onDestroy2();
        unregisterPublishListener();
        feedAdapter.releaseVideos();
    }
    
    private void registerPublishListener()
    {
        PublishManager.getInstance().addListener(publishListener);
    }
    
    private void unregisterPublishListener()
    {
        PublishManager.getInstance().removeListener(publishListener);
    }

    /**
     * Field initializers run before onCreate2, so both listeners exist by the time onCreate2 uses
     * them.
     */
    private ActivityRequestCallback<List<Feed>> requestCallback = new PostRequestCallback(this, PersonalPostListFragment.this);
    
    private PublishListener publishListener = new PostPublishListener(this);

    @Override
    public void startRefresh() {
        // The index is reset before the request is sent, so a failed refresh still leaves it at 0.
        nextIndex = 0;
        feedModel.refreshMyTopics(requestCallback);
    }

    @Override
    public void stopRefresh() {
        // Loads the next page; handleSuccess appends any result whose type is not Refresh.
        feedModel.loadMoreMyTopics(requestCallback);
    }
    
    void handleSuccess(List<Feed> feedList, int nextIdx, RequestType requestType) {
        nextIndex = nextIdx;
        
        // A null or empty page becomes an empty list, so the size log and addAll below do not
        // fail; on refresh it still empties the list.
        if (feedList == null || feedList.size() == 0) {
            feedList = new ArrayList<Feed>();
        }
        
        ConditionalLog.debug(TAG, "handleSuccess gameInfos:" + feedList.size() + ", nextIndex:" + nextIndex);
 
        // For example, 10 cached feeds followed by a refresh that returns 5 leaves 5; a load-more
        // of 5 after that leaves 10.
        if (requestType == RequestType.Refresh) {
            feeds.clear();
        }
        feeds.addAll(feedList);
        
        feedAdapter.notifyDataSetChanged();
        if (requestType == RequestType.Refresh) {
            // hasMore comes from the request model, not from the size of this page.
            refreshWithState(true, feedModel.hasMore(), null);

        } else {
            finishRefresh(true, feedModel.hasMore(), null);
        }
    }
    
    void handleFailure(int errorCode, String errorMsg, RequestType requestType) {
        if (requestType == RequestType.Refresh) {
            // A failure reports no more pages for both refresh and load-more.
            refreshWithState(false, false, errorMsg);

        } else {
            finishRefresh(false, false, errorMsg);
        }
    }
    
    private void appendFeeds(List<Feed> infos) {
        if (infos != null) {
            feeds.addAll(infos);
        }
        feedAdapter.notifyDataSetChanged();
        // Runs before startRefresh in onCreate2, so cached feeds are shown while the first page
        // loads.
        refresh(true);
    }

}
