/*
 * Renders one row per MyCommentInfo in the personal comment list: the comment text, the comment it
 * replies to when to_type is 1, a preview of the commented topic and a relative time. The preview
 * depends on base_info.type. Type 0 decodes a picture-text post, 1 an outer link and 2 a video,
 * while 3 to 5 use show_title and icon from the comment itself. Any other type, or missing topic
 * data, hides the whole row. Each row keeps its holder in tag slot 1 and its current item in slot
 * 2, which CommentClickListener reads to open the topic.
 */
package com.tencent.gamebible.personalcenter.comment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.component.utils.JceUtils;
import com.tencent.component.utils.ViewTagUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.RichTextHelper;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.feeds.PictextActionDialogs;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameBible.MyCommentInfo;
import com.tencent.gamebible.jce.GameBible.TPictextInfoV2;
import com.tencent.gamebible.jce.GameBible.TTopicOuterLinkBriefInfo;
import com.tencent.gamebible.jce.GameBible.TTopicVideoInfo;
import com.tencent.gamebible.text.RichCellTextView;
import com.lanvevan.qqface.EmojiImageSpan;

import java.lang.ref.WeakReference;

import unnamed.AsyncListAdapter;
import unnamed.AtTextHelper;
import unnamed.CommentRequester;
import unnamed.DeleteTopicCommentRequest2;
import unnamed.TimeFormatUtils;
import unnamed.ViewBinder2;

public class PersonalCommentAdapter extends AsyncListAdapter<MyCommentInfo>
{

	static final String TAG = PersonalCommentAdapter.class.getSimpleName();
	
    static class ViewHolder
    {
        @Bind(R.id.z5) 
        RichCellTextView commentContent;
        @Bind(R.id.z_) 
        GameBibleAsyncImageView imageView;
        @Bind(R.id.z6) 
        TextView commentTime;
        @Bind(R.id.zb) 
        TextView feedAbstract;
        @Bind(R.id.z7)      // 原来评论的内容
        RichCellTextView originComment;
        
        @Bind(R.id.z9) 
        FrameLayout imageFrameLayout;
    }
    
    private CommentRequester textBuilder;
	PictextActionDialogs feedManager;
	/**
	 * Weak, so the adapter does not keep the Activity alive; get() returns null once the Activity
	 * has been collected.
	 */
	private WeakReference<Activity> activityRef;
	// 这里你进去的userid, 可能是自己，也可能是别人
	long userId = 0;
	
	/**
	 * userId is the owner of the listed comments; CommentClickListener compares it with the
	 * signed-in user to tag its report.
	 */
	public PersonalCommentAdapter(Activity activity, long userId)
	{
		activityRef = new WeakReference<Activity>(activity);
		this.userId = userId;
		textBuilder = new CommentRequester();
		feedManager = new PictextActionDialogs(activity);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		// A row is inflated and bound only when there is no view to recycle; the click listener is
		// attached once here and stays with the view when it is reused.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gs, null);
			holder = new ViewHolder();
			ViewBinder2.bind(holder, convertView);
			
			ViewTagUtils.setTag(convertView, 1, holder);
			// 处理评论点击
			convertView.setOnClickListener(clickListener);
		}
		else
		{
			// Recycled rows were all created by the branch above, so slot 1 always holds a
			// ViewHolder.
			holder = (ViewHolder) ViewTagUtils.getTag(convertView, 1);
		}

		final MyCommentInfo commentInfo = getItem(position);
		
		// Slot 2 is overwritten on every bind, null included, so the click listener sees the item
		// the row currently shows.
		ViewTagUtils.setTag(convertView, 2, commentInfo);
		
