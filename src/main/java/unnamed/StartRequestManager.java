/*
 * Sends the app's start-up request and applies the reply. The log-report list, hot-patch list,
 * cache-clearing order, server time, uuid and option configs are each handed on or stored. At most
 * one instance is held in a static field: sendStartRequest creates it when needed, and both the
 * success and failure callbacks set it back to null, so a later send builds a fresh one. The uuid
 * is kept as a directory name under a hidden path on external storage, or under the disk cache
 * when no storage is mounted. Option configs live in default shared preferences under
 * "opt_con_key_" plus the type.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.tencent.biblex.app.patch.PatchManager;
import com.tencent.component.ComponentContext;
import com.tencent.component.utils.FileUtils;
import com.tencent.component.utils.StorageUtil;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TStartRsp;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 发送开机协议的管理器
 */
public class StartRequestManager extends RequestManager{



    @Override
    protected void onRequestSuccess(RequestType requestType, int cmdId, Request request, ProtocolResponse response){
            TStartRsp rsp;
            // Only command 1 is parsed as a TStartRsp; any other id is just logged, and the
            // instance is dropped in both cases.
            switch(cmdId){
                case  1:
                    rsp = (TStartRsp)response.getData();
                    // A null body skips every update, but the instance is still destroyed below.
                    if(rsp != null){
                        LegacyLog.debug(TAG, String.format("start request onRequestSucessed cmd:%1$s, uuid:%2$s, clear_cache_type:%3$s,clear_cache_version:%4$s,channelPkgSchemaUrl:%5$s", new Object[] {Integer.valueOf(cmdId), rsp.uuid, Integer.valueOf(rsp.clear_cache_type), Integer.valueOf(rsp.clear_cache_version), rsp.channelPkgSchemaUrl}));
                        if(!TextUtils.isEmpty(rsp.channelPkgSchemaUrl)){
                            // Urls pile up in a static list across start requests, duplicates
                            // included; nothing in this class clears the list.
                            channelPkgSchemaUrls.add(rsp.channelPkgSchemaUrl);
                        }

                        LogReporter.getInstance().handleReportList(rsp.vecClientLogReport);
                        PatchManager.getInstance().checkUpdate(rsp.vecHotUpdate);
                        CacheCleaner.upgradeCache(rsp.clear_cache_type, rsp.clear_cache_version);
                        ServerTime.setServerTimestamp(rsp.server_timestamp);
                        // The local start time is stored in seconds, so 1700000000123 ms becomes
                        // 1700000000.
                        ServerTime.setLastStartTime(System.currentTimeMillis() / 1000L);
                        StartupStore.setUuid(rsp.uuid);
                        // The uuid is kept both through StartupStore and as a directory on disk.
                        saveUUID(rsp.uuid);
                        saveOptionConfigs(rsp.appOptionAction);
                    }
                    break;

                default:
                    ConditionalLog.debug(TAG, (new StringBuilder("start mManager onRequestSucessed cmd:")).append(cmdId).toString());
                    break;
            }
            destroy();
    }

    @Override
    protected void onRequestFailure(RequestType requestType, int cmdId, Request request, ProtocolResponse response){
        // On failure nothing from the reply is applied; only the command and code are logged
        // before the instance is released.
        LegacyLog.debug(TAG, String.format("start mManager onRequestFailed cmd:%d，code:%d", new Object[] {Integer.valueOf(cmdId), Integer.valueOf(response.getCode())}));
        destroy();
    }

    public static void sendStartRequest(){
            // An existing instance, from a request that has not yet completed, is reused rather
            // than replaced.
            if(instance == null)
                instance = new StartRequestManager();
            int ccv = CacheCleaner.getCacheVersion();
            ConditionalLog.debug(TAG, (new StringBuilder("sendStartRequest ccv:")).append(ccv).toString());
            StartRequest request = new StartRequest(ccv);
            instance.refreshRequest(request, null);
    }


