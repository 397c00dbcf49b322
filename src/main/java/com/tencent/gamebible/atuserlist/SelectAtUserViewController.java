/*
 * Lets the user pick someone to mention. With an empty search box it shows a default list that
 * AtUserRequest pages 20 at a time, and with text it shows server search results 500 ms after
 * typing stops. Each request gets a new callback, and older ones are marked cancelled first, so
 * only the latest reply fills the shared adapter. A tapped row is handed back as the activity
 * result. userRequest exists only after onIntentReceived, so the refresh paths check it for null.
 */
package com.tencent.gamebible.atuserlist;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableCommonListViewActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.global.bean.SimpleUserInfo;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.jce.GameBible.TGetAtListReq;
import com.tencent.gamebible.jce.GameBible.TGetAtListRsp;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.pictext.ViewHolderAdapter;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchManager;

public class SelectAtUserViewController extends RefreshableCommonListViewActivity.ViewController {

    @Bind(R.id.a4p)
    EditText editText;

    @Bind(R.id.dx)
    PullToRefreshListView listView;

    /**
     * Inflated once by createContentView and reused on every later call.
     */
    View rootView;

    ViewHolderAdapter<SimpleUserInfo> adapter;

    /**
     * Its nextIndex tracks paging for the default list across requests.
     */
    AtUserRequest userRequest;

    /**搜索指定用户回调*/
    ListRequestCallback searchCallback;

    /**加载默认用户列表回调*/
    ListRequestCallback listCallback;

    /**
     * One shared instance, so removeCallbacks can drop a search that is still waiting.
     */
    Runnable searchRunnable = new SearchRunnable(this);

    @OnClick(R.id.sn)
    void action() {
        // The host finishes without setting a result.
        this.getHostActivity().finish();
    }

    @OnEditorAction(R.id.a4p)
    boolean onEditorAction(int actionId) {
        // Searches at once, skipping the 500 ms wait.
        String keyword = this.editText.getText().toString();
        this.search(keyword);
        return true;
    }

    @OnTextChanged(value = R.id.a4p, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        // Any waiting search is dropped first, so quick typing yields one search. For example,
        // typing "a" then "b" within half a second runs a single search for "ab" 500 ms after the
        // "b".
        ThreadPool.removeCallbacks(this.searchRunnable);

        if (editable.length() == 0) {
            // Clearing the box goes straight back to the first page of the default list.
            this.userRequest.requestFirstPage(this.createCallback(this.getHostActivity()));
        } else {
            // 延迟0.5秒执行，等待输入完毕
            ThreadPool.postDelayed(this.searchRunnable, 500);
        }
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();

        this.getHostActivity().setLayoutMode(1);
        this.listView.setEmptyViewEnable(false);
        // Item taps go to UserItemClickListener, which returns the chosen user and finishes the
        // host.
        this.listView.getInnerListView().setOnItemClickListener(new UserItemClickListener(this));
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();

        // Drops a pending search so it cannot run after the controller is destroyed.
        ThreadPool.removeCallbacks(this.searchRunnable);
    }

    void search(String s) {
        // An empty keyword does nothing here; afterTextChanged reloads the default list for that
        // case instead.
        if (!TextUtils.isEmpty(s)) {
            ThreadPool.removeCallbacks(this.searchRunnable);

            // Both older callbacks are marked cancelled so a late reply cannot overwrite these
            // search results in the shared adapter.
            cancelCallback(this.listCallback);
            cancelCallback(this.searchCallback);

            // The new callback is kept in searchCallback so the next request can cancel it.
            this.searchCallback = new SearchUserCallback(this, null, this.getHostActivity());
            SearchManager.getInstance().requestUser(s, 0, 50, this.searchCallback);
        }
    }

