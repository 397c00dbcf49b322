/*
 * Shows a full-window, dimmed pop-up whose banner image comes from a server request. Tapping the
 * close view finishes the pop-up, and so does a failed request.
 */
package com.tencent.gamebible.app.operation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class OperationActivityActivity extends ActionBarActivity {

    private OperationBannerRequest requester;

    private ImageView closeButton;
    GameBibleAsyncImageView banner;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.ao);
        setLayoutMode(1);

        this.requester = new OperationBannerRequest();

        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // The window fills its parent in both directions and dims what lies behind it by 0.55.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.55f);

        this.closeButton = (ImageView) findViewById(R.id.g0);
        this.banner = (GameBibleAsyncImageView) findViewById(R.id.hb);

        this.closeButton.setOnClickListener(new FinishClickListener(this));

        // The request goes last because the callback writes into banner when a result arrives, so
        // banner must already be found. The activity is passed as both owner and Finishable.
        this.requester.requestBanner(new OperationBannerCallback(this, this));
    }


    /**
     * Launches the pop-up from any Context with a plain explicit Intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, OperationActivityActivity.class));
    }
}
