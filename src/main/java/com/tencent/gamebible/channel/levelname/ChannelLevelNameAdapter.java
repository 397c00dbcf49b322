/*
 * Draws one row per LevelNameItem, showing the rank icon for the item's level and an editable name
 * field. The editable flag, toggled by the activity, decides whether a field is enabled. In edit
 * mode the field shows an empty box with the default name as a hint, unless the item is marked
 * edited and has a non-empty name. Typing is passed back through a LevelNameTextWatcher bound to
 * the row's item.
 */
package com.tencent.gamebible.channel.levelname;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.home.ChannelRankIcons;
import com.tencent.gamebible.widget.LimitedEditText;

import unnamed.AsyncListAdapter;

public class ChannelLevelNameAdapter extends AsyncListAdapter<LevelNameItem> {

    public static class ViewHolder {
        @Bind(R.id.lq) public ImageView level;
        @Bind(R.id.np) public LimitedEditText levelName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private boolean editable = false;

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A new row is inflated on every call and the recycled view is ignored, so each field
        // starts with no earlier text watchers attached.
        view = inflater.inflate(R.layout.c6, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        final LevelNameItem item = getItem(position);
        if (item != null) {
            Drawable rankIcon = ChannelRankIcons.getRankIcon(parent.getContext(), item.level);
            holder.level.setImageDrawable(rankIcon);
            holder.levelName.setText(item.name);
            holder.levelName.setTag(item);// 刷新数据使用
            if(editable) {
                holder.levelName.setEnabled(true);
                // The text was just set to item.name, so this check is really on item.name. An
                // unedited item, or an edited item whose name is empty, gets an empty box with
                // defaultName as the hint.
                if(!item.edited || TextUtils.isEmpty(holder.levelName.getText().toString())) {// 未编辑或者已编辑但编辑框内容为空
                    holder.levelName.setText("");
                    holder.levelName.setHint(item.defaultName);
                } else {// 保留编辑框内容
                    holder.levelName.setText(holder.levelName.getText().toString());
                }
            } else {
                holder.levelName.setEnabled(false);
                holder.levelName.setText(item.name);
            }
        }
        // Each name is limited to 8 characters.
        holder.levelName.setLimiteTextCount(8);
        // The watcher is added only after all the setText calls above, so filling the row does not
        // count as user input. If item is null, the watcher receives null.
        holder.levelName.addTextChangedListener(new LevelNameTextWatcher(this,item));
        
        return view;
    }
    
    public void setEditable(boolean enable) {
        editable = enable;
        notifyDataSetChanged();
    }

}
