/*
 * Frame layout that shows the shareable game card, fills it from intent extras and can write it
 * out as a JPEG. Each constructor inflates the layout and rounds the icon. setData stores the game
 * fields, shows the icon and name, and requests share info through GameShareInfoLoader, with
 * ShareInfoCallback as the receiver. Saving and each share method post a task to ThreadPool after
 * 200 ms. saveBitmap, reached through createSavePath, captures vShareContent from its drawing
 * cache.
 */
package com.tencent.gamebible.game.gamedetail.v2.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.ui.widget.image.RoundingConfig;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import unnamed.DiskCache;
import unnamed.Logger2;
import unnamed.ViewBinder2;

public class ShareView extends FrameLayout 
{
    @Bind(R.id.wm)
    protected ViewGroup vShareContent;

    @Bind(R.id.wn)
    protected AsyncImageView vGameBackground;
    @Bind(R.id.wq)
    protected AsyncImageView vDownloadQrcode;
    
    @Bind(R.id.fc)
    protected AsyncImageView vGameIcon;
    @Bind(R.id.ft)
    protected TextView vGameName;
    @Bind(R.id.wo)
    protected TextView vGameDes;
    @Bind(R.id.wp)
    protected TextView vUser;

    private String gameIcon;
    private long gameId;
    private String gameName;
    private GameShareInfoLoader sharePresenter = new GameShareInfoLoader();
    private ActivityRequestCallback<GameShareInfoLoader.GameShareInfo> gameCallback = new ShareInfoCallback(this, null);

    public ShareView(Context context)
    {
        super(context);
        initLayout();
    }

    public ShareView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initLayout();
    }

    public ShareView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initLayout();
    }

    /**
     * The views must already be bound, which every constructor ensures. A missing gid extra gives
     * 0, and a missing gname or gicon gives null.
     */
    public void setData(Bundle extra) {
        gameId = extra.getLong("gid");
        gameName = extra.getString("gname");
        gameIcon = extra.getString("gicon");

        vGameIcon.loadImage(gameIcon);
        vGameName.setText(gameName);
        loadGameDetail();
    }

    public void saveCapture() {
        //disable to remove the cursor
        vGameDes.clearFocus();
        vGameDes.setCursorVisible(false);
        InputMethodUtils.hideSoftInput(getContext());
        // The save runs as a task 200 ms later rather than inline. The cursor stays hidden until
        // the description is tapped again.
        ThreadPool.postDelayed(new SaveScreenshotTask(this), 200);
    }

    private void initLayout()
    {
        // The rounding setup below uses vGameIcon, so it must come after this bind call.
        ViewBinder2.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.fm, this));
        RoundingConfig config = new RoundingConfig();
        config.setRadius(16);
        vGameIcon.setRoundingConfig(config);
    }

    private void loadGameDetail() {
        sharePresenter.loadShareInfo(gameId, gameCallback);
    }
    final String createSavePath() {
        // Each call names a new disk-cache file with a random UUID, so earlier captures are not
        // overwritten. It returns saveBitmap's result, which is null if saving failed.
        return saveBitmap(DiskCache.getInstance(getContext().getApplicationContext()).getFile(UUID.randomUUID().toString(), true).getAbsolutePath());
    }
    @OnClick(R.id.wo)
    public void onClick(View v) {
        // Tapping the description shows its cursor again, undoing the hiding done in saveCapture.
        if (v == vGameDes) {
            vGameDes.setCursorVisible(true);
        }
    }
    final String saveBitmap(String filepath) {
        String filePathReturn = null;
        // The drawing cache is built to get a bitmap of the content group; both branches disable
        // and destroy it afterwards, so each save rebuilds it from the current view state.
        vShareContent.setDrawingCacheEnabled(true);
        vShareContent.buildDrawingCache();
        Bitmap cacheBitmap = vShareContent.getDrawingCache();
        if (cacheBitmap != null) {
            File savePicture = new File(filepath);
            FileOutputStream fileStream = null;
            try {
                fileStream = new FileOutputStream(savePicture);
                // Written as JPEG at quality 90. The path is set only after the write and flush
                // succeed, so any exception leaves the return value null.
                cacheBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileStream);
                fileStream.flush();
                fileStream.close();
                filePathReturn = savePicture.getAbsolutePath();
                Logger2.logFormat("已经保存: " + filePathReturn, new Object[0]);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                vShareContent.setDrawingCacheEnabled(false);
                vShareContent.destroyDrawingCache();
                if (null != fileStream) {
                    try {
                        fileStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            vShareContent.setDrawingCacheEnabled(false);
            vShareContent.destroyDrawingCache();
        }

        return filePathReturn;
    }

    /**
     * Each share method posts its task after 200 ms and returns at once, giving the caller no
     * result.
     */
    public void shareToWxSession() {
        ThreadPool.postDelayed(new ShareViaAppTask(this), 200);
    }

    public void shareToWxTimeline() {
        ThreadPool.postDelayed(new ShareViaActivityTask(this), 200);
    }

    public void shareToQq() {
        ThreadPool.postDelayed(new ShareViaTypeTask(this), 200);
    }

    public void shareToQzone() {
        ThreadPool.postDelayed(new ShareViaTypeAltTask(this), 200);
    }

}
