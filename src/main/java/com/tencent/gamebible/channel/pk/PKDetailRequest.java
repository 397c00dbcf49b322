/*
 * Sends the channel PK requests and handles their replies. Details are cached locally in an
 * EntityDao and then dispatched, owner tips have their rules stored and their first display
 * recorded, and failures are logged and passed on. loadDetail reads the cache asynchronously,
 * while requestDetail fetches from the server. checkGuideShown runs GuideShowTask on the thread
 * pool, and that task sends the tips request only when no display time is stored for the channel
 * and the current user.
 */
package com.tencent.gamebible.channel.pk;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetPindaoOwnerTipsRsp;
import com.tencent.gamebible.jce.GameBible.TGetPindaoPKDetailRsp;
import com.tencent.gamebible.login.LoginManager;

import unnamed.ConditionalLog;
import unnamed.EntityDao;
import unnamed.PKRuleStore;
import unnamed.PreferenceHelper;
import unnamed.Selector;

/**
 * 本类主要用来发送频道PK的相关请求
 *      获取PK信息接口
 *      获取分享邀请码
 */
public class PKDetailRequest extends RequestManager {
    private static final String TAG = PKDetailRequest.class.getSimpleName();
    /**
     * Cache of PKDetailInfo rows. loadDetail queries it by channelId, and each successful detail
     * response writes to it.
     */
    private EntityDao<PKDetailInfo> detailCache = new EntityDao<>(PKDetailInfo.class);

    public void loadDetail(long channelId, EntityDao.ResultCallback<PKDetailInfo> callback) {
        Selector query = Selector.create();
        query.where("channelId", "=", channelId);
        detailCache.loadAllAsync(query, callback);
    }

    private void saveDetail(PKDetailInfo pkDetailInfo) {
        // A null parse result, or a channelId of 0 or below, is not cached.
        if (pkDetailInfo != null && pkDetailInfo.channelId > 0) {
            detailCache.update(pkDetailInfo);
        }
    }

    public void requestDetail(long channelId, ActivityRequestCallback callback) {
        refreshRequest(new GetPindaoPKDetailRequest(channelId), callback);
    }

    public void requestOwnerTips(long channelId) {
        // No callback is passed and the 5107 reply is only logged, so callers get no result.
        refreshRequest(new ShareInviteCodeRequest(LoginManager.getInstance().getCurrentUserId(), channelId), null);
    }


    /**
     * 判断频道主tips是否显示过
     * @param channelId
     * @param callback
     */
    public void checkGuideShown(final long channelId, ActivityRequestCallback callback) {
        ThreadPool.execute(new GuideShowTask(this, channelId, callback));
    }

    @Override
    protected void onRequestSuccess(RequestType resource, int cmd, Request request, ProtocolResponse response) {
        switch (cmd) {
            case 5254:
                PKDetailInfo pkDetailInfo = PKDetailInfo.parsePKDetailInfo((TGetPindaoPKDetailRsp) response.getData());
                // The cache is updated before the result is dispatched, so a loadDetail issued
                // from the callback already sees this data.
                saveDetail(pkDetailInfo);
                dispatchResult(cmd, request, pkDetailInfo);
                break;
            case 5107:
                ConditionalLog.debug(TAG, "send share invite code request done. cmd:" + cmd);
                break;
            case 5255:
                TGetPindaoOwnerTipsRsp rsp = (TGetPindaoOwnerTipsRsp) response.getData();
                GetPindaoOwnerTipsRequest tipsRequest = (GetPindaoOwnerTipsRequest) request;

                // Rules are stored even when pk_pindao_id is 0.
                PKRuleStore.save(rsp.pk_pindao_id, rsp.pk_pindao_name, rsp.pk_pindao_icon, rsp.pk_rule_list);

                // Only a non-zero channel id records the display time and dispatches. With 0,
                // nothing is stored, so GuideShowTask will request the tips again next time, and
                // the callback receives neither a result nor an error.
                if (0 != rsp.pk_pindao_id) {
                    // The key uses the requested pindaoId, which matches the key GuideShowTask
                    // builds from its channelId.
                    String key = "pk_guide_master_show_time_" + tipsRequest.pindaoId;
                    long uid = LoginManager.getInstance().getCurrentUserId();
                    PreferenceHelper.getPreferencesForId(ComponentContext.getContext(), uid)
                            .edit()
                            .putLong(key, System.currentTimeMillis())
                            .commit();

                    dispatchResult(cmd, request, rsp);
                }
                break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType resource, int cmd, Request request, ProtocolResponse response) {
        // Every failed command is handled the same way whatever the cmd: it is logged and
        // forwarded with the response's code and message.
        int code = response.getCode();
        String msg = response.getMessage();
        ConditionalLog.debug(TAG, String.format("onRequestFailed cmd:%1$s, code:%2$s, msg:%3$s", cmd, code, msg));
        dispatchError(cmd, request, code, msg);
    }


}
