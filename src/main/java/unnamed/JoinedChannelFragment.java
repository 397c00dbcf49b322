/*
 * Shows the channels a given user has joined in a pull-to-refresh list. onCreate2 wraps the
 * adapter in a HeaderFooterListAdapter, shows the presenter's held joined channels at once, then
 * asks for a refresh. JoinedChannelCallback later fills the channels list and calls updateList and
 * finishRefresh. startRefresh reloads from the start, and stopRefresh requests the next page.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.personalcenter.channel.mychannel.PersonalPindaoListPresenter;
import com.tencent.gamebible.personalcenter.channel.mychannel.PindaoBaseInfo;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class JoinedChannelFragment extends BaseFragment  {

	static final String LOG_TAG = JoinedChannelFragment.class.getSimpleName();
	private JoinedChannelAdapter adapter;
	private HeaderFooterListAdapter<JoinedChannelAdapter> wrapperAdapter;

	PersonalPindaoListPresenter channelManager;

	private View headerView;

	/**
	 * Shared with JoinedChannelCallback, which clears this list or appends to it on each reply.
	 */
	ArrayList<PindaoBaseInfo> channels = new ArrayList<PindaoBaseInfo>();

	private long userId = 0;

	/**
	 * Built during field initialisation, with this fragment passed both as owner and as the
	 * Finishable for the base callback.
	 */
	ActivityRequestCallback callback= new JoinedChannelCallback(this, this);

	PullToRefreshListView listView;
	/**
	 * The list view comes from the caller, and the callback checks it for null before use.
	 */
	public JoinedChannelFragment(long userId, PullToRefreshListView listView) {
		super();
		this.userId = userId;
		this.listView = listView;
	}

	@Override
	public void onCreate2() {
		super.onCreate2();
		channelManager = new PersonalPindaoListPresenter(userId);
		adapter = new JoinedChannelAdapter(getActivity());
		wrapperAdapter = new HeaderFooterListAdapter<JoinedChannelAdapter>(adapter);
		headerView = LayoutInflater.from(getActivity()).inflate(R.layout.gi, null);
		((TextView) headerView.findViewById(R.id.g8)).setText(R.string.lh);
		setAdapter(wrapperAdapter);
		// Shows whatever the presenter already holds before the network refresh replies.
		updateList(channelManager.getJoinedChannels());
		ConditionalLog.debug(LOG_TAG, "onCreate..");
		channelManager.refreshJoinedChannels(callback);
	}

	/**
	 * The header is shown only while there is at least one item; the guarded add and remove keep
	 * it from being added twice or removed when absent.
	 */
	void updateList(List<PindaoBaseInfo> pindaoInfos) {
		if (pindaoInfos != null && pindaoInfos.size() > 0) {
			if (!wrapperAdapter.containsHeader(headerView)) {
				wrapperAdapter.addHeader(headerView);
			}
		} else {
			if (wrapperAdapter.containsHeader(headerView)) {
				wrapperAdapter.removeHeader(headerView);
			}
		}
		adapter.setItems(pindaoInfos);
	}

	@Override
	public void stopRefresh() {
		// Used as the load-more hook: it asks the presenter for the next page, and skips this when
		// onCreate2 has not yet created the presenter.
		ConditionalLog.debug(LOG_TAG, "onLoadMore");
		super.stopRefresh();
		if (channelManager != null) {
			channelManager.loadMoreJoinedChannels(callback);
			ConditionalLog.debug(LOG_TAG, "SEND LOAD MORE getMoreUserJoinedChannel  REQUEST");
		}
	}

	@Override
	public void startRefresh() {
		ConditionalLog.debug(LOG_TAG, "onRefresh");
		super.startRefresh();
		channelManager.refreshJoinedChannels(callback);
	}
}
