/*
 * List adapter that shows a user's followed game tags, one LabelInfo per row with an icon and a
 * name. getView inflates and binds a row only when no recycled view is given, and stores its
 * holder under tag key 1 for later reuse. On every call it stores the current item on the row
 * under tag key 2 and refreshes the text and image. One click listener, built with this adapter,
 * is shared by all rows and can reach the host activity through getActivity.
 */
package com.tencent.gamebible.personalcenter.label;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.component.utils.ViewTagUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.personalcenter.bussiness.LabelInfo;

import java.lang.ref.WeakReference;

import unnamed.AsyncListAdapter;
import unnamed.ViewBinder2;

/**
 * 关注的游戏标签页
 */
public class FollowedGameTagAdapter extends AsyncListAdapter<LabelInfo> {

    /**
     * Held weakly so the adapter does not keep the activity alive, which means getActivity can
     * return null once the activity is collected.
     */
    private WeakReference<Activity> activityRef;

    public FollowedGameTagAdapter(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.eu, null);
            viewHolder = new ViewHolder();
            ViewBinder2.bind(viewHolder, convertView);
            ViewTagUtils.setTag(convertView, 1, viewHolder);
            // The listener is set only at inflation, and recycled rows keep it.
            convertView.setOnClickListener(this.clickListener);
        } else {
            viewHolder = (ViewHolder) ViewTagUtils.getTag(convertView, 1);
        }
        LabelInfo labelInfo = getItem(position);
        // This must be reset on each call because a recycled row now shows a different item than
        // the one it was created for.
        ViewTagUtils.setTag(convertView, 2, labelInfo);
        viewHolder.tagName.setText(labelInfo.tagName);
        viewHolder.tagImageView.setPressedStateOverlay(null);
        viewHolder.tagImageView.loadImage(labelInfo.icon);
        return convertView;
    }

    /**
     * Field initializers run before the constructor body, so this is set before any getView call.
     */
    private View.OnClickListener clickListener = new FollowedGameTagClickListener(this);

    /**
     * 获取Activity
     */
    final Activity getActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }

    static class ViewHolder {
        @Bind(R.id.tw)
        GameBibleAsyncImageView tagImageView;

        @Bind(R.id.tv)
        TextView tagName;
    }


}
