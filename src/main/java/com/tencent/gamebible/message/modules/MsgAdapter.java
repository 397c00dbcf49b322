/*
 * List adapter that builds each message row by reflection. The item's view type picks a
 * MsgViewHolder subclass from MsgTypeFactory, which is constructed with the Context and kept as
 * the row's tag so recycled rows reuse it. Every call passes the data source, the removal listener
 * and the item to the holder's update. A failure at any step throws an unchecked
 * MsgRuntimeException instead of returning a blank row.
 */
package com.tencent.gamebible.message.modules;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamebible.message.data.MsgInfo;
import com.tencent.gamebible.message.modules.viewtypes.MsgViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import unnamed.AsyncListAdapter;
import unnamed.NamedItem;

public class MsgAdapter extends AsyncListAdapter<MsgInfo> {
	private Context context;
	private NamedItem dataSource;
	private MsgRemoveListener listener;

	public MsgAdapter(Context context, NamedItem dataSource, MsgRemoveListener listener) {
		super();
		this.context = context;
		this.dataSource = dataSource;
		this.listener = listener;
	}

	/**
	 * 限制了反射类的构造方法必须为参数为Context的，否则不走此控件
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view without a tag was not built here, so it is rebuilt rather than cast.
		boolean needInit = (convertView == null) || (convertView.getTag() == null);
		MsgViewHolder msgUI = null;
		if (needInit) {
			Class<? extends MsgViewHolder> viewClz = MsgTypeFactory.getViewClass(getItemViewType(position));
			if (viewClz == null) {
				throw new MsgRuntimeException("not find  msg type class");
			}
			Constructor<?>[] cons = viewClz.getDeclaredConstructors();
			try {
				// Only the first declared constructor is tried, with the Context as its single
				// argument; reflection failures are printed and leave msgUI null, which the check
				// below turns into an exception.
				msgUI = (MsgViewHolder) cons[0].newInstance(context);
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			if (msgUI == null) {
				throw new MsgRuntimeException("get MsgUIType after reflect failed");
			}
			MsgViewHolder.ItemViews holder = (MsgViewHolder.ItemViews) msgUI.getValue();
			if (holder == null) {
				throw new MsgRuntimeException("get viewHolder failed");
			}
			convertView = holder.getRootView();
			if (convertView == null) {
				throw new MsgRuntimeException("get itemView failed");
			}
			// The tag lets later calls that get this convertView skip reflection.
			convertView.setTag(msgUI);
		} else {
			msgUI = (MsgViewHolder) convertView.getTag();
		}

		MsgInfo msgInfo = getItem(position);
		if (msgInfo == null) {
			throw new MsgRuntimeException("getItem == null");
		}

		msgUI.update(context, dataSource, listener, msgInfo);
		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		return MsgTypeFactory.getViewType(getItem(position));
	}

	@Override
	public int getViewTypeCount() {
		// One type per enum constant, so the valid type ids are the ordinals 0 to 3.
		return MsgTypeFactory.MsgViewType.values().length;
	}

	private static class MsgRuntimeException extends RuntimeException {
		public MsgRuntimeException(String msg) {
			super(String.format("MsgAdapter---%s", msg));
		}
	}
}
