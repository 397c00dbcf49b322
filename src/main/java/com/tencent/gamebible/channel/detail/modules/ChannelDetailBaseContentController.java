/*
 * Renders the body of one topic: header, text, a type-specific content block, punch details and
 * the source channel row. It also reloads the topic from the server. onCreate2 inflates and binds
 * the layout and keeps the root invisible. It then either loads the topic by id behind a loading
 * dialog, or renders the passed Topic at once and schedules a reload 500 ms later. setupItem runs
 * the sections in a fixed order and only then shows the root. Two EventCenter listeners are
 * registered in onCreate2 and unregistered in onDestroy2.
 */
package com.tencent.gamebible.channel.detail.modules;

import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventHandler;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.BaseViewFragment;
import com.tencent.gamebible.app.base.dialog.LoadingDialog;
import com.tencent.gamebible.channel.detail.ChannelDetailPicTextCardImages;
import com.tencent.gamebible.channel.detail.TopicDetailRequests;
import com.tencent.gamebible.channel.detail.TopicViewFactory;
import com.tencent.gamebible.channel.detail.widget.PunchDetailView;
import com.tencent.gamebible.channel.detail.widget.TopicFromView;
import com.tencent.gamebible.channel.feed.RichTextHelper;
import com.tencent.gamebible.channel.feed.TopicRequestManager;
import com.tencent.gamebible.channel.feeds.views.TopicHeadView;
import com.tencent.gamebible.channel.home.ChannelHomeActivity;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.text.RichCellTextView;

import unnamed.AtTextHelper;
import unnamed.ConditionalLog;

/**
 * 话题详情基本内容Fragment
 */
public class ChannelDetailBaseContentController extends BaseViewFragment implements View.OnClickListener {
    static final String TAG = ChannelDetailBaseContentController.class.getSimpleName();
    @Bind(R.id.ah_)
    public ViewGroup root;
    @Bind(R.id.ahb)
    TopicHeadView headView;
    @Bind(R.id.ahc)
    RichCellTextView tvCollapsibleTextView;
    @Bind(R.id.ahe)
    PunchDetailView punchDetailView;
    @Bind(R.id.ahd)
    LinearLayout topicContentlView;
    @Bind(R.id.aha)
    ImageView headerDivider;
    /**
     * Holds whatever the layout has at this id. If that is a ViewStub, it is inflated on first use
     * and this field is replaced with the inflated view.
     */
    @Bind(R.id.ah9)
    View topicFromLayout;

    LoadingDialog loadingDialog;
    ContentListener contentListener;
    /**
     * Created once for type 0 topics and then kept, so later setup passes do not add a second card
     * view.
     */
    ChannelDetailPicTextCardImages picTextCards;
    Topic topic;
    private TopicDetailRequests topicLoader;
    private ActivityRequestCallback<Topic> topicCallback = new TopicRequestCallback(this, this);
    private EventHandler<TopicRequestManager.TopStateChangeEvent> feedEventListener = new SetTopChangeListener(this);
    private EventHandler<TopicRequestManager.MuteEvent> feedActionListener = new MuteChangeListener(this);
    /**
     * Used for every server load. The constructor's topic may be null, so this id alone must
     * identify the topic.
     */
    private long topicId;
    /**
     * Only the value 0 turns on the source channel row in setupContentViews. Other values leave
     * that row untouched.
     */
    private int fromType;

    public ChannelDetailBaseContentController(Topic topic, long topicId, int fromType) {
        this.topic = topic;
        this.topicId = topicId;
        this.fromType = fromType;
    }

    @Override
    protected void onCreate2() {
        super.onCreate2();
        inflateView(R.layout.om);
        loadingDialog = new LoadingDialog(getActivity());
        ButterKnife.bind(this, getView());
        // The root stays invisible until setupItem has filled it from a non-null topic.
        root.setVisibility(View.INVISIBLE);
        topicLoader = new TopicDetailRequests();
        // With no topic passed, it is fetched behind the loading dialog. Otherwise it is rendered
        // at once and ContentReloadRunnable refreshes the data after 500 ms.
        if (topic == null) {
            loadTopic(true);
        } else {
            setupItem(topic);
            new Handler().postDelayed(new ContentReloadRunnable(this), 500);
        }

        // Registers the top-state listener, and the next call registers the mute listener. These
        // are the two listeners that onDestroy2 unregisters.
        getHost();

        registerFeedActionEvent();

    }

    @Override
    public void startRefresh() {
        super.startRefresh();
        // Pull-to-refresh reloads without showing the dialog.
        loadTopic(false);
    }

