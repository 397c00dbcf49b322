/*
 * Controller that inflates the filter input layout. Its title and edit fields stay null until the
 * matching ViewBinder runs against that layout.
 */
package com.tencent.gamebible.channel.friends.filter;

import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseController;
import com.tencent.gamebible.text.comment.ChatplugEditText;

public class FilterInputViewController extends BaseController {

    @Bind(R.id.kq) TextView cfInputTitle;
    @Bind(R.id.kr) ChatplugEditText cfInputEdit;

    @Override
    protected void onCreate2() {
        super.onCreate2();
        // super.onCreate2() runs before inflation.
        inflateView(R.layout.bo);
    }
}
