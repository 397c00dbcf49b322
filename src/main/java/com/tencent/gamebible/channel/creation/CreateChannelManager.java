/*
 * Drives channel creation against the server: it requests followed games, recommended games, game
 * search, candidate icons, the pre-create check and channel creation, and onRequestSuccess turns
 * each reply into app types by dispatching on the command id. Followed and recommended games are
 * kept in local EntityDao stores. Each reply to those two requests, and each reloadSearchCache
 * call, posts a CandidateGamesEvent with the recommended games not already followed. When a
 * channel's icon is a local path, the image is uploaded first and the create request is sent only
 * with the uploaded URL. Every failure is forwarded to its callback as a code and a message.
 */
package com.tencent.gamebible.channel.creation;

import android.text.TextUtils;
import android.util.SparseArray;
import android.webkit.URLUtil;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.event.EventCenter;
import com.tencent.gamebible.channel.creation.games.GetGameListRequest;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.GameCommInfo;
import com.tencent.gamebible.jce.GameBible.TCandidateGameDataItem;
import com.tencent.gamebible.jce.GameBible.TGetCandidateGameListRsp;
import com.tencent.gamebible.jce.GameBible.TGetGameListRsp;
import com.tencent.gamebible.jce.GameBible.TGetPindaoCandidateIconRsp;
import com.tencent.gamebible.jce.GameBible.TGetUserFollowGameTagListRsp;
import com.tencent.gamebible.jce.GameBible.TPrevCreatePindaoRsp;
import com.tencent.gamebible.jce.GameBible.UserFollowTagInfo;
import com.tencent.gamebible.jce.SearchProto.GameInfoSuggestItem;
import com.tencent.gamebible.jce.SearchProto.SearchGameInfoSuggestReq;
import com.tencent.gamebible.jce.SearchProto.SearchGameInfoSuggestRsp;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.upload.photo.BatchPhotoUploadTask;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.Selector;
import unnamed.EntityDao;
import unnamed.GetUserFollowGameTagListRequest;
import unnamed.LegacyLog;
import unnamed.TaskManagerRegistry;

public class CreateChannelManager extends RequestManager {

    /**
     * Stored by EntityDao under the name followed_games and filled from the followed-tag reply.
     * postCandidateGames reads it back when it is given no followed list.
     */
    private EntityDao<SimpleGameInfo> followedGamesCache = new EntityDao(SimpleGameInfo.class,
            "followed_games");
    /**
     * Filled from the game list reply in the 235 branch and read back by reloadSearchCache.
     */
    private EntityDao<SimpleGameInfo> recommendGamesCache = new EntityDao(SimpleGameInfo.class,
            "create_recommend_game");
    /**
     * Icons of both types live here; queryIcons filters them by channel_type and, for a positive
     * game id, by gameId.
     */
    private EntityDao<ChannelIcon> iconCache = new EntityDao(ChannelIcon.class);

    /**
     * Reads the local store only; no network request is made.
     */
    public List<SimpleGameInfo> getFollowedGames() {
        return followedGamesCache.loadAll();
    }

    public void loadFollowedGames(ActivityRequestCallback<List<SimpleGameInfo>> callback) {
        // The reply is handled by the followed-tag branch, which caches the list, notifies the
        // callback and posts a CandidateGamesEvent.
        GetUserFollowGameTagListRequest request = new GetUserFollowGameTagListRequest(
                LoginManager.getInstance().getCurrentUserId(), 0, 30, 1);

        refreshRequest(request, callback);
    }

    /**
     * A game list response is cached and posted as a CandidateGamesEvent; the callback only hears
     * that it came.
     */
    public void loadRecommendGames(ActivityRequestCallback callback) {
        GetGameListRequest request = new GetGameListRequest(0, 20);
        refreshRequest(request, callback);
    }

    /**
     * Rebuilds the candidate event from both stores with no network call: the null argument makes
     * postCandidateGames load the followed list from its cache.
     */
    public void reloadSearchCache() {
        postCandidateGames(null, recommendGamesCache.loadAll());
    }

    public void searchGames(final String keyword,
            ActivityRequestCallback<List<SimpleGameInfo>> callback) {
        // Asks for page 0 with up to 100 suggestions. The 260 branch turns the reply into a
        // SimpleGameInfo list and touches no cache.
        SearchGameSuggestRequest request = new SearchGameSuggestRequest(keyword, 0, 100);
        refreshRequest(request, callback);
    }

