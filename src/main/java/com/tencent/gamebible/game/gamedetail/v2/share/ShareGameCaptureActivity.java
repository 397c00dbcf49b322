/*
 * Screen that shows a shareable game card and lets the user save it or send it to one of four
 * share targets. start packs the game id, name and icon into the intent, and ShareView reads them
 * back. onCreate inflates the layout, then wires the title bar, the share view and the share
 * buttons. Share buttons are hidden depending on which apps are installed and what the sharing SDK
 * supports. All four buttons share one ShareItemClickListener.
 */
package com.tencent.gamebible.game.gamedetail.v2.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.share.wxshare.ShareAppUtil;
import com.tencent.gamebible.wxapi.WeChatShareManager;

import unnamed.Logger2;

public class ShareGameCaptureActivity extends ActionBarActivity
{

    protected ShareView shareView;
    private View.OnClickListener itemClickListener = new ShareItemClickListener(this);

    public static void start(Context ctx, long gameId, String gameName, String gameIcon) {
        Logger2.log(new Object[]{"分享的参数：gameId>>" + gameId + " gameName>>>" + gameName + "gameIcon>>" + gameIcon});
        Intent i = new Intent(ctx, ShareGameCaptureActivity.class);
        // These keys must match the ones read in ShareView.setData.
        i.putExtra("gid", gameId);
        i.putExtra("gname", gameName);
        i.putExtra("gicon", gameIcon);
        // A non-activity context has no task to launch into, so FLAG_ACTIVITY_NEW_TASK is required
        // there.
        if (!(ctx instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        ctx.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b1);

        collectListeners();
    }

    private void collectListeners() {
        getTitleBar().setVisibility(View.VISIBLE);
        getTitleBar().setTitle("分享游戏截图");
        getTitleBar().addLeftTextButton("保存", new SaveClickListener(this));
        shareView = (ShareView)findViewById(R.id.io);
        shareView.setData(getIntent().getExtras());

        View sessionView = findViewById(R.id.ae2);
        View qqView = findViewById(R.id.ae0);
        View qzoneView = findViewById(R.id.adz);
        View timelineView = findViewById(R.id.ae1);
        View emptyHintView = findViewById(R.id.ip);

        boolean anyPlatformOk =true;
        // Counts down once for each missing app; reaching 0 means both checks failed, so the empty
        // hint is shown. With one app missing, the count stays at 1 and the hint stays hidden.
        int maxSelectionCount = 2;

        if(!ShareAppUtil.isQQInstalled(this)) {
            timelineView.setVisibility(View.GONE);
            sessionView.setVisibility(View.GONE);
            if(0==--maxSelectionCount)
                anyPlatformOk = false;
        }
        if(!ShareAppUtil.isWeChatInstalled(this)){
            qqView.setVisibility(View.GONE);
            qzoneView.setVisibility(View.GONE);
            if(0==--maxSelectionCount){
                anyPlatformOk = false;
            }
        }
        // no share platform is available
        if(!anyPlatformOk)
            emptyHintView.setVisibility(View.VISIBLE);
        sessionView.setOnClickListener(itemClickListener);
        qqView.setOnClickListener(itemClickListener);
        qzoneView.setOnClickListener(itemClickListener);
        timelineView.setOnClickListener(itemClickListener);

        // Registration comes before the support checks below, which may hide further views after
        // the install checks.
        WeChatShareManager.getInstance().register(getApplicationContext());
        if (!WeChatShareManager.getInstance().isSdkSupported()) {
            qqView.setVisibility(View.GONE);
        }
        if (!WeChatShareManager.getInstance().isTimelineSupported()) {
            qzoneView.setVisibility(View.GONE);
        }
    }



}
