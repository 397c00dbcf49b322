/*
 * List adapter for a user's followed tags, one Tag per row, showing the tag name and an icon whose
 * visibility depends on the tag's type. Rows are reused through a holder stored under tag key 1,
 * and the current Tag is stored under key 2 on every bind. One click listener, built with this
 * adapter, is shared by all rows. The activity is held weakly, so getActivity can return null.
 */
package com.tencent.gamebible.personalcenter.label;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.component.utils.ViewTagUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.pictext.Tag;

import java.lang.ref.WeakReference;

import unnamed.AsyncListAdapter;
import unnamed.ViewBinder2;

/**
 * 关注的标签页
 */
public class FollowedTagAdapter extends AsyncListAdapter<Tag> {

    private WeakReference<Activity> activityRef;

    public FollowedTagAdapter(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FollowedTagAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ev, null);
            viewHolder = new FollowedTagAdapter.ViewHolder();
            ViewBinder2.bind(viewHolder, convertView);
            ViewTagUtils.setTag(convertView, 1, viewHolder);
            convertView.setOnClickListener(this.clickListener);
        } else {
            viewHolder = (FollowedTagAdapter.ViewHolder) ViewTagUtils.getTag(convertView, 1);
        }
        // Despite its name, this variable holds a Tag, not a LabelInfo.
        Tag labelInfo = getItem(position);
        ViewTagUtils.setTag(convertView, 2, labelInfo);
        // Both branches set visibility, so a recycled row never keeps the previous item's state.
        // For example, type 0 hides the icon, and 1 or any other value, negatives included, shows
        // it.
        if (labelInfo.type == 0) {
            // INVISIBLE keeps the icon's space, so names stay aligned with rows that do show an
            // icon.
            viewHolder.tagImageView.setVisibility(View.INVISIBLE);  // 隐藏图标
        } else {
            viewHolder.tagImageView.setVisibility(View.VISIBLE);    // 显示图标
        }
        viewHolder.tagName.setText(labelInfo.name);
        return convertView;
    }

    private View.OnClickListener clickListener = new FollowedTagClickListener(this);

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
        @Bind(R.id.tu)
        ImageView tagImageView;

        @Bind(R.id.tv)
        TextView tagName;
    }
}
