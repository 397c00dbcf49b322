/*
 * Shows the comments of one user, who may be the signed-in user or someone else. start puts the id
 * in the "userId" extra, and onCreate reads it back and hands it to a PersonalCommentFragment,
 * which supplies the list.
 */
package com.tencent.gamebible.personalcenter.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.login.LoginManager;

public class PersonalCommentActivity extends RefreshableListUIActivity
{

	private long userId = 0;
	
	public static void start(Context context, long userId)
	{
		if (context != null)
		{
			Intent intent = new Intent(context, PersonalCommentActivity.class);
			intent.putExtra("userId", userId);
			context.startActivity(intent);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setTitle(R.string.hm);
		
		if (getIntent() != null)
		{
			// A missing extra falls back to the signed-in user; with no intent at all, the id
			// stays 0.
			userId = getIntent().getLongExtra("userId", LoginManager.getInstance().getCurrentUserId());
		}
		
		getListView().setDefaultEmptyMessage(R.string.hn);
		
		addDataSource(new PersonalCommentFragment(userId));
	}

}
