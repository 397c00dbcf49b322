/*
 * Screen where a channel owner picks the next PK task, either posting a topic (type 2) or inviting
 * a friend (type 1), enters thank-you words and submits them through PKTaskController. onCreate
 * reads the channel id from the intent, opens a per-user settings cache and prefills the thank-you
 * text from it. The two toggles in onClick keep at most one task type selected and update
 * taskType. publishTask validates the form, submits, caches the settings and sends a report, and
 * submission results go to requestCallback.
 */
package com.tencent.gamebible.channel.pk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.ActionBarActivity;
import com.tencent.gamebible.channel.pk.task.PKTaskController;
import com.tencent.gamebible.channel.pk.task.PKTaskSettings;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.widget.LimitedEditText;

import unnamed.AccessReportManager;
import unnamed.EntityDao;

public class PkSetTaskActivity extends ActionBarActivity implements View.OnClickListener {
    static final String TAG = PkSetTaskActivity.class.getSimpleName();
    private long channelId;
    /**
     * Stays -1 until a toggle is first chosen. Deselecting a toggle keeps the previous value:
     * selecting topic and then tapping topic again leaves 2 with nothing selected, which
     * publishTask rejects through the selection flags.
     */
    private int taskType = -1; // 任务类型
    private TextView saveButton;

    private FrameLayout topicToggle;
    private FrameLayout inviteToggle;
    LimitedEditText topicEdit;
    LimitedEditText thankEdit;
    private ImageView topicIcon;
    private ImageView inviteIcon;

    private String topicName;

    private boolean topicSelected = false;
    private boolean inviteSelected = false;
    private PKTaskController taskRequester;
    private PKTaskSettings taskSettings;
    /**
     * The cache is named after the class and the current user id, so each user's saved settings
     * are kept apart; rows are looked up by channelId.
     */
    private EntityDao<PKTaskSettings> settingsCache;

    // 用于获取默认焦点
    private TextView focusHolder;


    ActivityRequestCallback requestCallback = new SetTaskRequestCallback(this, this);

    public static void start(Context context, long channelId) {
        // Does nothing for a null context. Only the channel id is passed, so topic_name is absent
        // on screens launched from here.
        if (context != null) {
            Intent intent = new Intent(context, PkSetTaskActivity.class);
            intent.putExtra("channel_id", channelId);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.au);
        taskRequester = new PKTaskController();
        taskSettings = new PKTaskSettings();
        channelId = getIntent().getLongExtra("channel_id", 0);
        // Null unless the launching intent added topic_name.
        topicName = getIntent().getStringExtra("topic_name");

        settingsCache = new EntityDao<>(PKTaskSettings.class,
                PKTaskSettings.class.getSimpleName() + "_" + LoginManager.getInstance().getCurrentUserId());

        initViews();
        loadSettings();
    }

