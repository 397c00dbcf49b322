/*
 * Feeds the medal screen's list: on creation it builds the row adapter wrapped with a header,
 * fills the header and list from cached medals for the owner, then requests page 0 from the medal
 * manager with a shared callback. startRefresh repeats the page-0 request, while stopRefresh
 * requests with the offset last stored by appendMedals. appendMedals collects pages into
 * medalList, and destruction resets the offset and clears that list.
 */
package com.tencent.gamebible.medal;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.jce.GameBible.TPlayerMedalInfo;
import com.tencent.gamebible.medal.model.MedalBean;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.HeaderFooterListAdapter;
import unnamed.MedalManager;
import unnamed.NamedItem;

/**
 * 勋章列表控制器
 * 
 */
public class MedalListController extends BaseFragment{

    public static final String TAG = MyMedalActivity.TAG;

    /** 勋章管理类 */
    protected MedalManager medalManager = MedalManager.getInstance();

    @Bind(R.id.a6z)
    AvatarImageView mUserFaceAvatar;

    @Bind(R.id.a71)
    TextView mMedalHintTx;

    @Bind(R.id.a70)
    TextView mMedalUserName;
    

    MedalListAdapter adapter;
    /** ListView Adapter(带HeaderView) */
    private HeaderFooterListAdapter<MedalListAdapter> wrapperAdapter;
    /** 奖章列表 */
    protected List<TPlayerMedalInfo> medalList = new ArrayList<TPlayerMedalInfo>();

    private PullToRefreshListView listView;
    
    /** 奖章拥有者Uid */
    private long userId;

    /** 页码，默认是从0开始 */
    private int pageOffset;
    /**
     * Created at field initialisation with this controller in both constructor slots; the same
     * instance serves every load request.
     */
    private ActivityRequestCallback requestCallback = new MedalListCallback(this,this);

    public MedalListController(PullToRefreshListView listView,long userId) {
    	this.listView = listView;
    	this.userId=userId;
    }

    @Override
	protected void onCreate2() {
		super.onCreate2();
		// Order matters: loadMedals writes to the adapter and header views that setupAdapter
		// creates and binds.
		setupAdapter();
		loadMedals();
	}

	private void loadMedals() {
		// 如果本地有数据，先显示上次加载的状态（可能没有更新）
		MedalBean medalBean = medalManager.getCachedMedals(userId);
		if (medalBean != null) {
			if (medalBean.userInfo != null) {
				// vipIcon
				mUserFaceAvatar.setVipIconLevel(medalBean.userInfo.authen_type,
						6);
				// 头像设置
				if (!TextUtils.isEmpty(medalBean.userInfo.face)) {
					mUserFaceAvatar.setAvatarUrl(medalBean.userInfo.face);
				}
				// 昵称设置
				if (!TextUtils.isEmpty(medalBean.userInfo.userName)) {
					mMedalUserName.setText(medalBean.userInfo.userName);
				}
			}

			if (!TextUtils.isEmpty(medalBean.medalHint)){
				mMedalHintTx.setText(medalBean.medalHint);
			}
			
			// Only a non-empty cached list replaces the adapter's items.
			if (medalBean.list != null && medalBean.list.size() > 0) {
				adapter.setItems(medalBean.list);
			}
		}
		// Sent whether or not a cache was found, so cached data shows first and the request
		// follows.
		medalManager.loadMedalList(false, userId,0,requestCallback);
	}
    
    /** 创建列表Adapter并添加头部 */
    private void setupAdapter() {
    	
    	// The hosting activity must implement NamedItem or this cast throws ClassCastException.
    	adapter = new MedalListAdapter(getActivity(),userId,
        												(NamedItem) getActivity());
        wrapperAdapter = new HeaderFooterListAdapter<MedalListAdapter>(adapter);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ku, null);
        // Binds the header fields (avatar, hint, name) from the inflated header view.
        ButterKnife.bind(this, view);
        wrapperAdapter.addHeader(view);
        wrapperAdapter.setFixedViewsVisible(true);
        
        setAdapter(wrapperAdapter);
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        medalManager.loadMedalList(false, userId,0,requestCallback);
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();
        // Unlike startRefresh, this passes true and the stored pageOffset instead of 0.
        medalManager.loadMedalList(true, userId,pageOffset,requestCallback);
    }

    /**
     * 把数据追加到详情页的奖章列表后，更新页码
     * 
     * @param list
     *            详情页奖章列表数据
     * @param offset
     *            服务器返回的页码
     * @return boolean true 表示还有更多的数据
     */
    boolean appendMedals(List<TPlayerMedalInfo> list, int offset) {
        // For a 10-item list with offset 20, the items are added, pageOffset becomes 20 and true
        // is returned; offset -1 still adds the items but returns false; a null or empty list
        // changes nothing and returns false.
        boolean hasMore = false;
        if (list != null && list.size() > 0) {
        	medalList.addAll(list);
            this.pageOffset = offset;
            if (offset != -1) {
                hasMore = true;
            }
        }
        return hasMore;
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        pageOffset = 0;
        clearMedals();
    }

    protected void clearMedals() {
        if (medalList != null && medalList.size() > 0) {
        	medalList.clear();
        }
    }
}
