/*
 * Bottom-anchored, full-width dialog where the user picks a star rating and writes a review, then
 * sends both to GameDetailV2Manager. The constructor calls initViews, which sets up the window,
 * inflates and binds the layout, and attaches the helper listener classes. Those listeners call
 * back into publish, moveCursorToEnd and the package-private view fields. PublishCallback receives
 * the request result, fires publishEvent and dismisses the dialog. Each focus change posts a task
 * that shows the soft keyboard for the review field.
 */
package com.tencent.gamebible.game.gamedetail.v2.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.event.EventSource;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.ContentDialog;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.Finishable;
import com.tencent.gamebible.game.gamedetail.v2.GameDetailV2Manager;

import java.util.Arrays;
import java.util.List;

public class CommentPublicDialog extends ContentDialog implements Finishable{
    static final String TAG = CommentPublicDialog.class.getSimpleName();
    @Bind(R.id.vx)
    ViewGroup mPublishContainer;
    @Bind(R.id.w0)
    EditText mReviewEdit;
    @Bind(R.id.vy)
    RatingBar mRateingBar;
    @Bind(R.id.vz)
    TextView mSendBtn;
    Context context;
    private long gameId;
    private String initialText;
    private int rating;
    /**
     * Labels at indexes 0 to 4 for one to five stars; RatingChangeListener picks from them and
     * also checks membership to tell an auto-filled label from typed text.
     */
    List<String> ratingTexts = Arrays.asList("不好玩","一般","还可以","不错","棒级了");
    PublishEvent publishEvent;
    public CommentPublicDialog(Context _context, long _gameId, String comment) {
        super(_context);
        context = _context;
        gameId = _gameId;
        initialText = comment;
        // initViews reads initialText, so it must run after the assignments above; the field
        // initializers, such as publishCallback, have already run by this point.
        initViews();
    }
    static class PublishEvent extends EventSource {
        public PublishEvent() {
            super("ReviewPublish");
        }


        @Override
        public void notifyEvent(int eventType, Object... params) {
            super.notifyEvent(eventType, params);
        }
    }
    private void initViews(){
        publishEvent = new PublishEvent();
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 1.0);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.addFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.5f);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.BOTTOM;
        window.setAttributes(attr);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.fe);
        // Binding must come after setContentView so the ids resolve; the view fields stay null
        // until then.
        ButterKnife.bind(this);
        mRateingBar.setRating(0);
        // With no initial text, the send button starts disabled; otherwise the prefilled review is
        // shown with the cursor at its end.
        if(TextUtils.isEmpty(initialText))
            mSendBtn.setEnabled(false);
        else {
            mReviewEdit.setText(initialText);
            mSendBtn.setEnabled(true);
            mReviewEdit.setTextColor(ContextCompat.getColor(getContext(), R.color.v));
            moveCursorToEnd(mReviewEdit);
        }
        // The watcher is attached after the prefilled setText, so that text does not pass through
        // ReviewTextWatcher.
        mReviewEdit.addTextChangedListener(new ReviewTextWatcher(this));
        mReviewEdit.setOnEditorActionListener(new ReviewEditorListener(this));
        mSendBtn.setOnClickListener(new SendClickListener(this));
        mRateingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
    }
    final void moveCursorToEnd(EditText text){
        Editable etext = text.getText();
        Selection.setSelection(etext, etext.length());
    }
    private GameDetailV2Manager publishModel = new GameDetailV2Manager();
    private ActivityRequestCallback publishCallback = new PublishCallback(this, this);
    final void publish(){
        // Blank or whitespace-only text sends nothing. The float rating is truncated to an int, so
        // 0.5 stars becomes 0 and shows the toast asking for a star rating instead of sending.
        // Note that the untrimmed text is what gets sent.
        if(!TextUtils.isEmpty(mReviewEdit.getText().toString().trim())) {
            rating = (int) mRateingBar.getRating();
            if(0 == rating){
                DisplayUtils.showToast("请选择评星！");
            } else  {
                publishModel.publishReview(gameId, rating, mReviewEdit.getText().toString(), publishCallback);
            }
        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mReviewEdit.setFocusable(true);
        // Runs on every focus change, both gained and lost, and shows the keyboard from a posted
        // task rather than inline.
        ThreadPool.post(new ShowKeyboardTask(this));
    }

    /**
     * <b>功能描述: </b> Activity或Fragment是否已经销毁
     */
    @Override
    public boolean isFinishing(){
        return false;
    }
}