    private void initViews() {
        topicEdit = (LimitedEditText) findViewById(R.id.hv);
        thankEdit = (LimitedEditText) findViewById(R.id.i1);
        // The thank-you field is given a limit count of 30 and the topic field 20.
        thankEdit.setLimiteTextCount(30);
        topicEdit.setLimiteTextCount(20);

        // 先默认不能编辑
        topicEdit.setFocusable(false);
        topicEdit.setFocusableInTouchMode(false);

        focusHolder = (TextView) findViewById(R.id.ht);
        // This view takes the initial focus so that neither edit field starts focused.
        focusHolder.setFocusableInTouchMode(true);
        focusHolder.requestFocus();

        topicIcon = (ImageView) findViewById(R.id.hx);
        inviteIcon = (ImageView) findViewById(R.id.i0);

        topicToggle = (FrameLayout) findViewById(R.id.hw);
        inviteToggle = (FrameLayout) findViewById(R.id.hz);
        inviteToggle.setOnClickListener(this);
        topicToggle.setOnClickListener(this);

        TextView title = new TextView(this);
        title.setTextColor(getResources().getColor(R.color.l));
        title.setText(getString(R.string.ft));
        // This size is replaced two lines below by the pixel size from R.dimen.ab.
        title.setTextSize(getResources().getDimension(R.dimen.ac));
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ab));

        int paddingLR = DisplayUtils.dpToPx(this, 11.0F);
        title.setPadding(paddingLR, 0, paddingLR, 0);
        title.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The left button area is cleared and given this title. The save button is added after the
        // clearing, so it stays.
        getTitleBar().getLeftButtonContainer().removeAllViews();
        getTitleBar().getLeftButtonContainer().addView(title);

        saveButton = addLeftTextButton(getString(R.string.pn), new PkSetTaskSubmitClickListener(this));
        topicEdit.setOnFocusChangeListener(new TaskTitleFocusListener(this));
        thankEdit.setOnFocusChangeListener(new TaskFocusStyleListener(this));

    }

    private void loadSettings() {
        if (settingsCache != null) {
            // Synchronous lookup by channel id; nothing is filled when no settings were cached for
            // this channel.
            PKTaskSettings settings = settingsCache.findById(channelId);
            if (settings != null) {
                if (thankEdit != null) {
                    thankEdit.setText(settings.thankWords);
                    thankEdit.setTextColor(getResources().getColor(R.color.p));
                }

                // The topic name is applied only when cached settings exist.
                if (!TextUtils.isEmpty(topicName)) {
                    topicEdit.setText(topicName);
                }
            }
        }
    }

    final void publishTask() {
        // 填充task信息
        taskSettings.channelId = channelId;
        // With no task selected, only a toast is shown and nothing is submitted or reported.
        if (!topicSelected && !inviteSelected) {
            DisplayUtils.showToast(getString(R.string.sh));
            return;
        }
        // An empty field submits the hint text as the thank-you words.
        if (!TextUtils.isEmpty(thankEdit.getText().toString())) {
            taskSettings.thankWords = thankEdit.getText().toString();
        } else {
            taskSettings.thankWords = thankEdit.getHint().toString();
        }
        // Only type 2 needs a topic. An empty topic shows a toast and submits and reports
        // nothing.
        if (taskType == 2) {
            if (TextUtils.isEmpty(topicEdit.getText().toString())) {
                DisplayUtils.showToast(getString(R.string.o7));
                return;
            } else {
                taskSettings.topic = topicEdit.getText().toString();
                // Brackets are stripped, so 【abc】 becomes abc. The closing bracket is removed only
                // when an opening one is present.
                if (taskSettings.topic.contains("【")) {
                    taskSettings.topic = taskSettings.topic.replace("【", "");
                    taskSettings.topic = taskSettings.topic.replace("】", "");
                }
                taskRequester.submitTask(taskSettings, requestCallback);

                if (settingsCache != null) {
                    // thankWords is reset to the raw field text before caching, so a blank field
                    // is cached and reported as empty rather than as the hint.
                    taskSettings.thankWords = thankEdit.getText().toString();
                    settingsCache.insert(taskSettings);
                }
            }

        } else {
            // Invite tasks send an empty topic.
            taskSettings.topic = "";
            taskRequester.submitTask(taskSettings, requestCallback);

            if (settingsCache != null) {
                taskSettings.thankWords = thankEdit.getText().toString();
                settingsCache.insert(taskSettings);
            }
        }

        // Reached only after a submit, since both early returns skip it.
        AccessReportManager.getBeaconReporter().reportCustomEventProps("channel_pk",
                "channel_pk_host_publish_task", AccessReportManager.PropertiesBuilder.create()
                        .addString("channel_id", String.valueOf(this.channelId))
                        .addString("task_type", String.valueOf(taskType))
                        .addString("acknowledgment", String.valueOf(taskSettings.thankWords))
                        .build());

    }

    @Override
    public void onClick(View v) {
        // Selecting one toggle clears the other toggle's icon and flag, so at most one type is
        // selected. The topic field is editable and focused only while topic is selected.
        if (v == topicToggle) {
            if (!topicSelected) {
                inviteIcon.setBackgroundResource(R.drawable.e9);
                topicIcon.setBackgroundResource(R.drawable.e8);
                topicSelected = true;
                inviteSelected = false;
                topicEdit.setFocusable(true);
                topicEdit.setFocusableInTouchMode(true);
                topicEdit.requestFocus();
                topicEdit.setHint(getString(R.string.q3));

            } else {
                topicIcon.setBackgroundResource(R.drawable.e9);
                topicSelected = false;
                topicEdit.setHint(getString(R.string.q4));
                topicEdit.setFocusable(false);
                topicEdit.setFocusableInTouchMode(false);
                topicEdit.clearFocus();
            }
            if (topicSelected) {
                taskType = 2;
            } else if (!topicSelected && inviteSelected) {
                taskType = 1;
            }
            // The settings object is given taskType after every toggle tap, even when the value
            // did not change.
            taskSettings.taskType = taskType;

        } else if (v == inviteToggle) {
            // Selecting invite also makes the topic field uneditable again.
            if (!inviteSelected) {
                inviteIcon.setBackgroundResource(R.drawable.e8);
                topicIcon.setBackgroundResource(R.drawable.e9);
                inviteSelected = true;
                topicSelected = false;
                topicEdit.setHint(getString(R.string.q4));
                topicEdit.setFocusable(false);
                topicEdit.setFocusableInTouchMode(false);
                topicEdit.clearFocus();

            } else {
                inviteIcon.setBackgroundResource(R.drawable.e9);
                inviteSelected = false;
            }
            if (topicSelected) {
                taskType = 2;
            } else if (!topicSelected && inviteSelected) {
                taskType = 1;
            }
            taskSettings.taskType = taskType;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
