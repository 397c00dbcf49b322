/*
 * List adapter for followed games, where each LabelInfo row shows a tag name and an async-loaded
 * icon, and every row shares one debounced click listener. Each row carries two ViewTagUtils tags:
 * key 1 holds its ViewHolder, and key 2 holds the LabelInfo it currently shows. The click listener
 * reads key 2 back to open that game's detail page. The activity is held through a weak reference,
 * so the adapter alone does not keep it reachable.
 */
package com.tencent.gamebible.personalcenter.followedgame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.component.utils.ViewTagUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.personalcenter.bussiness.LabelInfo;

import java.lang.ref.WeakReference;

import unnamed.AsyncListAdapter;
import unnamed.ViewBinder2;

public class FollowedGameAdapter extends AsyncListAdapter<LabelInfo> {

    static class ViewHolder {
        @Bind(R.id.ze)
        TextView tagName;
        @Bind(R.id.zd)
        ChannelIconImageView tagImageView;
    }

    private View.OnClickListener itemClickListener = new GameItemClickListener(this);
    private WeakReference<Activity> activityRef;

    public FollowedGameAdapter(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // Only newly inflated rows get a holder and the click listener. Recycled rows get their
        // holder back from tag 1 and keep the listener they already have.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gx, null);
            holder = new ViewHolder();
            ViewBinder2.bind(holder, convertView);
            ViewTagUtils.setTag(convertView, 1, holder);
            convertView.setOnClickListener(itemClickListener);
        } else {
            holder = (ViewHolder) ViewTagUtils.getTag(convertView, 1);
        }

        LabelInfo item = getItem(position);
        // Reset on every bind because a recycled row may have shown another item, and
        // GameItemClickListener relies on this tag to know which game was tapped.
        ViewTagUtils.setTag(convertView, 2, item);

        holder.tagName.setText(item.tagName);
        holder.tagImageView.setPressedStateOverlay(null);
        holder.tagImageView.setAsyncImageUrl(item.icon);

        return convertView;
    }

    /**
     * Returns null once the activity has been collected. GameItemClickListener passes the result
     * on to GameDetailActivity.start as is.
     */
    final Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }
}
