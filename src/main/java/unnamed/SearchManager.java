/*
 * Singleton that sends the app's search requests and keeps per-user search history. Each request
 * method builds one request object and passes it to refreshRequest with the caller's callback.
 * Responses come back through onRequestSuccess, which uses the request id to cast the payload
 * before dispatchResult. Failures go through onRequestFailure, which dispatches the error code and
 * message. History is stored through historyDao as one row per user id holding up to ten keywords,
 * newest first, and game searches add their keyword to it.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.SearchGameInfoRsp;
import com.tencent.gamebible.jce.GameBible.SearchManageWordRsp;
import com.tencent.gamebible.jce.GameBible.SearchPicTextRsp;
import com.tencent.gamebible.jce.GameBible.SearchPindaoRsp;
import com.tencent.gamebible.jce.GameBible.SearchSuggestRsp;
import com.tencent.gamebible.jce.GameBible.SearchUserRsp;
import com.tencent.gamebible.jce.GameBible.TGetSearchPindaoTypeRsp;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.search.data.HistorySearchBean;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class SearchManager extends RequestManager {
    private static final String TAG = SearchManager.class.getSimpleName();

    private EntityDao<HistorySearchBean> historyDao;
    /**
     * Held weakly so a registered listener can still be garbage collected; getListener then
     * returns null.
     */
    private WeakReference<NamedItem> listenerRef;
    private String keyword;

    private SearchManager() {
        historyDao = new EntityDao(HistorySearchBean.class);
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * volatile is needed for the double-checked locking in getInstance to publish a fully
     * constructed instance.
     */
    private static volatile SearchManager instance;

    public static SearchManager getInstance() {
        if (instance == null) {
            synchronized (SearchManager.class) {
                if (instance == null) {
                    instance = new SearchManager();
                }
            }
        }

        return instance;
    }

    public NamedItem getListener() {
        return listenerRef != null && listenerRef.get() != null ? listenerRef.get() : null;
    }

    public void setListener(NamedItem listener) {
        listenerRef = new WeakReference<NamedItem>(listener);
    }

    public void clearListener() {
        // Clears only while the referent is alive; a collected referent leaves the reference
        // object in place, though getListener returns null either way.
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.clear();
            listenerRef = null;
        }
    }

    /**
     * 获取搜索管理词列表
     */
    public void requestManageWords(ActivityRequestCallback callback) {
        refreshRequest(new SearchManageWordRequest(), callback);
    }

    /**
     * 搜索提示词
     * @param keyword 关键词
     * @param searchType 搜索的类型
     */
    public void requestSuggest(String keyword, int searchType, ActivityRequestCallback callback) {
        // Suggestions always ask for page 0 with five entries.
        refreshRequest(new SearchSuggestRequest(keyword, 0, 5, searchType), callback);
    }

    /**
     * 搜索游戏
     * @param keyword 关键词
     * @param pageNo 请求页码
     * @param pageSize 当页请求数量
     */
    public void requestGameInfo(String keyword, int pageNo, int pageSize,
                                ActivityRequestCallback callback) {
        refreshRequest(new SearchGameInfoRequest(keyword, pageNo, pageSize), callback);
        // History is saved after the request is sent; among these request methods only game
        // searches save history.
        saveHistory(keyword);
    }

    /**
     * 搜索文章
     * @param keyword 关键词
     * @param pageNo 请求页码
     * @param pageSize 当页请求数量
     */
    public void requestPicText(String keyword, int pageNo, int pageSize,
                               ActivityRequestCallback callback) {
        refreshRequest(new SearchPicTextRequest(keyword, pageNo, pageSize), callback);
    }

    /**
     * 搜索用户
     * @param keyword 关键词
     * @param pageNo 请求页码
     * @param pageSize 当页请求数量
     */
    public void requestUser(String keyword, int pageNo, int pageSize,
                            ActivityRequestCallback callback) {
        refreshRequest(new SearchUserRequest(keyword, pageNo, pageSize), callback);
    }

    /**
     * 搜索频道
     * @param keyword 关键词
     * @param pageNo 请求页码
     * @param pageSize 当页请求数量
     */
    public void requestPindao(String keyword, int pageNo, int pageSize,
                              ActivityRequestCallback callback) {
        refreshRequest(new SearchPindaoRequest(keyword, pageNo, pageSize), callback);
    }

    /**
     * 获取聊天分组类型列表
     */
    public void requestPindaoTypes(ActivityRequestCallback callback) {
        refreshRequest(new SearchPindaoTypeRequest(), callback);
    }

    @Override
    protected void onRequestSuccess(RequestType type, int reqId, Request request, ProtocolResponse response) {
        // Cases must match the id each request passes to its super constructor; an id without a
        // case gets no dispatch at all.
        switch (reqId) {
            // 获取搜索管理词列表
            case 282:
                dispatchResult(reqId, request, (SearchManageWordRsp) response.getData());
                break;

            // 搜索提示词
            case 283:
                dispatchResult(reqId, request, (SearchSuggestRsp) response.getData());
                break;

            // 搜索游戏
            case 284:
                dispatchResult(reqId, request, (SearchGameInfoRsp) response.getData());
                break;

            // 搜索文章
            case 286:
                dispatchResult(reqId, request, (SearchPicTextRsp) response.getData());
                break;

            // 搜索用户
            case 289:
                dispatchResult(reqId, request, (SearchUserRsp) response.getData());
                break;

            // 搜索频道
            case 290:
                dispatchResult(reqId, request, (SearchPindaoRsp) response.getData());
                break;

            // 获取聊天分组类型列表
            case 293:
                dispatchResult(reqId, request, (TGetSearchPindaoTypeRsp) response.getData());
                break;
        }
    }

    @Override
    protected void onRequestFailure(RequestType type, int reqId, Request request, ProtocolResponse response) {

        // The error is dispatched before logging, using the response's own code and message.
        dispatchError(reqId, request, response.getCode(), response.getMessage());
        LegacyLog.debug(TAG, String.format("protocal--cmd=%d,errorCode=%d,errMsg=%s,", reqId, response.getCode(), response.getMessage()));
    }

    public List<String> getHistory() {
        // Only rows for the current user id are loaded.
        Selector where = Selector.create();
        where.and("uid", "=", LoginManager.getInstance().getCurrentUserId());

        List<HistorySearchBean> listBeans = historyDao.loadAll(where);

        List<String> stringList = null;

        // Returns null when the user has no row; this log message also appears for that ordinary
        // empty case.
        if (listBeans == null || listBeans.size() <= 0) {
            ConditionalLog.debug(TAG, "sql seq failed!");

        } else {
            if (listBeans.get(0).list != null) {
                ConditionalLog.debug(TAG, String.format("history size=%d", listBeans.get(0).list.size()));
            }

            // Only the first row's list is used; saveHistory keeps one row per user by deleting
            // before it writes.
            stringList = listBeans.get(0).list;
        }


        return stringList;
    }

    public void saveHistory(String keyword) {
        // Null, empty and whitespace-only keywords are ignored, so they neither reach history nor
        // change getKeyword.
        if (keyword == null || TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            return;
        }

        keyword = keyword.trim();
        setKeyword(keyword);
        List<HistorySearchBean> listBeans = new LinkedList<HistorySearchBean>();

        List<String> stringList = getHistory();

        if (stringList != null && stringList.size() > 0) {
            // A repeated keyword is removed first, so it moves to the front instead of appearing
            // twice.
            if (stringList.contains(keyword)) {
                stringList.remove(keyword);
            }

            stringList.add(0, keyword);

            // Caps history at ten: ten stored keywords plus a new one give eleven, and removing
            // index 10 drops the oldest.
            if (stringList.size() > 10) {
                stringList.remove(10);
            }
        } else {
            stringList = new LinkedList<String>();
            stringList.add(keyword);
        }

        long uid = LoginManager.getInstance().getCurrentUserId();
        HistorySearchBean bean = new HistorySearchBean();
        bean.uid = uid;
        bean.list = new LinkedList<String>();
        bean.list.addAll(stringList);
        listBeans.add(bean);

        // Deleting the user's rows before replaceAll leaves a single history row per user.
        historyDao.delete(Selector.create("uid", "=", uid));
        historyDao.replaceAll(listBeans);
    }

    public void clearHistory() {

        long uid = LoginManager.getInstance().getCurrentUserId();
        // Removes only the current user's history row.
        historyDao.delete(Selector.create("uid", "=", uid));
    }
}
