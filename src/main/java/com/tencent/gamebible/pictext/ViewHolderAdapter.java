/*
 * ArrayAdapter base class that pairs each row view with a ViewHolder. getView inflates layoutRes
 * only when no recycled view is given. It then binds a new holder's views through ButterKnife and
 * stores the holder as the view's tag. Recycled views reuse that tag. Every call then binds the
 * current item through the holder.
 */
package com.tencent.gamebible.pictext;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.ButterKnife;

public abstract class ViewHolderAdapter<T> extends ArrayAdapter<T> {
    int layoutRes;

    public ViewHolderAdapter(Context context, int resource) {
        // 0 goes to ArrayAdapter because getView inflates layoutRes itself.
        super(context, 0);
        layoutRes = resource;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder<T> tag;
        if (convertView == null) {
            // Inflated with a null parent, so the layout root's own layout params are not applied.
            convertView = View.inflate(getContext(), layoutRes, null);
            tag = createViewHolder(position);
            tag.bindViews(convertView);
            convertView.setTag(tag);
        } else {
            // The tag must be the ViewHolder set on inflation; any other tag on a recycled view
            // fails this cast.
            tag = (ViewHolder<T>) convertView.getTag();
        }
        tag.bindItem(this, position, getItem(position));
        return convertView;
    }

    protected ViewHolder<T> createViewHolder(int position) {
        return newViewHolder();
    }

    @Deprecated
    protected abstract ViewHolder<T> newViewHolder();

    public static abstract class ViewHolder<T> {
        protected void bindViews(View view) {
            ButterKnife.bind(this, view);
        }

        public abstract void bindItem(ArrayAdapter adapter, int position, T item);
    }
}
