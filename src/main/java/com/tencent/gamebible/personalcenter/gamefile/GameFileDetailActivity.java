/*
 * Shows one user's game file as a card. onCreate reads the user id and a serialized MyGameFileInfo
 * from the intent, binds views, and fills the card and its tag list. It then dims the window
 * behind and plays an opening animation on the card and the close button. Back, or a click on the
 * full-screen layout, runs the reverse animation, and its end listener finishes the activity with
 * no exit transition. The edit button is shown only when the file belongs to the logged-in user,
 * and it opens a channel filter screen for the game.
 */
package com.tencent.gamebible.personalcenter.gamefile;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.ui.widget.image.RoundingConfig;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.channel.friends.filter.ChannelContainFilterActivity;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameBible.TGameTagConfig;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.publish.business.PublishListener;
import com.tencent.gamebible.publish.business.PublishManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger2;

public class GameFileDetailActivity extends ActionBarActivity implements View.OnClickListener {
    GFListViewItemAdapter itemAdapter;
    /**
     * Read from the intent. When it is null, bindInfo fills nothing and the card keeps its layout
     * defaults.
     */
    MyGameFileInfo fileInfo;

    private int position;

    @Bind(R.id.fu)
    AvatarImageView avatarImageView;
    @Bind(R.id.fv)
    TextView nikeName;
    @Bind(R.id.fw)
    TextView signText;
    @Bind(R.id.fs)
    GameBibleAsyncImageView srcImageView;
    @Bind(R.id.fy)
    ListView gameFileListView;
    @Bind(R.id.fz)
    ImageView editTextView;
    @Bind(R.id.fr)
    ImageView bgImageView;
    @Bind(R.id.fp)
    LinearLayout fullScreenLayout;
    @Bind(R.id.fq)
    RelativeLayout gameCardLayout;
    @Bind(R.id.g0)
    ImageView closeImageView;
    @Bind(R.id.ft)
    TextView gameName;

    /**
     * The owner of the shown file, compared with the logged-in id to decide whether the edit
     * button appears. It is 0 when the intent lacks the extra.
     */
    private long userId = 0;

    /**
     * Registered with PublishManager in onCreate and removed again in onDestroy.
     */
    private PublishListener listener = new DetailPublishListener(this);

