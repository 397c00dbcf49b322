/*
 * Handles a tap on one push toggle row by flipping its status before the server answers. The new
 * value goes into the row item, its icon and the matching entry of the activity's config list.
 * Then an on/off event is reported, the whole list is sent to the server with a PushConfigCallback
 * that can undo the change, and the list is redrawn. When every row ends up off, the activity's
 * master switch is turned off.
 */
package com.tencent.gamebible.personalcenter.messagetip;

import android.view.View;

import com.tencent.gamebible.R;

import unnamed.AccessReportManager;

/**
 * Invoked while user tapped on a push status toggle
 */
class PushToggleListener implements View.OnClickListener {
    /**
     * Index into both the adapter rows and the activity's config list; the code uses the same
     * value for each.
     */
    final int position;
    final PushConfigItem item;
    final MessageTipAdapter adapter;
    final MessageTipAdapter.ViewHolder holder;

    PushToggleListener(MessageTipAdapter adapter, PushConfigItem item, MessageTipAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        if (item.status == 0) {
            item.status = 1;
            holder.statusIcon.setImageResource(R.drawable.a1y);

            ((MessageTipActivity) adapter.context).collectListeners().pushConfigList.get(position).option_status = 1;
        } else {
            item.status = 0;
            holder.statusIcon.setImageResource(R.drawable.a1x);

            ((MessageTipActivity) adapter.context).collectListeners().pushConfigList.get(position).option_status = 0;
        }

        if (adapter.context instanceof MessageTipActivity) {
            String eleId = "";
            if (item.type == 2) {
                eleId = "notification_praise";
            } else if (item.type == 3) {
                eleId = "notification_comment";
            } else if (item.type == 1) {
                eleId = "notification_chat";
            } else if (item.type == 5) {
                eleId = "notification_fans";
            }
            // True when the new status is 0, e.g. switching a row from 1 to 0 reports on_off=true.
            boolean flag = (item.status == 0) ? true : false;
            AccessReportManager.getBeaconReporter().reportCustomEventProps("self", eleId, AccessReportManager.PropertiesBuilder.create().addBoolean("on_off",
                    flag).build());
        }

        adapter.pushConfigManager.setPushConfig(((MessageTipActivity) adapter.context).collectListeners(), new PushConfigCallback(this, null));

        adapter.notifyDataSetChanged();

        // 如果push单条设置变换后都为关，那么整体消息置为关
        if (adapter.isAllUnchecked(adapter.items)) {
            ((MessageTipActivity) adapter.context).setMessageSwitchChecked(false);
        }
    }
}
