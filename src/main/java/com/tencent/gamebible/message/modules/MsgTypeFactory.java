/*
 * Maps a message's msgStyleType to one of four row layouts: getViewType picks an enum ordinal, and
 * getViewClass turns that ordinal into the MsgViewHolder subclass that MsgAdapter instantiates by
 * reflection. isSupported reports which style codes have an explicit mapping.
 */
package com.tencent.gamebible.message.modules;

import android.util.SparseArray;

import com.tencent.gamebible.message.data.MsgInfo;
import com.tencent.gamebible.message.modules.viewtypes.ChannelMsgUIType;
import com.tencent.gamebible.message.modules.viewtypes.MsgViewHolder;
import com.tencent.gamebible.message.modules.viewtypes.SystemMsgUIType;
import com.tencent.gamebible.message.modules.viewtypes.TagMsgUIType;
import com.tencent.gamebible.message.modules.viewtypes.ThemeMsgUIType;

/**
 * @Title:消息类型工厂
 * @Description:管理所有消息类型的分发以及反射管理
 */
public class MsgTypeFactory {
	private static final String TAG = MsgTypeFactory.class.getSimpleName();

	public static enum MsgViewType {
		VIEW_TYPE_SYSTEM, /* 系统公告 */
		VIEW_TYPE_THEME, /* 主题帖 */
		VIEW_TYPE_LABEL, /* 标签 */
		VIEW_TYPE_CHANNEL /* 频道消息 */
	}

	/**
	 * Keyed by MsgViewType ordinal; the static block fills all four entries before any lookup.
	 */
	private static SparseArray<Class<? extends MsgViewHolder>> viewClasses = new SparseArray<Class<? extends MsgViewHolder>>();
	static {
		viewClasses.put(MsgViewType.VIEW_TYPE_SYSTEM.ordinal(), SystemMsgUIType.class);
		viewClasses.put(MsgViewType.VIEW_TYPE_THEME.ordinal(), ThemeMsgUIType.class);
		viewClasses.put(MsgViewType.VIEW_TYPE_LABEL.ordinal(), TagMsgUIType.class);
		viewClasses.put(MsgViewType.VIEW_TYPE_CHANNEL.ordinal(), ChannelMsgUIType.class);
	}

	/**
	 * 获取该类型对应的控件
	 */
	public static Class<? extends MsgViewHolder> getViewClass(int index) {
		// Indexes with no entry, such as -1 for a null message or 4, yield null, which MsgAdapter
		// reports as an exception.
		return index >= 0 && index <= MsgViewType.values().length ? viewClasses.get(index) : null;
	}

	/**
	 * 根据消息的类型获取对应的UI类型: 使用MsgStyleType
	 */
	public static int getViewType(MsgInfo msgInfo) {
		MsgViewType type;
		if (msgInfo == null) {
			return -1;
		}
		// Codes 10 through 19 all share the channel layout; for example msgStyleType 14 gives
		// ordinal 3.
		switch (msgInfo.msgStyleType) {
		case 1:
			type = MsgViewType.VIEW_TYPE_SYSTEM;
			break;
		case 2:
			type = MsgViewType.VIEW_TYPE_THEME;
			break;
		case 3:
			type = MsgViewType.VIEW_TYPE_LABEL;
			break;
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
			type = MsgViewType.VIEW_TYPE_CHANNEL;
			break;
		default:
			// Unknown codes fall back to the system layout, so they still render; only isSupported
			// tells them apart.
			type = MsgViewType.VIEW_TYPE_SYSTEM;
			break;
		}
		return type.ordinal();
	}

	/**
	 * 判断是否是支持的类型
	 */
	public static boolean isSupported(MsgInfo msgInfo) {
		boolean isSupported;
		// Accepts exactly the codes getViewType maps explicitly; msgInfo is dereferenced directly
		// here, so it must not be null.
		switch (msgInfo.msgStyleType) {
		case 1:
		case 2:
		case 3:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
			isSupported = true;
			break;
		default:
			isSupported = false;
			break;
		}
		return isSupported;
	}
}
