/*
 * Shows the game list of one category on its own screen. start passes the category id and name as
 * extras, and onCreate reads them back. onCreate builds a GameListFragment for that id, adds it to
 * the container on the back stack and titles the action bar with the name.
 */
package com.tencent.gamebible.game.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;

public class SingleCategoryGameActivity extends ActionBarActivity {

	public static void start(Context context, int categoryId, String categoryName) {
		Intent intent = new Intent(context, SingleCategoryGameActivity.class);
		intent.putExtra("KEY_CATEGORY_ID", categoryId);
		intent.putExtra("KEY_CATEGORY_NAME", categoryName);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLayoutMode(0);
		setContentView(R.layout.b2);

		int categoryId = 0;
		String categoryName = null;
		Intent intent = getIntent();
		if (intent != null) {
			// Without extras the id stays 0 and the name stays null.
			categoryId = intent.getIntExtra("KEY_CATEGORY_ID", 0);
			categoryName = intent.getStringExtra("KEY_CATEGORY_NAME");
		}

		GameListFragment fragment = GameListFragment.newInstance(categoryId);
		setActionBarTitle(categoryName);
		// The back stack listener gets the fragment being added.
		getSupportFragmentManager().addOnBackStackChangedListener(new CategoryBackStackListener(this, fragment));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.iq, fragment)
                .addToBackStack("GameListFragment")
                .commit();
	}

	@Override
	public void onBackPressed() {
	    // super pops the fragment's back stack entry; finish then closes the screen, so one back
	    // press never leaves an empty container.
	    super.onBackPressed();
        finish();
	}
}