    /**
     * Groups games by gameType. Groups appear in the order their type first shows up, and games
     * keep input order inside a group. Example: types [3, 1, 3] give two groups, type 3 holding
     * the first and third games and then type 1 holding the second. A null list yields null; an
     * empty list yields an empty list.
     */
    private List<GameTypeGroup> groupByGameType(List<SimpleGameInfo> games) {
        List<GameTypeGroup> result = null;
        if (games != null) {
            SparseArray<GameTypeGroup> typeArray = new SparseArray<GameTypeGroup>();
            result = new ArrayList<GameTypeGroup>();

            for (SimpleGameInfo info : games) {
                GameTypeGroup group = typeArray.get(info.gameType);
                if (group == null) {
                    group = new GameTypeGroup();
                    group.games = new ArrayList<SimpleGameInfo>();
                    group.gameType = info.gameType;
                    result.add(group);
                    typeArray.put(info.gameType, group);
                }
                group.games.add(info);
            }
        }

        return result;
    }

    /**
     * A null createInfo sends nothing and never calls the callback.
     */
    public void createChannel(CreateChannelInfo createInfo, ActivityRequestCallback callback) {
        if (createInfo != null) {
            CreatePindaoRequest createRequest = new CreatePindaoRequest();
            createRequest.title = createInfo.title;
            createRequest.channelType = createInfo.channelType;
            createRequest.contentType = createInfo.contentType;
            createRequest.gameId = createInfo.gameId;
            createRequest.subtitle = createInfo.subtitle;
            createRequest.punchUnit = createInfo.punchUnit;
            createRequest.punchDigitUpperLimit = createInfo.punchDigitUpperLimit;

            // The icon URL is trimmed on createInfo itself. An empty or null URL, or one with an
            // http or https scheme, goes out as is; anything else is passed to a photo upload
            // task.
            if (createInfo.iconUrl != null) {
                createInfo.iconUrl = createInfo.iconUrl.trim();
            }
            String url = createInfo.iconUrl;
            if (TextUtils.isEmpty(url) || URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) {
                createRequest.iconUrl = url;
                addRequest(createRequest, callback);
            } else {
                // A local icon is uploaded first; the channel is created once its URL is known
                BatchPhotoUploadTask photoTask = new BatchPhotoUploadTask(
                        UUID.randomUUID().toString(), 0, url);
                photoTask.addListener(
                        new PhotoUploadCallback(CreateChannelManager.this, url, createRequest,
                                callback));
                com.tencent.component.task.TaskManager taskManager = TaskManagerRegistry.getInstance()
                        .getCommonTask();
                if (taskManager != null) {
                    taskManager.submit(photoTask);
                }
            }
        }
    }

    public void loadGameIcons(long gameId, ActivityRequestCallback<List<ChannelIcon>> callback) {
        // Type 1 with a game id asks for that game's icons. Type 2 with id 0 asks for general
        // icons. Both come back through the 2002 branch.
        requestIcons(1, gameId, callback);
    }

    public void loadGeneralIcons(ActivityRequestCallback<List<ChannelIcon>> callback) {
        requestIcons(2, 0L, callback);
    }

    /**
     * The type and game id stay on the request object because buildIcons reads them back from it
     * to stamp every returned icon.
     */
    private void requestIcons(int type, long gameId,
            ActivityRequestCallback<List<ChannelIcon>> callback) {
        CandidateIconRequest request = new CandidateIconRequest();
        request.channelType = type;
        request.relativeGameId = gameId;
        refreshRequest(request, callback);
    }

    public List<ChannelIcon> getGameIcons(long gameId) {
        return queryIcons(1, gameId);
    }

    public List<ChannelIcon> getGeneralIcons() {
        return queryIcons(2, 0L);
    }

    /**
     * A game id of 0 or less drops the gameId filter, so getGeneralIcons matches every cached row
     * of type 2.
     */
    private List<ChannelIcon> queryIcons(int type, long gameId) {
        Selector query = Selector.create();
        query.where("channel_type", "=", type);
        if (gameId > 0) {
            query.and("gameId", "=", gameId);
        }
        return iconCache.loadAll(query);
    }

    /**
     * The reply comes back through the 1203 branch and is wrapped in a CreateCheckResult.
     */
    public void loadCreateCheck(ActivityRequestCallback callback) {
        PrevCreatePindaoRequest request = new PrevCreatePindaoRequest();
        refreshRequest(request, callback);
    }

