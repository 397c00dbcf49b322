/*
 * Fragment behind the message tab. It shows cached messages from MsgCenterManager and requests a
 * sync in onShow, startRefresh, on login-manager event 1 and, at creation, when the red dot type
 * is Interative; stopRefresh requests the page older than oldestSeq. Replies come back through
 * MsgRequestCallback, which edits msgList, oldestSeq and hasMore directly and hands the list to
 * the MsgAdapter again. maxSeq, read from the manager before each reload, decides which row
 * updateNewFlags marks. onCreate2 creates the adapter and binds mEmptyView, both of which the
 * callback uses.
 */
package com.tencent.gamebible.message.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.message.MsgCenterFragment;
import com.tencent.gamebible.message.business.MsgCenterManager;
import com.tencent.gamebible.message.business.RedDotManager;
import com.tencent.gamebible.message.data.MaxSeq;
import com.tencent.gamebible.message.data.MsgInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.HeaderFooterListAdapter;
import unnamed.NamedItem;

public class MsgViewController extends BaseFragment implements EventReceiver, MsgCenterFragment.VisibilityListener, MsgRemoveListener {

	final static String TAG = MsgCenterFragment.TAG;

	private Context context;
	private NamedItem host4;

	MsgAdapter adapter;
	private HeaderFooterListAdapter<MsgAdapter> wrapperAdapter = null;
	private MsgCenterManager msgCenterManager = MsgCenterManager.getInstance();
	/**
	 * Kept newest first; the adapter is given this same list, and MsgRequestCallback edits it
	 * directly.
	 */
	List<MsgInfo> msgList = new ArrayList<MsgInfo>();
	/**
	 * Every sequence removed since the last clear; each removeMsg sends the whole list to
	 * deleteMsgs, not just the new one.
	 */
	private ArrayList<Long> deletedSeqs = new ArrayList<Long>();
	/**
	 * Sequence of the oldest loaded message, passed to loadHistoryMsgs as the point to page back
	 * from.
	 */
	long oldestSeq;
	boolean hasMore = false;
	/**
	 * Read from MsgCenterManager at creation and before each reload; 0 when the manager has none.
	 */
	private long maxSeq;

	@Bind(R.id.to)
	View mEmptyView;

	public MsgViewController(Context context, NamedItem dataSource) {
		this.context = context;
		this.host4 = dataSource;
	}

	@Override
	protected void onCreate2() {
		super.onCreate2();
		adapter = new MsgAdapter(context, host4, this);
		wrapperAdapter = new HeaderFooterListAdapter<MsgAdapter>(adapter);

		final View mTop = LayoutInflater.from(context).inflate(R.layout.en, null);
		// Binding against the inflated header fills mEmptyView, which must happen before the
		// setVisibility call below.
		ButterKnife.bind(this, mTop);
		mEmptyView.setVisibility(View.GONE);
		wrapperAdapter.addHeader(mTop);
		wrapperAdapter.setFixedViewsVisible(true);

		setAdapter(wrapperAdapter);

		MaxSeq data = msgCenterManager.getMaxSeq();
		if (data != null) {
			maxSeq = data.maxSeq;
		} else {
			maxSeq = 0L;
		}
		// Cached messages show at once, before any network reply.
		if (data != null && data.list != null && data.list.size() > 0) {
			msgList.addAll(data.list);
			adapter.setItems(msgList);
		}
		if (RedDotManager.getInstance().getCurrentType() == RedDotManager.NewMsgType.Interative) {
			reloadMsgs();
		}

		EventCenter.getInstance().register(this, "login_manager", 1, 3);
	}

	private void getHost() {

		// Clears every row's isRead flag, then refreshes maxSeq, so the next updateNewFlags works
		// from the latest value.
		if (msgList != null && msgList.size() > 0) {
			for (MsgInfo msgInfo : msgList) {
				msgInfo.isRead = false;
			}

		}
		MaxSeq data = msgCenterManager.getMaxSeq();
		if (data != null) {
			maxSeq = data.maxSeq;
		} else {
			maxSeq = 0L;
		}
	}

	/**
	 * 更新UI中的new标识
	 */
	final void updateNewFlags() {
		// Returns without touching the flags when the oldest loaded message is already at or above
		// maxSeq.
		if (oldestSeq >= maxSeq) {
			return;
		}
		if (msgList != null && msgList.size() > 0) {
			boolean flag = false;
			// 本地消息是从新到旧排序的
			for (int i = msgList.size() - 1; i >= 0; i--) {
				MsgInfo msgInfo = msgList.get(i);
				if (flag || maxSeq <= 0 || msgInfo.seq <= maxSeq) {
					msgInfo.isRead = false;
					continue;
				}
				msgInfo.isRead = true;
				flag = true;
			}
		}
	}