    /**
     * Does nothing when either the context or gameFileInfo is null. The info travels as a
     * Serializable extra under "game_file_list", which onCreate casts back.
     */
    public static void start(Context context, long userId, MyGameFileInfo gameFileInfo) {
        if (context != null && gameFileInfo != null) {
            Intent intent = new Intent(context, GameFileDetailActivity.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("game_file_list", gameFileInfo);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutMode(1);
        setContentView(R.layout.ad);

        if (getIntent() != null) {
            userId = getIntent().getLongExtra("user_id", 0);
            fileInfo = (MyGameFileInfo) getIntent().getSerializableExtra("game_file_list");
            position = getIntent().getIntExtra("position", 0);
        }
        // Binding must come after setContentView and before bindInfo, which writes into the bound
        // fields. Moving it later would leave those fields null when bindInfo runs.
        ButterKnife.bind(this);

        bindInfo(fileInfo);

        // Stretches the window to fill the screen and dims whatever lies behind it by 0.55.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.55f);

        collectListeners();

        fullScreenLayout.setOnClickListener(this);
        bgImageView.setOnClickListener(this);

        PublishManager.getInstance().addListener(listener);

        scaleAlphaAnimRun(gameCardLayout);
        scaleAlphaAnimRun(closeImageView);

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Animates the value from 0.4 to 1 over 300 ms. FadeScaleUpdateListener receives every frame's
     * value and applies it to the given view. The overshoot interpolator lets the value pass 1
     * briefly before settling.
     */
    public void scaleAlphaAnimRun(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "zhy", 0.4f, 1f).setDuration(300);
        animator.start();
        animator.setInterpolator(new OvershootInterpolator());
        animator.addUpdateListener(new FadeScaleUpdateListener(this, view));
    }

    /**
     * Animates the value from 1 down to 0 in 300 ms without overshoot, and ScaleFadeUpdateListener
     * applies each frame to the view. FinishOnAnimationEndListener finishes the activity once the
     * animation ends.
     */
    public void deduceAlphaAnimRun(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "zhy", 1f, 0f).setDuration(300);
        animator.start();
        animator.addUpdateListener(new ScaleFadeUpdateListener(this, view));
        animator.addListener(new FinishOnAnimationEndListener(this));
    }

    /**
     * Fills the tag list first, then the card visuals from tMyGameInfo.game_file, then the owner's
     * avatar and name from userInfo. Each part checks its own fields, so a partly filled info
     * shows only the parts that are present.
     */
    private void bindInfo(MyGameFileInfo fileInfo) {
        if (fileInfo != null) {
            itemAdapter = new GFListViewItemAdapter(this);
            gameFileListView.setAdapter(itemAdapter);
            itemAdapter.setItems(getTagList());
            itemAdapter.notifyDataSetChanged();

            if (fileInfo != null && fileInfo.tMyGameInfo != null && fileInfo.tMyGameInfo.game_file != null) {
                String tail = fileInfo.tMyGameInfo.game_file.sign;


                // The card background is a rectangle with 12 dp corners, colored from bg_color.
                // The source image gets the same 12 dp radius on all four corners, so its outline
                // matches the card.
                GradientDrawable cardBg = new GradientDrawable();
                cardBg.setCornerRadius(DisplayUtils.dpToPx(12.0f));
                cardBg.setColor(InputMethodUtils.parseColor(fileInfo.tMyGameInfo.bg_color, R.color.l));

                RoundingConfig roundingConfig = new RoundingConfig();
                roundingConfig.setCornerRadii(DisplayUtils.dpToPx(12.0f), DisplayUtils.dpToPx(12.0f),
                        DisplayUtils.dpToPx(12.0f), DisplayUtils.dpToPx(12.0f));

                srcImageView.setRoundingConfig(roundingConfig);
                srcImageView.loadImage(fileInfo.tMyGameInfo.bg_url);
                bgImageView.setImageDrawable(cardBg);
                gameName.setText(fileInfo.tMyGameInfo.game_name);
                // An empty or null sign hides the signature view entirely (GONE), so it takes no
                // space in the layout.
                if (!TextUtils.isEmpty(tail)) {
                    signText.setText(tail);
                    signText.setVisibility(View.VISIBLE);
                } else {
                    signText.setVisibility(View.GONE);
                }
            }

            if (fileInfo != null && fileInfo.tMyGameInfo != null && fileInfo.userInfo != null) {
                avatarImageView.loadAvatar(fileInfo.userInfo.face);
                avatarImageView.setPressedStateOverlay(null);
                nikeName.setText(fileInfo.userInfo.user_name);
            }
        }
    }

    /**
     * The edit button is visible only when the file owner's id equals the logged-in user id. Its
     * click listener is set either way, but a GONE view receives no clicks.
     */
    private void collectListeners() {
        if (editTextView != null) {
            if (userId == LoginManager.getInstance().getCurrentUserId()) {
                editTextView.setVisibility(View.VISIBLE);
            } else {
                editTextView.setVisibility(View.GONE);
            }
            editTextView.setOnClickListener(this);
        }
    }

    /**
     * Copies the file's vt_tag entries into a new list. It returns an empty list when fileInfo,
     * tMyGameInfo, game_file or vt_tag is null, so the adapter is always given a non-null list.
     */
    private List<TGameTagConfig> getTagList() {
        List<TGameTagConfig> tags = new ArrayList<TGameTagConfig>();
        if (null != fileInfo && null != fileInfo.tMyGameInfo && null != fileInfo.tMyGameInfo.game_file) {
            List<TGameTagConfig> taglist = fileInfo.tMyGameInfo.game_file.vt_tag;
            if (null != taglist) {
                for (int i = 0; i < taglist.size(); i++) {
                    tags.add(taglist.get(i));
                }
            }
        }
        return tags;
    }

    @Override
    public void onBackPressed() {
        deduceAlphaAnimRun(gameCardLayout);
        deduceAlphaAnimRun(closeImageView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PublishManager.getInstance().removeListener(listener);
    }

    @Override
    public void onClick(View v) {
        // An edit click opens ChannelContainFilterActivity with this game's id and the value 2,
        // and only when the game info is present.
        if (v == editTextView) {
            if (null != fileInfo && null != fileInfo.tMyGameInfo) {
                ChannelContainFilterActivity.start(this, fileInfo.tMyGameInfo.game_id, 2);
            }
        } else if (v == fullScreenLayout) {
            deduceAlphaAnimRun(gameCardLayout);
            deduceAlphaAnimRun(closeImageView);
        } else if (v == bgImageView) {
            Logger2.debug(new Object[]{"onClick"});
        }
    }
}