    /**
     * cmdId is compared with the ids the requests pass to super, for example 2002 for
     * CandidateIconRequest, 1203 for PrevCreatePindaoRequest, 1200 for CreatePindaoRequest and 260
     * for SearchGameSuggestRequest. An id outside these branches leaves the callback unnotified.
     */
    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request,
            ProtocolResponse response) {
        if (cmdId == 2101) {
            TGetCandidateGameListRsp gameListRsp =
                    (TGetCandidateGameListRsp) response.getData();
            List<SimpleGameInfo> recommendGames = toCandidateGames(gameListRsp);
            // toCandidateGames drops invalid items before grouping; null reply data gives a null
            // result.
            notifyResult(request, groupByGameType(recommendGames), new Object[0]);
        } else if (cmdId == 1203) {
            TPrevCreatePindaoRsp createPindaoRsp =
                    (TPrevCreatePindaoRsp) response.getData();
            CreateCheckResult result = new CreateCheckResult(createPindaoRsp);
            notifyResult(request, result, new Object[0]);
        } else if (cmdId == 2002) {
            List<ChannelIcon> icons = buildIcons(request,
                    (TGetPindaoCandidateIconRsp) response.getData());
            notifyResult(request, icons, new Object[0]);
        } else if (cmdId == 255) {
            List<SimpleGameInfo> games = toFollowedGames(
                    (TGetUserFollowGameTagListRsp) response.getData());
            // The list is stored so a later reloadSearchCache or getFollowedGames sees it. The
            // fresh list goes straight into the event, while the recommended side is loaded from
            // its cache.
            followedGamesCache.insertAll(games);
            notifyResult(request, games, new Object[0]);
            postCandidateGames(games, null);
        } else if (cmdId == 260) {
            List<SimpleGameInfo> gamesList = toSuggestGames(
                    (SearchGameInfoSuggestRsp) response.getData());
            notifyResult(request, gamesList, new Object[0]);
        } else if (cmdId == 1200) {
            // Channel creation yields no data, so the callback gets null.
            notifyResult(request, null, new Object[0]);
        } else if (cmdId == 235) {
            TGetGameListRsp list = (TGetGameListRsp) response.getData();
            // Without a game list, the cache and event are left untouched, but the callback is
            // still notified with null.
            if (list != null && list.game_list != null) {
                ArrayList<SimpleGameInfo> recommendGames = new ArrayList<SimpleGameInfo>();
                for (GameCommInfo gametmp : list.game_list) {
                    recommendGames.add(toSimpleGameInfo(gametmp));
                }
                recommendGamesCache.insertAll(recommendGames);
                postCandidateGames(null, recommendGames);
            }
            notifyResult(request, null, new Object[0]);
        }
    }

    // Posts the recommended games that the user does not follow yet
    private void postCandidateGames(List<SimpleGameInfo> followedGames,
            List<SimpleGameInfo> recommendGames) {
        // A null argument means that list is loaded from its cache. If the followed list is still
        // null after that, the loop condition rejects every game and the event carries an empty
        // list.
        if (followedGames == null) {
            followedGames = followedGamesCache.loadAll();
        }
        if (recommendGames == null) {
            recommendGames = recommendGamesCache.loadAll();
        }
        List<SimpleGameInfo> finalGames = new ArrayList<SimpleGameInfo>();
        if (recommendGames != null) {
            for (SimpleGameInfo game : recommendGames) {
                // contains relies on SimpleGameInfo.equals to decide whether a recommended game
                // matches a followed one.
                if (followedGames != null && !followedGames.contains(game)) {
                    finalGames.add(game);
                }
            }
        }

        CandidateGamesEvent event = new CandidateGamesEvent();
        event.games = finalGames;
        // Posted on every call, even when the list is empty, so subscribers always get a fresh
        // list.
        EventCenter.getInstance().post(event);
    }

    /**
     * Copies id, name and icon only; gameType is not set here.
     */
    private SimpleGameInfo toSimpleGameInfo(GameCommInfo gametmp) {
        SimpleGameInfo info = new SimpleGameInfo();
        info.gameId = gametmp.game_id;
        info.gameName = gametmp.game_name;
        info.gameIconUrl = gametmp.game_icon_url;
        return info;
    }

    /**
     * Turns each returned URL into a ChannelIcon stamped with the type and game id of the original
     * request, which must therefore be a CandidateIconRequest. Null data or a null icon list gives
     * null rather than an empty list.
     */
    private ArrayList<ChannelIcon> buildIcons(Request request,
            TGetPindaoCandidateIconRsp iconRsp) {
        ArrayList<ChannelIcon> icons = null;
        if (iconRsp != null && iconRsp.vecIcon != null) {
            icons = new ArrayList<ChannelIcon>();
            CandidateIconRequest candidateRequest = (CandidateIconRequest) request;
            for (String url : iconRsp.vecIcon) {
                ChannelIcon icon = new ChannelIcon();
                icon.channelType = candidateRequest.channelType;
                icon.relativeGameId = candidateRequest.relativeGameId;
                icon.iconUrl = url;
                icons.add(icon);
            }
        }
        return icons;
    }

    /**
     * A null reply or suggestion list yields null, and the callback then receives null.
     */
    private List<SimpleGameInfo> toSuggestGames(SearchGameInfoSuggestRsp response) {
        ArrayList<SimpleGameInfo> list = null;
        if (response != null && response.suggestList != null) {
            list = new ArrayList<SimpleGameInfo>();
            for (GameInfoSuggestItem item : response.suggestList) {
                SimpleGameInfo info = new SimpleGameInfo();
                info.gameId = item.gameId;
                info.gameName = item.gameName;
                info.gameIconUrl = item.iconUrl;
                list.add(info);
            }
        }

        return list;
    }

    /**
     * Uses tag_name as the game name and icon as the icon URL. A null reply or tag list yields
     * null.
     */
    private List<SimpleGameInfo> toFollowedGames(
            TGetUserFollowGameTagListRsp followRsp) {
        ArrayList<SimpleGameInfo> list = null;
        if (followRsp != null && followRsp.tag_list != null) {
            list = new ArrayList<SimpleGameInfo>();
            for (UserFollowTagInfo info : followRsp.tag_list) {
                SimpleGameInfo gameInfo = new SimpleGameInfo();
                gameInfo.gameId = info.game_id;
                gameInfo.gameName = info.tag_name;
                gameInfo.gameIconUrl = info.icon;
                list.add(gameInfo);
            }
        }

        return list;
    }

    /**
     * Keeps only items with a positive game id and a non-empty name; the rest are logged and
     * skipped. Example: ids 5, 0 and 7, where game 7 has an empty name, yield only game 5.
     */
    private List<SimpleGameInfo> toCandidateGames(TGetCandidateGameListRsp gameListRsp) {
        List<SimpleGameInfo> recommendGames = null;
        if (gameListRsp != null && gameListRsp.vecData != null) {
            recommendGames = new ArrayList<SimpleGameInfo>();
            for (TCandidateGameDataItem item : gameListRsp.vecData) {
                SimpleGameInfo info = new SimpleGameInfo();
                if (item.lGameId > 0
                        && !TextUtils.isEmpty(item.sGameName)) {
                    info.gameId = item.lGameId;
                    info.gameName = item.sGameName;
                    info.gameIconUrl = item.sGameIcon;
                    info.gameType = item.iGameType;
                    recommendGames.add(info);
                } else {
                    LegacyLog.error("CreateChannelManager",
                            "gameinfo is invalid [gameId:" + item.lGameId + ",gameName:" + item.sGameName
                                    + "]");
                }
            }
        }

        return recommendGames;
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request request,
            ProtocolResponse response) {
        // Every failure, whatever its command, is passed on with the response's code and message.
        notifyError(request, response.getCode(), response.getMessage(), new Object[0]);
    }

    /**
     * Search suggestion request, command 260, which copies keyword and paging into a
     * SearchGameInfoSuggestReq.
     */
    private static class SearchGameSuggestRequest extends JceRequest {

        String keyword;
        int pageNo;
        int pageSize;

        public SearchGameSuggestRequest(String keyword1, int pageNo, int pageSize1) {
            super(260);
            keyword = keyword1;
            this.pageNo = pageNo;
            pageSize = pageSize1;
        }

        @Override
        protected JceStruct getBody() {
            SearchGameInfoSuggestReq req = new SearchGameInfoSuggestReq();
            req.keyword = keyword;
            req.pageNo = pageNo;
            req.pageSize = pageSize;
            return req;
        }

        @Override
        protected Class<? extends JceStruct> getBodyClass() {
            return SearchGameInfoSuggestRsp.class;
        }
    }

    /**
     * Posted through EventCenter with the recommended games the user does not follow.
     */
    public static class CandidateGamesEvent {

        public List<SimpleGameInfo> games;
    }
}
