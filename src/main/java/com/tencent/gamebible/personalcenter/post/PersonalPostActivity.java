/*
 * Hosts one user's post list. start passes the user id in the intent under "userId". onCreate sets
 * the layout and title and adds a PersonalPostFragment that carries the id as its "user_id"
 * argument. In landscape the title bar is hidden, and in any other orientation it is shown again.
 */
package com.tencent.gamebible.personalcenter.post;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.tencent.component.app.BaseFragment;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.login.LoginManager;

/**
 * 个人中心，我的帖子
 *
 */
public class PersonalPostActivity extends ActionBarActivity{
    public static void start(Context context, long userid) {
        if (null != context) {
            Intent intent = new Intent(context, PersonalPostActivity.class);
            intent.putExtra("userId", userid);
            context.startActivity(intent);
        }
    }
    
    private BaseFragment fragment;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain the f5 container that the fragment is added to below.
        setContentView(R.layout.l7);
        setActionBarTitle(getString(R.string.na));
        
        fragment = new PersonalPostFragment(); 
        Bundle bundle = new Bundle();
        
        // The fragment gets the user id passed in the intent, or the currently logged-in user's id.
        bundle.putLong("user_id", getIntent().getLongExtra("userId", LoginManager.getInstance().getCurrentUserId()));
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.f5, fragment).commit();       
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape, including an undefined one, takes the else branch
        // and shows the title bar.
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            getTitleBar().setVisibility(View.GONE);
        }else{
          getTitleBar().setVisibility(View.VISIBLE);
        }
    }
}
