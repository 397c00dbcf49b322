/*
 * Fills PunchEntranceListActivity's view fields. Each required view is looked up by its id in
 * source and cast to the field's type, and the back button also gets its click listener.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory.punchentrance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.component.ui.widget.recyclerView.RecyclerViewPager;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class PunchEntranceListActivity$$ViewBinder<T extends PunchEntranceListActivity>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, so every id here must exist
        // in the bound layout; the quoted text only names the field in that error.
        view = finder.findRequiredView(source, R.id.aa_, "field 'mViewPager'");
        // castView takes its target type from the field being assigned, so a layout view of
        // another class fails here rather than at first use.
        target.mViewPager = finder.castView(view, R.id.aa_, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.aac, "field 'mPunchMachineLayout'");
        target.mPunchMachineLayout = finder.castView(view, R.id.aac, "field 'mPunchMachineLayout'");
        view = finder.findRequiredView(source, R.id.aag, "field 'timeClock'");
        target.timeClock = finder.castView(view, R.id.aag, "field 'timeClock'");
        view = finder.findRequiredView(source, R.id.aaf, "field 'punchRunning'");
        target.punchRunning = finder.castView(view, R.id.aaf, "field 'punchRunning'");
        view = finder.findRequiredView(source, R.id.aa8, "field 'puncMachine2'");
        target.puncMachine2 = finder.castView(view, R.id.aa8, "field 'puncMachine2'");
        view = finder.findRequiredView(source, R.id.aa9, "field 'tipsLayout'");
        target.tipsLayout = finder.castView(view, R.id.aa9, "field 'tipsLayout'");
        view = finder.findRequiredView(source, R.id.ft, "field 'gameName'");
        target.gameName = finder.castView(view, R.id.ft, "field 'gameName'");
        view = finder.findRequiredView(source, R.id.aab, "field 'punchDesc'");
        target.punchDesc = finder.castView(view, R.id.aab, "field 'punchDesc'");
        // The description names both the field and the @OnClick method punchBack, because this one
        // view is bound and also clickable.
        view = finder.findRequiredView(source, R.id.aa7, "field 'punchBack' and method 'punchBack'");
        target.punchBack = finder.castView(view, R.id.aa7, "field 'punchBack'");
        // The listener gets the target so a click can reach the activity's punchBack, which
        // finishes the activity.
        view.setOnClickListener(new PunchBackClickListener(this, target));
        view = finder.findRequiredView(source, R.id.qu, "field 'rootView'");
        target.rootView = finder.castView(view, R.id.qu, "field 'rootView'");
    }
}
