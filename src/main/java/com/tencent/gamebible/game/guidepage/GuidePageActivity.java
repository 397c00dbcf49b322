/*
 * Full-screen host for GuidePageFragment. start() stores the caller's origin type in the intent,
 * and onCreate reads it back, passes it to the fragment and reports a page event. The back key is
 * swallowed while this page is shown.
 */
package com.tencent.gamebible.game.guidepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;

import unnamed.AccessReportManager;
import unnamed.NamedItem;

public class GuidePageActivity extends ActionBarActivity {
    private int from = 0;
	/**
	 * The extra key must match the one read in collectListeners, and typeFrom is forwarded
	 * unchanged to GuidePageFragment.
	 */
	public static void start(Context context, int typeFrom) {
		Intent intent = new Intent(context, GuidePageActivity.class);
        intent.putExtra("acticity_from",typeFrom);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fo);
		collectListeners();
	}

	/**
	 * @description 初始化摸个区域
	 */
	private void collectListeners() {
		setLayoutMode(1);
		setActionBarVisible(false);
        // A missing extra reads as 0, the same as the field's initial value.
        from = getIntent().getIntExtra("acticity_from",0);
		showPage(R.id.wt, new GuidePageFragment(from));
		AccessReportManager.getBeaconReporter().reportPageEvent((NamedItem) this, "introducing_tab");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes back, so the activity stays open; every other key gets the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public String getPageName() {
		return "introducing_game";
	}
}
