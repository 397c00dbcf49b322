/*
 * Turns a server TMsgInfo record into a local message model and carries it through parcels and
 * Java serialization. The constructor copies sender fields according to sender type, then switches
 * on msgStyleType. Each known style decodes a different JCE struct from msg_content and fills a
 * BaseContent, ThemeContent, TagContent or ChannelContent. A RuntimeException during decoding sets
 * parsed to false. An unknown style only logs, so parsed stays true while content stays null.
 * writeToParcel and the Parcel constructor must read and write fields in the same order.
 */
package com.tencent.gamebible.message.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.utils.JceUtils;
import com.tencent.gamebible.global.bean.pictext.Tag;
import com.tencent.gamebible.jce.GameBible.TMsgInfo;
import com.tencent.gamebible.jce.GameBible.TMsgStyleTypeCommon;
import com.tencent.gamebible.jce.GameBible.TMsgStyleTypeGQA;
import com.tencent.gamebible.jce.GameBible.TMsgStyleTypeLabel;
import com.tencent.gamebible.jce.GameBible.TMsgStyleTypePindaoTopic;
import com.tencent.gamebible.jce.GameBible.TMsgStyleTypeReply;
import com.tencent.gamebible.jce.GameBible.TMsgStyleTypeSystem;
import com.tencent.gamebible.jce.GameBible.TPictextTag;
import com.tencent.gamebible.message.MsgCenterFragment;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import unnamed.LegacyLog;
import unnamed.UinUtils;

public class MsgInfo implements Parcelable, java.io.Serializable {

	public long seq;//消息的seq
	public int msgType;//消息的固定类型
	public int senderType;//发送者类型 0个人1频道
	public long senderId;//发送者id（个人的uid或频道id）
	public String senderName;//发送者name（个人的name或频道名字）
	public String senderIcon;//发送者icon（个人的icon或频道的icon）
	public int msgStyleType;//消息样式的类型，即ui上展示的样式
	public BaseContent content;//消息内容
	public long timestamp;
	public int authenType;//认证类型
	
	public boolean isRead; // 是否已读取该消息
	public boolean isDeleted; // 是否已删除该消息
	public boolean isNewMsg; // 是否是新消息
	/**
	 * Set to true once a non-null TMsgInfo is given, and cleared only when decoding throws; the
	 * no-arg and null-input paths leave it false.
	 */
	public boolean parsed; // 消息内容是否解析成功
	
	public MsgInfo(){
		
	}
	
