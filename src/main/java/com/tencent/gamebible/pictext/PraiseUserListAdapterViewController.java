/*
 * Drives a refreshable list of users who praised a post whose id comes from the host's intent.
 * When the intent arrives, it builds a loader for that id, starts a refresh task on the thread
 * pool and sets the item click listener. startRefresh asks the loader for praisers from the start,
 * and stopRefresh asks for more, starting at the number of rows already shown. Both requests
 * report through a callback tied to the host activity.
 */
package com.tencent.gamebible.pictext;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableCommonListViewActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.jce.GameBible.TPraiserSimpleInfo;

import java.util.List;

public class PraiseUserListAdapterViewController extends RefreshableCommonListViewActivity.ViewController
{
	ArrayAdapter<TPraiserSimpleInfo> adapter;
	PraiserListLoader                praiseRequest;

	@Override
	public ListAdapter createAdapter()
	{
		adapter = new PraiseUserListAdapter(this, getHostActivity(), R.layout.lh);
		return adapter;
	}

	@Override
	public String getViewTitle()
	{
		return "赞过的人";
	}

	@Override
	public void onIntentReceived(Intent intent)
	{
		super.onIntentReceived(intent);

		// A missing extra yields id 0, which the loader still receives.
		long pictextId = intent.getLongExtra("pictextId", 0);
		praiseRequest = new PraiserListLoader(pictextId);
		ThreadPool.execute(new PraiseRefreshTask(this));
		listView.setEmptyViewEnable(false);
		listView.getInnerListView().setOnItemClickListener(new PraiseItemClickListener(this));
	}

	@Override
	public void startRefresh()
	{
		super.startRefresh();
		praiseRequest.requestPraisers(createCallback(activity));
	}

	@Override
	public void stopRefresh()
	{
		super.stopRefresh();
		// The adapter count is the offset that pages forward: with 20 rows loaded, the next
		// request starts at 20.
		praiseRequest.requestPraisersFrom(createCallback(activity), adapter.getCount());
	}

	ActivityRequestCallback<List<TPraiserSimpleInfo>> createCallback(RefreshableCommonListViewActivity host)
	{
		return new PraiseListRequestCallback(this, null, host);
	}

	static class VHImpl extends ViewHolderAdapter.ViewHolder<TPraiserSimpleInfo>
	{
		@Bind(R.id.a1m) AvatarImageView    avatar;
		@Bind(R.id.a1o) TextView           nickname;

		@Override
		public void bindItem(ArrayAdapter adapter, int position, TPraiserSimpleInfo info)
		{
			// Each row shows only the praiser's nickname and avatar URL.
			nickname.setText(info.nickName);
			avatar.setAsyncImageUrl(info.face);
		}
	}
}
