/*
 * A fragment offering three entry actions for a live broadcast: a rules web page, a camera
 * broadcast and a game broadcast. The three ids given to the constructor are kept in fields and in
 * the argument bundle. The content view reloads them from the bundle before inflating the layout
 * and binding the click handlers.
 */
package com.tencent.gamebible.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.tencent.component.app.BaseFragment;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.MessageDialog;
import com.tencent.gamebible.live.host.MyCameraLiveActivity;
import com.tencent.gamebible.webview.WebViewActivity;

import unnamed.ViewBinder2;

public class LiveEntryFragment extends BaseFragment {
    long tvId;
    long anchorId;
    long roomId;

    public LiveEntryFragment() {
    }

    /**
     * Storing the ids in the arguments lets a fragment rebuilt through the no-argument constructor
     * recover them.
     */
    public LiveEntryFragment(long tvId,long anchorId, long roomId) {
    	this.tvId = tvId;
    	this.anchorId = anchorId;
    	this.roomId = roomId;
    	Bundle args = new Bundle();
    	args.putLong("tv_id", tvId);
    	args.putLong("anchor_id", anchorId);
    	args.putLong("room_id", roomId);
    	setArguments(args);
    }
	@Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// Read back from the arguments, which outlive a recreation of the fragment.
    	if (getArguments() != null) {
    		tvId = getArguments().getLong("tv_id");
    		anchorId = getArguments().getLong("anchor_id");
    		roomId = getArguments().getLong("room_id");
    	}
    	View view = View.inflate(getContext(), R.layout.k3, null);
        ViewBinder2.bind(this,view);
    	return view;
    }
	
	@OnClick(R.id.a55)
	void viewRule(){
		WebViewActivity.launch(getContext(), "http://live.example/html/live_rule.shtml",
				"主播规则");
	}
	
	@OnClick(R.id.a53)
	void startLiveCamare(){
		// With no network, a one-button dialog is shown and the camera screen is not opened.
		if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            new MessageDialog.Builder(getActivity())
                    .setTitle2("当前网络已经断开")
                    .setNeutralButton("确定", new DismissDialogListener(this))
                    .create()
                    .show();

            return;
        }
		// The ids are passed on as tv id, room id, then anchor id, which differs from this class's
		// constructor order.
		MyCameraLiveActivity.start(getActivity(),this.tvId,this.roomId,this.anchorId);
	}
	
	@OnClick(R.id.a54)
	void startLiveGame(){
	}
}
