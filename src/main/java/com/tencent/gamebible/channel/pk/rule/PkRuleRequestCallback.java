/*
 * Routes the rule request's results back to the fragment. Only requests whose what is 5252 are
 * handled. Success clears the list on a refresh, passes the response along and ends the loading
 * state. Errors are logged and end it with the failure reason.
 */
package com.tencent.gamebible.channel.pk.rule;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.jce.GameBible.TGetPindaoPKActivityInfoRsp;

import unnamed.ConditionalLog;

class PkRuleRequestCallback extends ActivityRequestCallback {
	final PkRuleListFragment listFragment;

	PkRuleRequestCallback(PkRuleListFragment tbvHomeFragment, Finishable finishable) {
		super(finishable);
		this.listFragment = tbvHomeFragment;
	}

	@Override
	protected void handleResult(int what, RequestType type, Object strategy,
								Object... objs) {
		switch (what) {
			case 5252:
				// Clearing first matters because handleRuleResponse only appends, so a refresh
				// would otherwise stack new rules after the old ones.
				if (type == RequestType.Refresh) {
					listFragment.clearRules();
				}
				TGetPindaoPKActivityInfoRsp response = (TGetPindaoPKActivityInfoRsp) strategy;
				listFragment.handleRuleResponse(response);
				// Load-more and refresh finish through different fragment methods; any other
				// request type leaves the loading state unchanged.
				if (type == RequestType.LoadMore) {
					listFragment.finishRefresh(true, false, "");
				} else if (type == RequestType.Refresh) {
					listFragment.refreshWithState(true, false, "");
				}
				break;
		}
	}

	@Override
	protected void handleError(int what, RequestType type, int errorCode,
							   String reason, Object... errorInfo) {

		ConditionalLog.debug(PkRuleListFragment.REPORT_PAGE_NAME,
				String.format("UI  what:%d,errorCode:%d,errorMsg:%s", what,
						errorCode, reason));
		switch (what) {
			case 5252:
				if (type == RequestType.LoadMore) {
					listFragment.finishRefresh(false, false, reason);
				} else if (type == RequestType.Refresh) {
					listFragment.refreshWithState(false, false, reason);
				}
				break;
		}
	}

}
