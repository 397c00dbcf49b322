/*
 * Supplies the game file list for its activity. onCreate2 builds the loader and adapter,
 * subscribes to publish and login events, and starts loading. startRefresh asks the loader for the
 * first page and stopRefresh for the next; both are answered by one GameFileRequestCallback that
 * fills the adapter. A successful publish or a login triggers a new first-page load, and
 * onDestroy2 removes both subscriptions.
 */
package com.tencent.gamebible.personalcenter.nogamefile;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.gamefile.GameFileListLoader;
import com.tencent.gamebible.publish.business.PublishListener;
import com.tencent.gamebible.publish.business.PublishManager;

/**
 * 配置文件列表fragment
 */
public class GameFileListFragment extends BaseFragment implements EventReceiver {
    /**
     * The id is read later by the request callback when it builds each LabelInfo.
     */
    public GameFileListFragment(long uid) { userId = uid; }
    
    ConfigGameFileAdapter adapter = null;
    
    @Override
    protected void onCreate2() {
        super.onCreate2();
        this.fileManager = new GameFileListLoader();
        this.adapter = new ConfigGameFileAdapter(getActivity());
        setAdapter(adapter);
        
        PublishManager.getInstance().addListener(publishListener);
        
        startRefresh();
        // 1: login, 3: logout
        EventCenter.getInstance().addObserver(this, "login_manager", 1, 3);
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        fileManager.loadFirstPage(requestCallback);
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();
        
        // Loads the next page through the same callback, whose non-Refresh branch appends it to
        // the pages already shown.
        fileManager.loadNextPage(requestCallback);
    }

    GameFileListLoader fileManager;

    long userId = 0;
    
    /**
     * Created during field initialization, before onCreate2 runs, and it keeps accumulating pages
     * across loads. When a response arrives it reads userId, adapter and fileManager from this
     * fragment.
     */
    ActivityRequestCallback requestCallback = new GameFileRequestCallback(this, this);
    
    @Override
    public void onEvent(Event event) {
        if ("login_manager".equals(event.source.name)) {
            switch (event.what) {
                case 1 :
                {
                    userId = LoginManager.getInstance().getCurrentUserId();
                    //用户登录，应该刷新数据
                    this.fileManager = new GameFileListLoader();
                    startRefresh();
                }break;
                    
                case 3 :
                {
                    // Logout only clears the id; the list already shown is left as it is.
                    userId = 0;
                }break;
                    
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy2()
    {
        EventCenter.getInstance().removeObserver(this);
        PublishManager.getInstance().removeListener(publishListener);
    }
    
    private PublishListener publishListener = new GameFilePublishListener(this);
}
