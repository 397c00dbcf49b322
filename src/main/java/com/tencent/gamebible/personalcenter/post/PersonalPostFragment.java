/*
 * Pull-to-refresh screen for one user's posts. onCreate resolves the user id from the "user_id"
 * argument, falls back to the logged-in user when it is 0, and subscribes to login events.
 * onCreateView inflates the list, ORs in an extra refresh mode bit and adds a
 * PersonalPostListFragment as the data source. On login that source is swapped for a new one built
 * for the new user; logout only clears the id. onDestroy drops the event subscription.
 */
package com.tencent.gamebible.personalcenter.post;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.PullRefreshListFragment;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import unnamed.BaseDelegate;
import unnamed.LogDispatcher;

/**
 *
 * 我的帖子
 */
public class PersonalPostFragment extends PullRefreshListFragment implements EventReceiver{
    private static final String TAG = PersonalPostFragment.class.getSimpleName();
    
    private long userId = 0;
    private View emptyView;
    
    /**
     * Always the data source currently added to this fragment; login replaces it, so it must stay
     * in step with addDataSource and removeDataSource.
     */
    BaseDelegate listAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
        if (bundle != null) {
        	userId = bundle.getLong("user_id");
        }
        
        // A missing bundle or a stored 0 both land here, so the screen shows the logged-in user's
        // posts.
        if(userId == 0){
        	userId = LoginManager.getInstance().getCurrentUserId();
        }
        
        // 1: login, 3: logout
        EventCenter.getInstance().addObserver(this, "login_manager", 1, 3);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View view = inflater.inflate(R.layout.f6, null);
		PullToRefreshListView pullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.f8);
		FrameLayout videoContainer = (FrameLayout) view.findViewById(R.id.ur);
	    pullRefreshListView.getInnerListView().setSelector(android.R.color.transparent);
	        
		setupListView(pullRefreshListView);
        // ORs bit 1 into the current mode rather than replacing it, so modes already set stay on.
        pullRefreshListView.setMode(pullRefreshListView.getMode() | 1);
        
		// sourceType 0 makes the data source use the bare feed adapter, without the header or the
		// empty hint.
		listAdapter = new PersonalPostListFragment(userId, videoContainer, getListView(), 0);
		addDataSource(listAdapter);
		
		setupEmptyView();
		
		return view;
	}
	
    
    public void setupEmptyView(){
        LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);    
        emptyView = mInflater.inflate(R.layout.nu, null);       
        getListView().setEmptyLayoutResId(R.layout.nu);
    }

    @Override
    public void onEvent(Event event) {
        if ("login_manager".equals(event.source.name)) {
            switch (event.what) {
                case 1 :
                {
                	userId = LoginManager.getInstance().getCurrentUserId();
                    // The instanceof test also rules out null, so a login that arrives before
                    // onCreateView swaps nothing.
                    if(null!=listAdapter && listAdapter instanceof PersonalPostListFragment)
                    {
                        removeDataSource(listAdapter);
                        
                        // The new source gets the list's parent as its container instead of the
                        // video container found in onCreateView.
                        listAdapter = new PersonalPostListFragment(userId, (ViewGroup) getListView().getParent(), getListView(), 0);
                        addDataSource(listAdapter);
                    }
                }break;
                    
                case 3 :
                {
                	userId = 0;
                }break;
                    
                default:
                    break;
            }
        }   
    }
    
    @Override
    public void onStart() {
        super.onStart();
        LogDispatcher.info(TAG, PersonalPostFragment.class.getSimpleName());
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().removeObserver(this);
    }

}
