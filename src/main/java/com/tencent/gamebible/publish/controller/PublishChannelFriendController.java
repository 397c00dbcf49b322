/*
 * Edits a channel "make friend" post, made of a social account, a friend declaration and
 * authentication pictures, by changing the ChannelGameTagInfo's config in place. onCreate2
 * inflates and binds the views, builds the two radio-button arrays, and then bindData fills in
 * missing config parts and loads them into the widgets. Radio buttons carry type codes as view
 * tags: key 2 holds the account type, key 1 the auth type, and key 3 caches the account text last
 * typed for each account type. The checked-change handlers swap the account text and animate the
 * indicator arrows. Picture clicks open a picker (request 1024) or a previewer (request 1025), and
 * their results are written back into the checked auth type's TAuthInfo before publish hands the
 * whole tag info to PublishManager.
 */
package com.tencent.gamebible.publish.controller;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.ViewTagUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.channel.friends.filter.data.ChannelGameTagInfo;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.jce.GameBible.TAuthInfo;
import com.tencent.gamebible.jce.GameBible.TGetGameTagConfigRsp;
import com.tencent.gamebible.jce.GameBible.TSocialAccount;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.picture.PreviewImageActivity;
import com.tencent.gamebible.picture.PublishPicPickerActivity;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishManager;
import com.tencent.gamebible.publish.business.PublishParams;
import com.tencent.gamebible.publish.views.AuthPicsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.Logger2;
import unnamed.LocationListener;
import unnamed.TimeoutManager;
import unnamed.ViewBinder2;

/**
 * Acts as the item-click listener for the auth picture grid and as the checked-change listener for
 * the three account-type buttons.
 */
