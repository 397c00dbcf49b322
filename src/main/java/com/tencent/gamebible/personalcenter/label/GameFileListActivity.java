/*
 * Shows one user's game files, either as a swipeable card stack when there are more than two or as
 * a plain list, with an empty message in place of both when there are none. start puts the user id
 * in the intent, and onCreate reads it back (0 when absent), asks the loader for that user's files
 * with dataCallback, then sets up the title bar and views. showGameFiles picks the display mode
 * and sets visibility so that only one of the overview, list and empty view shows. buildTagText
 * and getTopTags turn a game file's tag configs into display text. The publish listener is added
 * in onCreate and removed in onDestroy, so the two calls must stay paired.
 */
package com.tencent.gamebible.personalcenter.label;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameBible.TGameTagConfig;
import com.tencent.gamebible.jce.GameBible.TTagItem;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.gamefile.GameFileListLoader;
import com.tencent.gamebible.personalcenter.gamefile.MyGameFileInfo;
import com.tencent.gamebible.publish.business.PublishListener;
import com.tencent.gamebible.publish.business.PublishManager;
import com.wirelesspienetwork.overview.views.Overview;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseViewHolder;

/**
 * 档案列表页
 */
public class GameFileListActivity extends ActionBarActivity implements Overview.RecentsViewCallbacks {

    /**
     * Left title-bar button from addLeftButton; visible only when the viewed user is the logged-in
     * user.
     */
    private ImageButton actionButton;
    private View overviewView;
    private TextView emptyView;
    /**
     * Set to true when the card stack is shown; showGameFiles never sets it back to false.
     */
    private boolean overviewShown;
    /**
     * Card stack inside overviewView; null until showOverview first inflates the stub.
     */
    private Overview overview;
    private ListView listView;

