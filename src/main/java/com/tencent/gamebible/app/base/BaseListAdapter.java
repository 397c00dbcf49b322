/*
 * Array-backed list adapter using the view-holder pattern. getView creates a holder through the
 * abstract factory only when no recycled view is given, stores it as the row's tag, and on every
 * call passes it and the position to the abstract binder. Holders keep their root view and a
 * reference to the adapter. A holder must call bindViews while it is being created so that
 * getRootView is not null.
 */
package com.tencent.gamebible.app.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import java.util.List;

/**
 * 支持ViewHolder模式的ListAdapter
 *
 */
public abstract class BaseListAdapter<T> extends ArrayAdapter<T> {

    static final String TAG = BaseListAdapter.class.getSimpleName();

    public BaseListAdapter(Context context, List<T> objects) {
        // Resource id 0 is never inflated, because getView is overridden.
        super(context, 0, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = createViewHolder(parent, getItemViewType(position));
            holder.attachAdapter(this);
            // The holder's root becomes the row, so if bindViews has not run by now, setTag fails
            // on a null view.
            convertView = holder.getRootView();
            convertView.setTag(holder);
        } else {
            // A recycled view is expected to be one this adapter built, carrying the holder tag
            // set above.
            holder = (ViewHolder) convertView.getTag();
        }

        bindViewHolder(holder, position);
        return convertView;

    }

    /**
     * 通过视图类型创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    protected abstract ViewHolder createViewHolder(ViewGroup parent, int viewType);

    /**
     * 绑定ViewHolder数据
     * @param viewHolder
     * @param position
     */
    protected abstract void bindViewHolder(ViewHolder viewHolder, int position);

    /**
     * ViewHolder基类
     */
    public static class ViewHolder {
        private View rootView;
        private BaseAdapter adapter;

        /**
         * 通过ButterKnife绑定viewHolder和控件
         *
         * @param rootView
         */
        public void bindViews(View rootView) {
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }

        private void attachAdapter(BaseAdapter adapter) {
            this.adapter = adapter;
        }

        public BaseAdapter getAdapter() {
            return adapter;
        }

        public View getRootView() {
            return rootView;
        }

        public View findView(int resId) {
            // Returns null until bindViews has supplied a root.
            return (rootView != null) ? rootView.findViewById(resId) : null;
        }
    }
}