    @Override
    protected View createContentView(Activity host) {
        // The guard makes inflation and ButterKnife binding happen once, whichever of
        // createContentView or createListView runs first.
        if (this.rootView == null) {
            this.rootView = View.inflate(host, R.layout.jr, null);
            ButterKnife.bind(this, this.rootView);

            this.listView.getInnerListView().setOnTouchListener(new HideKeyboardTouchListener(this));
        }
        return this.rootView;
    }

    @Override
    protected PullToRefreshListView createListView(Activity host) {
        // Ensures the view is inflated and bound before looking up the list inside it.
        this.createContentView(host);
        return (PullToRefreshListView) this.rootView.findViewById(R.id.dx);
    }

    @Override
    public void onIntentReceived(Intent intent) {
        super.onIntentReceived(intent);

        // Only the first intent creates the request object, so paging state survives later
        // intents.
        if (this.userRequest == null) {
            this.userRequest = new AtUserRequest();
        }

        ThreadPool.post(new LoadAtUsersRunnable(this));
    }

    ActivityRequestCallback<List<SimpleUserInfo>> createCallback(RefreshableCommonListViewActivity host) {
        // Cancels both outstanding callbacks and keeps the new one in listCallback, so only the
        // newest list request updates the adapter.
        cancelCallback(this.listCallback);
        cancelCallback(this.searchCallback);

        this.listCallback = new AtUserListCallback(this, null, host);
        return listCallback;
    }

    @Override
    public void startRefresh() {
        super.startRefresh();

        // A refresh reloads what is on screen: the default list from index 0 when the box is
        // empty, or else the current keyword's search.
        if (TextUtils.isEmpty(this.editText.getText())) {
            if (this.userRequest != null) {
                this.userRequest.requestFirstPage(this.createCallback(this.getHostActivity()));
            }
        } else {
            this.search(this.editText.getText().toString());
        }
    }

    @Override
    public void stopRefresh() {
        super.stopRefresh();

        // With an empty box this loads the next default page from the stored nextIndex. A search
        // has no further pages, so load-more is marked complete at once.
        if (TextUtils.isEmpty(this.editText.getText())) {
            if (this.userRequest != null) {
                this.userRequest.requestNextPage(this.createCallback(this.getHostActivity()));
            }
        } else {
            this.getHostActivity().getListView().setLoadMoreComplete(false, false);
        }
    }

    @Override
    public String getViewTitle() {
        return "";
    }

    @Override
    public ListAdapter createAdapter() {
        if (this.adapter == null) {
            this.adapter = new AtUserAdapter(this, this.getHostActivity(), R.layout.lh);
        }
        return this.adapter;
    }

