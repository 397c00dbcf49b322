/*
 * Loading overlay for the live player whose label animates trailing dots. createView fixes a base
 * label from the layout text, falling back to a string resource and cutting the text at its first
 * dot. attachToLayout starts a message loop on a Handler that rewrites the label once a second,
 * and dismiss removes every pending message to stop it.
 */
package com.tencent.gamebible.live;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.video.GameBibleVideoPlayerLayout;
import com.tencent.gamebible.video.ProgressLoadingView;

import unnamed.ConditionalLog;

/**
 * 直播loading层控制器<p/>
 */
public class LiveLoadingController extends ProgressLoadingView implements Handler.Callback {
    private static final String TAG = LiveLoadingController.class.getSimpleName();
    private TextView contentTextView;
    private String contentText;

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.is, null);
        contentTextView = (TextView) view.findViewById(R.id.a3d);

        // For example, a layout text of "Loading..." becomes "Loading". A text that starts with a
        // dot is kept whole, since a dotIndex of 0 fails the check.
        contentText = contentTextView.getText().toString().trim();
        if (TextUtils.isEmpty(contentText)) {
            ConditionalLog.debug(TAG, "contentText is empty.");
            contentText = context.getString(R.string.lq);
        }
        int dotIndex = contentText.indexOf(".");
        if (dotIndex > 0) {
            contentText = contentText.substring(0, dotIndex);
        }
        ConditionalLog.debug(TAG, "contentText:" + contentText);
        return view;
    }

    private Handler loadingHandler;

    /**
     * Created lazily, bound to the looper of the thread that first attaches it, with this class as
     * callback.
     */
    private void ensureHandler() {
        if (loadingHandler == null) {
            loadingHandler = new Handler(this);
        }
    }

    /**
     * 停止loading动画
     */
    private void stopLoadingAnimation() {
        if (loadingHandler != null) {
            loadingHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void attachToLayout(GameBibleVideoPlayerLayout playerLayout) {
        super.attachToLayout(playerLayout);
        ensureHandler();
        ConditionalLog.debug(TAG, "show live loading controller.");
        // The first message has arg1 of 0, so the cycle starts with no dots one second after the
        // overlay is shown.
        loadingHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ConditionalLog.debug(TAG, "dismiss live loading controller.");
        stopLoadingAnimation();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                String dot = contentText;
                int count = msg.arg1;
                // arg1 counts frames 0 to 3: frame 0 adds two spaces, frame 1 one dot, frame 2 two
                // dots and frame 3 three dots. At frame 3, count is set to -1 so the increment
                // below wraps it to 0, and spaces pad the shorter frames.
                if (count == 0) {
                    dot += "  ";
                } else if (count == 1) {
                    dot += ".  ";
                } else if (count == 2) {
                    dot += ".. ";
                } else {
                    dot += "...";
                    count = -1;
                }
                count += 1;
                contentTextView.setText(dot);
                Message msgNext = loadingHandler.obtainMessage(0);
                msgNext.arg1 = count;
                // Each frame schedules the next one, so the loop keeps running until dismiss
                // clears the handler.
                loadingHandler.sendMessageDelayed(msgNext, 1000);
            }
            break;
        }
        return false;
    }
}
