/*
 * Hosts the screen where a signed-in user reorders followed games and follows or unfollows others.
 * onNewIntent fetches the sorted followed list through GameListRequester. GameListCallback puts
 * that list in the upper section of AddGameSortableView and then requests recommended games for
 * the lower section. Taps on grid items, picks from the category screen and the done button become
 * follow, unfollow or save requests. The ControlActivityCallback subclass for each request updates
 * the grid or closes the screen when the reply arrives, and handles the loading indicator around
 * the request.
 */
package com.tencent.gamebible.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarFragment;
import com.tencent.gamebible.app.base.CommonControlActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.game.category.GameCategoryActivity;
import com.tencent.gamebible.game.gamedetail.GameFollowRequest;
import com.tencent.gamebible.jce.GameProto.TFollowGameInfo;
import com.tencent.gamebible.jce.GameProto.TGameSimpleInfo;
import com.tencent.gamebible.jce.GameProto.TGetHotRecommendGameListReq;
import com.tencent.gamebible.jce.GameProto.TGetHotRecommendGameListRsp;
import com.tencent.gamebible.jce.GameProto.TGetSortedFollowGameListReq;
import com.tencent.gamebible.jce.GameProto.TGetSortedFollowGameListRsp;
import com.tencent.gamebible.jce.GameProto.TSetSortedFollowGameListReq;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;
import com.tencent.gamebible.widget.ScrollView;

import java.util.ArrayList;

import unnamed.AccessReportManager;

public class AddGameController extends ActionBarFragment implements View.OnClickListener {
	@Override
	public String getHost() {
		return "添加游戏";
	}

	/**
	 * Besides serving as the subtitle, this string is the first argument of every beacon report
	 * made by this screen and its listeners.
	 */
	@Override
	public String getSubtitleText() {
		return "home_game_management";
	}

	/**
	 * Opens the screen only after login: LoginCallback starts the container activity with this
	 * class once LoginRouter reports success, and a cancelled login opens nothing.
	 */
	public static void start(Context context) {
		LoginRouter.getInstance().ensureLoggedIn(context, new LoginCallback(context));
	}

	/**
	 * Grid view inflated in onCreate2; every reply callback and listener reaches the two sections
	 * through this field.
	 */
	AddGameSortableView sortableView;

	/**
	 * Created lazily in onNewIntent. DoneClickListener relies on it being set, which holds because
	 * GameListCallback adds the done button only after a reply from this requester.
	 */
	GameListRequester gameRequester;
	/** Held here: a manager only its request points at (weakly) is collected and drops the reply. */
	GameFollowRequest followRequest = new GameFollowRequest();

	@Override
	protected void onCreate2() {
		super.onCreate2();
		// The layout's root must be a ScrollView whose content view is an AddGameSortableView, or
		// these casts throw.
		ScrollView scrollView = (ScrollView) View.inflate(getActivity(), R.layout.j8, null);
		sortableView = (AddGameSortableView) scrollView.getContentView();
		sortableView.setOnClickGameCallBack(new GameItemClickListener(this));
		setView(scrollView);

	}

	/**
	 * Linear scan by id that returns the first match or null; callers pass copies from the view,
	 * so the sections are not changed.
	 */
	AddGameSortableView.GameItem findGameById(ArrayList<AddGameSortableView.GameItem> games, long id) {
		for (AddGameSortableView.GameItem gameItem : games) {
			if (gameItem.gameId == id) {
				return gameItem;
			}
		}
		return null;
	}

	/**
	 * Builds the three list requests and turns their replies into GameItem lists before they reach
	 * the callback.
	 */
	public static class GameListRequester extends RequestManager {
		public void requestSaveSortedGames(ArrayList<Long> gameIds, ActivityRequestCallback callback) {
			TSetSortedFollowGameListReq req = new TSetSortedFollowGameListReq();
			req.vecGameId = gameIds;
			// The save reply is not converted; case 954 dispatches the raw response data.
			updateRequest(BuiltRequest.Builder.create(954).setBody(req).build(), callback);
		}

