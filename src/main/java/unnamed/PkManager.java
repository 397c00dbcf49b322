/*
 * Lazily created singleton RequestManager that sends the PK report and PK activity info requests
 * and routes their replies. Both request methods go through refreshRequest. onRequestSuccess
 * switches on the request id, caches Refresh replies in a per-user EntityDao, and then dispatches
 * the reply to the caller's callback. Failures go to dispatchError instead. getCachedReport and
 * getCachedRules read back the entry whose uid matches the logged-in user, so the caches are keyed
 * by the uid at write time.
 */
package unnamed;

import com.tencent.gamebible.channel.pk.report.model.PkReportBean;
import com.tencent.gamebible.channel.pk.rule.model.PkRuleBean;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TGetMyPindaoPKReportRsp;
import com.tencent.gamebible.jce.GameBible.TGetPindaoPKActivityInfoRsp;
import com.tencent.gamebible.login.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class PkManager extends RequestManager {

    private EntityDao<PkReportBean> reportCache = new EntityDao<PkReportBean>(PkReportBean.class);
    private EntityDao<PkRuleBean> ruleCache = new EntityDao<PkRuleBean>(PkRuleBean.class);
    public static final String TAG = PkManager.class.getSimpleName();


    private PkManager() {
        super();
    }

    /**
     * volatile, together with the double check in getInstance, lets a thread that reads a non-null
     * instance without locking still see a fully built object.
     */
    private static volatile PkManager instance = null;

    /**
     * Get instance of PkManager
     *
     * @return PkManager
     */
    public static PkManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (PkManager.class) {
                if (instance == null) {
                    instance = new PkManager();
                }
            }
        }
        return instance;
    }

    public void requestMyReport(String dateTime, ActivityRequestCallback callback) {
        MyPkReportRequest request = new MyPkReportRequest(dateTime);
        refreshRequest(request, callback);
    }

    public void requestActivityInfo(ActivityRequestCallback callback) {
        PkActivityInfoRequest request = new PkActivityInfoRequest();
        refreshRequest(request, callback);
    }


    /**
     * 请求成功
     */
    @Override
    protected void onRequestSuccess(RequestType type, int id, Request extra, ProtocolResponse response) {
        // These ids match the numbers passed by PkActivityInfoRequest (5252) and MyPkReportRequest
        // (5259). A reply with any other id is neither cached nor dispatched here.
        switch (id) {
            case 5252:{
                TGetPindaoPKActivityInfoRsp rsp = (TGetPindaoPKActivityInfoRsp) response.getData();
                // The cache is written before dispatchResult, so a callback that calls
                // getCachedRules already sees the new rules.
                cacheRuleInfo(type, rsp);
                dispatchResult(id, extra, rsp);
                break;
            }
            case 5259:{
                TGetMyPindaoPKReportRsp rsp = (TGetMyPindaoPKReportRsp) response.getData();
                cacheReport(type, rsp);
                dispatchResult(id, extra, rsp);
                break;
            }
        }
    }

    @Override
    protected void onRequestFailure(RequestType type, int id, Request extra, ProtocolResponse response) {
        // Failures of every id reach dispatchError with an empty params array, then are logged.
        dispatchError(id, extra, response.getCode(),
                response.getMessage(), new Object[0]);
        LegacyLog.debug(TAG, String.format(
                "protocal--cmd=%d,errorCode=%d,errMsg=%s,",
                id, response.getCode(), response.getMessage()));
    }

    // ----------------------report cache-----------
    private void cacheReport(RequestType type, TGetMyPindaoPKReportRsp rsp) {
        // Only Refresh replies that are not null are stored. The current uid's row is deleted
        // before the new bean is written, so the old report for that user does not linger beside
        // the new one.
        if (type == RequestType.Refresh && rsp != null){
            List<PkReportBean> beans = new ArrayList<>();
            PkReportBean bean = new PkReportBean();
            bean.uid = LoginManager.getInstance().getCurrentUserId();
            bean.rsp = rsp;
            beans.add(bean);
            reportCache.delete(
                    Selector.create("uid", "=", LoginManager.getInstance()
                            .getCurrentUserId()));
            reportCache.replaceAll(beans);
        }
    }

    /**
     * 获取pk战绩缓存
     */
    public PkReportBean getCachedReport() {
        // Returns the first row for the current uid. It returns null when the lookup yields null
        // or no rows, for example after a user switch before any report was cached for the new
        // uid.
        Selector pos = Selector.create();
        pos.and("uid", "=", LoginManager.getInstance().getCurrentUserId());
        List<PkReportBean> reports = reportCache.loadAll(pos);
        if (reports != null && reports.size() > 0) {
            return reports.get(0);
        } else {
            ConditionalLog.debug(TAG, "medal pk report list  cache sql seq failed!");
            return null;
        }
    }

    // ----------------------rule cache-----------
    private void cacheRuleInfo(RequestType type, final TGetPindaoPKActivityInfoRsp rsp) {
        // Unlike the report cache, a null or empty rule list is never written, so the last
        // non-empty cached list survives such a reply.
        if (type == RequestType.Refresh && rsp != null && rsp.ruleInfoList != null && rsp.ruleInfoList.size() != 0) {
            List<PkRuleBean> beans = new ArrayList<>();
            PkRuleBean bean = new PkRuleBean();
            bean.uid = LoginManager.getInstance().getCurrentUserId();
            bean.ruleList = rsp.ruleInfoList;
            beans.add(bean);
            ruleCache.delete(
                    Selector.create("uid", "=", LoginManager.getInstance()
                            .getCurrentUserId()));
            ruleCache.replaceAll(beans);
        }
    }

    /**
     * 获取pk规则缓存
     */
    public List<String> getCachedRules() {
        Selector pos = Selector.create();
        pos.and("uid", "=", LoginManager.getInstance().getCurrentUserId());
        List<PkRuleBean> rules = ruleCache.loadAll(pos);
        if (rules != null && rules.size() > 0) {
            // A null ruleList is still returned after skipping the log, so callers must handle
            // null both when no row exists and when a row holds no list.
            if (rules.get(0).ruleList != null) {
                ConditionalLog.debug(TAG, String.format("pk rule cache size=%d", rules.get(0).ruleList.size()));
            }
            return rules.get(0).ruleList;
        } else {
            ConditionalLog.debug(TAG, "rule cache sql seq failed!");
            return null;
        }
    }
}