    /**
     * The uuid is the name of the first entry in the uuid directory. list returns null for a
     * missing directory, which leaves the result as "".
     */
    public static String getLocalUUID(){
            String s;
            s = "";
            try {
                String uuidPath = getUUIDPath();
                File uuidFile = new File(uuidPath);
                String file[] = uuidFile.list();
                // The entry order from list is unspecified, so taking the first entry only works
                // because saveUUID deletes the old directory before writing a new uuid.
                if(file != null && file.length > 0)
                    s = file[0];
            } catch (Exception exception) {
                LegacyLog.debugWithThrowable(TAG, "getLocalUUID", exception);
            }
        ConditionalLog.debug(TAG, (new StringBuilder("get local uuid:")).append(s).toString());
        return s;

    }

    public static ArrayList<String> getChannelPkgSchemaUrls(){
        return channelPkgSchemaUrls;
    }

    private static void saveUUID(String uuid){
        String uuidPath = getUUIDPath();
        File old = new File(uuidPath);

        if(old.exists()){
            FileUtils.delete(old);
        }
        File file = new File(uuidPath, uuid);
        // mkdirs creates both the uuid directory and the entry named by the uuid, giving
        // .../.GameBible/.uuid/abc/ for the uuid "abc". A false result is only logged.
        boolean b = file.mkdirs();
        ConditionalLog.debug(TAG, (new StringBuilder("saveUUID path:")).append(uuidPath).append(",b:").append(b).toString());
    }

    private static String getUUIDPath(){
        String strPrefix = "/.GameBible/.uuid/";
        String s;
        // The two branches give different paths, so a uuid saved while storage was mounted is not
        // found while it is unmounted.
        if(StorageUtil.isExternalStorageMounted())
            s = Environment.getExternalStorageDirectory().getAbsolutePath() + strPrefix;
        else
            s = DiskCache.getDirPath(ComponentContext.getContext(), strPrefix, true);
        ConditionalLog.debug(TAG, (new StringBuilder("make path:")).append(s).toString());
        return s;
    }

    private static String buildOptionConfigKey(int type){
        // For example, type 3 gives the key "opt_con_key_3".
        return  new StringBuilder("opt_con_key_").append(type).toString();
    }

    private static void saveOptionConfigs(Map<Integer, String> map){
        if(map == null) return;
        Set<Integer> keyset = map.keySet();
        // An empty map returns before any editor is opened.
        if(keyset == null || !keyset.iterator().hasNext())
        {
            ConditionalLog.debug(TAG, "saveOptionConfigs. empty key set");
            return;
        }
        SharedPreferences pf = PreferenceHelper.getDefaultPreferences(ComponentContext.getContext());
        android.content.SharedPreferences.Editor editor = pf.edit();
        for(Iterator iterator = keyset.iterator(); iterator.hasNext();){
            Integer i = (Integer)iterator.next();
            // Per the SharedPreferences.Editor contract, a null value removes the key instead of
            // storing it.
            editor.putString(buildOptionConfigKey(i.intValue()), map.get(i));
            ConditionalLog.debug(TAG, (new StringBuilder("saveOptionConfigs key:")).append(i).append(",value:").append(map.get(i)).toString());
        }

        // apply writes to disk in the background, but getOptionConfig in the same process sees the
        // new values at once.
        editor.apply();
    }


    public static  String getOptionConfig(int type){
        SharedPreferences preferences = PreferenceHelper.getDefaultPreferences(ComponentContext.getContext());
        // A type that was never saved reads as "".
        return preferences.getString(buildOptionConfigKey(type), "");
    }

    private static void destroy(){
        ConditionalLog.debug(TAG, (new StringBuilder("start mManager destroy tid:")).append(Thread.currentThread().getId()).toString());
        // Because instance is static, it does not matter which callback calls destroy.
        instance = null;
    }


    private StartRequestManager(){
    }

    private static StartRequestManager instance;
    /**
     * getChannelPkgSchemaUrls returns this list itself, not a copy, so callers see later
     * additions.
     */
    private static ArrayList<String> channelPkgSchemaUrls = new ArrayList();
    private static final String TAG;

    static{
        TAG = StartRequestManager.class.getSimpleName();
    }
}
