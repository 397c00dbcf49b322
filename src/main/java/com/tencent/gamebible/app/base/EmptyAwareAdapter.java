/*
 * Wraps a content adapter together with a single-text row that stands in for an empty list, and
 * joins both through addAdapter. The empty row's visibility is worked out again on every getCount
 * call. showEmptyView and showContent set or clear the contentForced flag and then notify
 * observers, which leads to that check.
 */
package com.tencent.gamebible.app.base;

import android.content.Context;
import android.widget.BaseAdapter;

import unnamed.AdapterFactory;
import unnamed.ConditionalLog;

/**
 * @ClassName: EmptyAwareAdapter
 * @Description: 带空项目视图的Adapter
 */
public class EmptyAwareAdapter extends AdapterFactory {
  		static final String TAG = EmptyAwareAdapter.class.getSimpleName();

        public EmptyAwareAdapter(Context context, BaseAdapter adapter, SingleTextAdapter emptyStateController) {
            this.adapter = adapter;
            this.emptyStateController = emptyStateController;
            // The empty-state adapter is added before the content adapter, so its row comes ahead
            // of any content rows.
            addAdapter(this.emptyStateController);
            addAdapter(adapter);
        }

        public void showEmptyView() {
            ConditionalLog.debug(TAG, "showEmpty");
            contentForced = false;
            // getCount checks this again: with contentForced cleared, the empty row stays only
            // while the wrapped adapter reports zero items.
            emptyStateController.setVisibleItem(true);
            notifyDataSetChanged();
        }

        public void showContent() {
            contentForced = true;
            emptyStateController.setVisibleItem(false);
            notifyDataSetChanged();
        }

        public void setEmptyText(String text) {
            emptyStateController.setText(text);
        }

        @Override
        public int getCount() {
            // contentForced takes priority over the item count; without it, the empty row shows
            // exactly when the wrapped adapter is empty.
            if (contentForced) {
                emptyStateController.setVisibleItem(false);
            } else if (adapter.getCount() == 0) {
                emptyStateController.setVisibleItem(true);
            } else {
                emptyStateController.setVisibleItem(false);
            }
            return super.getCount();
        }

        private BaseAdapter adapter;
        private SingleTextAdapter emptyStateController;
        private boolean contentForced = false;
    }
