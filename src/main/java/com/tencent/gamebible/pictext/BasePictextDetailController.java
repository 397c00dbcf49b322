/*
 * Base fragment for the pictext detail block. On create it inflates its layout, binds views and
 * hides the root. Then it either requests the item by id behind a loading dialog, or shows a
 * supplied bean at once and schedules a reload 500 ms later. Subclasses receive data through
 * onDataLoaded and fill each area with bindHead, bindText, bindContent and bindTags, which switch
 * view visibility to match the data. Requests go through a PictextRequestService with one
 * PictextDetailRequestCallback, and the host registers a DetailListener via setListener.
 */
package com.tencent.gamebible.pictext;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseViewFragment;
import com.tencent.gamebible.app.base.dialog.LoadingDialog;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.feeds.PictextExternalLinkView;
import com.tencent.gamebible.feeds.PictextHeadView;
import com.tencent.gamebible.feeds.PictextImageView;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.global.bean.pictext.Tag;
import com.tencent.gamebible.text.RichCellTextView;
import com.tencent.gamebible.widget.TagView;

import java.util.ArrayList;

/**
 * PictextDetailActivity对列表装配的接口类
 */
public abstract class BasePictextDetailController extends BaseViewFragment {
    static final String TAG = BasePictextDetailController.class.getSimpleName();

    private PictextRequestService loader;
    /**
     * One callback instance is created with the fragment and reused by every loadDetail call.
     */
    private ActivityRequestCallback<PictextBean> detailCallback = new PictextDetailRequestCallback(this, this);
    /**
     * Fixed at construction, this id is what every request asks for, even after a bean has been
     * supplied.
     */
    private long pictextId;
    /**
     * May be null until data arrives when the fragment was built without a bean.
     */
    PictextBean pictext;

    @Bind(R.id.om)
    public ViewGroup root;
    @Bind(R.id.a15)
    PictextHeadView headView;
    @Bind(R.id.a00)
    RichCellTextView tvCollapsibleTextView;
    @Bind(R.id.a0b)
    PictextImageView vgImageContainer;
    @Bind(R.id.a17)
    PictextExternalLinkView externalLinkView;
    @Bind(R.id.a0y)
    ViewGroup vgTagsContainer;

    LoadingDialog loadingDialog;

    DetailListener listener;

    void reportEvent(String event, PictextBean feed) {
        PictextStatistics.reportEventFromContext(getActivity(), event, feed);
    }

    /**
     * 构造函数
     *
     * @param aFeed 动态数据
     * @param pictextId 动态ID
     */
    public BasePictextDetailController(PictextBean aFeed, long pictextId) {
        super();
        pictext = aFeed;
        this.pictextId = pictextId;
    }

    /**
     * 处理创建详情的业务，包括：
     * <ul>
     * <li>装配界面，设置界面文件，绑定控件</li>
     * <li>创建{@link PictextRequestService},并请求动态数据</li>
     * </ul>
     */
    @Override
    protected void onCreate2() {
        super.onCreate2();
        // The layout must be inflated before ButterKnife.bind below, which looks the views up in
        // getView().
        inflateView(R.layout.ot);
        loadingDialog = new LoadingDialog(getActivity());

        // bind
        ButterKnife.bind(this, getView());

        // The root starts invisible while data is being loaded.
        root.setVisibility(View.INVISIBLE);

        //创建加载服务
        loader = new PictextRequestService();

        // 是否需要加载动态
        if (pictext == null) {
            // With no bean, this is a first load, so the loading dialog is shown.
            loadDetail(true);
        } else {
            // A supplied bean is rendered immediately, then refreshed from the network.
            onDataLoaded(pictext);
            // new Handler() attaches to the current thread's looper, so ReloadDetailTask runs on
            // this thread 500 ms later.
            new Handler().postDelayed(new ReloadDetailTask(this), 500);
        }
    }

    /**
     * 刷新处理，重新请求动态数据。
     */
    @Override
    public void startRefresh() {
        super.startRefresh();
        // Refreshes pass false, so pull-to-refresh never shows the loading dialog.
        loadDetail(false);
    }

    /**
     * 重新请求动态数据
     *
     * @param isFirst 是否首次请求数据
     */
    public void loadDetail(boolean isFirst) {
        // loadingDialog and loader are created in onCreate2, so this method must not run before
        // it.
        if (isFirst) {
            loadingDialog.show();
        }

        // 请求动态详情
        loader.requestPictext(pictextId, detailCallback);
    }

    /**
     * 设置数据加载结果的监听
     *
     * @param aListener 界面逻辑
     */
    public void setListener(DetailListener aListener) {
        listener = aListener;
    }

    /**
     * 装配头像头部
     */
    protected void bindHead(PictextBean aData) {
        headView.setData(aData);
    }

