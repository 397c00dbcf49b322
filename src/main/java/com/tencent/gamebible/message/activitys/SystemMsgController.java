/*
 * Drives the system message list. On creation it builds the adapter with a hidden footer, shows
 * any cached system messages from the message center and requests history from sequence 0. Each
 * pull to refresh requests history from lastMsgSeq, and HistoryRequestListener updates msgList,
 * lastMsgSeq, the list mode and the scroll position on this object.
 */
package com.tencent.gamebible.message.activitys;

import android.view.LayoutInflater;
import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.message.business.MsgCenterManager;
import com.tencent.gamebible.message.data.MsgInfo;
import com.tencent.gamebible.message.data.SystemMsgBean;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.HeaderFooterListAdapter;
import unnamed.NamedItem;

public class SystemMsgController extends BaseFragment {

    final static String TAG = SystemMsgListActivity.className;

    SystemMsgAdapter adapter;
    private HeaderFooterListAdapter<SystemMsgAdapter> headerAdapter;
    private MsgCenterManager msgCenter = MsgCenterManager.getInstance();

    /**
     * A value of 0 means no page has loaded yet, and the listener uses it to detect the first
     * response.
     */
    long lastMsgSeq = 0l;
    List<MsgInfo> msgList = new ArrayList<MsgInfo>();

    /**
     * Passes this controller both as the object to update and as the Finishable that the
     * callback's base class receives.
     */
    private ActivityRequestCallback requestCallback = new HistoryRequestListener(this, this);
    PullToRefreshListView listView;

    public SystemMsgController(PullToRefreshListView list) {
        super();
        listView = list;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        setupAdapter();

        SystemMsgBean systemMsgBean = msgCenter.getSystemMsg();
        // Cached messages are shown only until the first history response, which replaces the
        // adapter's items with msgList.
        if (systemMsgBean != null && systemMsgBean.list != null && systemMsgBean.list.size() > 0) {
            adapter.setItems(systemMsgBean.list);
        }

        msgCenter.requestHistoryMsgs(0, requestCallback);
    }

    private void setupAdapter() {
        adapter = new SystemMsgAdapter(getActivity(),(NamedItem) getActivity());
        headerAdapter = new HeaderFooterListAdapter<SystemMsgAdapter>(adapter);
        View footerview = LayoutInflater.from(getActivity()).inflate(R.layout.ko, null);
        headerAdapter.addFooter(footerview);
        headerAdapter.setFixedViewsVisible(false);
        setAdapter(headerAdapter);
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        msgCenter.requestHistoryMsgs(lastMsgSeq, requestCallback);
    }


    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        if(msgList != null && msgList.size() > 0){
            msgList.clear();
        }
    }
}
