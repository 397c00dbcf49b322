/*
 * Builds the personal center list once at creation. It adds rows for personal info, notifications,
 * cache cleaning, about, a debug entry, and logout, each with a click listener that holds this
 * fragment. The debug row is added only in debuggable builds. The fragment registers with
 * EventCenter for "login_manager" events and finishes its activity on event 3. It unregisters in
 * onDestroy2.
 */
package com.tencent.gamebible.personalcenter;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.DebugUtils;
import com.tencent.component.utils.StringUtil;
import com.tencent.gamebible.app.base.RowListFragment;
import com.tencent.gamebible.widget.RowListView;

import unnamed.DiskCache;

public class PersonalCenterFragment extends RowListFragment implements EventReceiver {

    @Override
    protected void onCreate2() {
        super.onCreate2();

        this.adapter.add(new RowListView.SeparatorRow());
        this.adapter.add(this.createItem(0, 0, "个人信息",
                "", new PersonalInfoClickListener(this)));
        this.adapter.add(new RowListView.SeparatorRow());
        this.adapter.add(this.createItem(0, 0, "消息提醒",
                "", new NotificationClickListener(this)));
        this.adapter.add(new RowListView.SeparatorRow());
        this.adapter.add(this.createItemWithOptions(0, 0, "清除缓存",
                StringUtil.formatSizeWithPrecision(DiskCache.getCacheSize(getActivity()), 0), 1,
                false, new CleanCacheClickListener(this)));
        this.adapter.add(this.createItem(0, 0, " 关于玩家派",
                "", new AboutClickListener2(this)));
        this.adapter.add(new RowListView.SeparatorRow());

        // The debug row exists only when the app is debuggable, so the rows below shift position
        // with it.
        if (DebugUtils.isDebuggable(getActivity())) {
            this.adapter.add(this.createItem(0, 0, " 开发调试",
                    "", new DebugClickListener(this)));
        }

        this.adapter.add(new RowListView.SeparatorRow());
        this.adapter.add(this.createItemWithOptions(0, 0,
                " 退出登录", "", 3, false,
                new LogoutClickListener(this)));

        // Subscribes to what values 1 and 3 of the "login_manager" source.
        EventCenter.getInstance().register(this, "login_manager", 1, 3);
    }

    @Override
    public void onEvent(Event event) {
        // Only event 3 is acted on; event 1 is received but has no effect.
        if ("login_manager".equals(event.source.name)) {
            switch (event.what) {
                case 3:
                    getActivity().finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();

        // Unregistering here stops EventCenter from delivering to this fragment after destruction.
        EventCenter.getInstance().unregister(this);
    }

}
