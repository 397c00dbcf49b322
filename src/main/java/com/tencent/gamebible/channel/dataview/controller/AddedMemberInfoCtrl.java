/*
 * Controller for a paged list of ChannelAddedMemberInfo entries, with a header showing one
 * channel's icon, name, description, added count and rank. onCreate2 creates the backing list and
 * the adapter, inflates the header and binds its fields through ButterKnife. startRefresh resets
 * the paging state and requests from the start. stopRefresh requests again from loadedCount.
 * AddedMemberCallback fills addedMembers, updates hasMore and loadedCount, and calls
 * bindChannelInfo for a first page. onCreate2 must run before any reply arrives, because the
 * callback uses the list, the adapter and the bound header views.
 */
package com.tencent.gamebible.channel.dataview.controller;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.channel.dataview.ChannelDataRequester;
import com.tencent.gamebible.channel.dataview.adapter.AddedMemberInfoAdapter;
import com.tencent.gamebible.channel.dataview.data.ChannelAddedMemberInfo;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.HeaderFooterListAdapter;

public class AddedMemberInfoCtrl extends BaseFragment {

    private ChannelDataRequester dataView;
    private long channelId;

    /**
     * Shared with AddedMemberCallback, which clears it and appends to it. It is created in
     * onCreate2 and is null until then.
     */
    List<ChannelAddedMemberInfo> addedMembers;

    @Bind(R.id.mx)
    ChannelIconImageView channelImageView;
    @Bind(R.id.xw)
    TextView channelRank;
    @Bind(R.id.fo)
    TextView channelName;
    @Bind(R.id.nu)
    TextView channelDesc;

    @Bind(R.id.xv)
    TextView rightText;
    @Bind(R.id.agj)
    View mHeadViewClickArea;

    AddedMemberInfoAdapter adapter;

    PullToRefreshListView listView;
    boolean hasMore;
    /**
     * Number of entries held so far, which the callback sets to addedMembers.size(). A value of 0
     * makes the next reply count as a first page.
     */
    int loadedCount;

    private ActivityRequestCallback<List<ChannelAddedMemberInfo>> callback = new AddedMemberCallback(this, this);

    public AddedMemberInfoCtrl(PullToRefreshListView listView, ChannelDataRequester dataView, long channelId) {
        this.listView = listView;
        this.dataView = dataView;
        this.channelId = channelId;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        addedMembers = new ArrayList<>();
        adapter = new AddedMemberInfoAdapter(getActivity());
        HeaderFooterListAdapter listAdapter = new HeaderFooterListAdapter<>(adapter);
        // add header view
        View headerView = View.inflate(getActivity(), R.layout.od, null);
        ButterKnife.bind(this, headerView);
        listAdapter.addHeader(headerView);
        listAdapter.setFixedViewsVisible(false);
        setAdapter(listAdapter);
    }

    @Override
    public void startRefresh() {
        loadedCount = 0;
        hasMore = false;
        // Both fields are reset before the request, so the reply is treated as a first page and
        // hasMore starts out false.
        dataView.requestAddedMembers(loadedCount, channelId, callback);
    }

    @Override
    public void stopRefresh() {
        // Requests from loadedCount. For example, with 20 entries held it passes 20, and the
        // callback appends the page it gets back.
        dataView.requestAddedMembers(loadedCount, channelId, callback);
    }

    void bindChannelInfo(ChannelAddedMemberInfo addedMemberInfo) {
        if (null != addedMemberInfo) {
            channelDesc.setText(addedMemberInfo.desc);
            channelImageView.loadImage(addedMemberInfo.channelIcon);
            channelName.setText(addedMemberInfo.channelName);
            //处理文字颜色
            int length = addedMemberInfo.addedNum == null ? 0 : addedMemberInfo.addedNum.length();
            if (length > 3) {
                SpannableStringBuilder spanString = new SpannableStringBuilder(addedMemberInfo.addedNum);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.l));
                // Colors the characters from index 2 up to, but not including, the last one. For
                // example, for a 6-character addedNum, indices 2 to 4 are colored, while the first
                // two characters and the last one stay plain.
                spanString.setSpan(colorSpan, 2, length - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                rightText.setText(spanString);
            } else {
                rightText.setText(addedMemberInfo.addedNum);
            }
            //设置排名
            switch (addedMemberInfo.rank)
            {
                case 0:
                    channelRank.setBackgroundColor(getActivity().getResources().getColor(R.color.f9));
                    channelRank.setText("--");
                    break;
                case 1:
                    channelRank.setBackgroundResource(R.drawable.rd);
                    channelRank.setText("");
                    break;
                case 2:
                    channelRank.setBackgroundResource(R.drawable.re);
                    channelRank.setText("");
                    break;
                case 3:
                    channelRank.setBackgroundResource(R.drawable.rf);
                    channelRank.setText("");
                    break;
                default:
                    channelRank.setBackgroundColor(getActivity().getResources().getColor(R.color.f9));
                    channelRank.setText(addedMemberInfo.rank + "");
                    break;
            }
        }
    }
}
