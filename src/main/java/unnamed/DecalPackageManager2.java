/*
 * Fetches decal package lists page by page, works out whether each package is available from the
 * local DecalPackageManager store, and keeps one server timestamp per list type in named shared
 * preferences. requestPackages reads the saved timestamp for the type, builds a
 * DecalPackageRequest and sends it as a refresh or a load-more. onRequestSuccess converts the
 * returned list, saves the returned timestamp under the request's type, and passes the list and
 * data.relay to notifyResult. Failures pass the response code and message to notifyError. release
 * clears taskHolder and drops the singleton, so the next getInstance call builds a new manager.
 */
package unnamed;

import android.content.SharedPreferences;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.core.base.ActivityRequestCallback;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.GetNewPhizRsp;
import com.tencent.gamebible.jce.GameBible.PhizInfo;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;
import com.tencent.gamebible.sticker.decals.data.DecalSimpleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴图包列表请求管理器
 *
 */
public class DecalPackageManager2 extends RequestManager {

    private static final String TAG = DecalPackageManager2.class.getSimpleName();

    /**
     * volatile makes a thread that reads a non-null instance also see it fully constructed, which
     * double-checked locking in getInstance depends on.
     */
    private volatile static DecalPackageManager2 instance = null;

    /**
     * The outer check skips the lock once an instance exists. The inner check stops two threads
     * that both saw null from each creating a manager.
     */
    public static DecalPackageManager2 getInstance() {
        if (instance == null) {
            synchronized (DecalPackageManager2.class) {
                if (instance == null) {
                    instance = new DecalPackageManager2();
                }
            }
        }
        return instance;
    }


    /**
     * Only release touches this. It clears it and sets it to null, so a second release call skips
     * it.
     */
    private ItemHolder taskHolder = new ItemHolder();

    private DecalPackageManager2() {
    }

    public void requestPackages(int type, int start, int num, ActivityRequestCallback<List<DecalPackageInfo>> callback) {
        // This is 0 when no timestamp has been saved for the type yet.
        int timestamp = getShareTime(type);
        Request request = new DecalPackageRequest(timestamp, type, start, num);
        // Start 0 starts the list over; any other start adds a further page.
        if (start == 0) {
            refreshRequest(request, callback);
        } else {
            loadMoreRequest(request, callback);
        }
    }

    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        ConditionalLog.debug(TAG, "onRequestSucessed requestType:" + requestType + ", cmdId:" + cmdId);
        GetNewPhizRsp data = (GetNewPhizRsp) response.getData();
        ArrayList<DecalPackageInfo> battleList = new ArrayList<DecalPackageInfo>();
        // When data or request is null, neither notifyResult nor notifyError is called, so the
        // callback hears nothing about this response.
        if (data == null || request == null) {
            return;
        }
        battleList = toPackageInfos(data.phiz_list);

        // The type on the request picks the preference file the new timestamp goes to. A request
        // of any other class is still notified but saves no timestamp.
        if (request instanceof DecalPackageRequest) {
            DecalPackageRequest packageRequest = (DecalPackageRequest) request;
            saveShareTime(data.timestamp, packageRequest.type);
        }
        notifyResult(request, battleList, data.relay);
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request request, ProtocolResponse response) {
        ConditionalLog.debug(TAG, "onRequestFailed requestType:" + requestType + ", cmdId:" + cmdId);
        notifyError(request, response.getCode(), response.getMessage());
    }


    /**
     * A null or empty list gives an empty list, never null. Each entry passes through
     * updateStatus, which may write it to the local store.
     */
    private ArrayList<DecalPackageInfo> toPackageInfos(ArrayList<PhizInfo> list) {
        ArrayList<DecalPackageInfo> packageInfos = new ArrayList<DecalPackageInfo>();
        if (list != null && list.size() > 0) {
            for (PhizInfo info : list) {
                DecalPackageInfo packageInfo = new DecalPackageInfo(info);
                packageInfo = updateStatus(packageInfo);
                packageInfos.add(packageInfo);
            }
        }

        return packageInfos;
    }

    public DecalPackageInfo resolveStatus(DecalPackageInfo packageInfo) {
        packageInfo = updateStatus(packageInfo);
        return packageInfo;
    }

    /**
     * A stored package with status 10 keeps its own data: it is marked bought and saved again, and
     * the incoming object is dropped. In every other non-null case the incoming package is saved.
     */
    public void savePackageInfo(DecalPackageInfo packageInfo) {
        if (packageInfo != null){
            DecalPackageInfo localPackage = DecalPackageManager.getInstance().getPackageById(packageInfo.dpId);
            if (localPackage != null) {
                if (localPackage.status == 10) {
                    // 已使用的贴图
                    localPackage.boughtflag = true;
                    DecalPackageManager.getInstance().savePackage(localPackage);
                } else {
                    DecalPackageManager.getInstance().savePackage(packageInfo);
                }
            } else {
                DecalPackageManager.getInstance().savePackage(packageInfo);
            }
        }
    }


    /**
     * Changes and returns the same object. A locally valid package gets status 10 and bought.
     * Otherwise it gets status 0, takes a true boughtflag from any stored copy, and is saved. Only
     * this second branch writes to the store.
     */
    public DecalPackageInfo updateStatus(DecalPackageInfo packageInfo) {

        if (isBought(packageInfo)) {
            // 贴图可用
            packageInfo.status = 10;
            packageInfo.boughtflag = true;
        } else {
            // 贴图不可用
            packageInfo.status = 0;
            DecalPackageInfo localPackage = DecalPackageManager.getInstance().getPackageById(packageInfo.dpId);
            if (localPackage != null && localPackage.boughtflag) {
                packageInfo.boughtflag = true;
            }

            DecalPackageManager.getInstance().savePackage(packageInfo);
        }

        return packageInfo;
    }


    public boolean isBought(DecalPackageInfo packageInfo) {
        // For null this is false without asking the store.
        return packageInfo != null && DecalPackageManager.getInstance().isPackageValid(packageInfo);
    }

    public List<DecalSimpleInfo> getSimpleInfos(String dpId) {
        return DecalPackageManager.getInstance().getSimpleInfos(dpId);
    }

    private int getShareTime(int type) {
        // Each type has its own preference file, and all of them use the same key inside.
        SharedPreferences sharedPref = PreferenceHelper.getNamedPreferences(ComponentContext.getContext(), getShareTimeKey(type));
        return sharedPref.getInt("decals_share_time", 0);
    }

    /**
     * Types other than 2 and 3 share the face file. For example, type 0 and type 1 both read and
     * write the face file's timestamp.
     */
    private String getShareTimeKey(int type) {
        String timeKey;
        switch (type) {
            case 1:
                timeKey = "decals_share_time_tab_face";
                break;
            case 2:
                timeKey = "decals_share_time_tab_font";
                break;
            case 3:
                timeKey = "decals_share_time_tab_bubble";
                break;
            default:
                timeKey = "decals_share_time_tab_face";
        }
        return timeKey;
    }

    private void saveShareTime(int time, int type) {
        SharedPreferences sharedPref = PreferenceHelper.getNamedPreferences(ComponentContext.getContext(), getShareTimeKey(type));
        // apply updates the in-memory preferences at once and writes to disk in the background.
        sharedPref.edit().putInt("decals_share_time", time).apply();
    }

    public void release() {
        if (taskHolder != null) {
            taskHolder.clear();
            taskHolder = null;
        }
        // Any caller still holding the old manager keeps using it, with taskHolder set to null.
        instance = null;
    }
}
