/*
 * Pull-to-refresh list of games in one category. newInstance keeps the category id both in a field
 * and in the fragment arguments. onViewCreated sets the refresh listener and loads once. Each
 * request asks the network manager for a page of 20 games. The reply is handed to
 * ClassifyListApplyTask on the thread pool. Tapping a game either returns it to the calling
 * activity (mode 1) or opens its detail page. Follow buttons are handled only after a login check.
 */
package com.tencent.gamebible.game.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.app.base.PullRefreshListFragment;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.game.gamedetail.GameDetailActivity;
import com.tencent.gamebible.game.gamedetail.GameFollowRequest;
import com.tencent.gamebible.jce.GameBible.TGameBriefInfo;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import unnamed.AccessReportManager;
import unnamed.NetworkManager;

public class GameListFragment extends PullRefreshListFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {

    /**
     * Keeps the first list view so that a recreated fragment view reuses it. The base setup then
     * runs only once.
     */
    PullToRefreshListView cachedListView;
    GameListAdapter<TGameBriefInfo> adapter;
    int categoryId;
    TGameBriefInfo topRecommended;
    /**
     * Page number sent with each category request.
     */
    int pageIndex;
    int mode = 0;
    /** Held here: a manager only its request points at (weakly) is collected and drops the reply. */
    GameFollowRequest focusRequest = new GameFollowRequest();

    /**
     * The id is also stored in the arguments so onViewCreated can restore it after the system
     * recreates the fragment.
     */
    public static GameListFragment newInstance(int categoryId) {
        GameListFragment f = new GameListFragment();
        f.categoryId = categoryId;
        Bundle args = new Bundle();
        args.putInt("category_id", categoryId);
        f.setArguments(args);
        return f;
    }

    @Override
    protected PullToRefreshListView createListView() {
        return cachedListView == null ? super.createListView() : cachedListView;
    }

    @Override
    protected void setupListView(PullToRefreshListView listView) {
        if (cachedListView == null) {
            cachedListView = listView;
            super.setupListView(listView);
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Read back from the arguments, which outlive a recreation of the fragment.
        if (getArguments() != null) {
            categoryId = getArguments().getInt("category_id", categoryId);
        }
        // Pulls on the list go through CategoryRefreshListener, which gets this fragment.
        getListView().setOnRefreshListener(new CategoryRefreshListener(this));
        refreshList();
    }

	/**
	 * Builds the adapter only once, then attaches it and the item click listener to the inner
	 * list.
	 */
	void setupAdapter() {
		if (adapter == null) {
			adapter = new CategoryGameListAdapter(this, getListView().getContext());
			getListView().getInnerListView().setOnItemClickListener(this);
			getListView().getInnerListView().setAdapter(adapter);
		}
	}

	/**
	 * Empties the list as a pull starts (the empty view is off meanwhile); the first page refills it.
	 */
	void resetList() {
		if (adapter != null) {
			adapter.clear();
		}
	}

    /**
     * A focusFlag of 0 shows the unselected follow label. Any other value shows the selected
     * label.
     */
    void updateFocusButton(TGameBriefInfo item, Button focusBtn) {
        if (item.focusFlag == 0) {
            focusBtn.setSelected(false);
            focusBtn.setText("关注");
        } else {
            focusBtn.setSelected(true);
            focusBtn.setText("已关注");
        }
    }

	@Override
	public void onClick(View view) {
		// The clicked view goes to FocusToggleTask, which runs only once the user is logged in.
		LoginRouter.getInstance().ensureLoggedIn(getContext(),
				new FocusToggleTask(this, view));
	}

	public void refreshList() {
		// Worked out before setupAdapter creates the adapter, so only the first call starts a
		// refresh. Later calls leave the list as it is.
		boolean needRefresh = adapter == null;
		setupAdapter();

		if (needRefresh) {
			getListView().setRefreshing();
		}
	}

    void requestGameList(boolean isRefresh) {
        // Asks for 20 games of this category at pageIndex.
        GameClassifyListRequest request = new GameClassifyListRequest(
                categoryId, pageIndex, 20);
        request.setListener(new GameListResponseListener(this, isRefresh));
        NetworkManager.getInstance().sendRequest(request);
    }

    void handleResponse(Request request, boolean isRefresh, ProtocolResponse response,
            boolean success) {
		// Detaches the listener so the finished request no longer refers to this fragment.
		request.setListener(null);
        // Applying the reply is posted to the thread pool with the refresh and success flags.
        ThreadPool.post(new ClassifyListApplyTask(this, response, isRefresh, success));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// A tap on an empty list does nothing and sends no report.
		if (!adapter.isEmpty()) {
			TGameBriefInfo item = adapter.getItem(position);
            // Mode 1 returns the game's id, name and icon under ext_ keys and closes the host
            // activity.
            if (mode == 1) {
                Intent data = new Intent();
                data.putExtra("ext_game_id", item.gameId);
                data.putExtra("ext_game_name", item.gameName);
                data.putExtra("ext_game_icon", item.icon);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            } else {
                GameDetailActivity.start(getActivity(), item.gameId);
            }

			// The event is reported after either branch, with the fragment's category id.
			String category_id = String.valueOf(categoryId);
            AccessReportManager.getBeaconReporter().reportCustomEventDetail("discover", "game_list", "game_category",
                    AccessReportManager.PropertiesBuilder.create()
                            .addString("game_category_id", category_id)
                            .build());
		}
	}

}
