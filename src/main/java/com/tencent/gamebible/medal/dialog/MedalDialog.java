/*
 * Shows a dialog for one medal and reports an exposure event with the account, medal id and level.
 * The header picture and description are set straight into the layout. The icon and rotating-light
 * pictures load into image views created in code, whose listeners pass bitmaps to MedalView and
 * post to MedalDialogHandler. Single-button mode shows only the center button; otherwise the left
 * and right buttons show. Wear buttons send an adorn request through MedalManager, each button
 * reports an event and dismisses, and dismiss recycles MedalView.
 */
package com.tencent.gamebible.medal.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.BaseDialog;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.jce.GameBible.TPlayerMedalInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.medal.view.MedalView;

import java.util.Properties;

import unnamed.AccessReportManager;
import unnamed.MedalManager;

public class MedalDialog extends BaseDialog {

    private static final String TAG = MedalDialog.class.getSimpleName();

    @Bind(R.id.a5t) GameBibleAsyncImageView mMedalHeadImg;
    /**
     * Created in setupViews to load the rotating-light picture; its drawable becomes medalView's
     * mask bitmap.
     */
    GameBibleAsyncImageView rotateLightImg;
    @Bind(R.id.a5u) MedalView medalView;
    /**
     * Created in setupViews to load the medal icon; its drawable becomes medalView's medal bitmap.
     */
    GameBibleAsyncImageView iconImg;

    @Bind(R.id.a5v) TextView mMedalDscTxt;
    @Bind(R.id.a5w) Button mLeftMedalBtn;
    @Bind(R.id.a5x) Button mRightMedalBtn;
    @Bind(R.id.a5y) Button mCenterMedalBtn;

    private TPlayerMedalInfo medalInfo;
    /**
     * Stays null when medalInfo is null, and then every event is reported with null properties.
     */
    private Properties extraData = null;

    private Context context;
    private boolean singleButtonMode;

    /**
     * Set by the two load listeners; MedalDialogHandler reveals medalView only after both are
     * true.
     */
    boolean rotateLightLoaded;
    boolean iconLoaded;

    /**
     * Built with no Looper argument, so it runs on the looper of the thread that constructs the
     * dialog.
     */
    Handler handler = new MedalDialogHandler(this);

    public MedalDialog(Context context, boolean singleButtonMode, TPlayerMedalInfo medalInfo) {
        super(context);
        this.context = context;
        this.medalInfo = medalInfo;
        this.singleButtonMode = singleButtonMode;

        // Runs before extraData is built, which is safe because setupViews does not read
        // extraData.
        setupViews();

        if (null != this.medalInfo) {
            extraData = AccessReportManager.PropertiesBuilder.create()
                .addLong("account_id", LoginManager.getInstance().getCurrentUserId())
                .addLong("medal_id", this.medalInfo.id)
                .addInt("medal_level", this.medalInfo.level)
                .build();
        }

        AccessReportManager.getBeaconReporter().reportCustomEventProps("self", "medal_exposure", extraData);
    }

    private void setupViews() {
        // The theme is applied before setContentView so the layout is inflated with it.
        getContext().setTheme(android.R.style.Theme_Holo_Panel);
        super.setContentView(R.layout.kf);
        configureWindow();
        // Must follow setContentView, because the bound views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        iconImg = new GameBibleAsyncImageView(context);
        rotateLightImg = new GameBibleAsyncImageView(context);

        if (null != this.medalInfo) {

            if (!TextUtils.isEmpty(medalInfo.gotMedalPic)) {
                mMedalHeadImg.setVisibility(View.VISIBLE);
                mMedalHeadImg.setAsyncImageUrl(medalInfo.gotMedalPic);
            } else {
                // INVISIBLE keeps the header's space in the layout; the null URL clears any
                // earlier image.
                mMedalHeadImg.setVisibility(View.INVISIBLE);
                mMedalHeadImg.setAsyncImageUrl(null);
            }

            if (!TextUtils.isEmpty(medalInfo.icon)) {
                iconImg.setAsyncImageListener(new MedalIconLoadListener(this));
                iconImg.setAsyncImageUrl(this.medalInfo.icon);
            } else {
                // With no icon the medal bitmap is never set, so iconLoaded stays false and the
                // handler never shows medalView.
                medalView.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(medalInfo.gotMedalRotateLight)) {
                rotateLightImg.setAsyncImageListener(new MedalRotateLightLoadListener(this));
                rotateLightImg.setAsyncImageUrl(this.medalInfo.gotMedalRotateLight);
            } else {
                // The same applies to a missing rotating light: rotateLightLoaded stays false.
                medalView.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(this.medalInfo.desc)) {
                mMedalDscTxt.setText(this.medalInfo.desc);
            } else {
                mMedalDscTxt.setText("");
            }
        }

        if (singleButtonMode) {
            mLeftMedalBtn.setVisibility(View.GONE);
            mRightMedalBtn.setVisibility(View.GONE);
            mCenterMedalBtn.setVisibility(View.VISIBLE);
        } else {
            mLeftMedalBtn.setVisibility(View.VISIBLE);
            mRightMedalBtn.setVisibility(View.VISIBLE);
            mCenterMedalBtn.setVisibility(View.GONE);
        }
    }

    private void configureWindow() {
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        win.setDimAmount(0.75f);
        win.setWindowAnimations(R.style.cr);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({
            R.id.a5w,
            R.id.a5y,
            R.id.a5x})
    public void onClick(final View src) {
        switch (src.getId()) {
            // The left and center buttons share the wear action; only one of them is visible,
            // depending on singleButtonMode.
            case R.id.a5w:
            case R.id.a5y:
                if (null != medalInfo) {
                    // WearMedalCallback gets a null Finishable; its result only shows a toast.
                    MedalManager.getInstance().requestAdornMedal(
                        medalInfo.id,
                        medalInfo.level,
                        new WearMedalCallback(this, null));
                }

                AccessReportManager.getBeaconReporter().reportCustomEventProps(
                        "self", "medal_wear_button", extraData);
                // Called right after sending the request, so the callback's toast appears after
                // the dialog has closed.
                dismiss();
                break;

            case R.id.a5x:
                AccessReportManager.getBeaconReporter().reportCustomEventProps(
                        "self", "medal_unwear_button", extraData);
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Runs on every dismissal, including the handler's dismissal when medalView.init returns
        // -1.
        medalView.recycle();
    }
}