		// With a null item nothing is reset, so a recycled row keeps the texts, image and
		// visibility of its previous item.
		if (commentInfo != null)
		{
			// to_type为1时显示原评论
			if (commentInfo.to_type == 1)
			{
				// to_text is shown the same way whether or not topic data is present: it goes
				// through AtTextHelper.replaceAtTags and is styled with the legacy rich-text
				// style.
				if (commentInfo.topic_info != null && commentInfo.topic_info.base_info != null)
				{
					holder.originComment.setRichTextWithOptions(AtTextHelper.replaceAtTags(commentInfo.to_text),
							RichTextHelper.createLegacyStyle(holder.commentContent.getContext()));
					holder.originComment.setVisibility(View.VISIBLE);
					
				}
				else
				{
					holder.originComment.setRichTextWithOptions(AtTextHelper.replaceAtTags(commentInfo.to_text),
							RichTextHelper.createLegacyStyle(holder.commentContent.getContext()));	
					holder.originComment.setVisibility(View.VISIBLE);
				}
			}
			else
			{
				// Hidden for any other to_type so that a recycled row does not keep showing an
				// older reply.
				holder.originComment.setVisibility(View.GONE);
			}

			// The comment text is rendered the same way in every branch, type 4 included; both
			// text views take their style from commentContent's context.
			if (commentInfo.topic_info != null && commentInfo.topic_info.base_info != null) 
			{
				
			    if (commentInfo.topic_info.base_info.type == 4)
			    {
			    	
			    	holder.commentContent.setRichTextWithOptions(AtTextHelper.replaceAtTags(commentInfo.comment_text),
							RichTextHelper.createLegacyStyle(holder.commentContent.getContext()));	
			    }
			    else
			    {
			    	holder.commentContent.setRichTextWithOptions(AtTextHelper.replaceAtTags(commentInfo.comment_text),
							RichTextHelper.createLegacyStyle(holder.commentContent.getContext()));
			    } 
			}
			else
			{
				holder.commentContent.setRichTextWithOptions(AtTextHelper.replaceAtTags(commentInfo.comment_text),
						RichTextHelper.createLegacyStyle(holder.commentContent.getContext()));
			}

		    // Each type branch sets the image, the abstract and the row visibility itself;
		    // anything a branch skips keeps the value from the row's previous item.
		    if (commentInfo.topic_info != null && commentInfo.topic_info.base_info != null) 
		    {
		    	if (commentInfo.topic_info.base_info.type == 0)
		    	{
		    		// type_content holds the post as serialised bytes; a null parse result leaves
		    		// image and abstract untouched but still shows the row.
		    		TPictextInfoV2 pictextInfo = (TPictextInfoV2) JceUtils.parse(TPictextInfoV2.class, commentInfo.topic_info.base_info.type_content);
					if (pictextInfo != null)
					{
						if (pictextInfo.pic_list != null && !pictextInfo.pic_list.isEmpty())
		    			{
							// Only the first picture is previewed: a post with three pictures
							// shows pic_list[0].
							holder.imageView.setAsyncImageUrl(pictextInfo.pic_list.get(0).url);
							holder.imageFrameLayout.setVisibility(View.VISIBLE);
							
							// 必须要有标题，没有用用户自己的图片代替标题
							if (!TextUtils.isEmpty(pictextInfo.text))
							{
							    holder.feedAbstract.setText(pictextInfo.text);
							    holder.feedAbstract.setVisibility(View.VISIBLE);
							}
							else if (commentInfo.topic_info.base_info.user != null)
							{
								// Fallback title: a user_name of "X" gives "X的图片".
								holder.feedAbstract.setText(commentInfo.topic_info.base_info.user.user_name + "的图片");
							}
		    			}
		    			else
		    			{
		    				// The empty URL clears any image a recycled row still shows before the
		    				// frame is hidden.
		    				holder.imageView.setAsyncImageUrl("");
		    				holder.imageFrameLayout.setVisibility(View.GONE);
		    				// 标题和用户前缀
						    if (!TextUtils.isEmpty(pictextInfo.text))
							{
		    				    if (commentInfo.topic_info.base_info.user != null)
								{
						    		// Without a picture the abstract is prefixed with the author,
						    		// e.g. "X:" followed by the post text; with no author the view
						    		// keeps its earlier text but is still made visible.
						    		holder.feedAbstract.setText(commentInfo.topic_info.base_info.user.user_name + ":" + pictextInfo.text );
						    	}
		    				    holder.feedAbstract.setVisibility(View.VISIBLE);
							}
						    else if (commentInfo.topic_info.base_info.user != null)
							{
								holder.feedAbstract.setText(commentInfo.topic_info.base_info.user.user_name + "的图片");
							}
		    			}
						
					}
					convertView.setVisibility(View.VISIBLE);
				}
				else if(commentInfo.topic_info.base_info.type == 1) // 外部链接
				{
					// Decodes the same type_content bytes as an outer-link brief; a null result
					// leaves image, abstract and row visibility as they were.
					TTopicOuterLinkBriefInfo topicInfo = (TTopicOuterLinkBriefInfo) JceUtils.parse(TTopicOuterLinkBriefInfo.class, commentInfo.topic_info.base_info.type_content);
				    if (topicInfo != null)
				    {
				    	if (topicInfo.show_pic != null)
				    	{
				    		holder.imageView.setAsyncImageUrl(topicInfo.show_pic.url);
				    		// The same drawable serves as the placeholder while loading and as the
				    		// image on failure.
				    		holder.imageView.setAsyncDefaultImage(R.drawable.se);
				    		holder.imageView.setAsyncFailImage(R.drawable.se);
				    		holder.imageFrameLayout.setVisibility(View.VISIBLE);
				    	}
				    	
				    	else
				    	{
				    		holder.imageView.setAsyncImageUrl("");
				    		holder.imageFrameLayout.setVisibility(View.GONE);
				    	}
				    	// For example, the title "Guide" becomes " Guide" and the span covers
				    	// index 0 to 1 only, so the title text after it stays plain.
				    	SpannableStringBuilder builder = new SpannableStringBuilder(" " + topicInfo.title);
						Drawable drawable = activityRef.get().getResources().getDrawable(R.drawable.sl);
						if (drawable != null)
						{
							// A Drawable starts with empty bounds; without this call the span
							// would draw the icon at zero size.
							drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
						}
						// 用drawable替换首个空格字符
						builder.setSpan(new EmojiImageSpan(drawable,1), 0, 1,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						
						holder.feedAbstract.setText(builder);
						holder.feedAbstract.setVisibility(View.VISIBLE);
					    
						convertView.setVisibility(View.VISIBLE);
				    }
				    
				}
				else if(commentInfo.topic_info.base_info.type == 2) // 视频
				{
					TTopicVideoInfo videoInfo = (TTopicVideoInfo) JceUtils.parse(TTopicVideoInfo.class, commentInfo.topic_info.base_info.type_content);
					// Image, frame and abstract are reset first, so a video without video_pic
					// shows no stale preview from a recycled row.
					holder.imageView.setAsyncImageUrl("");
					holder.imageFrameLayout.setVisibility(View.GONE);
					holder.feedAbstract.setText("");
				    if (videoInfo != null)
				    {
				    	if (videoInfo.video_pic != null)
				    	{
				    		holder.imageView.setAsyncImageUrl(videoInfo.video_pic.url);
				    		holder.imageView.setAsyncDefaultImage(R.drawable.se);
				    		holder.imageView.setAsyncFailImage(R.drawable.se);
				    		holder.imageFrameLayout.setVisibility(View.VISIBLE);
				    		
				    		
				    		// The title and its icon are shown only when a cover picture exists;
				    		// otherwise the abstract stays empty.
				    		SpannableStringBuilder builder = new SpannableStringBuilder(" " + videoInfo.title);
							Drawable drawable = activityRef.get().getResources().getDrawable(R.drawable.sl);
							if (drawable != null)
							{
								drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
							}
							// 用drawable替换首个空格字符
							builder.setSpan(new EmojiImageSpan(drawable,1), 0, 1,
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							
							holder.feedAbstract.setText(builder);
							holder.feedAbstract.setVisibility(View.VISIBLE);
				    	}
				    }
					convertView.setVisibility(View.VISIBLE);
				}
				else if(commentInfo.topic_info.base_info.type == 3)
				{
					// Types 3 to 5 take title and icon from the comment rather than from
					// type_content; they differ in the fallback suffix and in whether the image
					// frame is made visible.
					convertView.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(commentInfo.show_title))
			    	{
			    		holder.feedAbstract.setText(commentInfo.show_title);
			    		
			    		holder.imageView.setAsyncImageUrl(commentInfo.icon);
			    		
			    		holder.feedAbstract.setVisibility(View.VISIBLE);
			    	}
			    	else
			    	{
			    		if (commentInfo.topic_info.base_info.user != null)
				    	{
				    		// Fallback abstract: a user_name of "X" gives "X的打卡".
				    		holder.feedAbstract.setText(commentInfo.topic_info.base_info.user.user_name + "的打卡");
				    	}
			    		holder.imageView.setAsyncImageUrl(commentInfo.icon);
			    	}
					
					// Only type 3 sets the image frame visible here; types 4 and 5 leave the frame
					// as the row had it.
					holder.imageFrameLayout.setVisibility(View.VISIBLE);
				}
				else if(commentInfo.topic_info.base_info.type == 4)
				{
					convertView.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(commentInfo.show_title))
			    	{
			    		holder.feedAbstract.setText(commentInfo.show_title);
			    		
			    		holder.imageView.setAsyncImageUrl(commentInfo.icon);
			    		
			    		holder.feedAbstract.setVisibility(View.VISIBLE);
			    	}
			    	else
			    	{
			    		if (commentInfo.topic_info.base_info.user != null)
				    	{
				    		// Type 4 uses the same "的打卡" suffix as type 3.
				    		holder.feedAbstract.setText(commentInfo.topic_info.base_info.user.user_name + "的打卡");
				    	}
			    		holder.imageView.setAsyncImageUrl(commentInfo.icon);
			    	}
				}
				else if(commentInfo.topic_info.base_info.type == 5)
				{
					convertView.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(commentInfo.show_title))
			    	{
			    		holder.feedAbstract.setText(commentInfo.show_title);
			    		
			    		holder.imageView.setAsyncImageUrl(commentInfo.icon);
			    		
			    		holder.feedAbstract.setVisibility(View.VISIBLE);
			    	}
			    	else
			    	{
			    		if (commentInfo.topic_info.base_info.user != null)
				    	{
				    		// Type 5 falls back to the user name followed by "的求交友信息".
				    		holder.feedAbstract.setText(commentInfo.topic_info.base_info.user.user_name + "的求交友信息");
				    	}
			    		holder.imageView.setAsyncImageUrl(commentInfo.icon);
			    	}
				}
				else
				{
					// Any type other than 0 to 5 hides the row.
					convertView.setVisibility(View.GONE);
				}
				
		    }
		    else
		    {
		    	// Items without topic_info or base_info are hidden the same way.
		    	convertView.setVisibility(View.GONE);
		    }
						
			// The stored time is multiplied by 1000L before formatting; the long operand keeps the
			// product from overflowing an int, e.g. 1500000000 gives 1500000000000.
			holder.commentTime.setText(TimeFormatUtils.formatTimeAgo(commentInfo.comment_time * 1000L));
		}
		
		return convertView;
	}

	/////////////////////////////////////////////////////////////////////////////////////
    // 点击评论列表
	private View.OnClickListener clickListener = new CommentClickListener(this);
	
	final Activity getActivity()
	{
		// Returns null when no reference was set or the Activity has been collected;
		// CommentClickListener passes this value straight to the screen launchers.
		return activityRef != null ? activityRef.get() : null;
	}
	
	/** 删除评论 */
	private ActivityRequestCallback<DeleteTopicCommentRequest2> deleteCallback = new DeleteCommentCallback(this, null);
	
}
