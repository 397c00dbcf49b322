/*
 * Handles a tap on a row of the personal comment list. It reads the MyCommentInfo that
 * PersonalCommentAdapter.getView stored in tag slot 2 of the row, opens the matching topic screen,
 * then sends a click report. The target depends on the topic's base_info.type. For type 1 it also
 * depends on the channel type decoded from extra_info.channel_content: channel type 5 opens
 * jump_url in WebViewActivity, any other opens TopicDetailActivity. The report is sent whenever
 * base_info is present, even for a type that opens nothing.
 */
package com.tencent.gamebible.personalcenter.comment;

import android.view.View;

import com.tencent.component.ui.widget.DebouncedClickListener;
import com.tencent.component.utils.JceUtils;
import com.tencent.component.utils.ViewTagUtils;
import com.tencent.gamebible.channel.detail.TopicDetailActivity;
import com.tencent.gamebible.jce.GameBible.MyCommentInfo;
import com.tencent.gamebible.jce.GameBible.TTopicPindao;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.webview.WebViewActivity;

import unnamed.AccessReportManager;
import unnamed.ConditionalLog;

class CommentClickListener extends DebouncedClickListener {
    
    /**
     * Supplies the Activity used to start screens and the userId whose list is shown; the Activity
     * sits behind a weak reference, so getActivity can return null once it is gone.
     */
    final PersonalCommentAdapter adapter;	

    CommentClickListener(PersonalCommentAdapter adapter) {
    	super();
    	this.adapter = adapter;
	}

	@Override
	public void onDebouncedClick(View v) {
		
		// Slot 2 is rewritten with the current item every time the row is bound, so a recycled row
		// hands over the item it shows now.
		MyCommentInfo commentInfo = (MyCommentInfo) ViewTagUtils.getTag(v, 2);
		// Rows without topic data or extra_info do nothing: no screen opens and no report is sent.
		if (commentInfo == null || commentInfo.topic_info == null || commentInfo.topic_info.extra_info == null)
		{
			return;
		}
		
		// Decodes the channel description carried as serialised bytes in extra_info; its
		// pindao_type picks one of the two branches below.
		TTopicPindao pindao = (TTopicPindao) JceUtils.parse(TTopicPindao.class, commentInfo.topic_info.extra_info.channel_content);
		if (pindao.pindao_type == 5) // 频道类型为5时，外链直接用网页打开
		{
			if (commentInfo.topic_info != null && commentInfo.topic_info.base_info != null)
			{
				// Mode passed to the detail screen: types 0, 2, 3 and 5 pass their own number, and
				// type 4 passes 3, so a type-4 topic opens exactly like a type-3 one.
				if (commentInfo.topic_info.base_info.type == 0)
				{
					TopicDetailActivity.start(adapter.getActivity(), commentInfo.topic_info.base_info.topic_id, 0, 0);
				}
				else if (commentInfo.topic_info.base_info.type == 1)
				{
					ConditionalLog.verbose(PersonalCommentAdapter.TAG, "JUMP_URL>>>" + commentInfo.topic_info.extra_info.jump_url + "topicId:" + commentInfo.topic_info.base_info.topic_id);
					// This is the only case that differs from the branch below: with channel type
					// 5, a type-1 topic skips the detail screen and loads jump_url directly.
					WebViewActivity.launch(adapter.getActivity(), commentInfo.topic_info.extra_info.jump_url);
				}
				else if (commentInfo.topic_info.base_info.type == 2)
				{
					TopicDetailActivity.start(adapter.getActivity(), commentInfo.topic_info.base_info.topic_id, 2, 0);
				}
				else if (commentInfo.topic_info.base_info.type == 3)
				{
					TopicDetailActivity.start(adapter.getActivity(), commentInfo.topic_info.base_info.topic_id, 3, 0);
				}
				else if (commentInfo.topic_info.base_info.type == 4)
				{
					TopicDetailActivity.start(adapter.getActivity(), commentInfo.topic_info.base_info.topic_id, 3, 0);
				}
				else if (commentInfo.topic_info.base_info.type == 5)
				{
					TopicDetailActivity.start(adapter.getActivity(), commentInfo.topic_info.base_info.topic_id, 5, 0);
				}
				
				// Compares the owner of the list with the signed-in user. The event is tagged
				// "self" when users view their own comments and "other" otherwise, with the
				// comment id as a string property. A type outside 0 to 5 opens nothing but is
				// still reported.
				if (adapter.userId == LoginManager.getInstance().getCurrentUserId())
				{
				    AccessReportManager.getBeaconReporter().reportCustomEventProps("self", "feed_commentdetail_click", 
						AccessReportManager.PropertiesBuilder.create()
						.addString("comment_id", String.valueOf(commentInfo.comment_id))
						.build());
				}
			    else
				{
				    AccessReportManager.getBeaconReporter().reportCustomEventProps("other", "feed_commentdetail_click", 
						AccessReportManager.PropertiesBuilder.create()
						.addString("comment_id", String.valueOf(commentInfo.comment_id))
						.build());
				}
			}
		}
		else // 其余直接详情页面
		{
			if (commentInfo.topic_info != null && commentInfo.topic_info.base_info != null)
			{
				if (commentInfo.topic_info.base_info.type == 0)
				{
					TopicDetailActivity.start(adapter.getActivity(), commentInfo.topic_info.base_info.topic_id, 0, 0);
				}
				else if (commentInfo.topic_info.base_info.type == 1)
				{
					// Outside channel type 5, a type-1 topic goes to the detail screen with mode 1
					// instead of to the web page.
					TopicDetailActivity.start(adapter.getActivity(), commentInfo.topic_info.base_info.topic_id, 1, 0);
				}
				else if (commentInfo.topic_info.base_info.type == 2)
				{
					TopicDetailActivity.start(adapter.getActivity(), commentInfo.topic_info.base_info.topic_id, 2, 0);
				}
				else if (commentInfo.topic_info.base_info.type == 3)
				{
					TopicDetailActivity.start(adapter.getActivity(), commentInfo.topic_info.base_info.topic_id, 3, 0);
				}
				else if (commentInfo.topic_info.base_info.type == 4)
				{
					TopicDetailActivity.start(adapter.getActivity(), commentInfo.topic_info.base_info.topic_id, 3, 0);
				}
				else if (commentInfo.topic_info.base_info.type == 5)
				{
					TopicDetailActivity.start(adapter.getActivity(), commentInfo.topic_info.base_info.topic_id, 5, 0);
				}
				
				if (adapter.userId == LoginManager.getInstance().getCurrentUserId())
				{
				    AccessReportManager.getBeaconReporter().reportCustomEventProps("self", "feed_commentdetail_click", 
						AccessReportManager.PropertiesBuilder.create()
						.addString("comment_id", String.valueOf(commentInfo.comment_id))
						.build());
				}
			    else
				{
				    AccessReportManager.getBeaconReporter().reportCustomEventProps("other", "feed_commentdetail_click", 
						AccessReportManager.PropertiesBuilder.create()
						.addString("comment_id", String.valueOf(commentInfo.comment_id))
						.build());
				}
			}
		    
		}
	}		
}
