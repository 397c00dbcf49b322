/*
 * Shows an overlay over the live room that plays a tip animation on each tap and forwards
 * touch-down positions to LiveRoomActivity. The click and touch listeners sit on the same root
 * view, and the touch listener returns false, so taps still reach onClick. Message 201 goes to
 * TipOverlayHandler half a second after the last tap; onDestroy stops the animation and removes
 * any pending 201.
 */
package com.tencent.gamebible.live;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamebible.R;

import unnamed.ViewAnimationController;

public class TipOverlayFragment extends Fragment implements View.OnClickListener {

    ViewAnimationController tipAnimator;

    View tipView;

    /**
     * Bound to the looper of the thread that creates the fragment.
     */
    private Handler handler = new TipOverlayHandler(this, Looper.myLooper());

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.tipAnimator.start();
        this.tipView.setVisibility(View.VISIBLE);
        // Removing first means rapid taps restart the 500 ms delay instead of queuing several
        // messages.
        this.handler.removeMessages(201);
        this.handler.sendEmptyMessageDelayed(201, 500L);
    }

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ij, container, false);
        view.setOnClickListener(this);
        this.tipView = view.findViewById(R.id.a2n);
        this.tipAnimator = new ViewAnimationController(this.tipView);
        view.setOnTouchListener(new LiveRoomTouchListener2(this));
        return view;
    }

    @Override // android.support.v4.app.Fragment
    public void onDestroy() {
        // Stops the animation before super.onDestroy() runs.
        this.tipAnimator.stop();
        this.handler.removeMessages(201);
        super.onDestroy();
    }
}
