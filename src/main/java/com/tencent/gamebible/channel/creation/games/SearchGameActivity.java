/*
 * A screen for finding a game by typed text and returning it to the caller. SearchTextWatcher
 * watches the typing, and the clear button empties the field. SearchGameLoadCallback fills the
 * adapter with results. Choosing a row calls onGameSelected, which returns the game as a
 * parcelable extra under __result_game_info__ and finishes; SelectGameActivity reads that key when
 * its request-code-1 result arrives.
 */
package com.tencent.gamebible.channel.creation.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.channel.creation.CreateChannelManager;
import com.tencent.gamebible.channel.creation.SimpleGameInfo;
import com.tencent.gamebible.core.base.ActivityRequestCallback;

import java.util.List;

public class SearchGameActivity extends ActionBarActivity implements GameSelectListener {
    CreateChannelManager gameManager;
    EditText searchInput;
    private ListView resultList;
    SimpleGameAdapter adapter;
    private ImageView clearButton;

    /**
     * Does nothing for a null activity. The result comes back to that activity's onActivityResult
     * with the given request code.
     */
    public static void startForResult(Activity activity, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(new Intent(activity, SearchGameActivity.class), requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.bj);
        gameManager = new CreateChannelManager();

        searchInput = (EditText) findViewById(R.id.di);
        resultList = (ListView) findViewById(R.id.k9);
        clearButton = (ImageView) findViewById(R.id.k8);

        adapter = new SimpleGameAdapter(this);

        setActionBarTitle("选择关联的游戏");
        resultList.setAdapter(adapter);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        clearButton.setOnClickListener(new ClearSearchClickListener(this));
    }

    @Override
    public void finish() {
        super.finish();
        // Hides the keyboard on every finish, including the one after a selection.
        InputMethodUtils.hideSoftInput(this, searchInput);
    }

    @Override
    public void onGameSelected(SimpleGameInfo game) {
        Intent data = new Intent();
        // The cast requires the game to be Parcelable at runtime; if it is not, a
        // ClassCastException is thrown here.
        data.putExtra("__result_game_info__", (Parcelable) game);
        setResult(RESULT_OK, data);
        finish();
    }

    ActivityRequestCallback<List<SimpleGameInfo>> loadCallback = new SearchGameLoadCallback(this, this);
}
