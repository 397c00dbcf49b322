/*
 * A frame layout that shows a pictext item's comment and praise counts in two text views. Each
 * constructor inflates the layout and looks up both views, so setData can be called right after
 * construction. A count of zero is replaced by a string resource, and any other count is shown as
 * its decimal number.
 */
package com.tencent.gamebible.personalcenter.feedstyle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.pictext.PictextBean;

public class PictextNoActionView extends FrameLayout implements View.OnClickListener {

    static final String TAG = PictextNoActionView.class.getSimpleName();

    // 评论
    private TextView commentView;
    // 赞
    private TextView praiseView;

    public PictextNoActionView(Context context) {
        super(context);

        initViews();
    }

    public PictextNoActionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public PictextNoActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    /**
     * Inflates straight into this frame layout as its root, so both text views are found among its
     * own children. Every constructor calls this before any setData can run.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.kd, this);

        commentView = (TextView) findViewById(R.id.a0m);
        praiseView = (TextView) findViewById(R.id.jg);
    }

    /**
     * data must not be null. Example: commentNum 0 shows the string resource, while commentNum 12
     * shows "12". The praise count follows the same rule with its own resource.
     */
    public void setData(PictextBean data) {
        if (data.commentNum == 0) {
            commentView.setText(R.string.hm);
        } else {
            commentView.setText(String.valueOf(data.commentNum));
        }

        if (data.praiseNum == 0) {
            praiseView.setText(R.string.o_);
        } else {
            praiseView.setText(String.valueOf(data.praiseNum));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            default:
                break;
        }
    }

}