		public void requestSortedFollowGames(ActivityRequestCallback callback) {
			TGetSortedFollowGameListReq req = new TGetSortedFollowGameListReq();
			req.flag = 2;
			updateRequest(BuiltRequest.Builder.create(955).setBodyClass(TGetSortedFollowGameListRsp.class).setBody(req)
					.build(), callback);
		}

		public void requestHotRecommendGames(ActivityRequestCallback callback) {
			TGetHotRecommendGameListReq req = new TGetHotRecommendGameListReq();
			req.flag = 1;
			updateRequest(BuiltRequest.Builder.create(957).setBodyClass(TGetHotRecommendGameListRsp.class)
					.setBody(req).build(), callback);
		}

		@Override
		protected void onRequestSuccess(RequestType requestType, int cid, Request request, ProtocolResponse response) {
			// For 955 and 957 the converted GameItem list is dispatched as the result, with the
			// raw response as extra data. For 954 the raw response is the result, and any other
			// cid is not dispatched at all.
			super.onRequestSuccess(requestType, cid, request, response);
			switch (cid) {
			case 955: {
				TGetSortedFollowGameListRsp rsp = (TGetSortedFollowGameListRsp) response.getData();
				ArrayList<AddGameSortableView.GameItem> list = new ArrayList<AddGameSortableView.GameItem>();
				for (TFollowGameInfo info : rsp.followGameList) {
					// Followed games arrive in their saved order and start selected, so they fill
					// the upper section in that order.
					list.add(toGameItem(info.stGameSimpleInfo, true));
				}
				dispatchResult(cid, request, list, (Object) response.getData());
			}
				break;
			case 954: {
				dispatchResult(cid, request, response.getData());
			}
				break;
			case 957: {
				TGetHotRecommendGameListRsp rsp = (TGetHotRecommendGameListRsp) response.getData();
				ArrayList<AddGameSortableView.GameItem> list = new ArrayList<AddGameSortableView.GameItem>();
				for (TGameSimpleInfo info : rsp.gameInfoList) {
					AddGameSortableView.GameItem item = toGameItem(info, false);
					// Pinned marks recommended games: removeGame moves a pinned item between
					// sections instead of dropping its view.
					item.pinned = true;
					list.add(item);
				}
				dispatchResult(cid, request, list, (Object) response.getData());
			}

			}
		}

		AddGameSortableView.GameItem toGameItem(TGameSimpleInfo info, boolean selected) {
			AddGameSortableView.GameItem gameItem = new AddGameSortableView.GameItem(selected);
			gameItem.iconUrl = info.icon;
			gameItem.name = info.gameName;
			gameItem.gameId = info.gameId;
			return gameItem;
		}

		@Override
		protected void onRequestFailure(RequestType requestType, int cid, Request request, ProtocolResponse response) {
			// Failures reach the callback's handleError, which dismisses loading and toasts the
			// message.
			dispatchError(cid, request, response.getCode(), response.getMessage());
		}

	}

	@Override
	public void onClick(View v) {
		AccessReportManager.getBeaconReporter().reportCustomEventProps(
				getSubtitleText(),
				"game_library_click",
				AccessReportManager.PropertiesBuilder.create()
						.addString("account_id", String.valueOf(LoginManager.getInstance().getCurrentUserId())).build());
		// Opens the category picker; its reply comes back to onActivityResult, where it is matched
		// against RESULT_GAME.
		GameCategoryActivity.startForResult(getActivity(), false, "添加游戏", RESULT_GAME, 1);
	}

