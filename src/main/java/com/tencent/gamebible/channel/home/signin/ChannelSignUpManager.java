/*
 * Sends a channel sign-up request and turns a successful reply into a ChannelSignUpInfo. That
 * result goes three ways: to the caller's callback, to a centered toast on the UI thread, and out
 * as a "ChannelSign" event with code 1. A failure goes to the callback with the reply's code and
 * message, is posted as a code-2 event, and shows a retry toast. The manager is a single, eagerly
 * created instance. requestSignUp hands a SignUpRequest to the base class's refreshRequest, and
 * the base class then calls the success and failure hooks overridden here.
 */
package com.tencent.gamebible.channel.home.signin;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TPindaoSignUpRsp;

import unnamed.Logger2;

public class ChannelSignUpManager extends RequestManager {
    /**
     * Created when the class loads, so getInstance never returns null and every caller shares this
     * one manager.
     */
    private static ChannelSignUpManager instance = new ChannelSignUpManager();

    public static ChannelSignUpManager getInstance() {
        return instance;
    }

    private ChannelSignUpManager() {
    }

    /**
     * Each call builds a fresh request for the given channel; the outcome reaches the callback
     * through dispatchResult or dispatchError in the hooks below.
     */
    public void requestSignUp(long channelId, ActivityRequestCallback<ChannelSignUpInfo> callback) {
        SignUpRequest req = new SignUpRequest(channelId);
        refreshRequest(req, callback);
    }

    @Override
    protected void onRequestSuccess(RequestType type, int seqNo, Request request,
                                    ProtocolResponse response) {
        // 1209 is the channel sign-up command
        if (seqNo == 1209) {
            // The body can be cast to the sign-up reply because SignUpRequest names that type as
            // its body class.
            TPindaoSignUpRsp rsp = (TPindaoSignUpRsp) response.getData();

            final ChannelSignUpInfo info = new ChannelSignUpInfo();
            info.scoreList = rsp.scoreList;
            info.contSignUpDays = rsp.contSignUpDays;
            info.sharedURL = rsp.sharedURL;
            // The title, time title and both lists stay null when the reply has no such block, so
            // readers of ChannelSignUpInfo must allow for nulls there.
            if (rsp.huangli != null) {
                info.title = rsp.huangli.title;
                info.timeTitle = rsp.huangli.timeTitle;
                info.positiveList = rsp.huangli.positiveList;
                info.negativeList = rsp.huangli.negativeList;
            }

            // The caller's callback is served first; the toast and the event follow with the same
            // info object.
            dispatchResult(seqNo, request, info);

            // The toast inflates a view, so it is posted to the UI thread rather than built on the
            // thread that delivered the reply.
            ThreadPool.runOnUiThread(new SignUpToastRunnable(this, info));

            // Code 1 marks success on the "ChannelSign" channel, and the info object is the
            // payload.
            EventCenter.getInstance().post("ChannelSign", 1, info);
        }

        // Runs for every command, including ones other than sign-up, so the base class still
        // handles its own bookkeeping.
        super.onRequestSuccess(type, seqNo, request, response);
    }

    @Override
    protected void onRequestFailure(RequestType type, int seqNo, Request request,
                                    ProtocolResponse response) {
        super.onRequestFailure(type, seqNo, request, response);

        // Failure handling does not check the command, so each failed request from this manager
        // reports an error, posts a code-2 event and shows the retry toast.
        dispatchError(seqNo, request, response.getCode(), response.getMessage());

        // The code-2 event carries the reply's code and message instead of a ChannelSignUpInfo.
        EventCenter.getInstance().post("ChannelSign", 2,
                response.getCode(),
                response.getMessage());
        DisplayUtils.showToast("签到失败，请重试");
    }

    /**
     * Must run on the UI thread because it inflates views and shows a Toast; the manager reaches
     * it through SignUpToastRunnable.
     */
    public static void showSignUpToast(Context context, ChannelSignUpInfo info) {
        View view = LayoutInflater.from(context).inflate(R.layout.oh, null);

        TextView scoreText = (TextView) view.findViewById(R.id.j3);
        TextView dayText = (TextView) view.findViewById(R.id.agr);

        int score = 0;
        // The score is the list entry for the current streak day. For example, a streak of 3 with
        // scores [5, 10, 15] reads index 2 and shows "+15". A list that is null or too short shows
        // "+0".
        if (info.scoreList != null && info.scoreList.size() >= info.contSignUpDays) {
            score = (int) info.scoreList.get(info.contSignUpDays - 1);
        }
        scoreText.setText("+" + score);

        String days = String.valueOf(info.contSignUpDays);
        String dayTips = "连续签到" + days + "天";
        SpannableString daySpan = new SpannableString(dayTips);
        int daysColor = context.getResources().getColor(R.color.l);
        // Only the day count is colored. For a streak of 12, the prefix is 4 characters long, so
        // the span covers positions 4 to 6, which is just "12".
        int startPos = "连续签到".length();
        int endPos = (("连续签到" + days).length());
        daySpan.setSpan(new ForegroundColorSpan(daysColor), startPos, endPos,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        dayText.setText(daySpan);

        Logger2.debug(new Object[]{"todayScroe:", score, daySpan.toString()});

        // The Toast uses the custom inflated view and is centered with no offset.
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
