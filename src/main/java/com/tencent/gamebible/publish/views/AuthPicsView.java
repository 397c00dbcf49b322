/*
 * Shows a fixed-size grid of picture tiles. setData copies the given pictures into a new list and
 * appends one "#@add-picture" marker when there is room. It then fills any slots still open with
 * "@empty-picture" markers and hands the list to the adapter. getView draws a fixed resource for
 * each marker and loads any other path as an async image URL. Every constructor runs setup, so the
 * grid starts as an add tile plus empty tiles.
 */
package com.tencent.gamebible.publish.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.topic.Picture;

import java.util.ArrayList;
import java.util.List;

import unnamed.AsyncListAdapter;

public class AuthPicsView extends GridView {

    private List<Picture> pictures = new ArrayList<Picture>();

    /**
     * Upper bound on padded tiles; setMaxCount only stores it, so a change shows up at the next
     * setData call.
     */
    private int maxCount = 4;

    private AuthPicsAdapter adapter;

    public AuthPicsView(Context context) {
        super(context);

        setup();
    }

    public AuthPicsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setup();
    }

    public AuthPicsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setup();
    }

    /**
     * Example with maxCount 4: two pictures give two images, one add tile and one empty tile. Four
     * pictures give four images and no markers, and five give five tiles, since the list is not
     * trimmed. Null clears the held list and yields one add tile and three empty tiles.
     */
    public void setData(List<Picture> pics) {
        if (pics != null) {
            pictures = pics;
        } else {
            pictures.clear();
        }
        List<Picture> items = new ArrayList<Picture>();
        items.addAll(pictures);
        if (items.size() < maxCount) {
            items.add(new Picture("#@add-picture"));
        }
        if (items.size() < maxCount) {
            int count = maxCount - items.size();
            for (int i = 0; i < count; i++) {
                items.add(new Picture("@empty-picture"));
            }
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * The adapter must exist before setData, because setData writes its items into it.
     */
    private void setup() {
        adapter = new AuthPicsAdapter();
        setAdapter(adapter);
        setData(null);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    private static final class AuthPicsAdapter extends AsyncListAdapter<Picture> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AuthPicsViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lk, null);

                holder = new AuthPicsViewHolder();
                holder.image = (AsyncImageView) convertView.findViewById(R.id.cp);

                convertView.setTag(holder);
            } else {
                holder = (AuthPicsViewHolder) convertView.getTag();
            }

            // Each branch sets the URL, scale type and background, because a recycled view may
            // still carry the previous tile's settings; markers pass a null URL before setting a
            // local resource.
            Picture item = this.getItem(position);
            if ("#@add-picture".equals(item.path)) {
                holder.image.setAsyncImageUrl(null);
                holder.image.setImageResource(R.drawable.kv);
                holder.image.setScaleType(ImageView.ScaleType.CENTER);
                holder.image.setBackgroundResource(R.color.fi);
            }
            else if ("@empty-picture".equals(item.path)) {
                holder.image.setAsyncImageUrl(null);
                holder.image.setImageResource(R.color.f9);
                holder.image.setScaleType(ImageView.ScaleType.CENTER);
                holder.image.setBackgroundResource(R.drawable.go);
            }
            else {
                holder.image.setAsyncImageUrl(item.path);
                holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                holder.image.setBackgroundResource(R.color.f9);
            }

            return convertView;
        }
    }

    private static final class AuthPicsViewHolder {
        AsyncImageView image;
    }
}