    /**
     * A null context is ignored. The id travels under "user_id", the same key onCreate reads it
     * back from.
     */
    public static void start(Context context, long uid) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, GameFileListActivity.class);
        intent.putExtra("user_id", uid);
        context.startActivity(intent);
    }

    /**
     * Whose files are shown; stays 0 when the intent has no "user_id" extra.
     */
    long userId = 0;
    List<MyGameFileInfo> gameFiles = new ArrayList<>();
    GameFileListLoader gameFileManager;
    /**
     * Built at field initialization with this activity, so it exists before onCreate hands it to
     * the loader.
     */
    ActivityRequestCallback dataCallback = new GameFileListRequestCallback(this, null);

    /**
     * The load is requested before setContentView and the view lookups, so its results come back
     * through dataCallback rather than being read here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutMode(2);

        gameFileManager = new GameFileListLoader();

        if (getIntent() != null) {
            userId = getIntent().getLongExtra("user_id", 0);
        }

        gameFileManager.loadUserGameFiles(userId, dataCallback);

        setContentView(R.layout.ae);
        getTitleBar().getBottomLine().setVisibility(View.GONE);

        getTitleBar().setBackgroundColor(getResources().getColor(R.color.f9));
        listView = (ListView) findViewById(R.id.fy);
        emptyView = (TextView) findViewById(R.id.g2);
        getTitleBar().setTitle(R.string.jz);
        getTitleBar().getTitleView().setTextColor(getResources().getColor(R.color.s));
        getTitleBar().getLeftImageButton().setImageResource(R.drawable.ov);

        // eventListener is declared lower in the class, but as a field initializer it is already
        // set when this runs; onDestroy removes it again.
        PublishManager.getInstance().addListener(eventListener);

        actionButton = addLeftButton(R.drawable.sv, new ConfigClickListener(this));
        // INVISIBLE rather than GONE keeps the button's space in the title bar on other users'
        // pages.
        if (userId == LoginManager.getInstance().getCurrentUserId()) {
            actionButton.setVisibility(View.VISIBLE);
        } else {
            actionButton.setVisibility(View.INVISIBLE);
        }
        IntentFilter f = new IntentFilter();
        f.addAction(Intent.ACTION_SCREEN_OFF);
        f.addAction(SearchManager.INTENT_GLOBAL_SEARCH_ACTIVITY_CHANGED);
    }

    /**
     * A ViewStub can be inflated only once, so later calls just make the inflated view visible
     * again; only the first call looks up the card stack and wires its callbacks to this activity.
     */
    private void showOverview() {
        if (overviewView != null) {
            overviewView.setVisibility(View.VISIBLE);
        } else {
            ViewStub overviewStub = (ViewStub) findViewById(R.id.g1);
            overviewView = overviewStub.inflate();
            overview = (Overview) overviewView.findViewById(R.id.hj);
            overview.setCallbacks(this);
        }
    }

    /**
     * Does nothing before the first showOverview, as there is no inflated view to hide yet.
     */
    private void hideOverview() {
        if (overviewView != null) {
            overviewView.setVisibility(View.GONE);
        }
    }

    /**
     * setIntent makes getIntent return the new intent, but userId is read only in onCreate, so
     * this alone does not load another user's files.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Null input leaves the screen as it is. Example: 3 files exceed 2 and go to the card stack,
     * while 1 or 2 files go to the list.
     */
    void showGameFiles(List<MyGameFileInfo> gameFiles) {
        if (gameFiles == null) {
            return;
        }

        if (gameFiles.size() > 2) {
            this.showOverview();

            overviewShown = true;

            GameFileListAdapter adapter = new GameFileListAdapter(this, gameFiles, gameFiles);
            overview.setVisibility(View.VISIBLE);
            overview.setTaskStack(adapter);
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        } else {
            if (this.gameFiles.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                this.hideOverview();
                listView.setVisibility(View.GONE);
            } else {
                this.hideOverview();
                listView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);

                // A new adapter, bound to userId, is created on every call and receives the items
                // after it is attached.
                MyGameFileAdapter adapter = new MyGameFileAdapter(this, userId);
                if (listView != null) {
                    listView.setAdapter(adapter);
                    adapter.setItems(gameFiles);
                }
            }

        }
    }

    /**
     * 构建标签数据的字符串
     */
    SpannableString buildTagText(TGameTagConfig tag) {
        // Example: group "Rank" with tags A and B gives "Rank: A、B"; with input "Gold" it gives
        // "Rank: Gold", since a non-empty input is used instead of the tag list.
        if ((tag == null)) {
            return null;
        }
        String fullString = tag.group_name + ": ";

        if (!TextUtils.isEmpty(tag.input)) {
            fullString += tag.input;
        } else {
            if ((tag != null) && (tag.vt_value != null) && (!tag.vt_value.isEmpty())) {

                Iterator it_tag = tag.vt_value.iterator();
                String tagInfo = "";

                while (it_tag.hasNext()) {
                    TTagItem data = (TTagItem) it_tag.next();

                    tagInfo = data.tag_name + "、";

                    fullString += tagInfo;

                }

                // Every tag is followed by "、", so the last separator is cut off: "Rank: A、B、"
                // becomes "Rank: A、B".
                if (fullString.contains("、")) {
                    fullString = fullString.substring(0, fullString.lastIndexOf("、"));
                }

            }
        }

        if (!TextUtils.isEmpty(fullString)) {
            SpannableString resultString = new SpannableString(fullString);
            // The bold span covers the group name and its colon: for "Rank" it runs from 0 to 5,
            // leaving the space and the values in normal weight.
            resultString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, tag.group_name.length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return resultString;
        }

        return null;

    }

    /**
     * 获取前几个标签，最多三个
     */
    List<TGameTagConfig> getTopTags(MyGameFileInfo gameFile) {
        // A new list is returned on each call, empty when the file, its info, its game_file or its
        // tag list is null. 5 tags give the first 3, 3 tags give all 3 and 2 give 2, so the result
        // never holds more than three.
        List<TGameTagConfig> tags = new ArrayList<>();

        if ((gameFile == null) || (gameFile.tMyGameInfo == null) || (gameFile.tMyGameInfo.game_file == null)) {
            return tags;
        }

        List<TGameTagConfig> resourceData = gameFile.tMyGameInfo.game_file.vt_tag;

        if (resourceData == null) {
            return tags;
        }

        if (resourceData.size() >= 4) {
            for (int index = 0; index < 3; index++) {
                tags.add(resourceData.get(index));
            }
        } else {
            for (int index = 0; index < resourceData.size(); index++) {
                tags.add(resourceData.get(index));
            }
        }

        return tags;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in onCreate.
        PublishManager.getInstance().removeListener(eventListener);
    }

    @Override
    public void onAllCardsDismissed() {
    }

    @Override
    public void onCardDismissed(int index) {
    }

    @Override
    public void onTrimMemory(int level) {
    }

    private PublishListener eventListener = new PublishCallback(this);


    /**
     * Caches the views of one game-file row, looked up once by id from the row view.
     */
    static class GameFileViewHolder extends BaseViewHolder<View, MyGameFileInfo> {
        AvatarImageView avatarView;
        TextView nameView;
        TextView timeView;
        ImageView badgeView;
        GameBibleAsyncImageView coverView;
        ImageView arrowView;
        TextView tagView;
        TextView countView;
        TextView sizeView;
        TextView dateView;

        public GameFileViewHolder(View view) {
            super(view);
            avatarView = (AvatarImageView) view.findViewById(R.id.fu);
            nameView = (TextView) view.findViewById(R.id.fv);
            timeView = (TextView) view.findViewById(R.id.fw);
            badgeView = (ImageView) view.findViewById(R.id.fr);
            coverView = (GameBibleAsyncImageView) view.findViewById(R.id.fs);
            arrowView = (ImageView) view.findViewById(R.id.fz);
            tagView = (TextView) view.findViewById(R.id.ft);
            countView = (TextView) view.findViewById(R.id.wh);
            sizeView = (TextView) view.findViewById(R.id.wi);
            dateView = (TextView) view.findViewById(R.id.wj);
        }
    }
}
