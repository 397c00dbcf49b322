/*
 * Holds the tip text and image views of a home page guide step, bound by view id through
 * ButterKnife @Bind.
 */
package com.tencent.gamebible.guide;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;

public class RookieManual {

    public static class HomePageRookieManulStepCallBack {
        @Bind(R.id.xh)
        public TextView tip;
        @Bind(R.id.xi)
        public ImageView img;
    }
}
