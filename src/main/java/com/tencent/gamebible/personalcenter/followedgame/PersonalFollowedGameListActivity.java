/*
 * Hosts a user's followed-game list. It reads the user id from the launching intent, titles the
 * screen and adds a FollowedGameListFragment for that id as the refreshable list's data source.
 */
package com.tencent.gamebible.personalcenter.followedgame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;

public class PersonalFollowedGameListActivity extends RefreshableListUIActivity {

    private long userId = 0;

    /**
     * Does nothing on a null context. Example: start(ctx, 42) puts 42 under "user_id", which
     * onCreate reads back.
     */
    public static void start(Context context, long userId) {
        if (context != null) {
            Intent intent = new Intent(context, PersonalFollowedGameListActivity.class);
            intent.putExtra("user_id", userId);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            // An intent without the extra yields 0.
            userId = getIntent().getLongExtra("user_id", 0);
        }

        getTitleBar().getTitleView().setText(getString(R.string.jn));

        FollowedGameListFragment presenter = new FollowedGameListFragment(userId);
        addDataSource(presenter);
    }
}
