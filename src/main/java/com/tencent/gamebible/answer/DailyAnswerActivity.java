/*
 * Hosts a DailyAnswerFragment with the action bar hidden. start runs the login check first,
 * handing the entry number to LoginAnswerCallback. A back press first asks the fragment to confirm
 * the exit, and falls through to the default behaviour if it declines or if the lookup fails.
 */
package com.tencent.gamebible.answer;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.login.LoginRouter;

public class DailyAnswerActivity extends ActionBarActivity {

	public static void start(Context context, int entNo) {
		LoginRouter.getInstance().ensureLoggedIn(context, new LoginAnswerCallback(context, entNo));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a9);

		setActionBarStyle(1);
		setActionBarVisible(false);

		getSupportFragmentManager().beginTransaction().add(R.id.f9, new DailyAnswerFragment()).commit();
	}

	@Override
	public void onBackPressed() {
		try {
			// Any exception from looking up the first fragment is caught, so the back press still
			// proceeds.
			Fragment contentView = getSupportFragmentManager().getFragments().get(0);

			if (contentView instanceof DailyAnswerFragment) {
				// true means the confirm dialog is now showing, so the press is consumed.
				if (((DailyAnswerFragment) contentView).confirmExit()) {
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onBackPressed();
	}
}
