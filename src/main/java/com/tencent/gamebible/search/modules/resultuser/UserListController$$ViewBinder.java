/*
 * Binds UserListController's "more" layout and footer title by id from source. A missing view
 * fails with the quoted description. It also attaches a MoreUserClickListener that routes taps on
 * the layout to onMoreUserClick.
 */
package com.tencent.gamebible.search.modules.resultuser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class UserListController$$ViewBinder<T extends UserListController> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.add, "field 'mMoreLayout' and method 'onMoreUserClick'");
        target.mMoreLayout = finder.castView(view, R.id.add, "field 'mMoreLayout'");
        // The same view found for mMoreLayout becomes the click target, so taps anywhere on that
        // layout trigger the switch to the full list.
        view.setOnClickListener(new MoreUserClickListener(this, target));
        target.mSearchFootTitle = finder.castView(finder.findRequiredView(source, R.id.ade, "field 'mSearchFootTitle'"), R.id.ade, "field 'mSearchFootTitle'");
    }

}