    /**
     * 装配文字内容区域
     *
     * @param aData 需要装配的社交动态
     */
    protected void bindText(PictextBean aData) {
        String text = aData.text;
        // isEmpty covers both null and "", and either hides the text view.
        if (TextUtils.isEmpty(text)) {
            tvCollapsibleTextView.setVisibility(View.GONE);
        } else {
            if (tvCollapsibleTextView.getVisibility() != View.VISIBLE) {
                tvCollapsibleTextView.setVisibility(View.VISIBLE);
            }

            // Trimming happens after the emptiness check, so text such as "   " keeps the view
            // visible while showing an empty string.
            text = text.trim();
            tvCollapsibleTextView.setRichText(text);
        }
    }

    /**
     * 装配内容区域
     *
     * @param aData 需要装配的社交动态
     */
    protected void bindContent(PictextBean aData) {
        // Only TYPE_PICTEXT shows the image container, and every other type shows the external
        // link view. Exactly one of the two is visible afterwards.
        if (aData.type == PictextBean.TYPE_PICTEXT) {
            if (externalLinkView.getVisibility() != View.GONE) {
                externalLinkView.setVisibility(View.GONE);
            }

            if (vgImageContainer.getVisibility() != View.VISIBLE) {
                vgImageContainer.setVisibility(View.VISIBLE);
            }
            vgImageContainer.setData(aData);
        } else {
            if (externalLinkView.getVisibility() != View.VISIBLE) {
                externalLinkView.setVisibility(View.VISIBLE);
            }

            if (vgImageContainer.getVisibility() != View.GONE) {
                vgImageContainer.setVisibility(View.GONE);
            }
            externalLinkView.setData(aData);
        }
    }

    /**
     * 装配标签区域
     *
     * @param aData 需要装配的图文数据
     */
    protected void bindTags(PictextBean aData) {
        ArrayList<Tag> tags = aData.tags;
        ArrayList<Tag> someTypeTag = new ArrayList<Tag>();
        ArrayList<Tag> gameTypeTag = new ArrayList<Tag>();
        // A null list hides the container, but an empty list leaves it visible with no children.
        if (tags == null) {
            vgTagsContainer.setVisibility(View.GONE);
        } else {
            if (vgTagsContainer.getVisibility() != View.VISIBLE) {
                vgTagsContainer.setVisibility(View.VISIBLE);
            }

            //分组居于不同类型标签
            for (int i = 0; i < tags.size(); i++) {
                Tag tag = tags.get(i);
                // A gameId above zero marks a game tag, and zero or negative marks any other tag.
                // For example, [A(gameId 0), B(gameId 7)] is laid out as B then A.
                if (tag.gameId > 0) {
                    gameTypeTag.add(tag);
                } else {
                    someTypeTag.add(tag);
                }
            }

            //先填充游戏标签，再填充其他标签
            vgTagsContainer.removeAllViews();
            for (int i = 0; i < gameTypeTag.size(); i++) {
                // Game tags get tagType 0 and the others tagType 1, and createTagView maps these
                // to TagView types 1 and 2.
                View view = createTagView(gameTypeTag.get(i), 0, aData);
                vgTagsContainer.addView(view);
            }
            for (int i = 0; i < someTypeTag.size(); i++) {
                View view = createTagView(someTypeTag.get(i), 1, aData);
                vgTagsContainer.addView(view);
            }
        }
    }

    /**
     * Builds one wrap-content TagView with a 3 dp margin on every side, converted to pixels for
     * the current display. Its click listener is given the tag, its group and the whole item.
     */
    private View createTagView(Tag aTag, int tagType, PictextBean aData) {
        View view = new TagView(getActivity());
        ((TagView)view).setUIType(2);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DisplayUtils.dpToPx(getActivity(), 3.0F);
        layoutParams.topMargin = DisplayUtils.dpToPx(getActivity(), 3.0F);
        layoutParams.rightMargin = DisplayUtils.dpToPx(getActivity(), 3.0F);
        layoutParams.bottomMargin = DisplayUtils.dpToPx(getActivity(), 3.0F);
        view.setLayoutParams(layoutParams);
        ((TagView)view).setTagName(aTag.name);
        ((TagView)view).setTagType((tagType == 0) ? 1 : 2);
        view.setOnClickListener(new TagClickListener(this, tagType, aTag, aData));
        return view;
    }

    /**
     * 界面逻辑对Pictext数据的装配逻辑
     *
     * @param aData 请求到的社交动态
     */
    protected abstract void onDataLoaded(PictextBean aData);

    /**
     * 动态详情界面接口
     */
    public interface DetailListener {

        /**
         * 数据请求发生错误时候的处理方法
         *
         * @param code 错误码
         * @param msg  错误消息
         */
        void onError(int code, String msg);

        /**
         * 动态数据加载完成时调用
         *
         * @param data 加载到的动态数据
         */
        void onLoaded(PictextBean data);

    }

}
