/*
 * Fetches the splash description from the server, keeps one record of it in the local database and
 * downloads its media into a splash disk-cache folder. On success it builds a record and skips all
 * work when the stored record is equal, done and its file is present. Otherwise it replaces the
 * stored record and starts a download, whose listener later marks the record done.
 * queryCachedSplash reads the record on a worker thread, and saveSplash overwrites it.
 */
package com.tencent.gamebible.channel.pk.splash;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.HashUtil;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.core.base.RequestType;
import com.tencent.gamebible.core.network.request.ProtocolResponse;
import com.tencent.gamebible.core.network.request.Request;
import com.tencent.gamebible.jce.GameBible.TSplashScreenRsp;

import java.io.File;
import java.util.List;

import unnamed.BibleEntityManagerFactory;
import unnamed.Callback;
import unnamed.DatabaseUpdates;
import unnamed.DiskCache;
import unnamed.Downloader;
import unnamed.Logger2;
import unnamed.TaskEventListener;

public class SplashDataManager extends RequestManager {
    TaskEventListener downloadListener = new SplashDownloadListener(this);

    public void fetchSplash() {
        refreshRequest(new SplashScreenRequest(), null);
    }


    @Override
    protected void onRequestSuccess(RequestType type, int requestWhat, Request request, ProtocolResponse response) {
        super.onRequestSuccess(type, requestWhat, request, response);
        switch (requestWhat) {
            case 4:
                // The record's path is the cache folder plus the md5 of the source url. This is
                // the same name the download listener renames the finished temp file to.
                TSplashScreenRsp rsp = (TSplashScreenRsp) response.getData();
                SplashOpertion opertion = new SplashOpertion(rsp);
                opertion.savePath = getSaveDir() + File.separator + HashUtil.md5String(opertion.sourceUrl);
                Logger2.log(new Object[]{"SplashOpertion:", opertion});

                DatabaseUpdates<SplashOpertion> dao = getDao();
                List<SplashOpertion> cachedDataList = dao.findAll();

                if (cachedDataList != null && !cachedDataList.isEmpty()) {
                    SplashOpertion cachedData = cachedDataList.get(0);
                    File file = new File(opertion.savePath);
                    // The file checked belongs to the new record. Equal records share sourceUrl
                    // and so derive the same path, which makes this the cached media file.
                    if (cachedData.equals(opertion) && cachedData.hasDone && file.exists()) {
                        return;
                    }
                }

                // Clearing before saving keeps at most one record, and every reader takes the
                // first entry of findAll.
                dao.clear();
                dao.save(opertion);

                // The download writes to the md5 name plus .tmp. onTaskFinished later renames it
                // to savePath, so a file reaches savePath only after its download finishes.
                String filename = HashUtil.md5String(opertion.sourceUrl) + ".tmp";
                String folderPath = getSaveDir();
                Downloader.download(ComponentContext.getContext(), opertion.sourceUrl, folderPath, filename, downloadListener);

                Logger2.log(new Object[]{"SplashOpertion:", opertion});
                Logger2.log(new Object[]{"url:", opertion.sourceUrl, "filename:", filename, "folderPath:", folderPath});
                break;
        }
    }

    /**
     * Builds a new query handle on every call instead of holding one.
     */
    DatabaseUpdates<SplashOpertion> getDao() {
        DatabaseUpdates<SplashOpertion> dao = BibleEntityManagerFactory.create(ComponentContext.getContext())
                .query(SplashOpertion.class, null);
        return dao;
    }

    @Override
    protected void onRequestFailure(RequestType type, int requestWhat, Request request, ProtocolResponse response) {
        super.onRequestFailure(type, requestWhat, request, response);
        Logger2.log(new Object[]{"", response.getCode(), response.getMessage()});
        switch (requestWhat) {
            case 4:
                Logger2.log(new Object[]{"SplashOpertion"});
                /**服务返回10026，删除db记录*/
                if (10026 == response.getCode()){
                    getDao().clear();
                }
                break;
        }
    }

    public void queryCachedSplash(Callback<SplashOpertion> callback) {
        ThreadPool.execute(new SplashCheckRunnable(this, callback));
    }

    /**
     * This folder, named splash in the disk cache, holds both the temp file and the final media
     * file.
     */
    final String getSaveDir() {
        return DiskCache.getInstance(ComponentContext.getContext()).getDirectory("splash");
    }

    /**
     * Replaces whatever record is stored with the given one, keeping the single-record rule.
     */
    public void saveSplash(SplashOpertion data) {
        DatabaseUpdates<SplashOpertion> dao = getDao();
        dao.clear();
        dao.save(data);
    }
}
