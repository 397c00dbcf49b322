/*
 * Shows one game's details: its description, pictures, update time, CP name, version and category
 * chips. The data comes from a TGameAllInfo passed in the launching intent or, when none is
 * passed, from a detail request whose result goes to gameDetailCallback. collectListeners must run
 * after view binding because it configures the bound picture list and description view.
 * bindGameInfo then fills the views from the info, clearing earlier content first.
 */
package com.tencent.gamebible.game.gamedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.ui.widget.recyclerView.BaseRecyclerAdapter;
import com.tencent.component.ui.widget.recyclerView.FriendlyRecyclerView;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.flowlayout.FlowLayout;
import com.tencent.gamebible.game.gamedetail.data.GameDetailData;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameProto.TCategoryInfo;
import com.tencent.gamebible.jce.GameProto.TGameAllInfo;
import com.tencent.gamebible.jce.GameProto.TPicInfo;

import java.util.ArrayList;

public class GameDocActivity extends ActionBarActivity implements GameDetailTextView.OnMaxLineNumChangeListener {

    @Bind(R.id.ui) FriendlyRecyclerView mPicContainor;
    @Bind(R.id.uj) GameDetailTextView mGameBfief;
    @Bind(R.id.um) TextView mGameUpdateTime;
    @Bind(R.id.un) TextView mGameCp;
    @Bind(R.id.ul) TextView mGameVerInfo;
    @Bind(R.id.uq) FlowLayout mGameCategroy;
    @Bind(R.id.uk) ImageView mMoreText;
    @Bind(R.id.uo) TextView mTxtGameCategroy;

    private GameDetailRequest detailRequest;
    private BaseRecyclerAdapter adapter;

    int categoryMarginRight = 0;

    /**
     * URLs of the type-2 pictures, in the same order they are added to the adapter. The list is
     * rebuilt on each bindGameInfo call.
     */
    ArrayList<String> picUrls = new ArrayList<String>();

    /**
     * All four sizes are set from dp values in collectListeners. The two heights size the picture
     * list in bindGameInfo.
     */
    int width250Px = 0;
    int height140Px = 0;
    int landscapeHeightPx = 0;
    int portraitHeightPx = 0;

    private View.OnClickListener categoryClickListener = new CategoryClickListener(this);
    private View.OnClickListener moreClickListener = new ExpandDescClickListener(this);

    public static void start(Context context, long gameId ,TGameAllInfo info) {
        // A null context is ignored. The id and the info travel as extras, and onCreate reads them
        // back with the same keys.
        if (context == null) {
            return;
        }
        final Intent intent = new Intent(context, GameDocActivity.class);
        intent.putExtra("GAME_ID_KEY", gameId);
        intent.putExtra("GAME_INFO_KEY", info);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayoutMode(0);
        setTitle(R.string.k8);
        setContentView(R.layout.f5);
        // Binding has to follow setContentView, and collectListeners relies on the bound views, so
        // these three calls must stay in this order.
        ButterKnife.bind(this);
        collectListeners();
        Intent intent = getIntent();
        TGameAllInfo info = null;
        long gameId = 0;
        if (intent != null) {
            info = (TGameAllInfo)intent.getSerializableExtra("GAME_INFO_KEY");
            gameId = intent.getLongExtra("GAME_ID_KEY", 0);
        }
        // A passed info is shown at once with no network call. Otherwise the detail is requested,
        // with game id 0 when the intent had no id.
        if (info != null) {
            bindGameInfo(info);
        } else {
            detailRequest = new GameDetailRequest();
            detailRequest.requestGameDetail(gameId, gameDetailCallback);
        }
    }

