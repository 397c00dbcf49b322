/*
 * Renders a list of MsgInfo rows by handing each row to a renderer picked from its msgType, and
 * tells the list which recycling bucket each row belongs to. getItemViewType sorts msgType values
 * into four buckets. Recycled convertViews therefore only reach rows of the same bucket, and the
 * renderers rely on this when they cast a reused row's holder. The context, host and listener
 * given to the constructor go unchanged to every createView call.
 */
package com.tencent.gamebible.message.modules;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.gamebible.message.data.MsgInfo;
import com.tencent.gamebible.message.modules.viewtypes.BaseMsgType;
import com.tencent.gamebible.message.modules.viewtypes.MsgTypeFactory;

import unnamed.ActivityHost;
import unnamed.ListAdapter;

public class MsgViewAdapter extends ListAdapter<MsgInfo> implements MsgAdapterCallback {

    private Context context;
    private ActivityHost source;
    private MsgActionListener listener;

    public MsgViewAdapter(Context context, ActivityHost source, MsgActionListener listener) {
        this.context = context;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view without a tag has no holder to reuse, so the renderer must inflate a
        // fresh row.
        boolean isNew = (convertView == null || convertView.getTag() == null);
        MsgInfo info = getItem(position);
        BaseMsgType dataType = MsgTypeFactory.forType(info.msgType);
        return dataType.createView(context, source, listener, this, isNew, convertView, parent, info);
    }

    @Override
    public int getItemViewType(int position) {
        MsgViewType type;
        MsgInfo info = getItem(position);
        // Example: msgType 14 falls in 10 to 18 and gives VIEW_TYPE_CHANNEL, ordinal 3. An
        // unlisted value such as 7 shares the system bucket with 1.
        switch (info.msgType) {
            case 1 :
                type = MsgViewType.VIEW_TYPE_SYSTEM;
                break;
            case 2:
                type = MsgViewType.VIEW_TYPE_THEME;
                break;
            case 3:
                type = MsgViewType.VIEW_TYPE_LABEL;
                break;

            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                type = MsgViewType.VIEW_TYPE_CHANNEL;
                break;
            default:
                type = MsgViewType.VIEW_TYPE_SYSTEM;
                break;
        }
        return type.ordinal();
    }

    @Override
    public int getViewTypeCount() {
        // There are four constants, so the ordinals 0 to 3 returned by getItemViewType all stay
        // below this count.
        return MsgViewType.values().length;
    }

    private enum MsgViewType {
        VIEW_TYPE_SYSTEM,
        VIEW_TYPE_THEME,
        VIEW_TYPE_LABEL,
        VIEW_TYPE_CHANNEL,
    }
}
