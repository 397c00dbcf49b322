/*
 * Assembles a post for list display from a server TTopicInfo: base info, extra info, optional
 * comments and the operations allowed for the viewer's channel role. fromTopicInfoWithRole parses
 * the parts in order and returns null as soon as the base or extra part cannot be parsed. Feed
 * relies on that null to drop the entry. Two topics are equal when their topic ids match, and the
 * hash uses the same id.
 */
package com.tencent.gamebible.global.bean.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamebible.jce.GameBible.TPindaoRoleInfo;
import com.tencent.gamebible.jce.GameBible.TTopicInfo;

import java.util.ArrayList;

import unnamed.ConditionalLog;

/**
 * 帖子内容描述，将展示在大部分类似首页等需要帖子描述的列表中
 */
public class Topic implements Parcelable {

	static final String TAG = Topic.class.getSimpleName();
	
    /**
     * 基础信息
     */
    public TopicBase topicBase;

    /**
     * 附加信息
     */
    public TopicExtra topicExtra;

    /**
     * 评论信息
     */
    public ArrayList<Comment> commentList;
    
    /**
     * 操作信息
     */
    public TopicOperation topicOperation;


    public Topic() {

    }

    @Override
    public boolean equals(Object o) {
    	// Compares only topicBase.topicId, so two topics with different comments or extra data but
    	// the same id are equal.
    	return o != null && o instanceof Topic && topicBase.topicId == ((Topic)o).topicBase.topicId;
    }
    
    @Override
    public int hashCode() {
    	// Uses the same topicId as equals, so equal topics hash alike; a topic without base info
    	// hashes to 0.
    	return topicBase == null ? 0 : Long.valueOf(topicBase.topicId).hashCode();
    }
    
    public static Topic fromTopicInfo(TTopicInfo topicInfo) {
    	// Same as fromTopicInfoWithRole with no role info.
    	return fromTopicInfoWithRole(topicInfo, null);
    }
    
    public static Topic fromTopicInfoWithRole(TTopicInfo topicInfo, TPindaoRoleInfo roleInfo) {
    	
    	//解析错误时及时返回
        if (topicInfo == null) {
        	return null;
        }
        
        // base_info is logged only when present; parseTopicBase rejects a missing one below.
        if (topicInfo.base_info != null) {
        	ConditionalLog.debug(TAG, "t:" + topicInfo.base_info.topic_id + ", TYPE:" + topicInfo.base_info.type);
        }
        
    	Topic topic = new Topic();
        topic.topicBase = TopicBase.parseTopicBase(topicInfo.base_info);
        
        //解析错误时及时返回
        if (topic.topicBase == null) {
        	return null;
        }
        
        // Extra info is required as well; a topic with base info but no parsable extra info is
        // dropped.
        topic.topicExtra = TopicExtra.parseTopicExtra(topicInfo.extra_info);
        
        //解析错误时及时返回
        if (topic.topicExtra == null) {
        	return null;
        }
        
        // Comments are optional. The list is null when the server sends none, and it may be empty
        // when none of them can be read.
        topic.commentList = Comment.fromTopicCommentInfoList(topicInfo.comment_list);
        
        // The operation builder receives the topic itself, so base, extra and comments are all
        // filled in before it runs.
        topic.topicOperation = TopicOperation.buildOperation(roleInfo, topic);
        
        return topic;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.topicBase, flags);
        dest.writeParcelable(this.topicExtra, flags);
        // The comment list is written as a typed list and rebuilt with Comment.CREATOR; the order
        // base, extra, comments, operation must match the constructor.
        dest.writeTypedList(this.commentList);
        dest.writeParcelable(this.topicOperation, flags);
    }

    protected Topic(Parcel in) {
        this.topicBase = in.readParcelable(TopicBase.class.getClassLoader());
        this.topicExtra = in.readParcelable(TopicExtra.class.getClassLoader());
        this.commentList = in.createTypedArrayList(Comment.CREATOR);
        this.topicOperation = in.readParcelable(TopicOperation.class.getClassLoader());
    }

    public static final Parcelable.Creator<Topic> CREATOR = new TopicCreator();

    @Override
    public String toString() {
        return "Topic{" + "topicBase=" + topicBase + '}';
    }
}
