/*
 * Shows a tab strip and pager of channel classifications for one game. onCreate seeds the list
 * from the launching intent, draws the pager at once with collectListeners, and starts a network
 * load. When that load returns data, ChannelClassifyDataCallback replaces the list and calls
 * collectListeners again, so after a successful load the pager is built a second time. The adapter
 * reads classifyList and gameId from this activity directly, so both must hold their final values
 * before collectListeners runs.
 */
package com.tencent.gamebible.channel.classify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.channel.classify.data.ClassifyDataManager;
import com.tencent.gamebible.channel.classify.data.ClassifyInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;

import java.util.ArrayList;
import java.util.List;

public class ChannelClassifyActivity extends ActionBarActivity {
	@Bind(R.id.es) LinearLayout emptyLayout;
	@Bind(R.id.eq) SlidingTabLayout slidingTabLayout;
	@Bind(R.id.er) ViewPager viewPager;
	
	FragmentStatePagerAdapter pagerAdapter;
	
	/**
	 * Shared with the adapter and the data callback; it is changed in place and never reassigned,
	 * so their references stay valid.
	 */
	List<ClassifyInfo> classifyList = new ArrayList<ClassifyInfo>();
	
	long gameId = 0;
	
	ViewPager.OnPageChangeListener pageChangeListener = new ChannelClassifyPageListener(this);
	
	ActivityRequestCallback requestCallback = new ChannelClassifyDataCallback(this, this);
	
	private ClassifyDataManager dataManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a3);
		ButterKnife.bind(this);
		
		if (getIntent() != null) {
			List<ClassifyInfo> tempClassifyList = (List<ClassifyInfo>) getIntent().getSerializableExtra("classify_info");
			if (tempClassifyList != null) {
				List<ClassifyInfo> copyList  = tempClassifyList;
				classifyList.addAll(copyList);
			}
			
			// A missing extra leaves gameId at 0, and that 0 is what loadClassifyList sends.
			gameId = getIntent().getLongExtra("game_id", 0l);
		}
			
		
		getTitleBar().getTitleView().setText(getString(R.string.g0));
		
		dataManager = new ClassifyDataManager();
		dataManager.loadClassifyList(requestCallback, gameId);
	
		collectListeners();
	}

	void collectListeners() {
		pagerAdapter = new ChannelClassifyPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// Removing first keeps the listener registered once, even though this method runs again
		// after each successful load.
		viewPager.removeOnPageChangeListener(pageChangeListener);
		viewPager.addOnPageChangeListener(pageChangeListener);
		viewPager.setCurrentItem(0);
		
		// An empty list hides the tabs and shows the empty layout instead, for example on a launch
		// with no extra and no server data.
		if (classifyList == null || classifyList.isEmpty()) {
			slidingTabLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
		else {
			//个数不超过4个时，将tabspace设为true，这样才能保证平均分布
			if (classifyList.size() <= 4) {
				slidingTabLayout.setTabSpaceEqual(true);
				slidingTabLayout.setIndicatorWidth(100);
			}
			else
				slidingTabLayout.setTabSpaceEqual(false);
			slidingTabLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		}
		
		// Attached last so the tab strip reads its titles from the adapter that was just set.
		slidingTabLayout.setViewPager(viewPager);
	}
	
	public static void start(Context context, ArrayList<ClassifyInfo> classifyList, long gameId) {
		if (context != null) {
			Intent intent = new Intent(context, ChannelClassifyActivity.class);
			intent.putExtra("classify_info", classifyList);
			intent.putExtra("game_id", gameId);
			context.startActivity(intent);
		}
	}

}
