/*
 * A Dialog that declares eight annotated view fields; they stay null until the generated binder
 * assigns them from the inflated content.
 */
package com.tencent.gamebible.publish.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamebible.R;

public class DraftResumeDialog extends Dialog {
    @Bind(R.id.ct)
    TextView vTitle;

    @Bind(R.id.a9z)
    ViewGroup vOutlinkLayout;
    @Bind(R.id.a_0)
    AsyncImageView vOutlinkIcon;
    @Bind(R.id.a_1)
    TextView vOutlink;

    @Bind(R.id.a_2)
    ViewGroup vPictextLayout;
    @Bind(R.id.a_3)
    AsyncImageView vPictextIcon;

    /**
     * Only the two action views are public; the others are package-private, which the binder in
     * this package can still reach.
     */
    @Bind(R.id.a_4)
    public TextView vDelete;

    @Bind(R.id.a_5)
    public TextView vResume;

    /**
     * No content is set and nothing is bound here; subclasses or callers must do both.
     */
    protected DraftResumeDialog(Context context) {
        super(context);
    }
}