	public MsgInfo(TMsgInfo data){
		// With null input every field keeps its default: zero, null or false.
		if(data == null){
			return ;
		}
		parsed = true;
		msgType = data.msg_type;
		seq = data.seq;
		// Sender type 1 reads the channel fields. Type 0, and any other value, reads user_info.
		switch(data.sender.sender_type){
		case 0:
			senderId = data.sender.user_info.uid;
			senderName = data.sender.user_info.user_name;
			senderIcon = data.sender.user_info.face;
			break;
		case 1:
			senderId = data.sender.pindao_info.lPindaoId;
			senderName = data.sender.pindao_info.sName;
			senderIcon = data.sender.pindao_info.sIcon;
			break;
			default:
				senderId = data.sender.user_info.uid;
				senderName = data.sender.user_info.user_name;
				senderIcon = data.sender.user_info.face;
				break;
		}
		// The raw sender_type is stored even when the switch fell to its default branch.
		senderType = data.sender.sender_type;
		msgStyleType = data.msg_style_type;
		timestamp = data.timestamp;
		// authenType always comes from user_info, whatever the sender type.
		authenType = data.sender.user_info.authen_type;
		// isRead and isDeleted also stay false here.
		isNewMsg = false;
		switch(msgStyleType){
		case 1:
			try {
				TMsgStyleTypeSystem systemInfo = JceUtils.decode(
						TMsgStyleTypeSystem.class, data.msg_content);
				// If decode returns null, content stays null and parsed stays true.
				if (systemInfo != null) {
					content = new BaseContent();
					content.title = systemInfo.title;
					content.text = systemInfo.text;
					content.jumpUrl = systemInfo.jump_url;
					// pictures is always a list after a successful decode; it is empty when the
					// server sends none.
					content.pictures = new ArrayList<>();
					if(systemInfo.picture_list != null && systemInfo.picture_list.size() > 0){
						content.pictures.addAll(systemInfo.picture_list);
					}
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
				parsed = false;
			}
			break;
		case 2:
			try {
				TMsgStyleTypeReply replyInfo = JceUtils.decode(
						TMsgStyleTypeReply.class, data.msg_content);
				if (replyInfo != null) {
					ThemeContent replyContent = new ThemeContent();
					replyContent.title = replyInfo.title;
					replyContent.jumpUrl = replyInfo.jump_url;
					replyContent.subTitle = replyInfo.sub_title;
					replyContent.text = replyInfo.text;
					replyContent.picUrl = replyInfo.pic_url;
					content = replyContent;
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
				parsed = false;
			}
			break;
		case 3:
			try {
				TMsgStyleTypeLabel tagInfo = JceUtils.decode(
						TMsgStyleTypeLabel.class, data.msg_content);
				if (tagInfo != null) {
					TagContent tagContent = new TagContent();
					tagContent.title = tagInfo.title;
					tagContent.jumpUrl = tagInfo.jump_url;
					tagContent.picUrl = tagInfo.pic_url;
					tagContent.tags = new ArrayList<Tag>();
					if(tagInfo.labels != null && tagInfo.labels.size() > 0){
						// Each label becomes a Tag built from its id, name and gameid, in list
						// order.
						for(TPictextTag tmp : tagInfo.labels){
							Tag tag = new Tag(tmp.id,tmp.name,tmp.gameid);
							tagContent.tags.add(tag);
						}
					}
					content = tagContent;
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
				parsed = false;
			}
			break;
		// These styles share the common struct; the resulting ChannelContent leaves name and ext1
		// unset.
		case 10:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
			try {
				TMsgStyleTypeCommon commonInfo = JceUtils.decode(
						TMsgStyleTypeCommon.class, data.msg_content);
				if (commonInfo != null) {
					ChannelContent channelContent = new ChannelContent();
					channelContent.title = commonInfo.title;
					channelContent.jumpUrl = commonInfo.jump_url;
					channelContent.picUrl = commonInfo.pic_url;
					channelContent.text = commonInfo.text;
					channelContent.subTitle = commonInfo.sub_title;
					content = channelContent;
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
				parsed = false;
			}
			break;
		// Topic styles add the channel name and ext1 to the same ChannelContent fields.
		case 11:
		case 18:
			try {
				TMsgStyleTypePindaoTopic pindaoTopic = JceUtils.decode(
						TMsgStyleTypePindaoTopic.class, data.msg_content);
				if (pindaoTopic != null) {
					ChannelContent channelContent = new ChannelContent();
					channelContent.title = pindaoTopic.title;
					channelContent.jumpUrl = pindaoTopic.jump_url;
					channelContent.picUrl = pindaoTopic.pic_url;
					channelContent.text = pindaoTopic.text;
					channelContent.subTitle = pindaoTopic.sub_title;
					channelContent.name = pindaoTopic.pindao_name;
					channelContent.ext1 = pindaoTopic.ext_1;
					content = channelContent;
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
				parsed = false;
			}
			break;
		case 19:// 高亮
			try {
				TMsgStyleTypeGQA gqaInfo = JceUtils.decode(TMsgStyleTypeGQA.class,
						data.msg_content);
				if (gqaInfo != null) {
					ChannelContent channelContent = new ChannelContent();

					if (gqaInfo.high_light_texts != null
							&& !gqaInfo.high_light_texts.isEmpty()) {
						// For each entry, the key is formatted and appended to the prefix, and
						// every occurrence of the key is removed from the title. highLightText is
						// overwritten each time, so it keeps the last entry's value. Example:
						// title "Alice replied" with key "Alice" gives formatUserTag(0L, "Alice")
						// followed by " replied". The prefix order follows the map's iteration
						// order.
						Set<Map.Entry<String, String>> set = gqaInfo.high_light_texts
								.entrySet();
						StringBuilder builder = new StringBuilder();
						for (Map.Entry<String,String> element : set) {
							channelContent.highLightText = element.getValue();
							builder.append(UinUtils.formatUserTag(0L, element.getKey()));
							gqaInfo.title = gqaInfo.title.replace(element.getKey(), "");
						}
						channelContent.title = builder.append(gqaInfo.title).toString();
					} else {
						channelContent.title = gqaInfo.title;
					}
					channelContent.jumpUrl = gqaInfo.jump_url;
					channelContent.picUrl = gqaInfo.pic_url;
					channelContent.text = gqaInfo.text;
					channelContent.subTitle = gqaInfo.sub_title;
					channelContent.iconUrl = gqaInfo.icon_url;
					channelContent.name = gqaInfo.gqa_name;
					content = channelContent;
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
				parsed = false;
			}
			break;

		// Unknown styles leave content null, but parsed stays true.
		default:
			LegacyLog.debug(MsgCenterFragment.TAG, "unknow ui style");
			break;
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(seq);
		dest.writeInt(msgType);
		dest.writeInt(senderType);
		dest.writeLong(senderId);
		dest.writeString(senderName);
		dest.writeString(senderIcon);
		dest.writeInt(msgStyleType);
		dest.writeInt(authenType);
		// writeParcelable records the runtime class, so a ThemeContent, TagContent or
		// ChannelContent comes back as that subclass and not as plain BaseContent.
		dest.writeParcelable(content,flags);
		dest.writeLong(timestamp);
		// Each flag is stored as one byte, 1 or 0; the reader treats any non-zero byte as true.
		dest.writeByte((byte) (isRead ? 1 : 0));
		dest.writeByte((byte) (isDeleted ? 1 : 0));
		dest.writeByte((byte) (isNewMsg ? 1 : 0));
		dest.writeByte((byte) (parsed ? 1 : 0));
	}
	
	
	/**
	 * Parcelable requires this static field; MsgInfoCreator builds instances through the protected
	 * Parcel constructor.
	 */
	public static final Creator<MsgInfo> CREATOR = new MsgInfoCreator();
	
	protected MsgInfo(Parcel in) {
		seq = in.readLong();
		msgType = in.readInt();
		senderType = in.readInt();
		senderId = in.readLong();
		senderName = in.readString();
		senderIcon = in.readString();
		msgStyleType = in.readInt();
		authenType = in.readInt();
		// BaseContent's class loader is passed so that the content classes in this package can be
		// found.
		content = in.readParcelable(BaseContent.class.getClassLoader());
		timestamp = in.readLong();
		isRead = in.readByte() != 0;
		isDeleted = in.readByte() != 0;
		isNewMsg = in.readByte() != 0;
		parsed = in.readByte() != 0;
	}
}
