/*
 * Shows the current user's profile and lets the user change avatar, nickname, gender and mood.
 * onCreate binds the views, builds the loading dialog, controller and request, and loads the
 * profile. PersonInfoCallback stores the result and calls collectListeners to fill the views. Taps
 * reach onClick, which opens the picture picker, the nickname or mood editor, or a gender action
 * sheet. Nickname, mood and avatar results come back as "modify_persion_info" events, which
 * onEvent applies to personInfo. A gender change reloads the whole profile instead. The event
 * observer lives from onCreate to onDestroy.
 */
package com.tencent.gamebible.personalcenter.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.app.base.dialog.ActionSheetDialog;
import com.tencent.gamebible.app.base.dialog.LoadingDialog;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.jce.GameBible.TBodySetUserGenderRsp;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.personalcenter.bussiness.PersonInfo;
import com.tencent.gamebible.personalcenter.bussiness.PersonInfoRequest;
import com.tencent.gamebible.picture.PublishPicPickerActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessReportManager;
import unnamed.Logger2;

public class UserInfoActivity extends ActionBarActivity implements View.OnClickListener, EventReceiver {

    /**
     * Null until the first successful load; every reader checks it and its userInfo for null.
     */
    PersonInfo personInfo;

    /**
     * One controller serves both avatar uploads and the gender updates started by the action sheet
     * items.
     */
    ModifyUserInfoController avatarUpload;
    /**
     * Created in init; shown at start-up and on a gender choice, dismissed by PersonInfoCallback
     * or by a gender error.
     */
    LoadingDialog loadingDialog3;

    /**
     * This activity is both the owner that is reloaded and the Finishable given to the base
     * callback.
     */
    ActivityRequestCallback<TBodySetUserGenderRsp> genderCallback = new GenderSaveCallback(this, this);

    /**
     * Built in init, so loadPersonInfo must not run before init.
     */
    private PersonInfoRequest personInfoRequest;
    private ActivityRequestCallback<PersonInfo> personInfoCallback = new PersonInfoCallback(this, this);

    @Bind(R.id.afd)
    ViewGroup mAvatarLy;
    @Bind(R.id.afe)
    ImageView mEditAvatar;
    @Bind(R.id.j0)
    AvatarImageView mAvatar;

    @Bind(R.id.aff)
    ViewGroup mNickNameLayout;

    @Bind(R.id.afi)
    ViewGroup mSexLayout;

    @Bind(R.id.xt)
    TextView mNickName;
    @Bind(R.id.afl)
    TextView mSex;

    @Bind(R.id.afh)
    ImageView modify;

    @Override
    public String getReportPageId() {
        // The same page id "self" is passed with each custom event reported in onClick.
        return "self";
    }

    @Bind(R.id.afm)
    ViewGroup mMoodLayout;
    @Bind(R.id.afo)
    TextView mMood;

    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before init, because ButterKnife.bind looks up the views in this layout.
        setContentView(R.layout.o4);

        init();
        loadPersonInfo();