    /**
     * Reads the user that UserItemClickListener stored under "userinfo", and returns null when the
     * extra is missing or reading it throws.
     */
    public static SimpleUserInfo getSelectedUser(Intent intent) {
        SimpleUserInfo userInfo = null;
        try {
            userInfo = (SimpleUserInfo) intent.getParcelableExtra("userinfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfo;
    }

    public static void start(Activity activity, int requestCode) {
        // Opens the picker for a result under requestCode; read the choice with getSelectedUser.
        launchForResult(activity, null, SelectAtUserViewController.class, requestCode);
    }

    void cancelCallback(ListRequestCallback callback) {
        // The null check is needed because each callback clears its own field after updating the
        // list.
        if (callback != null) {
            callback.cancelled = true;
        }
    }

    /**
     * Row holder that shows a user's avatar and name, highlighting the first place the current
     * keyword occurs in the name.
     */
    class VHImpl extends ViewHolderAdapter.ViewHolder<SimpleUserInfo> {

        @Bind(R.id.a1m)
        AvatarImageView avatar;

        @Bind(R.id.a1o)
        TextView nickname;

        @Override
        public void bindItem(ArrayAdapter adapter, int position, SimpleUserInfo item) {
            this.avatar.setAvatarUrl(item.face);

            String keyword = SelectAtUserViewController.this.editText.getText().toString();
            // Example: the name "kitty" with the keyword "tt" gives start 2 and a span from 2 to
            // 4. The end uses the search box length, which equals the keyword length.
            if (!TextUtils.isEmpty(keyword) && item.userName.contains(keyword)) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(item.userName);
                int start = item.userName.indexOf(keyword);
                ForegroundColorSpan span =
                        new ForegroundColorSpan(-11747585);
                ssb.setSpan(span, start, start + SelectAtUserViewController.this.editText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                this.nickname.setText(ssb);
            } else {
                this.nickname.setText(item.userName);
            }
        }
    }

    /**
     * Base for both list callbacks. A cancelled callback ignores its result, so a superseded
     * request cannot refill the adapter; other base-class callbacks still run.
     */
    public static abstract class ListRequestCallback<RESULT> extends RefreshableCommonListViewActivity.RequestCallback<RESULT> {

        /**
         * Volatile, so a flag set on one thread is seen on any other thread that delivers the
         * result.
         */
        volatile boolean cancelled;


        public ListRequestCallback(Finishable finishable, RefreshableCommonListViewActivity host) {
            super(finishable, host);
        }

        @Override
        protected void handleResult(int requestCode, RequestType requestType, RESULT result, Object... extraData) {
            if (!this.cancelled) {
                super.handleResult(requestCode, requestType, result, extraData);
            }
        }
    }

    /**
     * Pages through the default at-list 20 users at a time. nextIndex comes from each reply, and a
     * value of -1 or less means no more pages.
     */
    public static class AtUserRequest extends RequestManager {

        int nextIndex;


        private AtUserRequest() {
        }


        public void requestFirstPage(ActivityRequestCallback callback) {
            // Resetting to 0 makes a refresh start from the top.
            this.nextIndex = 0;
            refreshRequest(buildRequest(this.nextIndex), callback);
        }

        Request buildRequest(int start) {
            TGetAtListReq getAtListReq = new TGetAtListReq();
            getAtListReq.start = start;
            getAtListReq.size = 20;
            // Code 3016 is built with TGetAtListRsp as the body class, which lets onRequestSuccess
            // cast the reply's data.
            return BuiltRequest.Builder.create(3016).setBodyClass(TGetAtListRsp.class).setBody(getAtListReq).build();
        }

        public void requestNextPage(ActivityRequestCallback callback) {
            // Uses nextIndex from the last reply, so two calls made before a reply arrives fetch
            // the same page.
            refreshRequest(buildRequest(this.nextIndex), callback);
        }

        public boolean hasMore() {
            return this.nextIndex > -1;
        }

        @Override
        protected void onRequestSuccess(RequestType requestType, int requestCode,
                                        Request request, ProtocolResponse response) {
            switch (requestCode) {
                case 3016: {
                    TGetAtListRsp getAtListRsp = (TGetAtListRsp) response.getData();

                    // Stored before the result is dispatched, so hasMore reflects this page:
                    // next_index 20 keeps paging, while -1 ends it.
                    this.nextIndex = getAtListRsp.next_index;

                    ArrayList<SimpleUserInfo> userList = new ArrayList<SimpleUserInfo>();
                    for (TUserInfo userInfo : getAtListRsp.user_list) {
                        SimpleUserInfo dstUserInfo = new SimpleUserInfo();
                        dstUserInfo.uid = userInfo.uid;
                        dstUserInfo.face = userInfo.face;
                        dstUserInfo.authenType = userInfo.authen_type;
                        dstUserInfo.userName = userInfo.user_name;
                        userList.add(dstUserInfo);
                    }
                    // Passes the converted list plus the raw reply as extra data.
                    dispatchResult(requestCode, request, userList, getAtListRsp);

                    break;
                }
            }
        }

        @Override
        protected void onRequestFailure(RequestType requestType, int requestCode,
                                        Request request, ProtocolResponse response) {
            dispatchError(requestCode, request, response.getCode(), response.getMessage());
        }
    }
}
