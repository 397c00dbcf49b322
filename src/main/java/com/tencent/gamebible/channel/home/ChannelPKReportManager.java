/*
 * Fetches yesterday's PK summary for a channel and shows it in a dialog at most once per calendar
 * day. The limit is per current login user, tracked by a date string in the default preferences.
 * requestYesterdayInfo queues the network call through a lazily created model. The caller passes
 * the response to showReportIfNeeded, which compares the saved date with today's before showing
 * anything. Three specific server codes are swallowed, so the callback gets no result and no error
 * for them.
 */
package com.tencent.gamebible.channel.home;

import android.content.Context;
import android.content.SharedPreferences;

import com.qq.taf.jce.JceStruct;
import com.tencent.gamebible.channel.pk.PKReportMasterDialog;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetPindaoPKYesterdayInfoTipReq;
import com.tencent.gamebible.jce.GameBible.TGetPindaoPKYesterdayInfoTipRsp;
import com.tencent.gamebible.login.LoginManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.PreferenceHelper;

/**
 * 频道昨日PK战报的工具类
 */
public class ChannelPKReportManager
{

    /**
     * Created on first use and then reused for later requests.
     */
    private ChannelPKReportModel requester;

    public void requestYesterdayInfo(long pindaoId, ActivityRequestCallback callback)
    {
        if (requester == null)
        {
            requester = new ChannelPKReportModel();
        }
        requester.requestTipInfo(pindaoId, callback);
    }

    /**
     * 打开昨日PK数据弹框
     */
    public void showReportIfNeeded(final Context context, final TGetPindaoPKYesterdayInfoTipRsp res, final long channelId)
    {
        // 当天已经展示过了，就不需要再显示
        if (getLastReportDate(context).equals(getToday()))
        {
            return;
        }

        // result为3时不展示提示框
        if (res.result != 3)
        {
            // res must be non-null here, because res.result was read above.
            PKReportMasterDialog reportDialog = new PKReportMasterDialog(context, channelId);
            reportDialog.showYesterdayInfo(res);
            reportDialog.show();
            // The date is saved only after the dialog is shown. When result is 3 nothing is saved,
            // so another call later the same day still reaches the result check.
            saveReportDate(getToday(), context);
        }

    }

    public static String getToday()
    {
        // Uses the device's default time zone and a zero-padded year-month-day pattern, so two
        // dates compare correctly as plain strings.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = format.format(new Date());
        return date;
    }

    public static String getLastReportDate(Context context)
    {
        if (context == null)
        {
            return "";
        }

        SharedPreferences preferences = PreferenceHelper.getDefaultPreferences(context);
        // The key appends the current user from LoginManager, so each logged-in user has a
        // separate last-shown date.
        String date = preferences.getString("last_pk_data_key" + LoginManager.getInstance().getCurrentUser(), "");
        return date;
    }

    public static void saveReportDate(String date, Context context)
    {
        if (context == null)
        {
            return;
        }

        SharedPreferences preferences = PreferenceHelper.getDefaultPreferences(context);
        // commit writes synchronously, so the next getLastReportDate on this thread sees the new
        // date.
        preferences.edit().putString("last_pk_data_key" + LoginManager.getInstance().getCurrentUser(), date).commit();
    }


    /**
     * A request manager limited to the yesterday-PK request. Both the success and failure paths
     * drop the same three codes.
     */
    public static class ChannelPKReportModel extends RequestManager
    {

        public void requestTipInfo(long pindaoId, ActivityRequestCallback callback)
        {
            YesterdayPKInfoRequest tipRequest = new YesterdayPKInfoRequest(pindaoId);
            addRequest(tipRequest, callback);
        }

        @Override
        protected void onRequestSuccess(RequestType requestType, int cmdId, Request request, ProtocolResponse response)
        {

            TGetPindaoPKYesterdayInfoTipRsp info = (TGetPindaoPKYesterdayInfoTipRsp) response.getData();
            if (info == null)
            {
                // A missing body produces no callback at all.
                return;
            }

            // 这些返回码不通知结果
            if (response.getCode() == 10022 || response.getCode() == 10024 || response.getCode() == 10025)
            {
                return;
            }
            notifyResult(request, info);
        }

        @Override
        protected void onRequestFailure(RequestType requestType, int cmdId, Request request, ProtocolResponse response)
        {
            // The same codes are swallowed on failure, so the caller sees no error for them.
            if (response.getCode() == 10022 || response.getCode() == 10024 || response.getCode() == 10025)
            {
                return;
            }
            notifyError(request, response.getCode(), response.getMessage());
        }

        private static class YesterdayPKInfoRequest extends JceRequest
        {
            public long pindaoId;

            public YesterdayPKInfoRequest(long pindaoId)
            {
                // Command id for this request type.
                super(5256);
                this.pindaoId = pindaoId;
            }

            @Override
            protected JceStruct getBody()
            {
                TGetPindaoPKYesterdayInfoTipReq req = new TGetPindaoPKYesterdayInfoTipReq();
                req.pindao_id = this.pindaoId;
                return req;
            }

            @Override
            protected Class<? extends JceStruct> getBodyClass()
            {
                return TGetPindaoPKYesterdayInfoTipRsp.class;
            }
        }
    }


}
