/*
 * Backs the picker's picture grid. setItems copies the given pictures into the adapter's own list.
 * getView recycles rows through GridViewHolder and draws either the capture entry, whose path is
 * "#capture", as an overlay, or a thumbnail with an optional checkbox and selected mark. A picture
 * counts as selected when activity.collectListeners() contains its path. Clicks go through small
 * listener objects that capture the position and row view and forward to ItemActionListener when
 * one is set. Placeholder mode shows a colour resource instead of loading images.
 */
package com.tencent.gamebible.picture.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.picture.LocalPicPickerActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AsyncListAdapter;

public class PicGridAdapter extends AsyncListAdapter {

    /**
     * Caches a row's child views. The thumbnail clip size is set once per inflated row to a third
     * of the screen width, for example 360 by 360 on a 1080-pixel-wide screen.
     */
    private static class GridViewHolder {

        public AsyncImageView thumbnail;

        public ImageView selectedMark;

        public ImageView checkBox;

        public View captureOverlay;

        public GridViewHolder(final View convertView) {
            this.thumbnail = (AsyncImageView) convertView.findViewById(R.id.a3t);
            this.selectedMark = (ImageView) convertView.findViewById(R.id.a3x);
            int gridItemSize = InputMethodUtils.getScreenWidth(convertView.getContext()) / 3;
            this.thumbnail.getAsyncOptions().setClipSize(gridItemSize, gridItemSize);
            this.checkBox = (ImageView) convertView.findViewById(R.id.a3w);
            this.captureOverlay = convertView.findViewById(R.id.a3y);
        }
    }

    /**
     * The adapter owns this list; setItems clears and refills it rather than keeping the caller's
     * list.
     */
    private List<Picture> pictures = new ArrayList<Picture>();
    private LocalPicPickerActivity activity;
    /**
     * Package-private and read by the click listeners at click time, so a listener set later also
     * applies to rows that are already bound.
     */
    ItemActionListener listener;
    private boolean showSelection;// 是否显示已被选中的标记
    private boolean placeholderMode;// 占位图模式

    public PicGridAdapter(LocalPicPickerActivity activity, boolean showSelection) {
        this.activity = activity;
        this.showSelection = showSelection;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setItems(@SuppressWarnings("rawtypes") List items) {
        // Elements of the raw list are added unchecked; anything other than a Picture fails only
        // when getView reads it.
        this.pictures.clear();
        this.pictures.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public List<Picture> getItems() {
        return pictures;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public Object getItem(int i) {
        return getPicture(i);
    }

    public Picture getPicture(int position) {
        // Returns null only for an empty list; any other position must be within range.
        if (this.pictures.isEmpty()) {
            return null;
        }
        return this.pictures.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they do not stay stable across setItems.
        return i;
    }

    @Override
    public View getView(int position, View view, @SuppressWarnings("unused") ViewGroup viewGroup) {

        GridViewHolder gridHolder;

        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.j1, null);
            gridHolder = new GridViewHolder(view);
            view.setTag(gridHolder);
        } else {
            gridHolder = (GridViewHolder) view.getTag();
        }

        Picture picture = this.getPicture(position);
        LocalPicPickerActivity activity = this.activity;
        if ("#capture".equals(picture.path)) {// 第一个预留的拍照按钮
            gridHolder.checkBox.setVisibility(View.GONE);
            gridHolder.thumbnail.setVisibility(View.GONE);
            gridHolder.selectedMark.setVisibility(View.GONE);
            gridHolder.captureOverlay.setVisibility(View.VISIBLE);
            // A click on the capture overlay is reported as onItemClick with this row's position.
            gridHolder.captureOverlay.setOnClickListener(new CaptureClickListener(this, position, view));
        } else {
            if (placeholderMode) {
                // 占位图模式
                gridHolder.thumbnail.setAsyncImage(null);
                gridHolder.thumbnail.setImageResource(R.color.q);
            } else {
                gridHolder.thumbnail.setAsyncImage(picture.path);
            }

            // A recycled row may come from the capture entry, which hid the thumbnail and showed
            // the overlay, so both are reset here.
            gridHolder.thumbnail.setVisibility(View.VISIBLE);
            gridHolder.captureOverlay.setVisibility(View.GONE);
            // Selection is matched by path, so two entries with the same path show the same state.
            boolean isSelected = activity.collectListeners().contains(picture.path);
            if (showSelection) {
                gridHolder.checkBox.setVisibility(View.VISIBLE);
                gridHolder.checkBox.setSelected(isSelected);
                gridHolder.selectedMark.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            } else {
                // 不显示时，整个标志都不显示
                gridHolder.checkBox.setVisibility(View.GONE);
                gridHolder.selectedMark.setVisibility(View.GONE);
            }
        }
        // Listeners are recreated on every bind so they carry the current position. A thumbnail
        // click reports onItemClick and a checkbox click reports onCheckClick.
        gridHolder.thumbnail.setOnClickListener(new PictureClickListener(this, position, view));
        gridHolder.checkBox.setOnClickListener(new PictureCheckClickListener(this, position, view));
        return view;
    }

    /**
     * Does not refresh the grid; the mode applies to rows bound afterwards.
     */
    public void setPlaceholderMode(boolean placeholderMode) {
        this.placeholderMode = placeholderMode;
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks reached through the grid's click listeners. Each receives the position and row
     * view captured when the row was last bound.
     */
    public interface ItemActionListener {

        void onItemClick(int position, View itemView);

        void onCheckClick(int position, View itemView);

    }

}