	void requestNewMsgs(List<MsgInfo> data) {
		if (data == null || data.size() == 0) {
			return;
		}
		// Element 0 holds the highest sequence received; only a value above maxSeq triggers
		// requestHasNewMsg.
		long receivedMaxSeq = data.get(0).seq;
		if (maxSeq < receivedMaxSeq) {
			msgCenterManager.requestHasNewMsg(data.get(0).seq, requestCallback);
		}
	}

	final void prependMsgs(List<MsgInfo> data) {
		if (data == null || data.size() == 0) {
			return;
		}
		List<MsgInfo> temp = new ArrayList<MsgInfo>();

		if (msgList.size() > 0) {
			int size = data.size();

			// If even data's oldest item is newer than the local newest, the ranges don't meet:
			// e.g. local newest 20 and data 40 down to 31 replace the list and set hasMore.
			if (msgList.get(0).seq < data.get(size - 1).seq) {// 存在断层
				msgList.clear();
				hasMore = true;
				temp.addAll(data);
				oldestSeq = data.get(data.size() - 1).seq;
			} else {
				int i = 0;
				// Otherwise only the leading items newer than the local head are kept, e.g. local
				// newest 20 and data 23,22,20,19 prepend 23 and 22; oldestSeq stays the local
				// tail.
				while (i < size) {// 选择性拼接
					if (msgList.get(0).seq < data.get(i).seq) {
						temp.add(data.get(i));
						i++;
					} else {
						break;
					}
				}
				oldestSeq = msgList.get(msgList.size() - 1).seq;
			}
		} else {
			temp.addAll(data);
			oldestSeq = data.get(data.size() - 1).seq;
		}

		msgList.addAll(0, temp);
	}

	final void clearMsgs() {
		if (msgList != null && msgList.size() > 0) {
			msgList.clear();
		}

		if (deletedSeqs != null && deletedSeqs.size() > 0) {
			deletedSeqs.clear();
		}
	}

	@Override
	public void startRefresh() {
		super.startRefresh();
		reloadMsgs();
	}

	@Override
	public void stopRefresh() {
		super.stopRefresh();
		// Ending the refresh fetches the page older than oldestSeq; the reply goes to
		// requestCallback.
		msgCenterManager.loadHistoryMsgs(oldestSeq, requestCallback);
	}

	@Override
	public void onShow() {
		msgCenterManager.setTabInto(true);
		reloadMsgs();
	}

	@Override
	public void onHide() {
		msgCenterManager.setTabInto(false);

	}

	/**
	 * 重新刷新消息列表界面
	 */
	private void reloadMsgs() {
		getHost();
		msgCenterManager.requestMsgSync(true, requestCallback);
	}

	@Override
	public void onEvent(Event evt) {
		if ("login_manager".equals(evt.source.name)) {
			// Event 1 reloads; event 3 empties the list and the deleted sequences and sets
			// hasMore.
			switch (evt.what) {
			case 1:
				reloadMsgs();
				break;
			case 3:
				clearMsgs();
				hasMore = true;
				break;
			}
		}

	}

	@Override
	protected void onDestroy2() {
		super.onDestroy2();
		clearMsgs();
		EventCenter.getInstance().unregister(this);
	}

	/**
	 * Field initializers run during construction, so this is ready once the constructor returns;
	 * this object serves both as controller and as the Finishable.
	 */
	private ActivityRequestCallback requestCallback = new MsgRequestCallback(this, this);

	@Override
	public void removeMsg(long seq) {
		// Removes every row with that sequence, duplicates included, and records each one in
		// deletedSeqs.
		Iterator<MsgInfo> it = msgList.iterator();
		while (it.hasNext()) {
			MsgInfo info = it.next();
			if (info.seq == seq) {
				long mId = info.timestamp;
				deletedSeqs.add(info.seq);
				it.remove();
			}
		}
		if (msgList.size() == 0) {
			// An empty list passes null to the adapter instead of the list.
			adapter.setItems(null);
		} else {
			adapter.setItems(msgList);
			updateNewFlags();
		}
		msgCenterManager.deleteMsgs(deletedSeqs, requestCallback);
	}

}