	static final int RESULT_GAME = 1;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful pick that carries data is handled; a cancelled picker changes nothing.
		if (requestCode == RESULT_GAME && resultCode == Activity.RESULT_OK && data != null) {
			try {
				long gameId = data.getLongExtra("ext_game_id", 0);
				// A game already in the upper section needs no request.
				if (findGameById(sortableView.getSelectGames(), gameId) != null) {
					return;
				}
				// A game shown among the recommendations is handled as if its grid item were
				// tapped, so it is followed and moved up like a manual pick.
				AddGameSortableView.GameItem existItem = findGameById(sortableView.getUnSelectGames(), gameId);
				if (existItem == null) {
					// A game not yet on screen is followed first and added to the upper section
					// only when the follow succeeds. It is not pinned, so unfollowing it later
					// removes its view.
					AddGameSortableView.GameItem gameItem = new AddGameSortableView.GameItem();
					gameItem.gameId = gameId;
					gameItem.name = data.getStringExtra("ext_game_name");
					gameItem.iconUrl = data.getStringExtra("ext_game_icon");
					followRequest.followGame(gameItem.gameId, new RemoveGameRequestCallback(this,
							getControlActivity(), true, gameItem));
				} else {

					sortableView.getOnClickGameCallBack().onGameClick(existItem);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Callers need the host to be a CommonControlActivity; with no activity attached this returns
	 * null.
	 */
	final CommonControlActivity getControlActivity() {
		return (CommonControlActivity) super.getActivity();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The requester is made once and reused on later intents.
		if (gameRequester == null) {
			gameRequester = new GameListRequester();
		}
		// No fetch is made without an attached activity, because the callback is built around it
		// for loading and toasts.
		if (getControlActivity() != null) {

			// First step of the load chain: the followed list (955). GameListCallback then
			// requests recommendations (957).
			gameRequester.requestSortedFollowGames(new GameListCallback(this, getControlActivity()));
		}
	}

	/**
	 * GameListCallback calls this only after the followed list has loaded.
	 */
	final void addDoneButton() {
		getActionBar().addLeftTextButton("完成", new DoneClickListener(this));
	}

	void finishWithResult() {
		// The GameSort event with value 1 is posted both after a successful save and when there
		// was nothing to save; the activity finishes after it.
		EventCenter.getInstance().post("GameSort", 1);
		getActivity().finish();	 
				

	}

	/**
	 * Base callback that ties a request to the activity's loading indicator. shouldFinish stays
	 * true until a result or error arrives, and finishActivityIfNeeded shows the indicator only
	 * while it is still true.
	 */
	static class ControlActivityCallback<RESULT> extends
			ActivityRequestCallback<RESULT> {
		public ControlActivityCallback(Finishable activity,
				// 增加延迟显示菊花功能
				boolean enableLoading) {
			super(activity);

			// With delayed loading, the indicator appears after 300 ms only if no reply has come
			// by then, so fast requests never flash it.
			if (enableLoading) {
				ThreadPool.postDelayed(new DelayedCallbackRunner(this, activity), 300);
			} else {
				finishActivityIfNeeded(activity);
			}
		}

		public ControlActivityCallback(Finishable activity) {
			super(activity);
			// Field initializers run before this body, so shouldFinish is still true here and the
			// indicator is shown at once.
			finishActivityIfNeeded(activity);
		}

		/**
		 * Shows the loading indicator while no reply has arrived; a Finishable that is not a
		 * CommonControlActivity gets nothing.
		 */
		void finishActivityIfNeeded(Finishable activity) {
			if (shouldFinish && activity instanceof CommonControlActivity) {
				((CommonControlActivity) activity).showLoading();
			}
		}

		@Override
		protected void handleResult(int cid, RequestType requestType,
				RESULT result, Object... userData) {
			// Clearing the flag first stops a pending delayed runner from showing the indicator
			// after the reply. The parent handleResult is not called here, and subclasses call
			// this method before their own work.
			shouldFinish = false;
			if (getActivity2() instanceof CommonControlActivity) {
				((CommonControlActivity) getActivity2())
						.dismissLoading();
			}
		}

		/**
		 * True until the first result or error. A callback reused for a second request, as
		 * GameListCallback is, therefore shows no loading for that second request.
		 */
		boolean shouldFinish = true;

		@Override
		protected void handleError(int cid, RequestType requestType,
				int resultCode, String errorInfo, Object... userData) {
			super.handleError(cid, requestType, resultCode, errorInfo, userData);
			// Same steps as handleResult, plus the server message as a toast; the screen stays
			// open.
			shouldFinish = false;
			if (getActivity2() instanceof CommonControlActivity) {
				((CommonControlActivity) getActivity2())
						.dismissLoading();
				((CommonControlActivity) getActivity2())
						.showToast(errorInfo);
			}
		}
	}

}