    /**
     * Besides setting up the picture list and the description view, this converts the dp sizes
     * used by bindGameInfo and reads the category chip margin.
     */
    private void collectListeners() {
        categoryMarginRight = (int) getResources().getDimension(R.dimen.a1);
        width250Px = InputMethodUtils.dpToPx(250.0F, this);
        height140Px = InputMethodUtils.dpToPx(140.0F, this);
        landscapeHeightPx = InputMethodUtils.dpToPx(130.0F, this);
        portraitHeightPx = InputMethodUtils.dpToPx(195.0F, this);
        adapter = new GamePictureAdapter(this, this );
        mPicContainor.setLayoutManager(new LinearLayoutManager(this , LinearLayoutManager.HORIZONTAL, false));
        mPicContainor.setAdapter(adapter);
        mPicContainor.setOnItemClickListenner(new PicturePreviewClickListener(this));
        // The list starts at 390 px high. bindGameInfo replaces this with the portrait or
        // landscape height once the info has a picture list.
        mPicContainor.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 390));
        adapter.notifyDataChanged();
        // The description starts collapsed to three lines, and onMaxLineNumChange is registered as
        // the listener for the line limit.
        mGameBfief.setLineNum(3);
        mGameBfief.setOnMaxLineNumChangeListener(this);
    }

    void bindGameInfo(TGameAllInfo info) {
        if (info != null) {
            // Pictures, URLs and category chips are cleared first, so binding again replaces the
            // old content instead of appending to it.
            adapter.clear();
            picUrls.clear();
            mGameCategroy.removeAllViews();
            if (info.stGameBaseInfo != null) {
                java.util.ArrayList<TPicInfo> infos = info.stGameBaseInfo.vecGamePicUrl;
                if (TextUtils.isEmpty(info.stGameBaseInfo.sGameDesc)) {
                    mGameBfief.setText(R.string.k6);
                } else {
                    mGameBfief.setText(Html.fromHtml(info.stGameBaseInfo.sGameDesc));
                }
                mGameUpdateTime.setText(info.stGameBaseInfo.sUpdateTime);
                mGameCp.setText(info.stGameBaseInfo.sCpName);
                if (infos != null) {
                    boolean isPortrait = true;
                    for (TPicInfo picInfo : infos) {
                        // Only pictures whose ePicType is 2 are shown.
                        if (picInfo.ePicType == 2) {
                            adapter.add(picInfo);
                            picUrls.add(picInfo.sPicUrl);
                            // The last type-2 picture decides the orientation. For a 1080x1920
                            // picture (width x height) followed by a 1920x1080 one, the list gets
                            // the 130 dp landscape height. With no type-2 picture it stays
                            // portrait at 195 dp.
                            isPortrait = picInfo.iPicHeight >= picInfo.iPicWidth;
                        }
                    }
                    LinearLayout.LayoutParams params;
                    if (isPortrait) {
                        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, portraitHeightPx);
                    } else {
                        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, landscapeHeightPx);
                    }
                    mPicContainor.setLayoutParams(params);
                }
            }
            // This runs even when stGameBaseInfo is null, so the cleared adapter is redrawn empty.
            adapter.notifyDataChanged();
            if (info.stGameYunYingInfo != null) {
                // The label and the chip layout are hidden together when there are no categories.
                // When stGameYunYingInfo itself is null, their visibility is left as it was.
                if (info.stGameYunYingInfo.vecGameCategory == null || info.stGameYunYingInfo.vecGameCategory.size() <= 0) {
                    mTxtGameCategroy.setVisibility(View.GONE);
                    mGameCategroy.setVisibility(View.GONE);
                } else {
                    mTxtGameCategroy.setVisibility(View.VISIBLE);
                    mGameCategroy.setVisibility(View.VISIBLE);
                    for (TCategoryInfo category : info.stGameYunYingInfo.vecGameCategory) {
                        TextView txt = new TextView(this);
                        txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ac));
                        txt.setTextColor(getResources().getColor(R.color.v));
                        txt.setGravity(Gravity.CENTER);
                        txt.setHeight((int)getResources().getDimension(R.dimen.k0));
                        txt.setText(category.sCategoryName);
                        // The tag carries the category so the shared categoryClickListener can
                        // tell which chip was clicked.
                        txt.setTag(category);
                        txt.setOnClickListener(categoryClickListener);
                        txt.setBackgroundResource(R.drawable.a2q);
                        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                        // Only a right margin is set, which spaces each chip from the next one in
                        // the flow layout.
                        margin.rightMargin = categoryMarginRight;
                        mGameCategroy.addView(txt, margin);
                    }
                }
            }

            if (info.stGameApkInfo != null) {
                mGameVerInfo.setText(info.stGameApkInfo.sVersion);
            }
        }
    }

    public static class PicViewHolder extends RecyclerView.ViewHolder {

        public final GameBibleAsyncImageView image;

        public PicViewHolder(View itemView) {
            super(itemView);
            // The item view must be a GameBibleAsyncImageView, or this cast fails.
            image = (GameBibleAsyncImageView)itemView;
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    /**
     * Field initialisers run when the activity is constructed, so this is already set when
     * onCreate passes it to requestGameDetail.
     */
    private ActivityRequestCallback<GameDetailData> gameDetailCallback = new GameDetailRequestCallback(this, this);

    @Override
    public void onMaxLineNumChange() {
        // Once this is called, the arrow shows and both the arrow and the description respond
        // through moreClickListener. Nothing in this class hides them again.
        mMoreText.setVisibility(View.VISIBLE);
        mMoreText.setOnClickListener(moreClickListener);
        mGameBfief.setOnClickListener(moreClickListener);
    }
}
