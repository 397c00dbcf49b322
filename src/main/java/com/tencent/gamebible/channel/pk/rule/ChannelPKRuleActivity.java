/*
 * Screen that shows the rules in a pull-to-refresh list. launch starts it, onCreate sets the
 * layout, and initView binds the views, sets the title and list mode, and adds a
 * PkRuleListFragment as the data source that loads the rules.
 */
package com.tencent.gamebible.channel.pk.rule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

public class ChannelPKRuleActivity extends RefreshableListUIActivity {

	@Bind(R.id.f4)
	PullToRefreshListView mListView;

	/**
	 * A null context makes launch return without starting anything.
	 */
	public static void launch(Context context) {
		if (context == null)
			return;
		Intent intent = new Intent(context, ChannelPKRuleActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLayoutMode(0);
		setContentView(R.layout.a6);

		initView();
	}

	private void initView() {
		// Binding has to come first, because mListView stays null until it runs and setupListView
		// would receive null.
		ButterKnife.bind(this);
		setupListView(mListView);
		setActionBarTitle(getResources().getString(R.string.o4));
		getListView().setMode(1);
		addDataSource(new PkRuleListFragment());
	}

	@Override
	public String getPageName() {
		return "PkRule";
	}
}
