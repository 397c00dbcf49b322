/*
 * Adapter that shows at most one row: a single TextView holding the current text. Its row count is
 * set by setVisibleItem rather than by stored items, and setText triggers a redraw through
 * notifyDataSetChanged.
 */
package com.tencent.gamebible.app.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tencent.gamebible.R;

import unnamed.ConditionalLog;

/**
 * 单个TextView的简单扩展adapter
 *
 */
public class SingleTextAdapter extends ArrayAdapter {

    static final String TAG = SingleTextAdapter.class.getSimpleName() + "E";

    private int count;

    protected String text;

    public SingleTextAdapter(Context context, String text) {
        super(context, 0);
        this.text = text;
    }

    public void setText(String text) {
        this.text = text;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Only 0 or 1, as set by setVisibleItem. It starts at 0, so nothing shows until the row is
        // made visible.
        return count;
    }

    public void setVisibleItem(boolean visible) {
        // Does not notify the list itself, so the new count is picked up at the next
        // notifyDataSetChanged, for example from setText.
        this.count = (visible ? 1 : 0);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ConditionalLog.debug(TAG, "getView:" + position);
        if (view == null) {
            view = View.inflate(getContext(), R.layout.eq, null);
        }
        TextView tv = (TextView) view.findViewById(R.id.g2);
        // Null or empty text leaves whatever the reused or newly inflated view already shows.
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
        }
        return view;
    }
}
