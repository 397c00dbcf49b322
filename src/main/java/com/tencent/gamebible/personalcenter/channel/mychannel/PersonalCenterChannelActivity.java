/*
 * Shows a user's channels as a refreshable list fed by two data sources, one for created and one
 * for joined channels, each given the same user id and list view. Comparing that id with the
 * logged-in user decides the title, the empty message, the page name used in click reports, and
 * whether a create button appears. An empty-state view with a discover button is attached to the
 * list.
 */
package com.tencent.gamebible.personalcenter.channel.mychannel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.login.LoginManager;

import unnamed.ConditionalLog;
import unnamed.JoinedChannelFragment;
import unnamed.MyChannelFragment2;

public class PersonalCenterChannelActivity extends RefreshableListUIActivity {
    private static final String TAG = PersonalCenterChannelActivity.class.getSimpleName();
    private long userId = 0;

    /**
     * Callers should launch through here, since onCreate reads the user id from the extras with no
     * null check; the single-top flag reuses an instance already on top of the stack instead of
     * creating a second one.
     */
    public static final void start(Context context, long userId) {
        Intent i = new Intent(context, PersonalCenterChannelActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("userId", userId);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getLong returns 0 when the key is absent, so a missing id shows the list for user 0.
        userId = getIntent().getExtras().getLong("userId");

        setLayoutMode(0);
        initTitleBar();
        // The same own-versus-other test is repeated in initTitleBar and getPageName, and each
        // time it asks LoginManager for the current user id.
        if (userId == LoginManager.getInstance().getCurrentUserId()) {
            getListView().setDefaultEmptyMessage(getString(R.string.w8));
        } else {
            getListView().setDefaultEmptyMessage(getString(R.string.kw));
        }

        initEmptyView();

        addDataSource(new MyChannelFragment2(userId, getListView()));
        addDataSource(new JoinedChannelFragment(userId, getListView()));
    }

    private void initTitleBar() {
        getTitleBar().getLeftButton().setOnClickListener(new BackClickListener(this));
        if (userId == LoginManager.getInstance().getCurrentUserId()) {
            getTitleBar().getTitleView().setText(getString(R.string.n6));
        } else {
            getTitleBar().getTitleView().setText(getString(R.string.ns));
        }
        getTitleBar().getTitleView().setTextColor(getResources().getColor(R.color.l));
        getTitleBar().getTitleView().setTextSize(18f);

        if (userId == LoginManager.getInstance().getCurrentUserId()) {
            // The create button is only added for the owner, so another user's list has no way to
            // start channel creation.
            addLeftTextButton(getString(R.string.hu), new CreateChannelClickListener(this));
        }
    }

    private void initEmptyView() {
        View emptyView = View.inflate(this,R.layout.pb,null);
        TextView channelMsgTextView = (TextView) emptyView.findViewById(R.id.eu);
        // This message is set on the inflated empty view, separately from the default empty
        // message chosen in onCreate.
        channelMsgTextView.setText(R.string.mv);

        View discoverButton = emptyView.findViewById(R.id.aj2);
        discoverButton.setOnClickListener(new DiscoverChannelClickListener(this));

        getListView().setEmptyView(emptyView);
        getListView().setEmptyViewEnable(false);
    }

    @Override
    public int getMode() {
        return 1;
    }

    @Override
    public String getPageName() {
        return userId == LoginManager.getInstance().getCurrentUserId() ? "self" : "other";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ConditionalLog.verbose(TAG, "OnDestory");
    }
}
