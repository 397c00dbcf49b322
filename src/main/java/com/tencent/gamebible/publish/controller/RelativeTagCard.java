/*
 * A flow card that shows one tag name and colours the first place where the current search keyword
 * occurs in it. bindData casts the data to Tag and the flow context to SearchKeywordProvider
 * without checks, so both must have those types.
 */
package com.tencent.gamebible.publish.controller;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.flow.BaseFlowCard;
import com.tencent.gamebible.flow.FlowContext;
import com.tencent.gamebible.flow.IFlowData;
import com.tencent.gamebible.global.bean.pictext.Tag;

import unnamed.ViewBinder2;

public class RelativeTagCard extends BaseFlowCard {

    @Bind(R.id.a1r)
    TextView vTagName;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        ViewBinder2.bind(this, getView());
    }

    @Override
    public void bindData(IFlowData data, FlowContext flowContext) {
        super.bindData(data, flowContext);
        Tag tag = (Tag)data;
        SearchKeywordProvider tagKeywordProvider = (SearchKeywordProvider)flowContext;
        String keyword = tagKeywordProvider.getKeyword();
        int firstMatchIndex = -1;
        // A null or empty keyword leaves the index at -1, so the name is shown uncoloured.
        if (keyword != null && keyword.length() > 0) {
            firstMatchIndex = tag.name.indexOf(keyword);
        }
        if (firstMatchIndex != -1) {
            SpannableString sp = new SpannableString(tag.name);
            int color = context.getResources().getColor(R.color.l);
            // The span covers [index, index + keyword length), exclusive at both ends; e.g. name
            // "abcd" and keyword "bc" give index 1 and colour characters 1 to 2.
            sp.setSpan(new ForegroundColorSpan(color),
                    firstMatchIndex, keyword.length() + firstMatchIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            vTagName.setText(sp);
        } else {
            vTagName.setText(tag.name);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hv;
    }
}
