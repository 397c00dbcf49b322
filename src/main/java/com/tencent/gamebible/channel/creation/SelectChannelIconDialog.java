/*
 * A dialog fragment that lets the user choose a channel icon from a grid, a camera capture or an
 * album picture. showIconDialog stores the listener, fills the grid from the manager's cached
 * icons and starts a load whose callback also sets the items; then it shows the dialog. Camera and
 * album results arrive in onActivityResult and go through the crop screen, and the cropped URL
 * becomes a new ChannelIcon. Grid taps and cropped pictures both end in onIconPicked, which
 * notifies the listener and dismisses.
 */
package com.tencent.gamebible.channel.creation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.tencent.component.ui.widget.DebouncedClickListener;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.picture.CaptureImageActivity;
import com.tencent.gamebible.picture.PhotoCropActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AsyncListAdapter;

public class SelectChannelIconDialog extends DialogFragment {
    private OnIconSelectedListener listener;

    private CreateChannelManager channelManager = new CreateChannelManager();

    /**
     * The request code for the capture screen. Crop and album results are matched by the literal
     * codes 1 and 100 instead.
     */
    private int captureRequestCode = 101;

    private View rootView;
    /**
     * Package-visible so that PickIconClickListener can tell the camera button from the album
     * button by reference.
     */
    View cameraButton;
    private View albumButton;

    public interface OnIconSelectedListener {
        void onIconSelected(ChannelIcon icon);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so listeners are set only on the first call; window settings
        // are applied to each new dialog.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.c4, null);
            cameraButton = rootView.findViewById(R.id.nl);
            albumButton = rootView.findViewById(R.id.nk);
            cameraButton.setOnClickListener(clickListener);
            albumButton.setOnClickListener(clickListener);

            GridView gridView = (GridView) rootView.findViewById(R.id.nm);
            gridView.setAdapter(iconAdapter);
            gridView.setOnItemClickListener(itemClickListener);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    /**
     * Shared with ChannelIconLoadCallback and ChannelIconItemClickListener, which set and read its
     * items directly.
     */
    AsyncListAdapter<ChannelIcon> iconAdapter = new ChannelIconAdapter(this);

    private AdapterView.OnItemClickListener itemClickListener = new ChannelIconItemClickListener(this);

    private DebouncedClickListener clickListener = new PickIconClickListener(this);

    /**
     * Built with no Finishable. The callback checks isUnavailable itself before it touches the
     * adapter.
     */
    private ActivityRequestCallback<List<ChannelIcon>> loadCallback = new ChannelIconLoadCallback(this, null);

    public void showIconDialog(FragmentManager manager, long gameId, OnIconSelectedListener listener) {
        this.listener = listener;

        List<ChannelIcon> preloadedIcons;
        // A gameId of zero or below selects the general icon set. For example, 0 or -1 load the
        // general icons, while 42 loads the icons for game 42.
        if (gameId <= 0) {
            preloadedIcons = channelManager.getGeneralIcons();
            channelManager.loadGeneralIcons(loadCallback);
        } else {
            preloadedIcons = channelManager.getGameIcons(gameId);
            channelManager.loadGameIcons(gameId, loadCallback);
        }
        // The cached icons are shown at once. The callback of the load started above also calls
        // setItems, so whichever of the two runs last decides what the grid shows.
        iconAdapter.setItems(preloadedIcons);

        show(manager, "__select_channel_icon_dialog___");
    }

    /**
     * Both size arguments after the path are the screen width; on a 1080-pixel-wide screen each is
     * 1080. onActivityResult treats request code 1 as the crop result.
     */
    private void cropImage(String path) {
        int width = InputMethodUtils.getScreenWidth(getActivity());
        PhotoCropActivity.startCrop(this, path, width, width, 1, 320, 320, 1, 0, 1);
    }

    final void launchCamera() {
        CaptureImageActivity.start(this, captureRequestCode);
    }

    /**
     * Three request codes are recognized: captureRequestCode for capture, 1 for crop and 100 for
     * the album list. Any other code, or a result other than RESULT_OK, only reaches the
     * superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The captured file's path in capture_path is sent to cropping, not straight to the
        // listener.
        if (requestCode == captureRequestCode && resultCode == Activity.RESULT_OK) {
            String path = data.getStringExtra("capture_path");
            cropImage(path);
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String url = data.getStringExtra("CROP_IMAGE_URL");
            useIconUrl(url);
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> localPicUrlList = data.getStringArrayListExtra("picture_array");
            // Only the first picked picture is used. A null or empty list is ignored, and the
            // dialog stays open.
            if (localPicUrlList != null && !localPicUrlList.isEmpty()) {
                cropImage(localPicUrlList.get(0));
            }
        }
        // Called after the handling above, for every request code, including codes not matched
        // here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void useIconUrl(String url) {
        ChannelIcon icon = new ChannelIcon();
        icon.iconUrl = url;
        onIconPicked(icon);
    }

    /**
     * The shared exit for grid taps and cropped pictures. With a null listener, the dialog still
     * dismisses.
     */
    void onIconPicked(ChannelIcon icon) {
        if (listener != null) {
            listener.onIconSelected(icon);
        }
        dismiss();
    }

    /**
     * True once the host activity is gone or finishing, or once this fragment is being removed or
     * detached. The load callback checks it before it applies items or shows a toast.
     */
    final boolean isUnavailable() {
        Activity activity = getActivity();
        return activity == null || activity.isFinishing() || isRemoving() || isDetached();
    }
}
