/*
 * Shows a user's game files as a horizontal strip of up to six cards under a clickable header.
 * onCreate2 binds the views, creates the loader and a GameFileListAdapter over the gameFiles list,
 * and subscribes to events. startRefresh loads files for userId through dataCallback.
 * updateGameFiles trims gameFiles in place, shows or hides the strip and the more arrow, and
 * passes the list to the adapter. Login and follow events call startRefresh, and onDestroy2
 * unregisters.
 */
package com.tencent.gamebible.personalcenter.label;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseViewFragment;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.jce.GameBible.TMyGameInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.gamefile.GameFileListAdapter;
import com.tencent.gamebible.personalcenter.gamefile.GameFileListLoader;
import com.tencent.gamebible.personalcenter.gamefile.MyGameFileInfo;

import java.util.ArrayList;
import java.util.List;

public class OtherPersonalGameFileViewController extends BaseViewFragment implements EventReceiver {

    /**
     * userId is declared lower down with 0, but field initializers run before this body, so the
     * passed id is the one kept.
     */
    public OtherPersonalGameFileViewController(long userId) {
        this.userId = userId;
    }

    @Bind(R.id.u6)
    RecyclerView recyclerView;

    @Bind(R.id.u4)
    TextView gameNum;

    @Bind(R.id.u5)
    ImageView moreImageView;

    @Bind(R.id.u3)
    RelativeLayout gameHeadView;

    @Bind(R.id.g8)
    TextView gameTitleView;

    private GameFileListAdapter adapter;

    long userId = 0;
    int cardCount = 0;

    List<TMyGameInfo> gameInfos = new ArrayList<>();
    private GameFileListLoader gameFileManager;
    /**
     * The same list object is given to the adapter in onCreate2 and is trimmed in place by
     * updateGameFiles.
     */
    List<MyGameFileInfo> gameFiles = new ArrayList<>();
    ActivityRequestCallback dataCallback = new OtherGameFileRequestCallback(this, this);

    @Override
    protected void onCreate2() {
        super.onCreate2();
        inflateView(R.layout.ey);
        ButterKnife.bind(this, getView());

        gameFileManager = new GameFileListLoader();
        adapter = new GameFileListAdapter(getActivity(), userId, gameFiles);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        EventCenter.getInstance().register(this, "login_manager", 1, 3);
        EventCenter.getInstance().register(this, "follow_game_event", 1, 2);

        gameHeadView.setOnClickListener(new GameFileMoreClickListener(this));

        if (userId == LoginManager.getInstance().getCurrentUserId()) {
            gameTitleView.setText(R.string.jz);
        } else {
            gameTitleView.setText(R.string.jz);
        }
    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        // Uses the current userId and loader, both of which a login event can replace.
        gameFileManager.loadUserGameFiles(userId, dataCallback);
    }

    // Keeps at most six cards; the sixth one is given card type 1
    final void updateGameFiles() {
        // Example: 8 files keep indexes 0 to 5, and index 5 gets cardType 1; 5 files are left as
        // they are and none is marked. The kept cards are written back into the same list object
        // with clear and addAll.
        if (gameFiles.size() >= 6) {
            List<MyGameFileInfo> cards = new ArrayList<>();
            for (int i = 0; i < 6; i ++) {
                if (i == 5) {
                    gameFiles.get(i).cardType = 1;
                }

                cards.add(gameFiles.get(i));
            }

            gameFiles.clear();
            gameFiles.addAll(cards);
        }

        // The more arrow follows the strip: both show when there is at least one file and both
        // hide otherwise.
        if (!gameFiles.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            moreImageView.setVisibility(View.VISIBLE);
        } else {
            moreImageView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        adapter.updateCards(gameFiles);
    }


    @Override
    public void onEvent(Event event) {
        // Login event 1 switches to the current user with a new loader and reloads; event 3 only
        // resets userId to 0.
        if ("login_manager".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    userId = LoginManager.getInstance().getCurrentUserId();
                    gameFileManager = new GameFileListLoader();
                    startRefresh();
                    break;
                case 3:
                    userId = 0;
                    break;
                default:
                    break;
            }
        } else if ("tag_state_changed".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                case 3:
                    startRefresh();
                    break;
                default:
                    break;
            }
        } else if ("follow_game_event".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                case 2:
                    startRefresh();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected void onDestroy2() {
        // Drops this receiver from EventCenter, pairing with the registrations in onCreate2.
        EventCenter.getInstance().unregister(this);
    }
}
