/*
 * Bottom-anchored survey dialogs with a shared title, content area, close view and action button.
 * NpsDialogLauncher.tryShow, for a logged-in user, sends a pop check request; PopCheckCallback
 * sets hasPopped on success and PopCheckTask then shows the score dialog or the feedback dialog on
 * the UI thread. The score dialog submits the picked score with SubmitScoreRequest, whose result
 * ScoreRequestCallback turns into a toast; the feedback dialog leads to the feedback page.
 */
package com.tencent.gamebible.nps;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.BaseDialog;
import com.tencent.gamebible.core.network.request.BuiltRequest;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.jce.GameBible.TIsNeedPopFeedbackRsp;
import com.tencent.gamebible.jce.GameBible.TNpsFeedBackReq;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.feedback.FeedBackActivity;
import com.tencent.gamebible.widget.RoundButton;

import java.util.ArrayList;

import unnamed.NetworkManager;

public abstract class NpsDialog extends BaseDialog {
    /**
     * Only the nested subclasses can construct it. The window is set up here so the bound fields
     * already exist when a subclass constructor sets texts and content.
     */
    private NpsDialog(Context context) {
        super(context);
        initWindow();
    }

    /**
     * Filled by ButterKnife.bind in initWindow through the generated binder.
     */
    @Bind(R.id.ct) TextView title;
    @Bind(R.id.f9) ViewGroup content;
    @Bind(R.id.sn) Button actionBtn;

    @OnClick(R.id.sm) public void close() {
        dismiss();
    }

    /**
     * The theme is set before the layout is applied, and binding must follow setContentView
     * because it looks views up in that layout. The dialog spans the width, dims the screen by
     * half and is not cancelled by outside taps.
     */
    private void initWindow() {
        getContext().setTheme(R.style.eo);
        super.setContentView(R.layout.e9);
        ButterKnife.bind(this);

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(0.5f);
        setCanceledOnTouchOutside(false);
    }

    public static class NpsDialogLauncher {

        /**
         * Does nothing for a logged-out user, and then the launch count is not touched. Otherwise
         * the finally block stores launch_count plus one, even when hasPopped ends the call early:
         * with no stored value the first call writes 2.
         */
        public static void tryShow(final Activity activity) {
            if (!LoginManager.getInstance().isLoggedIn()) {
                return;
            }

            SharedPreferences preferences = activity.getSharedPreferences("nps", Context.MODE_PRIVATE);
            int launchCount = preferences.getInt("launch_count", 1);

            try {
                // hasPopped is static, so after one successful check no further request is sent
                // while the process lives.
                if(hasPopped){
                    return;
                }

                BuiltRequest request = BuiltRequest.Builder.create(450)
                    .setBodyClass(TIsNeedPopFeedbackRsp.class)
                    .setListener(new PopCheckCallback(activity))
                    .build();
                NetworkManager.getInstance().sendRequest(request);
            } finally {
                // the launch count is increased on every call, also when nothing is requested
                preferences.edit().putInt("launch_count", launchCount + 1).commit();
            }
        }

        /**
         * Returns false and shows nothing when the activity is null or finishing; the feedback
         * variant below follows the same rule.
         */
        static boolean showScornDialog(Activity activity) {
            if (activity != null && !activity.isFinishing()) {
                new NpsScornDialog(activity).show();
                return true;
            }

            return false;
        }

        static boolean showFeedBackDialog(Activity activity) {
            if (activity != null && !activity.isFinishing()) {
                new NpsFeedBackDialog(activity).show();
                return true;
            }

            return false;
        }
    }

    static class NpsFeedBackDialog extends NpsDialog {
        private NpsFeedBackDialog(Context context) {
            super(context);
            title.setText("和产品经理聊聊");
            actionBtn.setText("去聊聊");
            content.addView(View.inflate(context, R.layout.e_, null));
        }

        @OnClick(R.id.sn) public void doSomething() {
            dismiss();
            FeedBackActivity.start(getContext());
        }
    }

    /**
     * Collects the RoundButton children of the score container, in layout order, and handles their
     * taps itself; other children are skipped.
     */
    static class NpsScornDialog extends NpsDialog implements View.OnClickListener {
        private NpsScornDialog(Context context) {
            super(context);
            title.setText("你是否愿意推荐你的好友一起来玩游点赞？");
            actionBtn.setText("提交");
            ViewGroup view = (ViewGroup) View.inflate(context, R.layout.ea, null);
            ViewGroup scoreContainer = (ViewGroup) view.findViewById(R.id.sp);
            for (int index = 0; index < scoreContainer.getChildCount(); index++) {
                View child = scoreContainer.getChildAt(index);
                if (child instanceof RoundButton) {
                    child.setOnClickListener(this);
                    scoreButtons.add((Button) child);
                }
            }

            content.addView(view);
        }

        /**
         * Without a selection only a hint toast is shown. The score is parsed from the selected
         * button's label, so labels must be integers; on success ScoreRequestCallback dismisses
         * the dialog.
         */
        @OnClick(R.id.sn) public void doSomething() {
            if (selectedButton == null) {
                DisplayUtils.showToast("选择评分后，再提交");
            } else {
                int score = Integer.parseInt(selectedButton.getText().toString());
                SubmitScoreRequest request = new SubmitScoreRequest();
                request.score = score;
                request.setListener(new ScoreRequestCallback(this));
                NetworkManager.getInstance().sendRequest(request);
            }
        }

        ArrayList<Button> scoreButtons = new ArrayList<Button>();
        Button selectedButton;

        /**
         * Marks the first score buttons as selected: tapping the button labelled 3 selects indices
         * 0, 1 and 2 and clears the rest.
         */
        @Override
        public void onClick(View v) {
            selectedButton = (Button) v;
            int score = Integer.parseInt(selectedButton.getText().toString());
            for (int index = 0; index < scoreButtons.size(); index++) {
                scoreButtons.get(index).setSelected(index < score);
            }
        }

        /**
         * Request 452 whose body carries only the chosen score.
         */
        static class SubmitScoreRequest extends JceRequest {
            int score;

            public SubmitScoreRequest() {
                super(452);
            }

            @Override
            protected JceStruct getBody() {
                TNpsFeedBackReq req = new TNpsFeedBackReq();
                req.score = score;
                return req;
            }

            @Override
            protected Class<? extends JceStruct> getBodyClass() {
                return null;
            }
        }
    }

    // set once the pop check request has succeeded
    static boolean hasPopped = false;
}