        // 1: nickname, 3: avatar uploaded, 4: avatar upload failed, 5: mood
        EventCenter.getInstance().addObserver(this, "modify_persion_info", 1, 3, 5, 4);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the observer stops onEvent from touching the views after the activity is gone.
        EventCenter.getInstance().removeObserver(this);
    }

    private void init() {
        ButterKnife.bind(this);

        setTitle(R.string.sy);
        loadingDialog3 = new LoadingDialog(this);
        avatarUpload = new ModifyUserInfoController();

        // Built for the currently logged-in user; loadPersonInfo passes the same id again.
        personInfoRequest = new PersonInfoRequest(LoginManager.getInstance().getCurrentUserId());
        loadingDialog3.show();
        loadPersonInfo();
    }

    /**
     * Copies personInfo into the views and does nothing until data exists. It runs after each load
     * and again after nickname and mood events, so it must tolerate repeated calls. Setting the
     * same listener twice does no harm.
     */
    final void collectListeners() {
        if (personInfo == null || personInfo.userInfo == null) return;
        mNickName.setText(personInfo.userInfo.nickName);
        // The nickname and gender rows become tappable only here, so taps before the first load do
        // nothing.
        mNickNameLayout.setOnClickListener(this);

        mSexLayout.setOnClickListener(this);

        mAvatar.loadAvatar(personInfo.userInfo.userIcon);

        // An empty mood shows "(空)" in R.color.q; a real mood uses R.color.l.
        mMood.setText(TextUtils.isEmpty(personInfo.userInfo.mood) ? "(空)" : personInfo.userInfo.mood);
        mMood.setTextColor(TextUtils.isEmpty(personInfo.userInfo.mood) ? getResources().getColor(R.color.q) : getResources().getColor(R.color.l));

        // The icon is hidden once a name is set; nothing here makes it visible again.
        if (personInfo.userInfo.hasSetName) {
            modify.setVisibility(View.INVISIBLE);
        }

        Logger2.debug("性别：", personInfo.userInfo.gender);
        // Code 0 shows R.string.t3 and 1 shows R.string.t4. Any other value leaves the text as it
        // was.
        switch (personInfo.userInfo.genderCode) {
            case 0:
                mSex.setText(R.string.t3);
                break;
            case 1:
                mSex.setText(R.string.t4);
                break;
        }

    }


    /**
     * Avatar and mood taps arrive through the ViewBinder's debouncing listeners; nickname and
     * gender taps come through collectListeners. Each branch also reports a custom event.
     */
    @Override
    @OnClick({R.id.afd, R.id.afm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.afd:
                // Request code 190 is matched again in onActivityResult to pick up the clipped
                // picture.
                PublishPicPickerActivity.launchClipPicker(this, 190);
                AccessReportManager.getBeaconReporter().reportCustomEvent("self", "self_icon_edit");
                break;
            case R.id.aff:
                // Once hasSetName is true, a toast replaces the editor, so the name can be set
                // only once from here.
                if (personInfo != null && personInfo.userInfo != null && personInfo.userInfo.hasSetName) {
                    DisplayUtils.showToast(R.string.sv);
                } else {
                    ModifyNicknameActivity.start(this);
                }
                AccessReportManager.getBeaconReporter().reportCustomEvent("self", "personal_info_nickname");
                break;
            case R.id.afi:
                showGenderDialog();
                AccessReportManager.getBeaconReporter().reportCustomEvent("self", "personal_info_gender");
                break;
            case R.id.afm:
                // An empty string is passed when no profile is loaded, so the editor never
                // receives a null from this branch.
                ModifyMoodActivity.start(this, (personInfo == null || personInfo.userInfo == null) ? "" : personInfo.userInfo.mood);
                AccessReportManager.getBeaconReporter().reportCustomEvent("self", "self_signature");
                break;
        }
    }

    /**
     * Needs personInfoRequest from init. Results go to personInfoCallback. GenderSaveCallback also
     * calls this to refresh after a gender change.
     */
    final void loadPersonInfo() {
        personInfoRequest.loadUserInfo(personInfoCallback, LoginManager.getInstance().getCurrentUserId());
    }

    private void showGenderDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        List<ActionSheetDialog.ActionItem> actionItems = new ArrayList<>();
        // The item order matches the display codes: the R.string.t3 item saves 0 and the
        // R.string.t4 item saves 1.
        actionItems.add(new ActionSheetDialog.ActionItem(getResources().getString(R.string.t3), new MaleClickListener(this)
        ));
        actionItems.add(new ActionSheetDialog.ActionItem(getResources().getString(R.string.t4), new FemaleClickListener(this)));
        dialog.setItems(actionItems, true);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == 190 && resultCode == RESULT_OK) {
            final ArrayList<String> mPicData = data.getStringArrayListExtra("picture_array");
            Logger2.debug("picture:", mPicData);
            if (mPicData.size() > 0) {
                // Only the first picked path is used. It is shown locally at once and then
                // uploaded; the outcome comes back as event 3 or 4.
                final String path = mPicData.get(0);
                mAvatar.loadAvatar(path);
                avatarUpload.uploadAvatar(path);
            }
        }
    }

    @Override
    public void onEvent(Event event) {
        // Only "modify_persion_info" events are handled; each case reads its value from params[0].
        if (event.source.name.equals("modify_persion_info")) {
            switch (event.what) {
                case 1:
                    String nickname = (String) event.params[0];
                    if (personInfo != null && personInfo.userInfo != null) {
                        personInfo.userInfo.nickName = nickname;
                        // Marking the name as set makes the next tap on the nickname row show a
                        // toast and hides the edit icon.
                        personInfo.userInfo.hasSetName = true;
                        collectListeners();
                    }
                    break;
                case 3:
                    String url = (String) event.params[0];
                    if (personInfo != null && personInfo.userInfo != null) {
                        // Only the stored URL changes; the view already shows the local file
                        // loaded in onActivityResult.
                        personInfo.userInfo.userIcon = url;
                    }
                    Logger2.debug("modify avatar scuucess, url:", url);
                    break;
                case 5:
                    String mood = (String) event.params[0];
                    if (personInfo != null && personInfo.userInfo != null) {
                        personInfo.userInfo.mood = mood;
                        // Redraws so the new mood and its colour show at once.
                        collectListeners();
                    }
                    break;
                case 4:
                    DisplayUtils.showToast(R.string.vu);
                    Logger2.debug("modify avatar failed.");
                    break;
            }
        }
    }
}
