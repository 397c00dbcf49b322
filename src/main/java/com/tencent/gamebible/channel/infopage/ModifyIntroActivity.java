/*
 * Edits a channel's introduction. The text comes in through the "channel_intro" intent extra,
 * together with "channel_id". A live character counter turns to the alert color at 140 characters.
 * The action-bar "完成" button sends the text with all spaces removed, through the
 * ChannelInfoManager requester. ModifyIntroCallback returns the edited text to the caller and
 * closes the screen.
 */
package com.tencent.gamebible.channel.infopage;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;

import unnamed.ChannelInfoManager;

public class ModifyIntroActivity extends ActionBarActivity implements View.OnClickListener {
    EditText introEdit;
    TextView countText;
    private long channelId;
    private String channelIntro;
    private ChannelInfoManager requester;

    /**
     * Built when the field is initialized, with this activity as both target and Finishable, so it
     * exists before onCreate runs.
     */
    private ActivityRequestCallback callback = new ModifyIntroCallback(this, this);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.bx);
        setupActionBar();
        requester = new ChannelInfoManager();

        introEdit = (EditText) findViewById(R.id.mt);
        countText = (TextView) findViewById(R.id.mu);
        // Defaults to -1 when the extra is missing, and that value is then sent with the update.
        channelId = getIntent().getLongExtra("channel_id", -1);
        channelIntro = getIntent().getStringExtra("channel_intro");
        if (channelIntro != null) {
            introEdit.setText(channelIntro);
            // Places the cursor after the preset text so typing continues at its end.
            introEdit.setSelection(introEdit.getText().toString().length());
        }

        // Sets the counter once here; after that the watcher added at the end keeps it current.
        if (introEdit.getText() != null) {
            countText.setText(String.format(getResources().getString(
                    R.string.gc), introEdit.getText()
                            .toString().length()));
        } else {
            countText.setText(String.format(getResources().getString(
                    R.string.gc), 0));
        }
        updateCountColor();
        introEdit.addTextChangedListener(new IntroTextWatcher(this));
    }

    private void setupActionBar() {
        setActionBarTitle("频道介绍");
        getTitleBar().addLeftTextButton("完成", this);
    }

    /**
     * Package-visible so IntroTextWatcher can call it. The null checks guard calls that come
     * before the views are found.
     */
    final void updateCountColor() {
        if (countText == null || introEdit == null)
            return;
        // 140 characters or more uses one color, fewer uses the other; for example, 139 characters
        // keeps the normal color and 140 switches it.
        if (introEdit.getText().toString().length() >= 140) {
            countText.setTextColor(getResources().getColor(R.color.l));
        } else {
            countText.setTextColor(getResources().getColor(R.color.q));
        }
    }

    public void onClick(View v) {
        // Only space characters are removed, so "a b" is sent as "ab" and a text of only spaces
        // becomes empty.
        String introduction = introEdit.getText().toString()
                .replaceAll(" ", "");

        // Empty text after stripping shows a hint toast and sends nothing.
        if (!introduction.equals("")) {
            requester.updateChannelName(channelId, introduction, callback);
        } else {
            this.showToastRes(R.string.gd);
        }
    }
}
