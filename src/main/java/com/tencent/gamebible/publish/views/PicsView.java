/*
 * Shows a grid of chosen pictures, followed by an add tile while there is room.
 * setItemClickListener builds the adapter with the given listener, installs it and shows the empty
 * state; setData writes into that adapter, so setItemClickListener must run first. setData copies
 * the pictures into a new list, appends one "#@add-picture" marker when the count is below
 * maxCount, and passes the list on. getView draws the marker as a fixed drawable and loads every
 * other path as an image URL, with a delete button and a label wired to the listener.
 */
package com.tencent.gamebible.publish.views;

import com.tencent.component.utils.ViewTagUtils;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.topic.Picture;

import java.util.ArrayList;
import java.util.List;

import unnamed.AsyncListAdapter;

public class PicsView extends GridView {

    public PicsView(Context context) {
        super(context);
    }

    public PicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PicsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //图片数据
    private List<Picture> pictures = new ArrayList<Picture>();

    //最大数量
    private int maxCount = 4;

    /**
     * Null until setItemClickListener runs.
     */
    private PicsAdapter adapter;

    /**
     * 设置数据
     * @param pics 图片列表，为null时清空原来的数据
     */
    public void setData(List<Picture> pics) {
        if (pics != null) {
            //如果被添加的图片数据存在，则直接赋值
            pictures = pics;
        } else {
            pictures.clear();//如果是空的，则清空掉原来的数据
        }
        List<Picture> items = new ArrayList<Picture>();
        items.addAll(pictures);//把pictures数据复制到items中
        if (items.size() < maxCount) {//items的长度如果小于最大数量
            items.add(new Picture("#@add-picture"));//就往items里面加入一个占位元素：用图片占位
        }
        adapter.setItems(items);//items是list类型，是用来传递给适配器的数据
        adapter.notifyDataSetChanged();//通知更新数据
    }

    public void setItemClickListener(View.OnClickListener listener) {
        adapter = new PicsAdapter(listener);
        setAdapter(adapter);
        setData(null);//适配器加了一个占位数据
    }

    /**
     * Only stored; the new limit applies at the next setData.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    private static final class PicsAdapter extends AsyncListAdapter<Picture> {

        private View.OnClickListener clickListener;

        public PicsAdapter(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PicsViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lo, null);

                holder = new PicsViewHolder();

                holder.image = (AsyncImageView) convertView.findViewById(R.id.cp);
                holder.deleteButton = (ImageView) convertView.findViewById(R.id.a9x);
                holder.indexLabel = (TextView) convertView.findViewById(R.id.a9y);
                convertView.setTag(holder);
            } else {
                holder = (PicsViewHolder) convertView.getTag();
            }

            Picture item = this.getItem(position);

            // Both branches set the image and both children, because a recycled convertView may
            // come from a tile of the other kind.
            if ("#@add-picture".equals(item.path)) {
                holder.image.setAsyncImageUrl(null);
                holder.image.setImageResource(R.drawable.cs);
                holder.image.setScaleType(ImageView.ScaleType.CENTER);
                holder.image.setBackgroundResource(R.drawable.go);

                holder.deleteButton.setVisibility(View.GONE);
                holder.indexLabel.setVisibility(View.GONE);
            } else {
                holder.image.setAsyncImageUrl(item.path);
                holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.image.setBackgroundResource(0);

                holder.deleteButton.setVisibility(View.VISIBLE);
                // Both children are tagged with this position under key 1 and share the single
                // listener given to the adapter.
                ViewTagUtils.setTag(holder.deleteButton, 1, Integer.valueOf(position));
                // The label is shown only on the first tile.
                holder.indexLabel.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                ViewTagUtils.setTag(holder.indexLabel, 1, Integer.valueOf(position));

                holder.deleteButton.setOnClickListener(this.clickListener);
                holder.indexLabel.setOnClickListener(this.clickListener);
            }

            return convertView;
        }
    }

    private static final class PicsViewHolder {
        AsyncImageView image;
        ImageView deleteButton;
        TextView indexLabel;
    }
}
