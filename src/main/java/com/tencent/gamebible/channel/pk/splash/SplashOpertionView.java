/*
 * Splash overlay that shows a cached record's image, gif or video over its background color, with
 * a countdown progress bar. setSplashChannleInfo schedules message 80 after lastTime milliseconds
 * and starts the bar with the same value. Tapping the media or the close view cancels that message
 * and asks the hosting SplashActivity to jump on, passing the link url on enter and null on close,
 * then reports the event. Clicks do nothing when the host is not a SplashActivity.
 */
package com.tencent.gamebible.channel.pk.splash;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.home.SplashActivity;
import com.tencent.gamebible.sticker.decals.down.CircleProgressBar;

import java.io.File;

import pl.droidsonroids.gif.GifImageView;

import unnamed.AccessReportManager;
import unnamed.ViewBinder2;

public class SplashOpertionView extends FrameLayout {
    @Bind(R.id.yx)
    protected AsyncImageView vImageView;
    @Bind(R.id.ae9)
    protected CircleProgressBar vProgressBar;
    @Bind(R.id.ae7)
    protected GifImageView vGifView;
    @Bind(R.id.a8m)
    protected View vClose;
    @Bind(R.id.w6)
    protected VideoView vVideoView;

    private SplashOpertion opertion;

    /**
     * Built on the main looper, so the delayed message is handled on the UI thread whichever
     * thread created the view.
     */
    private Handler handler = new SplashCloseHandler(this, Looper.getMainLooper());

    public SplashOpertionView(Context context) {
        super(context);

        inflateView();
    }

    public SplashOpertionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateView();
    }

    public SplashOpertionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflateView();
    }

    /**
     * Every constructor inflates the layout into this frame before anything else touches the bound
     * views.
     */
    private void inflateView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.ng, this);

        ViewBinder2.bind(this, view);
    }

    public void setSplashChannleInfo(SplashOpertion opertion2) {
        opertion = opertion2;
        // The record must be non-null. A lastTime of 3000 delays the message by three seconds, and
        // the bar receives the same value.
        handler.sendEmptyMessageDelayed(80, opertion.lastTime);

        vProgressBar.setProgress(0);
        vProgressBar.startAnimation(opertion.lastTime, 0);

        setBackgroundColor(InputMethodUtils.parseColor(opertion2.background, Color.WHITE));

        // sourceType chooses the visible view: 0 loads the image from savePath, 1 shows the gif
        // file, and 2 plays the video file. Any other value leaves visibility unchanged.
        switch (opertion.sourceType) {
            case 0:
                vImageView.setAsyncImageUrl(opertion.savePath);
                vImageView.setVisibility(View.VISIBLE);
                vGifView.setVisibility(View.GONE);
                vVideoView.setVisibility(View.GONE);
                break;

			case 1:
                vGifView.setImageURI(Uri.fromFile(new java.io.File(opertion.savePath)));
                vImageView.setVisibility(View.GONE);
                vGifView.setVisibility(View.VISIBLE);
                vVideoView.setVisibility(View.GONE);
                break;

            case 2:
                vImageView.setVisibility(View.GONE);
                vGifView.setVisibility(View.GONE);
                vVideoView.setVisibility(View.VISIBLE);
                vVideoView.setVideoPath(opertion.savePath);
                vVideoView.setFocusable(true);
                vVideoView.setFocusableInTouchMode(true);
                // The listeners are attached before start, so errors and preparation reach this
                // view from the first frame.
                vVideoView.setOnErrorListener(new SplashVideoErrorListener(this));
                vVideoView.setOnPreparedListener(new SplashVideoPreparedListener(this));
                vVideoView.start();
                vVideoView.setBackgroundColor(getResources().getColor(R.color.f9));
                break;
			default:
				break;

		}
    }

    @OnClick({R.id.yx, R.id.ae7, R.id.w6, R.id.ae8})
    protected void onEnterClick(View v) {
        // Taps before any record is set are ignored.
        if (opertion == null) {
            return;
        }

        Context context = getContext();
        if (context instanceof SplashActivity) {
            SplashActivity activity = (SplashActivity) context;

            // Removing message 80 keeps the scheduled timeout from running after this jump.
            handler.removeMessages(80);

            activity.jumpToChannelDelayed(0, opertion.schemaUrl);

            AccessReportManager.getBeaconReporter().reportCustomEvent("splash_screen_ads", "splash_ads_url_click");
        }
    }

    @OnClick(R.id.a8m)
    protected void onCloseClick(View v) {
        Context context = getContext();
        if (context instanceof SplashActivity) {
            SplashActivity activity = (SplashActivity) context;

            handler.removeMessages(80);

            // Only the close path cancels the bar's animation; the enter path leaves it running.
            vProgressBar.cancelAnimation();

            activity.jumpToChannelDelayed(0, null);

            AccessReportManager.getBeaconReporter().reportCustomEvent("splash_screen_ads", "splash_skip_button");
        }
    }
}
