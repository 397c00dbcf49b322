/*
 * Lazily created singleton that issues guide-page requests through its RequestManager base and
 * handles their replies by command number. Successful replies either cache data in tagList,
 * guideInfoV27 or guideInfoV271, or are passed on with dispatchResult. Guide info outcomes are
 * also broadcast through EventCenter on the "guide_page" topic, with 1 from the success handler
 * and 2 from the failure handler. Cached data stays until clearCache is called, and
 * getGuideInfoV271 reads one part of it back.
 */
package unnamed;

import com.tencent.component.event.EventCenter;
import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.game.guidepage.FollowPindaoBatchRequest;
import com.tencent.gamebible.game.guidepage.GuideInfoRequest;
import com.tencent.gamebible.jce.GameBible.TGetGuideRecommendTagListRsp;
import com.tencent.gamebible.jce.GameBible.TGuideInfoV271Rsp;
import com.tencent.gamebible.jce.GameBible.TGuideInfoV27Rsp;
import com.tencent.gamebible.jce.GameBible.TGuideRecommendTagInfo;

import java.util.ArrayList;

public class GuidePageManager extends RequestManager {

    /**
     * volatile makes the instance written inside the lock visible to threads that take the
     * unlocked first check in getInstance.
     */
    private static volatile GuidePageManager instance = null;

    private GuidePageManager() {

    }

    public static GuidePageManager getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (GuidePageManager.class) {
                if (instance == null) {
                    instance = new GuidePageManager();
                }
            }
        }
        return instance;
    }


    /**
     * 请求成功回调
     *
     * @param type     请求类型
     * @param seq      请求命令号
     * @param request  原始请求
     * @param response 响应结果
     */
    @Override
    protected void onRequestSuccess(RequestType type, int seq, Request request, ProtocolResponse response) {
        // seq selects the handler, and command numbers without a case are ignored.
        switch (seq) {
            case 400://获取游戏引导页tag列表
            {
                TGetGuideRecommendTagListRsp data = (TGetGuideRecommendTagListRsp) response.getData();
                // A reply with no data or no tag list leaves any earlier tagList in place.
                if (data != null && data.tagList != null) {
                    tagList = data.tagList;
                }
            }
            break;
            case 1215:  //批量关注
                // The id list from the original request, not the response data, is what gets
                // dispatched, so the result is the ids that were sent.
                if (request instanceof FollowPindaoBatchRequest) {
                    FollowPindaoBatchRequest followPindaoBatchRequest = (FollowPindaoBatchRequest) request;
                    //传请求参数
                    dispatchResult(seq, request, followPindaoBatchRequest.pindaoIds);
                }
                break;
            case 402: {
                TGuideInfoV27Rsp data = (TGuideInfoV27Rsp) response.getData();
                // The event below is posted even when data is null, in which case the previous
                // guideInfoV27 is kept.
                if (data != null) {
                    guideInfoV27 = data;
                }
                EventCenter.getInstance().post("guide_page", 1);
            }
            break;

            case 404: {
                TGuideInfoV271Rsp data = (TGuideInfoV271Rsp) response.getData();
                // Same pattern as 402, but the reply is cached in guideInfoV271.
                if (data != null) {
                    guideInfoV271 = data;
                }
                EventCenter.getInstance().post("guide_page", 1);
            }
            break;

            // The raw response data is passed on without being cached.
            case 860:
                dispatchResult(seq, request, response.getData());
                break;

        }
    }


    @Override
    protected void onRequestFailure(RequestType type, int seq, Request request, ProtocolResponse response) {
        // Base handling runs first, and the per-command handling and the toast below always follow
        // it.
        super.onRequestFailure(type, seq, request, response);
        switch (seq) {
            // 401 and 402 share the failure event; a failed 404 posts the same value 2.
            case 401:
            case 402: {
                EventCenter.getInstance().post("guide_page", 2);

            }
            break;
            case 404: {
                EventCenter.getInstance().post("guide_page", 2);

            }
            break;

            case 860:
                // Mirrors the 860 success path, handing the code and message to dispatchError
                // instead of caching anything.
                dispatchError(seq, request, response.getCode(), response.getMessage());
                break;
        }
        // Every failure, whatever its command number, ends with a toast of the response message.
        DisplayUtils.showToast(response.getMessage());
    }

    /**
     * 请求引导页信息
     * 接口:GuideInfoRequest
     */
    public void requestRecommendTags() {
        // The identities from AppIdentityUtils become the GuideInfoRequest payload. refreshRequest
        // gets a null callback, and the reply handling shown here caches the data and posts
        // guide_page events.
        ArrayList<String> gameIdentities = AppIdentityUtils.getAppIdentities();
        GuideInfoRequest guideInfoRequest = new GuideInfoRequest(gameIdentities);
        refreshRequest(guideInfoRequest, null);
    }


    /**
     * 关注游戏引导页请求接口
     * 接口:FollowPindaoBatchRequest
     */
    public void requestGameGuide(ArrayList<Long> pindaoIds, ActivityRequestCallback callback) {
        // Unlike requestRecommendTags, this uses addRequest and passes the caller's callback; the
        // success case that matches FollowPindaoBatchRequest forwards the same pindaoIds.
        FollowPindaoBatchRequest followGameRequest = new FollowPindaoBatchRequest(pindaoIds);
        addRequest(followGameRequest, callback);
    }

    /**
     * Written only by onRequestSuccess and reset by clearCache.
     */
    private ArrayList<TGuideRecommendTagInfo> tagList;
    private TGuideInfoV27Rsp guideInfoV27;
    private TGuideInfoV271Rsp guideInfoV271;

    public TGuideInfoV271Rsp getGuideInfoV271() {

        // Returns the cached 404 reply, or null if none has arrived or clearCache has run since.
        return guideInfoV271 != null ? guideInfoV271 : null;
    }

    public void clearCache(){
        // tagList is emptied in place rather than set to null, so the list object taken from the
        // reply is cleared as well; the two guide info objects are simply dropped.
        if (tagList!=null){
            tagList.clear();
        }
        if (guideInfoV27!=null){
            guideInfoV27=null;
        }
        if (guideInfoV271!=null){
            guideInfoV271=null;
        }

    }
}
