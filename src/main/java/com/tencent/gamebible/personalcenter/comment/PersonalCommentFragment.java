/*
 * Supplies the comment list of one user to PersonalCommentActivity. onCreate2 builds the adapter,
 * shows any comments cached by PersonInfoRequest at once, then requests fresh data through
 * CommentListCallback, which writes back into comments and adapter. It listens for
 * "pictext_comment_pub" events, refetching on what=1 and removing a deleted comment by id on
 * what=2, and stops listening in onDestroy2.
 */
package com.tencent.gamebible.personalcenter.comment;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.jce.GameBible.MyCommentInfo;
import com.tencent.gamebible.personalcenter.bussiness.PersonInfoRequest;
import com.tencent.gamebible.personalcenter.bussiness.UserCommentInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PersonalCommentFragment extends BaseFragment
    implements EventReceiver
{

    private PersonInfoRequest commentModel;
    // 这里你进去的userid, 可能是自己，也可能是别人
    private long userId = 0;
	
    public PersonalCommentFragment(long userId)
	{
		this.userId = userId;
	}
    
    PersonalCommentAdapter adapter;
    /**
     * Full, unfiltered copy of the last loaded result; CommentListCallback replaces it and onEvent
     * searches it by comment id.
     */
    List<MyCommentInfo> comments = new ArrayList<MyCommentInfo>();
    
    @Override
    protected void onCreate2()
    {
        super.onCreate2();
        
        adapter = new PersonalCommentAdapter(getActivity(), userId);
        setAdapter(adapter);
        
        commentModel = new PersonInfoRequest(userId);
        // Cached data, if any, is shown before the network result arrives; a missing or empty
        // cache leaves the adapter empty until then.
        UserCommentInfo commentList = commentModel.getUserCommentInfo();
        if (commentList != null && commentList.commentList != null && !commentList.commentList.isEmpty())
        {
        	adapter.setItems(filterComments(commentList.commentList));
        }

        startRefresh();
        
        // 监听评论发布通知
        EventCenter.getInstance().register(this, "pictext_comment_pub", 1, 2);
    }

    @Override
    public void startRefresh()
    {
        super.startRefresh();
    	
        // 请求相关
        commentModel.refreshUserComments(commentCallback);
    }

    @Override
    public void stopRefresh()
    {
        // Requests the next page with the same callback; CommentListCallback ends it through
        // refreshWithState only for RequestType.Refresh and through finishRefresh for any other
        // type.
        super.stopRefresh();

        // 请求相关
        commentModel.loadMoreUserComments(commentCallback);
    }

    /////////////////////////////////////////////////////////////////////////////////////
    // 请求评论列表
    ActivityRequestCallback<List<MyCommentInfo>> commentCallback = new CommentListCallback(this, this);
    
    // 过滤下评论的话题
    List<MyCommentInfo> filterComments(List<MyCommentInfo> list)
    {
    	// Always returns a new list, never the input; a null or empty input gives an empty list.
    	List<MyCommentInfo> results = new ArrayList<MyCommentInfo>();
    	
    	if (list != null && !list.isEmpty())
    	{
    		for (MyCommentInfo blogInfo : list)
    		{
    			// 过滤非法数据
    			if (blogInfo == null || blogInfo.topic_info == null || blogInfo.topic_info.base_info == null)
    			{
    				continue;
    			}
    			
    			// 过滤话题类型
    			if (blogInfo.topic_info.base_info.type > 5)
    			{
    				// Types above 5 are dropped, so types [0, 7, 3] give [0, 3]; negative types
    				// pass this test.
    				continue;
    			}
    			
    			results.add(blogInfo);
    		}
    	}
    	
    	return results;
    }
    
    //////////////////////////////////////////////////////////////////////////////////////
    // 评论发表或删除通知
	@Override
	public void onEvent(Event event) {
		// Only events from the "pictext_comment_pub" source are handled: what=1 refetches the
		// list, and what=2 removes one comment locally without a request.
		if ("pictext_comment_pub".equals(event.source.name)) {
			switch (event.what) {
			case 1:
			    startRefresh();
				break;

			case 2:
				if (event.params != null && event.params.length > 0) {
					// params[0] is the comment id, as DeleteCommentCallback posts it; the cast
					// throws if the first parameter is not a Long.
					long commentId = (Long) event.params[0];
					if (!comments.isEmpty()) {
						Iterator<MyCommentInfo> iter = comments.iterator();
						while (iter != null && iter.hasNext()) {
							MyCommentInfo comment = iter.next();
							// Only the first comment with a matching id is removed; if none
							// matches, the adapter is still reset to the unchanged list.
							if (comment.comment_id == commentId) {
								iter.remove();
								break;
							}
						}
						// The adapter receives the comments list itself rather than a filtered
						// copy; getView hides rows that lack topic data or have a type outside 0
						// to 5.
						adapter.setItems(comments);
						adapter.notifyDataSetChanged();
					}
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Unregistering stops the destroyed fragment from receiving refresh and delete events from
	 * EventCenter.
	 */
	@Override
	protected void onDestroy2() {
		// 取消评论发表消息监听
		EventCenter.getInstance().unregister(this);
	}
	///////////////////////////////////////////////////////////////////////////////////////
}
