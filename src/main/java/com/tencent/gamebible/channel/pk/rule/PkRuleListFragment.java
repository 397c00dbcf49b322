/*
 * Fragment that loads the rule strings into the list. On creation it builds the adapter chain,
 * shows any rules PkManager has cached, then requests fresh info through a PkRuleRequestCallback.
 * That callback calls back into clearRules and handleRuleResponse. startRefresh repeats the
 * request, and destroy empties the accumulated list.
 */
package com.tencent.gamebible.channel.pk.rule;

import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.channel.pk.report.PkReportActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.jce.GameBible.TGetPindaoPKActivityInfoRsp;

import java.util.ArrayList;
import java.util.List;

import unnamed.HeaderFooterListAdapter;
import unnamed.NamedItem;
import unnamed.PkManager;

public class PkRuleListFragment extends BaseFragment {
	public static final String REPORT_PAGE_NAME = PkReportActivity.TAG;
	private PkRuleAdapter adapter;
	private HeaderFooterListAdapter<PkRuleAdapter> listAdapter;
	protected PkManager dataManager = PkManager.getInstance();
	protected List<String> ruleList = new ArrayList<String>();
	private ActivityRequestCallback requestCallback = new PkRuleRequestCallback(this, this);

	/**
	 * Appends the response's rules to ruleList and always rebinds the adapter to that list. A null
	 * or empty response therefore still replaces the cached rules shown by bindRules with the
	 * current list.
	 */
	void handleRuleResponse(TGetPindaoPKActivityInfoRsp response) {

		if (response != null && response.ruleInfoList != null && response.ruleInfoList.size() > 0) {
			ruleList.addAll(response.ruleInfoList);
		}
		adapter.setItems(ruleList);
	}

	@Override
	protected void onCreate2() {
		super.onCreate2();
		initAdapter();
		bindRules();
		PkManager.getInstance().requestActivityInfo(requestCallback);
	}

	private void bindRules() {
		List<String> cachedRules = dataManager.getCachedRules();
		if (cachedRules != null && cachedRules.size() > 0) {
			adapter.setItems(cachedRules);
		}
	}

	private void initAdapter() {
		// The hosting activity is cast to NamedItem, so it must implement that type or this cast
		// throws.
		adapter = new PkRuleAdapter(getActivity(), (NamedItem) getActivity());
		listAdapter = new HeaderFooterListAdapter<PkRuleAdapter>(adapter);
		setAdapter(listAdapter);
	}

	@Override
	public void startRefresh() {
		super.startRefresh();
		PkManager.getInstance().requestActivityInfo(requestCallback);
	}

	@Override
	protected void onDestroy2() {
		super.onDestroy2();
		clearRules();
	}

	protected void clearRules() {
		if (ruleList != null && ruleList.size() > 0) {
			ruleList.clear();
		}
	}
}
