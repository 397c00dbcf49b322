/*
 * Shows a list of LabelInfo game entries, each row with a name, an icon and an add button. getView
 * inflates and binds a row only once and keeps its holder in view tag 1. On every call it stores
 * the current item in tag 2, which the single shared ItemClickListener reads to open the game. The
 * add button gets a new AddGameClickListener on each bind, carrying that row's item. The activity
 * is held weakly, so getActivity can return null.
 */
package com.tencent.gamebible.personalcenter.nogamefile;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
 * 配置文件页面adapter
 * 
 */
public class ConfigGameFileAdapter extends AsyncListAdapter<LabelInfo> {
    /**
     * Held weakly so the adapter does not keep the activity alive; callers of getActivity must
     * cope with null.
     */
    private WeakReference<Activity> activityRef = null;

    public ConfigGameFileAdapter(Activity activity)
    {
        activityRef = new WeakReference<Activity>(activity);
    }
    
    final Activity getActivity() {
        return (null != activityRef) ? activityRef.get() : null;
    }
    
    static class ViewHolder {
        @Bind(R.id.ze) TextView tagName;
        @Bind(R.id.zd) GameBibleAsyncImageView tagImageView;
        @Bind(R.id.zf) ImageButton addImageButton;
    }
    
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gt, null);
            holder = new ViewHolder();
            ViewBinder2.bind(holder, view);
            // tag key 1 holds the view holder, tag key 2 the bound item
            ViewTagUtils.setTag(view, 1, holder);
            // One listener serves every row; it finds the row's item through tag 2 rather than a
            // captured position.
            view.setOnClickListener(itemClickListener);
        } else {
            holder = (ViewHolder) ViewTagUtils.getTag(view, 1);
        }

        LabelInfo labelInfo = getItem(position);
        // Set on reused rows too, so a recycled row never points at the item it showed before.
        ViewTagUtils.setTag(view, 2, labelInfo);
        
        holder.tagName.setText(labelInfo.tagName);
        holder.tagImageView.setPressedStateOverlay(null);
        holder.tagImageView.setImageUrl(labelInfo.icon);
        
        holder.addImageButton.setOnClickListener(new AddGameClickListener(this, labelInfo));
        
        return view;
    }
    
    private View.OnClickListener itemClickListener = new ItemClickListener(this);
}
