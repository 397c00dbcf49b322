/*
 * Shows a centered, dimmed, dialog-style screen for sharing one question's image to a channel with
 * a typed comment. launch passes the image path, channel name, icon, id and question id as extras,
 * and onCreate reads them and puts the image as the only picture into the PublishParams from
 * PublishManager. The edit text is wired to the emoji panel, a touch listener, a length filter, an
 * emoji filter and a text watcher, and updateCount shows how many of 300 characters are left.
 * Cancel posts a showShareDialog event with value 2 and closes the screen, while confirm goes to
 * ShareClickListener.
 */
package com.tencent.gamebible.personalcenter.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.publish.FaceKeyBordPanel;
import com.tencent.gamebible.publish.business.PublishManager;
import com.tencent.gamebible.publish.business.PublishParams;
import com.tencent.gamebible.text.comment.ChatplugEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享问答页面
 */
public class ShareWrongQuestionActivity extends ActionBarActivity implements View.OnClickListener {

    /**
     * 日志tag
     */
    static final String TAG = ShareWrongQuestionActivity.class.getSimpleName();

    ChatplugEditText contentEditText;

    /**
     * 发布参数
     */
    PublishParams publishParams;

    private FaceKeyBordPanel faceKeyBordPanel;

    private ChannelIconImageView channelIconImage;
    private TextView channelNameView;
    private ChannelIconImageView channelIconView;

    private Button cancelButton;
    private Button confirmButton;
    String imageUrl = "";
    private String channelName = "";
    private String channelIcon = "";
    long channelId = 0l;
    int questionId = 0;
    /**
     * 图片列表
     */
    private List<Picture> pictures = new ArrayList<Picture>();

    public boolean isEnabled = true;

    /**
     * 启动页面
     *
     * @param context 上下文
     */
    public static void launch(Context context, String imgUrl, String channelName, String channelIcon, long channelId, int questionId) {
        // A null context starts nothing.
        if (context != null) {
            Intent intent = new Intent(context, ShareWrongQuestionActivity.class);
            intent.putExtra("image_url", imgUrl);
            intent.putExtra("channel_name", channelName);
            intent.putExtra("channel_icon", channelIcon);
            intent.putExtra("channel_id", channelId);
            intent.putExtra("question_id", questionId);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutMode(1);
        // Missing string extras come back null and replace the empty defaults, and missing ids
        // default to 0.
        if (getIntent() != null) {
            imageUrl = getIntent().getStringExtra("image_url");
            channelName = getIntent().getStringExtra("channel_name");
            channelIcon = getIntent().getStringExtra("channel_icon");
            channelId = getIntent().getLongExtra("channel_id", 0l);
            questionId = getIntent().getIntExtra("question_id", 0);
        }
        // The params come from PublishManager.getInstance() rather than a new object, and they
        // receive a list holding only this image.
        publishParams = PublishManager.getInstance().getParams();
        Picture picture = new Picture();
        picture.path = imageUrl;
        pictures.add(picture);
        publishParams.setImages(pictures);

        setContentView(R.layout.nd);
        initViews();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // The window is sized after the content is set. Width -1 is MATCH_PARENT and height -2 is
        // WRAP_CONTENT, so the screen spans the width, wraps its height, sits centered, and dims
        // what lies behind by 0.55.
        window.setLayout(-1, -2);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.55f);
        updateChannelView();
    }

    /**
     * channelIconImage shows the shared question image, while channelIconView shows the channel
     * icon. Only the first is null-checked, because initViews finds all three together.
     */
    private void updateChannelView() {
        if (channelIconImage != null) {
            channelIconImage.setImageUrl(imageUrl);
            channelNameView.setText(channelName);
            channelIconView.setImageUrl(channelIcon);
        }
    }

    private void initViews() {
        contentEditText = (ChatplugEditText) findViewById(R.id.f9);
        faceKeyBordPanel = (FaceKeyBordPanel) findViewById(R.id.a9b);
        channelIconImage = (ChannelIconImageView) findViewById(R.id.ae4);
        channelNameView = (TextView) findViewById(R.id.fo);
        channelIconView = (ChannelIconImageView) findViewById(R.id.mx);
        cancelButton = (Button) findViewById(R.id.ae5);
        confirmButton = (Button) findViewById(R.id.ae6);

        faceKeyBordPanel.attachEditText(contentEditText);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(new ShareClickListener(this));

        countHintView = (TextView) findViewById(R.id.a_j);
        contentEditText.setOnTouchListener(new ContentTouchListener(this));
        // Input filters run in array order, so the length filter sees the input before the emoji
        // filter does.
        final InputFilter[] filters = new InputFilter[2];
        filters[0] = new LengthInputFilter(this);
        filters[1] = new EmojiInputFilter(this);
        contentEditText.setFilters(filters);
        contentEditText.addTextChangedListener(new ContentTextWatcher(this));
        // Setting the text to itself passes it through the new filters and fires the newly added
        // text watcher once with the initial content.
        contentEditText.setText(contentEditText.getText());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only cancel is routed here, because the confirm button has its own listener.
        if (v == cancelButton) {
            EventCenter.getInstance().post("showShareDialog", 2);
            finish();
        }
    }

    private TextView countHintView;

    /**
     * 输入文字的最大长度
     */
    private int maxLength = -1;

    /**
     * 获得最大字数限制
     *
     * @return 最大字数限制
     */
    public int getMaxLength() {
        // -1 marks the limit as unset, and the first call fixes it at 300.
        if (-1 == maxLength) {
            maxLength = 300;
        }
        return maxLength;
    }

    /**
     * The remaining count is the limit minus content.length(), which counts UTF-16 units. At 10 or
     * fewer the color switches from p to l, and the hint is visible only at 50 or fewer. For
     * example, 260 characters leave 40 shown in color p, 295 leave 5 in color l, and 200 leave 100
     * with the hint invisible but still taking its space.
     */
    protected void updateCount(String content) {
        int wordNum = getMaxLength() - content.length();
        countHintView.setText(countHintView.getContext().getString(R.string.pq, wordNum));
        int colorId = R.color.p;
        if (wordNum <= 10)
        {
            colorId = R.color.l;
        }
        countHintView.setTextColor(countHintView.getContext().getResources().getColor(colorId));

        countHintView.setVisibility(wordNum <= 50 ? View.VISIBLE : View.INVISIBLE);
    }
}
