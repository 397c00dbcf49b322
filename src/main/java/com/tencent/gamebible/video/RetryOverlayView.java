/*
 * Overlay inflated from a layout resource with a message text and a retry button, shown centred in
 * a player layout. Its button restarts playback and dismisses the overlay through
 * RetryClickListener.
 */
package com.tencent.gamebible.video;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.R;

public class RetryOverlayView extends VideoControllerView {

    private TextView messageView;
    private View retryButton;

    @Override
    protected View createView(Context context) {
        View root = View.inflate(context, R.layout.k7, null);
        messageView = (TextView) root.findViewById(R.id.a5a);
        retryButton = root.findViewById(R.id.a5b);
        return root;
    }

    public void show(GameBibleVideoPlayerLayout playerLayout, int code, Object tag) {
        // Checked before attachToLayout, so the click listener is set only on the show where the
        // view was not built yet; later shows keep the listener bound to the first layout.
        boolean first = view == null;
        attachToLayout(playerLayout);
        setGravity(Gravity.CENTER);
        if (first) {
            retryButton.setOnClickListener(new RetryClickListener(this, playerLayout));
        }
    }
}
