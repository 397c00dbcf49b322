/*
 * Shows the praisers of one topic as a single list row. The adapter holds one item, the praiser
 * list, which the holder draws as up to six avatars plus a total count. The constructor builds a
 * loader for the post id and requests praisers at once, startRefresh requests them again, and
 * results arrive through a callback. addSelfPraise puts the logged-in user at the head of that
 * same list and adjusts praiseCount, a field separate from the list size, which the count text
 * shows.
 */
package com.tencent.gamebible.pictext;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.jce.GameBible.TBriefUserInfo;
import com.tencent.gamebible.jce.GameBible.TGetTopicPraiserListRsp;
import com.tencent.gamebible.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class PraiseUserListViewController extends BaseFragment
{
	ViewHolderAdapter<List<TBriefUserInfo>> adapter;
	PraiserListLoader                       praiseRequest;

	/**
	 * addSelfPraise raises this by one unless the user was already listed.
	 */
	int praiseCount;

	@Override
	protected void onCreate2()
	{
		super.onCreate2();
		adapter = new PraiseUserListAdapter2(this, getActivity(), R.layout.o0);
		setAdapter(adapter);
	}

	@Override
	public void startRefresh()
	{
		super.startRefresh();
		praiseRequest.requestTopicPraisers(createCallback());
	}

	public void addSelfPraise()
	{
		if (LoginManager.getInstance().getCurrentUser() != null)
		{
			TBriefUserInfo myInfo = new TBriefUserInfo();
			myInfo.userName = LoginManager.getInstance().getCurrentUser().getNickName();
			myInfo.uid = LoginManager.getInstance().getCurrentUser().getUserId();
			myInfo.face = LoginManager.getInstance().getCurrentUser().userIcon;

			List<TBriefUserInfo> praisers;
			// With a row present, the user's entry moves to the front. The count is raised, then
			// lowered again if the user was already listed, so the same user never counts twice.
			// For example, a count of 5 becomes 6 if the user was absent and stays 5 if present.
			if (adapter.getCount() != 0)
			{
				praisers = adapter.getItem(0);
				praiseCount++;
				for (TBriefUserInfo praiser : praisers)
				{
					if (praiser.uid == myInfo.uid)
					{
						// Removing inside the for-each works only because the loop breaks right
						// after.
						praisers.remove(praiser);
						praiseCount--;
						break;
					}
				}
				// The single item is cleared and re-added with the edited list, so the adapter
				// keeps exactly one item.
				adapter.clear();
			}
			else
			{
				// With no row yet, the user becomes the only praiser and the count goes up by one.
				praisers = new ArrayList<TBriefUserInfo>();
				praiseCount++;
			}
			praisers.add(0, myInfo);
			adapter.add(praisers);
		}
	}

	ActivityRequestCallback<TGetTopicPraiserListRsp> createCallback()
	{
		return new PraiseUserListCallback(this, null);
	}

	class VHImpl extends ViewHolderAdapter.ViewHolder<List<TBriefUserInfo>>
	{
		final PraiseUserListViewController controller = PraiseUserListViewController.this;
		@Bind(R.id.af8) LinearLayout priaseLayout;
		@Bind(R.id.af9) TextView     praiseText;

		@Override
		protected void bindViews(View view)
		{
			super.bindViews(view);
		}

		@Override
		public void bindItem(ArrayAdapter adapter, int position, List<TBriefUserInfo> praisers)
		{
			// The row ignores position and reads the outer praiseCount field.
			bindPraisers(praisers, praiseCount);
		}

		private void bindPraisers(List<TBriefUserInfo> praisers, int praiseCount)
		{
			if (praisers != null && praisers.size() > 0)
			{
				int count = praisers.size();
				// At most six avatars are drawn; 10 praisers give 6 avatars while the text still
				// shows the full count.
				if (praisers.size() > 6)
				{
					count = 6;
				}
				// Old avatars are removed first, so rebinding the row does not append to them.
				priaseLayout.removeAllViews();
				for (int i = 0; i < count; i++)
				{
					AvatarImageView roundAvatarImageView = new AvatarImageView(getActivity());
					roundAvatarImageView.setAsyncImageUrl(praisers.get(i).face);
					long uid = praisers.get(i).uid;
					roundAvatarImageView.setTag(praisers.get(i));
					roundAvatarImageView.setVipIconLevel(praisers.get(i).authen_type, 7);
					roundAvatarImageView.setOnClickListener(new PraiserAvatarClickListener(this, uid));
					// Each avatar is a 24 dp square with an 8 dp right margin.
					int margin = DisplayUtils.dpToPx(8.0F);
					int marginWidth = DisplayUtils.dpToPx(24.0F);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(marginWidth, marginWidth);
					priaseLayout.addView(roundAvatarImageView, params);
					((LinearLayout.LayoutParams) roundAvatarImageView.getLayoutParams()).rightMargin = margin;
				}
				praiseText.setText("共" + praiseCount + "人点赞");
			}
		}
	}

	public PraiseUserListViewController(long pictextId)
	{
		praiseRequest = new PraiserListLoader(pictextId);
		praiseRequest.requestTopicPraisers(createCallback());
	}
}
