/*
 * Binds the five view fields of InputDialog by resource ID inside the given source view: the title
 * text, message text, input field, cancel button and OK button. findRequiredView fails with the
 * quoted field name when an ID is missing from the layout. castView casts each view to its field's
 * declared type, and the two buttons are stored as plain View.
 */
package com.tencent.gamebible.channel.feed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class InputDialog$$ViewBinder<T extends InputDialog> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sg, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.sg, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.sh, "field 'tvMessage'");
        target.tvMessage = finder.castView(view, R.id.sh, "field 'tvMessage'");
        view = finder.findRequiredView(source, R.id.t6, "field 'etInput'");
        target.etInput = finder.castView(view, R.id.t6, "field 'etInput'");
        view = finder.findRequiredView(source, R.id.t7, "field 'btnCancel'");
        target.btnCancel = view;
        view = finder.findRequiredView(source, R.id.t8, "field 'btnOk'");
        target.btnOk = view;
    }
}