    public void loadTopic(boolean showDialog) {
        if (showDialog) {
            loadingDialog.show();
        }
        // The response is delivered to topicCallback.
        topicLoader.requestTopicInfo(topicId, topicCallback);
    }

    public void setListener(ContentListener listener) {
        contentListener = listener;
    }

    protected void setupItem(Topic topic) {
        // A null topic is ignored, and the root keeps its current visibility. setupContentViews
        // runs after setupContentText because type 5 must hide the text view that setupContentText
        // may have just made visible.
        ConditionalLog.debug(TAG, "setupItem:" + topic);
        if (topic == null) {
            return;
        }

        setupHeadView(topic);
        setupContentText(topic);
        setupContentViews(topic);
        setupPunchDetail(topic);
        if (root.getVisibility() != View.VISIBLE) {
            root.setVisibility(View.VISIBLE);
        }
    }

    protected void setupPunchDetail(Topic topic) {
        // Only types 3 and 4 show the punch view. For every other type its visibility is left as
        // it was.
        if (topic != null && topic.topicBase != null &&
                (topic.topicBase.type == 3 || topic.topicBase.type == 4)) {
            punchDetailView.setVisibility(View.VISIBLE);
            punchDetailView.setPunchDetailData(topic);
        }

    }

    protected void setupHeadView(Topic topic) {
        // Channels of pindaoType 5 hide the header entirely. Elsewhere the header shows the topic
        // with its more-menu turned off.
        if (topic != null && topic.topicExtra != null && topic.topicExtra.pindao != null && topic.topicExtra.pindao.pindaoType == 5) {
            headView.setVisibility(View.GONE);
        } else {
            if (topic != null) {
                headView.setData(topic);
            }
            headView.setMoreMenuVisible(false);
        }
    }

