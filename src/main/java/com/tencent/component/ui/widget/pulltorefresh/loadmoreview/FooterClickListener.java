/*
 * Handles taps on the load-more footer. With autoLoad off, every tap calls
 * handleLoadMoreResult(true). With autoLoad on, a tap calls it only while state equals 16 and
 * hasMore is true.
 */
package com.tencent.component.ui.widget.pulltorefresh.loadmoreview;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
    final AbstractLoadMoreListView owner;

    FooterClickListener(AbstractLoadMoreListView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (!owner.autoLoad) {
            owner.handleLoadMoreResult(true);
        } else {
            if (owner.state == 16) {
                if (owner.hasMore == true)
                    owner.handleLoadMoreResult(true);
            }
        }
    }
}
