/*
 * Drives the picture-and-text post screen: a text input of up to 3000 characters plus a grid of up
 * to four pictures. The picture list lives in the PublishParams obtained from PublishManager, and
 * each edit writes the list back there before refreshing vPicsView. Adding pictures, sticker
 * editing and @-user selection go out as activity launches and return through onActivityResult,
 * matched by request codes 1024, 1026 and 126. The first onResume that finds pictures posts
 * ShowGuideTask, which shows a one-time guide popup and records a preference flag so the guide
 * never appears again.
 */
package com.tencent.gamebible.publish.controller;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.SimpleUserInfo;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.picture.PublishPicPickerActivity;
import com.tencent.gamebible.publish.business.PublishBean;
import com.tencent.gamebible.publish.business.PublishManager;
import com.tencent.gamebible.publish.business.PublishParams;
import com.tencent.gamebible.publish.views.CommentInputLimiter;
import com.tencent.gamebible.publish.views.PicsView;
import com.tencent.gamebible.sticker.StickerActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.PreferenceHelper;
import unnamed.ViewBinder2;

/**
 * 图文类帖子发布控制器
 */
public class PublishChannelPictextController extends PublishControllerBase
        implements AdapterView.OnItemClickListener{
    @Bind(R.id.a9q) protected PicsView vPicsView;
    /**
     * The guide flag is stored under the class name plus a suffix, so changing the suffix makes
     * the guide show again.
     */
    private static final String guideKey = PublishChannelPictextController.class.getName()+"V1";

    CommentInputLimiter textView;
    private PublishParams params;
    private long channelId;
    private boolean guideShown = false;
    PopupWindow popupWindow;

    /**
     * Shared with PictextAtInputWatcher, which opens the user picker, and with onActivityResult,
     * which inserts the chosen user.
     */
    AtUserHelper atHelper= new AtUserHelper();

    // Lets the delete-confirm listener remove an image while removeImage stays private.
    static void access$2100(PublishChannelPictextController controller, int index) {
        controller.removeImage(index);
    }

    public PublishChannelPictextController( long channelId){
        this.channelId = channelId;
    }

    @Override
    protected void onCreate2(){
        super.onCreate2();
        // params is fetched before the views are built because the text and the picture grid are
        // filled from it.
        params = PublishManager.getInstance().getParams();
        inflateView(R.layout.lp);
        // Binding must follow inflateView, since the bound fields are found in the inflated view.
        ViewBinder2.bind(this, getView());

        textView = new CommentInputLimiter(getView(), params.getText());
        textView.setMaxLength(3000);
        // A non-empty subject replaces the text passed to CommentInputLimiter, and the cursor is
        // placed at its end.
        if(!TextUtils.isEmpty(params.getSubject())){
            String subject = params.getSubject();
            textView.editText.setText(subject);
            textView.editText.setSelection(subject.length());
        }

        textView.setListener( new PictextAtInputWatcher(this));

        vPicsView.setItemClickListener(new PicsClickListener(this));
        vPicsView.setMaxCount(4);
        vPicsView.setData(params.getImages());
        vPicsView.setOnItemClickListener(this);

        // guideShown is read once here; onResume checks it before posting the guide.
        guideShown = PreferenceHelper.getDefaultPreferences(getActivity()).getBoolean(guideKey, false);
    }

    @Override
    protected void onResume(){
        super.onResume();

        if(!guideShown && !params.getImages().isEmpty()){
            // Posting waits until the grid is laid out, so showGuidePopup reads real positions and
            // sizes; the non-empty check makes images.get(0) valid there.
            vPicsView.post(new ShowGuideTask(this));
        }
    }

    // Shows the one-time guide popup over the first picture.
    final void showGuidePopup(){
        ArrayList<Picture> images = params.getImages();
        // The flag is set and committed before the popup is built, so the guide is never repeated
        // even if building it fails.
        guideShown = true;

        PreferenceHelper.getDefaultPreferences(getActivity()).edit().putBoolean(guideKey, true).commit();

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ln, null);
        popupWindow = new PopupWindow(view, InputMethodUtils.getScreenWidth(getActivity()),
                        InputMethodUtils.getScreenHeight(getActivity()), true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        int[] vPicsViewLocation = new int[2];
        vPicsView.getLocationInWindow(vPicsViewLocation);

        int vPicsViewHeight = vPicsView.getHeight();
        int statusBarHeight = DisplayUtils.getStatusBarHeight(getActivity());
        View vBg = view.findViewById(R.id.a9u);
        // The top padding lines the popup up with the grid: a grid at y 600 in the window with a
        // 60 px status bar gives a padding of 540.
        vBg.setPadding(0, vPicsViewLocation[1]-statusBarHeight, 0, 0);

        View vPicWrapper = view.findViewById(R.id.a9v);
        ViewGroup.LayoutParams layoutParams = vPicWrapper.getLayoutParams();
        layoutParams.height = vPicsViewHeight;
        // The highlighted wrapper is made a square as tall as the grid.
        layoutParams.width = vPicsViewHeight;

        AsyncImageView vPic = (AsyncImageView)view.findViewById(R.id.cp);
        vPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        vPic.loadImage(images.get(0).path);

        View vTips = view.findViewById(R.id.a9w);
        // Inside this method, params names the tips view's layout params and hides the
        // PublishParams field.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)vTips.getLayoutParams();
        params.topMargin = vPicsViewHeight - getActivity().getResources().getDimensionPixelSize(R.dimen.ae)-
                DisplayUtils.dpToPx(getActivity(), 50);

        view.setOnClickListener(new DismissPopupListener(this));
        // The popup is as large as the screen, and the negative y offset of one screen height
        // moves it up over the decor view.
        popupWindow.showAsDropDown(getActivity().getWindow().getDecorView(),
                0, InputMethodUtils.getScreenHeight(getActivity()) * -1);
    }

    private void removeImage(int index){
        ArrayList<Picture> images = params.getImages();
        // An index outside the list is ignored, and the grid is not refreshed in that case.
        if(index >= 0 && index<images.size()){
            images.remove(index);
            params.setImages(images);

            vPicsView.setData(images);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Picture data = (Picture)parent.getAdapter().getItem(position);
        // The add tile is recognised by this path. It opens the multi-picker with the current
        // paths, a limit of 4 and request code 1024.
        if("#@add-picture".equals(data.path)){

            List<Picture> extra = params.getImages();
            ArrayList<String> extraArr = new ArrayList<String>();
            for(int i=0; i<extra.size(); i++){
                extraArr.add(extra.get(i).path);
            }

            PublishPicPickerActivity.launchMultiPicker(getActivity(), extraArr,
                    4,
                    1024);
        }else{
            ArrayList<Picture> data2 = params.getImages();
            // Any other tile opens the sticker screen at its position with request code 1026.
            StickerActivity.start(getActivity(), data2, position, 1026);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1024 && resultCode == Activity.RESULT_OK){
            //多选
            ArrayList<String> selectedUrls0 = data.getStringArrayListExtra("picture_array");
            ArrayList<Picture> pictures = new ArrayList<Picture>();
            for(String s : selectedUrls0){
                pictures.add(new Picture(s));
            }
            params.setImages(pictures);

            vPicsView.setData(pictures);
            notifyChanged();
        }else if(requestCode == 1025 && resultCode == Activity.RESULT_OK){
            //多选
            ArrayList<Picture> selectedUrls = (ArrayList<Picture>) data.getSerializableExtra("SelectedUrls");
            // The list in params is replaced only when the returned count differs from the current
            // count, while the grid always shows the returned list.
            if(params.getImages().size() != selectedUrls.size()){
                params.setImages(selectedUrls);
            }
            vPicsView.setData(selectedUrls);
            notifyChanged();
        }else if (requestCode == 126  && resultCode == Activity.RESULT_OK) {
            SimpleUserInfo userInfo = data.getParcelableExtra("userinfo");
            // This is the result of the picker opened by selectAtUser; the chosen user replaces
            // the '@' before the cursor.
            atHelper.onAtTyped(getActivity(), textView.editText, userInfo.uid, userInfo.userName);
        }else if(resultCode == Activity.RESULT_OK && requestCode==1026){
            // The sticker screen returns no extras, so the pictures are reread from
            // PublishManager's params.
            ArrayList<Picture> pictures = PublishManager.getInstance().getParams().getImages();
            vPicsView.setData(pictures);
            notifyChanged();
        }
    }

    @Override
    public String getHint(){
        return "请添加文字或者图片";
    }

    @Override
    public boolean getHost(){
        // Unlike hasInput, the text is trimmed here: text of "   " with no pictures gives true
        // from hasInput and false from this method.
        return !TextUtils.isEmpty(getText2().trim()) || !params.getImages().isEmpty();
    }

    @Override
    public String getText2() {
        return textView.editText.getText().toString();
    }

    @Override
    public EditText getEditText(){
        return textView.editText;
    }

    @Override
    public boolean hasInput(){
        return !TextUtils.isEmpty(getText2()) || !params.getImages().isEmpty();
    }

    @Override
    public boolean publish(PublishParams params){
        // The bean's pictures and subject come from the params held since onCreate2; type 3 and
        // the channel id are set on it before it is handed to PublishManager.
        PublishBean bean = new PublishBean(getText2(), this.params.getImages(), null, null);
        bean.type = 3;
        bean.channelId = channelId;
        bean.subject = this.params.getSubject();
        return PublishManager.getInstance().publishPictext(bean);
    }
}