    /**
     * 内容文本设置
     */
    protected void setupContentText(Topic topic) {
        if (topic == null || topic.topicBase == null) {
            return;
        }

        String content = null;
        // Only types 0, 1 and 2 carry body text, each in a different sub-object. Any other type
        // leaves content null, which hides the text view. At-tags are converted with AtTextHelper
        // before display.
        switch (topic.topicBase.type) {
            case 0:
                if (topic.topicBase.pictext != null) {
                    content = AtTextHelper.replaceAtTags(topic.topicBase.pictext.text);
                }
                break;
            case 1:
                if (topic.topicBase.outlink != null) {
                    content = AtTextHelper.replaceAtTags(topic.topicBase.outlink.text);
                }
                break;
            case 2:
                if (topic.topicBase.video != null) {
                    content = AtTextHelper.replaceAtTags(topic.topicBase.video.text);
                }
                break;
        }
        if (TextUtils.isEmpty(content)) {
            tvCollapsibleTextView.setVisibility(View.GONE);
        } else {
            if (tvCollapsibleTextView.getVisibility() != View.VISIBLE) {
                tvCollapsibleTextView.setVisibility(View.VISIBLE);
            }
            RichTextHelper.bindRichText(tvCollapsibleTextView);
            // Trimming happens after the emptiness check, so whitespace-only text still makes the
            // view visible but displays nothing.
            content = content.trim();
            tvCollapsibleTextView.setRichTextWithOptions(content, RichTextHelper.createLegacyStyle(getActivity()));

            // Same channel-type-5 rule as the header: the text is set but then hidden.
            if (topic.topicExtra != null && topic.topicExtra.pindao != null && topic.topicExtra.pindao.pindaoType == 5) {
                tvCollapsibleTextView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 内容块设置
     */
    protected void setupContentViews(Topic topic) {
        if (topic == null || topic.topicBase == null) {
            return;
        }

        // Type 5 keeps the layout's own background, and every other type gets the fixed colour.
        if (topic.topicBase.type != 5) {
            root.setBackgroundResource(R.color.b);
        }

        // Each case asks createContentView for at most one view and adds it with type-specific
        // margins. createContentView returns null once topicContentlView already has a child, so
        // repeated setup passes such as the delayed reload do not stack views.
        switch (topic.topicBase.type) {
            case 2: {

                View postView = createContentView(2, topic);
                if (postView != null) {
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                    layoutParams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.a4);
                    layoutParams.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.z);
                    topicContentlView.addView(postView, layoutParams);
                }
                break;
            }
            case 1: {

                View voteView = createContentView(1, topic);
                if (voteView != null) {
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                    layoutParams.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.a0);
                    layoutParams.rightMargin = (int) getActivity().getResources().getDimension(R.dimen.a0);
                    layoutParams.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.a1);
                    topicContentlView.addView(voteView, layoutParams);
                }
                break;
            }
            case 5: {

                View articleView = createContentView(5, topic);
                if (articleView != null) {
                    // Type 5 replaces the header, text and divider with its content view, but only
                    // when that view was actually created.
                    headView.setVisibility(View.GONE);
                    tvCollapsibleTextView.setVisibility(View.GONE);
                    headerDivider.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                    layoutParams.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.a0);
                    topicContentlView.addView(articleView, layoutParams);
                }
                break;
            }
            case 3: {

                View imageView = createContentView(3, topic);
                if (imageView != null) {

                    // Type 3 content gets a fixed height of 200 dp inside a 2 dp padded frame.
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    DisplayUtils.dpToPx(200.0f)
                            );
                    layoutParams.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.a0);
                    layoutParams.rightMargin = (int) getActivity().getResources().getDimension(R.dimen.a0);
                    layoutParams.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.a1);

                    imageView.setBackgroundResource(R.drawable.e0);
                    imageView.setPadding(DisplayUtils.dpToPx(2.0f), DisplayUtils.dpToPx(2.0f), DisplayUtils.dpToPx(2.0f), DisplayUtils.dpToPx(2.0f));

                    topicContentlView.addView(imageView, layoutParams);
                }

                break;
            }
            case 4: {

                View textPostView = createContentView(4, topic);
                if (textPostView != null) {
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                    layoutParams.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.a0);
                    layoutParams.rightMargin = (int) getActivity().getResources().getDimension(R.dimen.a0);
                    topicContentlView.addView(textPostView, layoutParams);
                }

                break;
            }
            case 0: {
                // On top of the child-count guard, the picTextCards field is checked, so type 0
                // cards are built once per fragment.
                if (picTextCards == null) {
                    picTextCards = (ChannelDetailPicTextCardImages) createContentView(0, topic);
                    if (picTextCards != null) {

                        DisplayMetrics dm = new DisplayMetrics();
                        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                        // The card layout is given the full screen width in pixels, read from the
                        // default display.
                        int pixel = dm.widthPixels;

                        picTextCards.bindTopic(topic, pixel);

                        LinearLayout.LayoutParams layoutParams =
                                new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                );
                        layoutParams.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.a0);
                        layoutParams.rightMargin = (int) getActivity().getResources().getDimension(R.dimen.a0);
                        layoutParams.bottomMargin = (int) getActivity().getResources().getDimension(R.dimen.a1);
                        topicContentlView.addView(picTextCards, layoutParams);
                    }
                }
                break;
            }
        }

        //显示话题来源
        switch (fromType) {
            case 0:
                if (topicFromLayout instanceof ViewStub) {
                    topicFromLayout = ((ViewStub) topicFromLayout).inflate();
                    topicFromLayout.setOnClickListener(this);
                }
                if (topicFromLayout instanceof TopicFromView) {
                    if (topic.topicExtra != null && topic.topicExtra.pindao != null) {
                        ((TopicFromView) topicFromLayout).setChannelInfo(topic.topicExtra.pindao.pindaoName, topic.topicExtra.pindao.pindaoIcon, topic.topicExtra.pindao.pindaoType);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Returns null when the content container already has a child. Every caller checks for null
     * before adding the view.
     */
    private View createContentView(int type, Topic topic) {
        if (topicContentlView.getChildCount() > 0) {
            return null;
        }
        return TopicViewFactory.createTopicView(type, topic, getActivity());
    }

    @Override
    public void onClick(View view) {
        // Clicks on the source row open the topic's channel. Without channel data the click does
        // nothing.
        if (topic == null || topic.topicExtra == null || topic.topicExtra.pindao == null) {
            return;
        }

        // 话题动态跳频道
        ChannelHomeActivity.startChannel(getActivity(), topic.topicExtra.pindao.pindaoId);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy2() {
        // Unregisters both listeners that onCreate2 registered, before the base teardown runs.
        EventCenter.getInstance().unregister(feedEventListener);
        EventCenter.getInstance().unregister(feedActionListener);
        super.onDestroy2();
    }

    /**
     * Subscribes feedEventListener to TopStateChangeEvent. This registration is undone in
     * onDestroy2.
     */
    private void getHost() {
        EventCenter.getInstance().register(feedEventListener, TopicRequestManager.TopStateChangeEvent.class);
    }

    private void registerFeedActionEvent() {
        EventCenter.getInstance().register(feedActionListener, TopicRequestManager.MuteEvent.class);
    }

    /**
     * Set through setListener. This class only stores it.
     */
    public static interface ContentListener {
        public void onError(int errorCode, String errorMsg);

        void onTopicReady(Topic topic);
    }
}
