/*
 * Inflates the check-update screen and connects its button to CheckUpdateClickListener, which runs
 * the update check.
 */
package com.tencent.gamebible.channel.home;

import android.widget.Button;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseViewFragment;

public class CheckUpdateFragment extends BaseViewFragment {
    @Override
    protected void onCreate2() {
        super.onCreate2();

        inflateView(R.layout.c3);

        Button checkButton = (Button) findView(R.id.ec);
        checkButton.setOnClickListener(new CheckUpdateClickListener(this));
    }
}
