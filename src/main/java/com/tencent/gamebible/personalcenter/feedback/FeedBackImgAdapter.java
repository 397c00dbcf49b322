/*
 * Feeds the feedback picture grid, where each item is either a local picture path loaded
 * asynchronously or the "default_img" placeholder drawn as an add button. Row views are recycled
 * through a ViewHolder stored as the row's tag. The image view itself is tagged with {item,
 * position}, so the activity's click and long-click listeners can tell the placeholder from a
 * picture and know which index to delete.
 */
package com.tencent.gamebible.personalcenter.feedback;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamebible.R;

import unnamed.AsyncListAdapter;

/**
 * @ClassName: FeedBackImgAdapter
 */
public class FeedBackImgAdapter extends AsyncListAdapter<String> {

    private Context context;
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;


    public FeedBackImgAdapter(View.OnClickListener clickListener, Context context, View.OnLongClickListener longClickListener) {
        this.clickListener = clickListener;
        this.context = context;
        this.longClickListener = longClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.eu, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.feedbackImg.setOnClickListener(clickListener);
        holder.feedbackImg.setOnLongClickListener(longClickListener);

        holder.bind(getItem(position),getCount(),context,position);

        return convertView;
    }


    public static class ViewHolder {

        @Bind(R.id.tw)
        AsyncImageView feedbackImg;

        public ViewHolder(View convertView) {
            ButterKnife.bind(this,convertView);
        }

        public void bind(String imgUrl,int count,Context context,int position){
            // Clears any earlier image first, because a recycled view may still show another
            // item's picture.
            feedbackImg.setAsyncImageUrl(null);
            feedbackImg.setImageDrawable(null);

            if (TextUtils.isEmpty(imgUrl)) {
                return;
            }
            if ("default_img".equals(imgUrl)) {
                // count is the adapter size including the placeholder, so a count of 4 means three
                // pictures already fill the grid.
                feedbackImg.setImageDrawable(context.getResources().getDrawable(R.drawable.on));
                // hide the add button once the picture limit is reached
                if (count >= 4) {
                    feedbackImg.setVisibility(View.GONE);
                } else {
                    feedbackImg.setVisibility(View.VISIBLE);
                }
            } else {
                feedbackImg.setVisibility(View.VISIBLE);
                feedbackImg.setAsyncImageUrl(imgUrl);
            }
            // FeedBackActivity reads this pair in onClick and onLongClick; position is the adapter
            // index, which is also the imgList index DeleteClickListener removes.
            feedbackImg.setTag(new Object[]{imgUrl, position});

        }

    }
}
