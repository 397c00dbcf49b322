/*
 * Screen that lists a user's config game files. start puts the user id in the intent under
 * "user_id"; onCreate reads it back, sets the title and adds a GameFileListFragment for that id as
 * its data source.
 */
package com.tencent.gamebible.personalcenter.nogamefile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;

/**
 * 游戏配置档案页
 */
public class PersonalConfigGameFileListActivity extends RefreshableListUIActivity {
    public static void start(Context context, long userId)
    {
        // A null context makes this a no-op instead of starting the screen.
        if(null!=context)
        {
            Intent intent = new Intent(context, PersonalConfigGameFileListActivity.class);
            intent.putExtra("user_id", userId);
            context.startActivity(intent);
        }
    }
    
    private long userId=0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	if(getIntent() != null)
    	{
    		// A missing extra leaves the id at 0.
    		userId = getIntent().getLongExtra("user_id", 0);
    	}
    	
    	getTitleBar().getTitleView().setText(getString(R.string.e7));
        addDataSource(new GameFileListFragment(userId));
    }
}
