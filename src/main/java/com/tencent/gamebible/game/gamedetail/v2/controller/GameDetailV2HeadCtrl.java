/*
 * Builds the header row of the game detail list and fills it when detail data arrives. onCreate2
 * inflates the header layout, wraps it in a single-view adapter and binds the fields, but installs
 * a null adapter so the row stays hidden. onDataLoaded chooses an image or a video background from
 * bgType and fills the icon, name and recommendation text. It also wires the share and download
 * buttons, and only then installs the adapter. The video layout comes from the caller and is only
 * toggled and fed here.
 */
package com.tencent.gamebible.game.gamedetail.v2.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.ui.widget.image.RoundingConfig;
import com.tencent.component.ui.widget.recyclerView.SingleViewAdapter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.RecyclerItemDelegate;
import com.tencent.gamebible.downloadbtn.DownloadBtn;
import com.tencent.gamebible.game.gamedetail.v2.GameDetailListener;
import com.tencent.gamebible.game.gamedetail.v2.data.GameDetailDataV2;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;

public class GameDetailV2HeadCtrl extends RecyclerItemDelegate implements GameDetailListener {

    @Bind(R.id.ail)
    GameBibleAsyncImageView mPicBg;
    @Bind(R.id.fc)
    GameBibleAsyncImageView mGameIcon;
    @Bind(R.id.ft)
    TextView mGameName;
    @Bind(R.id.aim)
    TextView mGameRecTxt;
    @Bind(R.id.ain)
    View mShareBtn;
    @Bind(R.id.aio)
    DownloadBtn mDownloadBtn;

    private View rootView;
    private GameBibleVideoPlayerLayout videoLayout;
    private SingleViewAdapter holder;

    public GameDetailV2HeadCtrl(GameBibleVideoPlayerLayout videoLayout) {
        this.videoLayout = videoLayout;
    }

    @Override
    protected void onCreate2() {
        rootView = View.inflate(getActivity(), R.layout.p3, null);

        holder = new SingleViewAdapter(rootView);
        // Binding has to follow the inflate, because the @Bind fields are looked up inside
        // rootView.
        ButterKnife.bind(this, rootView);
        setAdapter(null);
    }

    @Override
    public void onDataLoaded(final GameDetailDataV2 data) {
        if (data != null) {
            // Only bgType 2 shows a picture; any other value, including 0, takes the video branch.
            if (data.bgType == 2) { // 图片
                mPicBg.setVisibility(View.VISIBLE);
                mPicBg.setForeground(null);
                mPicBg.loadImage(data.bgUrl);
                videoLayout.setVisibility(View.GONE);
            } else {  // 视频
                // INVISIBLE rather than GONE keeps the image view's space in the layout while the
                // video shows.
                mPicBg.setVisibility(View.INVISIBLE);
                videoLayout.setVisibility(View.VISIBLE);

                videoLayout.setCover(data.bgUrl);
                videoLayout.setSource(null, data.videoUrl, true);
            }

            mGameIcon.loadImage(data.iconUrl);
            mGameIcon.setForeground(null);
            mGameIcon.setRoundingConfig(RoundingConfig.fromCornerRadius(DisplayUtils.dpToPx(getActivity(), 4F)));
            mGameName.setText(data.gameName);
            mGameRecTxt.setText(data.recText);
            // A fresh listener is set on every load, so sharing always uses the most recently
            // loaded data.
            mShareBtn.setOnClickListener(new ShareClickListener(this, data));
            // Installing the holder now makes the header appear only once data exists; a null data
            // object leaves it hidden.
            setAdapter(holder);

            mDownloadBtn.setDownloadInfo(data.toDownLoadInfo());
        }

    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }
}