public class PublishChannelFriendController extends PublishControllerBase implements AdapterView.OnItemClickListener,
        CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.a9c)
    protected ViewGroup vAccountLayout;

    @Bind(R.id.a9d)
    protected RadioGroup vRgAccount;
    @Bind(R.id.a9e)
    protected RadioButton vRbQQ;
    @Bind(R.id.a9f)
    protected RadioButton vRbWX;
    @Bind(R.id.a9g)
    protected RadioButton vRbID;
    /**
     * Holds the account buttons in the order QQ, WX, ID, and is filled in onCreate2. bindData
     * scans it to check the button whose key-2 tag equals account_type.
     */
    RadioButton accountTypeButtons[];

    @Bind(R.id.a9i)
    protected EditText vAccount;

    @Bind(R.id.a9h)
    protected View vAccountArrow;

    @Bind(R.id.a9j)
    protected EditText vFriendDeclear;

    @Bind(R.id.a9k)
    protected RadioGroup vRgAuthenticateGroup;
    @Bind(R.id.a9n)
    protected RadioButton vRbAuthNormal;
    @Bind(R.id.a9m)
    protected RadioButton vRbAuthGrate;
    @Bind(R.id.a9l)
    protected RadioButton vRbAuthBeauty;
    /**
     * Holds the auth buttons in the order Normal, Grate, Beauty. bindData walks it to mark the
     * types that have passed.
     */
    protected RadioButton[] authTypeButtons;

    @Bind(R.id.a9o)
    protected View vAuthenticateArrow;

    @Bind(R.id.a9p)
    protected TextView vTvAuthText;

    @Bind(R.id.a9q)
    protected AuthPicsView vAuthPicsView;

    /**
     * The channel that receives the post; it is copied into PublishBean in publish.
     */
    private long channelId;
    /**
     * Its config is changed directly by this controller and then passed whole to publish. If it is
     * null, bindData returns before any tags or listeners are set.
     */
    ChannelGameTagInfo gameTagInfo;

    /**
     * Registered with TimeoutManager in onCreate2 and removed in onDestroy2, so it does not
     * outlive the controller.
     */
    private LocationListener timeoutCallback = new CityLocationCallback(this);

    public PublishChannelFriendController(long channelId, ChannelGameTagInfo gameTagInfo) {
        this.channelId = channelId;
        this.gameTagInfo = gameTagInfo;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();

        // This registration must be matched by the unregister call in onDestroy2.
        TimeoutManager.getInstance().register(timeoutCallback, 6000);

        inflateView(R.layout.ll);
        // Binding has to happen after inflateView and before the arrays below are built. Otherwise
        // the arrays would hold null buttons.
        ViewBinder2.bind(this, this.view);

        accountTypeButtons = new RadioButton[] {
                vRbQQ,vRbWX,vRbID,
        };

        authTypeButtons = new RadioButton[] {
                vRbAuthNormal, vRbAuthGrate, vRbAuthBeauty,
        };

        // The cap of 3 matches the "3 - selectedCount" limit that onItemClick passes to the
        // picker.
        vAuthPicsView.setMaxCount(3);
        vAuthPicsView.setOnItemClickListener(this);
        vFriendDeclear.setOnTouchListener(new FriendDeclearTouchListener(this));

        // Runs last because it needs the bound views and both button arrays.
        bindData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        EventCenter.getInstance().post("publish", 9);
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        TimeoutManager.getInstance().unregister(timeoutCallback);
    }

    /**
     * Fills in missing config parts: it creates the config object, social_account and both maps
     * when they are null, and it maps an account_type of 0 or a missing one to 1. It then sets the
     * title by tagMode, pre-fills the QQ number, restores widget state from the config, and tags
     * the buttons with their type codes.
     */
    private void bindData() {

        if(gameTagInfo == null) {
            return;
        }

        TGetGameTagConfigRsp config = gameTagInfo.config;
        if(config == null) {
            // The new config is written back into gameTagInfo, so later reads of
            // gameTagInfo.config see this same object.
            config = gameTagInfo.config = new TGetGameTagConfigRsp();
        }

        if(config.social_account == null) {
            config.social_account = new TSocialAccount();
            config.social_account.account_type = 1;
        }
        // Zero is treated as unset and changed to 1, which is the code tagged on vRbQQ below.
        if(config.social_account.account_type == 0) {
            config.social_account.account_type = 1;
        }

        if(config.auth_info == null) {
            config.auth_info = new HashMap<Integer, TAuthInfo>();
        }
        if(config.auth_desc == null) {
            config.auth_desc = new HashMap<Integer, String>();
        }

        ActionBarActivity activity = (ActionBarActivity) getActivity();

        // In tagMode 2 the account section is hidden. getHost and getHint only require an account
        // when tagMode is 1.
        if(gameTagInfo.tagMode == 2) {
            vAccountLayout.setVisibility(View.GONE);
            activity.setTitle(R.string.px);
        }
        else {
            activity.setTitle(R.string.py);
        }

        BibleUserInfo info = LoginManager.getInstance().getCurrentUser();

        // A QQ-account user with no stored account gets their QQUin filled in. For example, QQUin
        // 12345 becomes the account "12345".
        if(info.isQQAccount() && TextUtils.isEmpty(config.social_account.account)) {
            long qqUin = info.QQUin;
            gameTagInfo.config.social_account.account = String.valueOf(qqUin);
        }

        String account = config.social_account.account;
        vAccount.setText(account);
        // Puts the cursor at the end of the restored account text.
        vAccount.setSelection(account.length());
        vAccount.addTextChangedListener(new AccountTextWatcher(this));

        // Tag key 2 holds the account type: QQ is 1, WX is 2, ID is 3. The same codes choose the
        // keyboard in onCheckedChanged and the message in getHint.
        ViewTagUtils.setTag(vRbQQ, 2, 1);
        ViewTagUtils.setTag(vRbWX, 2, 2);
        ViewTagUtils.setTag(vRbID, 2, 3);

        // 选中指定的账号类型
        for(int i = 0; i < accountTypeButtons.length; i++) {
            // Checks the first button whose tag equals account_type. With the default of 1, that
            // is vRbQQ.
            int type = (Integer)ViewTagUtils.getTag(accountTypeButtons[i], 2);
            if(gameTagInfo.config.social_account.account_type == type) {
                accountTypeButtons[i].setChecked(true);
                break;
            }
        }
        vRbQQ.post(new SelectAccountTypeTask(this));
        // The listeners are attached only after the initial setChecked. Otherwise that call would
        // already run onCheckedChanged and overwrite the account text that was just restored.
        vRbQQ.setOnCheckedChangeListener(this);
        vRbWX.setOnCheckedChangeListener(this);
        vRbID.setOnCheckedChangeListener(this);

        vFriendDeclear.setText(config.sign);
        vFriendDeclear.setOnFocusChangeListener(new FocusEventListener(this));

        // Tag key 1 holds the auth type: Normal is 1, Grate is 2, Beauty is 3. The tags are set
        // out of order here, but each button's code is fixed by its own call.
        ViewTagUtils.setTag(vRbAuthNormal, 1, 1);
        ViewTagUtils.setTag(vRbAuthBeauty, 1, 3);
        ViewTagUtils.setTag(vRbAuthGrate, 1, 2);

        vRbAuthNormal.post(new CheckFirstAuthTypeTask(this));

        for(int i = 0; i < authTypeButtons.length; i++) {
            RadioButton button = authTypeButtons[i];
            // A type with no auth_info entry gets drawable id 0, which clears any drawable above
            // the button.
            int type = (Integer)ViewTagUtils.getTag(button, 1);
            TAuthInfo authInfo = config.auth_info.get(type);
            // 已通过认证的类型在按钮上方显示通过标记
            button.setCompoundDrawablesWithIntrinsicBounds(0, authInfo != null && authInfo.is_pass == true ? R.drawable.kw : 0, 0, 0);
        }
    }

    /**
     * 选择存储一下账号类型和账号
     */
    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // Runs for every change. Only the newly checked button passes this test, so unchecking
        // does nothing.
        if(isChecked) {
            // 在切换账号类型前先保存数据
            RadioButton checkedButton = findView(vRgAccount.getCheckedRadioButtonId());
            // The current text is cached under tag key 3 on the button the group reports as
            // checked, so switching back to that type can restore it.
            ViewTagUtils.setTag(checkedButton, 3, vAccount.getText().toString());

            int accountType = (Integer)ViewTagUtils.getTag(view, 2);
            // The config's account type follows the selection right away, and getHint reads it
            // from there.
            gameTagInfo.config.social_account.account_type = accountType;
            // This is null for a type that was never visited. Both null and empty give an empty
            // field.
            String account = (String)ViewTagUtils.getTag(view, 3);
            if(!TextUtils.isEmpty(account)) {
                vAccount.setText(account);
            } else {
                vAccount.setText("");
            }

            moveArrow(view, vAccountArrow);

            Logger2.log("type:", view.getText(), "account:", account);

            // Type 1 uses a phone keyboard and keeps the cached text only if it is all digits. For
            // example, "12345" stays but "abc" is cleared. Every other type uses email-style text
            // input.
            switch(accountType) {
                case 1:
                    vAccount.setInputType(InputType.TYPE_CLASS_PHONE);
                    if(account == null || account.matches("^\\d*$") == true) {

                    } else {
                        vAccount.setText("");
                    }
                    break;
                default:
                    vAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
            }
            // Moves the cursor to the end of whatever text is now in the field.
            vAccount.setSelection(vAccount.getText().length());

        }

    }

    /**
     * For a newly checked auth button, moves the arrow under it, shows that type's description and
     * loads that type's stored pictures into the grid. A missing description shows null text, and
     * a missing TAuthInfo or picture list shows an empty grid.
     */
    @OnCheckedChanged({R.id.a9n, R.id.a9m, R.id.a9l})
    protected void onAuthTypeChanged(RadioButton button, boolean checked) {
        if(checked) {
            moveArrow(button, vAuthenticateArrow);
            int type = (Integer)ViewTagUtils.getTag(button, 1);
            String authDesc = gameTagInfo.config.auth_desc != null? gameTagInfo.config.auth_desc.get(type) : null;
            vTvAuthText.setText(authDesc);

            ArrayList<Picture> pictures = new ArrayList<Picture>();
            if(gameTagInfo.config.auth_info != null) {
                TAuthInfo authInfo = gameTagInfo.config.auth_info.get(type);
                if(authInfo != null && authInfo.vt_auth_pic != null) {
                    for(int i = 0; i < authInfo.vt_auth_pic.size(); i++) {
                        String localUri = authInfo.vt_auth_pic.get(i);
                        pictures.add(new Picture(localUri));
                    }
                }
            }

            vAuthPicsView.setData(pictures);
        }
    }

    /**
     * Animates the arrow's left margin from its current value to the dimen z offset plus the
     * position that centres the arrow under the button, over a duration of 200. For example, a
     * button at x=100 with width 80 and an arrow of width 20 gives 100 + 40 - 10 = 130, plus the
     * dimen value.
     */
    void moveArrow(View radioButton, View arrowView) {
        int originMargin = ((LinearLayout.LayoutParams) arrowView.getLayoutParams()).leftMargin;

        // The animation's end value adds the pixel size of dimen z to the centring offset computed
        // below.
        int destinationMargin = getActivity().getResources().getDimensionPixelSize(R.dimen.z);

        ValueAnimator animation = ValueAnimator.ofInt(originMargin, destinationMargin + (int) (radioButton.getX() + radioButton.getWidth() / 2f - arrowView.getWidth() / 2f));
        animation.setDuration(200);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.addUpdateListener(new LeftMarginAnimatorListener(this, arrowView));
        animation.start();
    }

    /**
     * Returns false when the account is blank in tagMode 1, or when the declaration is blank after
     * trimming. getHint checks the same two conditions in the same order.
     */
    @Override
    public boolean getHost() {
        if((TextUtils.isEmpty(vAccount.getText().toString().trim()) && gameTagInfo.tagMode == 1)
                || TextUtils.isEmpty(vFriendDeclear.getText().toString().trim())) {
            return false;
        }
        return true;
    }

    @Override
    public String getHint() {
        String hint = null;

        // The account check comes first, so a blank account in tagMode 1 hides a blank
        // declaration. The result is null when neither field is blank. Codes 1, 2 and 3 ask for a
        // QQ number, a WeChat account or a game account.
        int account_type = gameTagInfo.config.social_account.account_type;

        if(TextUtils.isEmpty(vAccount.getText().toString().trim()) && gameTagInfo.tagMode == 1) {
            switch (account_type) {
                case 1:
                    hint = "请输入QQ号码";
                    break;
                case 2:
                    hint = "请输入微信账号";
                    break;
                case 3:
                    hint = "请输入游戏账号";
                    break;
                default:
                    break;
            }
        } else if(TextUtils.isEmpty(vFriendDeclear.getText().toString().trim())) {
            hint = "请添加交友宣言";
        }

        return hint;
    }

    /**
     * 查看图片或点击编辑或者添加
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Once the checked auth type has passed, its pictures can no longer be edited. Calling
        // getCurrentAuthInfo also creates the type's entry if it is missing.
        TAuthInfo curAuthInfo = getCurrentAuthInfo();
        if(curAuthInfo.is_pass == true) {
            DisplayUtils.showToast("已通过该项认证，不能重复申请");
            return;
        }
        Picture picture = (Picture)parent.getAdapter().getItem(position);
        // Placeholder paths mark grid cells. "@empty-picture" is ignored, "#@add-picture" opens
        // the picker, and any other path opens the preview.
        if("@empty-picture".equals(picture.path)) {
            return;
        }

        if("#@add-picture".equals(picture.path)) {
            ArrayList<String> localPics = curAuthInfo.vt_auth_pic;
            ArrayList<String> urls = new ArrayList<String>();
            // Only local (non-network) paths go to the picker as preselected. Network paths count
            // as pictures already taken. For example, 3 entries with 1 URL give 2 local paths,
            // selectedCount 1 and maxCount 2.
            for(int i = 0; i < localPics.size(); i++) {
                String uri = localPics.get(i);
                if(!URLUtil.isNetworkUrl(uri)) {
                    urls.add(uri);
                }
            }

            int selectedCount = (localPics.size() - urls.size());
            int maxCount = 3 - selectedCount;

            // Request code 1024 is handled in onActivityResult, where the picker's result replaces
            // the local paths.
            PublishPicPickerActivity.launchMultiPicker(getActivity(), urls, maxCount, 1024);
        } else {
            ArrayList<Picture> pictures = new ArrayList<Picture>();
            for(String uri : curAuthInfo.vt_auth_pic) {
                Picture pic = new Picture(uri);
                pictures.add(pic);
            }

            // Previews the whole list starting at the clicked position. The edited list comes back
            // under request 1025.
            PreviewImageActivity.start(getActivity(), 1025, pictures, position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After picking, the network pictures are kept first and the picker's selection is
        // appended after them. Together they replace the type's stored list, so local paths not in
        // the selection are dropped.
        if(requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            ArrayList<Picture> pictures = new ArrayList<Picture>();
            ArrayList<String> saved = new ArrayList<String>();
            TAuthInfo authInfo = getCurrentAuthInfo();
            for(String path : authInfo.vt_auth_pic) {
                if(URLUtil.isNetworkUrl(path)) {
                    pictures.add(new Picture(path));
                    saved.add(path);
                }
            }

            ArrayList<String> selected = data.getStringArrayListExtra("picture_array");
            for(String pic : selected) {
                pictures.add(new Picture(pic));
                saved.add(pic);
            }
            saveAuthPics(saved);
            vAuthPicsView.setData(pictures);
            notifyChanged();
        } else if(requestCode == 1025 && resultCode == Activity.RESULT_OK) {
            @SuppressWarnings("unchecked")
            ArrayList<Picture> pictures = (ArrayList<Picture>)data.getSerializableExtra("SelectedUrls");
            ArrayList<String> saved = new ArrayList<String>();
            for(Picture picture : pictures) {
                saved.add(picture.path);
            }
            saveAuthPics(saved);
            vAuthPicsView.setData(pictures);
            notifyChanged();
        }
    }

    /**
     * Replaces the contents of the checked type's existing list in place, so the TAuthInfo in
     * auth_info keeps the same list object.
     */
    private void saveAuthPics(List<String> paths) {
        TAuthInfo authInfo = getCurrentAuthInfo();
        authInfo.vt_auth_pic.clear();
        authInfo.vt_auth_pic.addAll(paths);
    }

    /**
     * Reads the auth type from the checked button's key-1 tag, so an auth button must be checked.
     * A missing entry is created unpassed with an empty list and stored in auth_info, so later
     * edits to it are kept.
     */
    private TAuthInfo getCurrentAuthInfo() {
        RadioButton button = findView(vRgAuthenticateGroup.getCheckedRadioButtonId());
        int type = (Integer)ViewTagUtils.getTag(button, 1);

        TAuthInfo authInfo = gameTagInfo.config.auth_info.get(type);
        if(authInfo == null) {
            authInfo = new TAuthInfo();
            authInfo.vt_auth_pic = new ArrayList<String>();
            authInfo.auth_type = type;
            authInfo.is_pass = false;
            gameTagInfo.config.auth_info.put(type, authInfo);
        }
        return authInfo;
    }

    @Override
    public String getText2() {
        return vFriendDeclear.getText().toString();
    }

    @Override
    public EditText getEditText() {
        return vFriendDeclear;
    }

    /**
     * Reports input when the declaration or the account text is non-empty, or when
     * getAuthLocalPictures returns a non-empty array.
     */
    @Override
    public boolean hasInput() {
        return !TextUtils.isEmpty(getText2())
                || !TextUtils.isEmpty(vAccount.getText().toString())
                || gameTagInfo.getAuthLocalPictures().length > 0;
    }

    /**
     * Copies the declaration as typed and the account trimmed into the config, then sends the
     * whole tag info as a type-7 bean. The result of publishMakeFriend is returned.
     */
    @Override
    public boolean publish(PublishParams params) {

        PublishBean bean = new PublishBean();

        bean.type = 7;
        gameTagInfo.config.sign = vFriendDeclear.getText().toString();
        gameTagInfo.config.social_account.account = vAccount.getText().toString().trim();
        bean.channelId = channelId;
        bean.makeFriend = gameTagInfo;

        return PublishManager.getInstance().publishMakeFriend(bean);

    }

}
