/*
 * Thin persistence layer over the DOWNLOAD_FILES table of GameDownLoadInfo rows: each method opens
 * the table handle afresh and runs one save, delete or load-all on the calling thread.
 */
package com.tencent.gamebible.downloadbtn;

import com.tencent.component.ComponentContext;

import java.util.List;

import unnamed.BibleEntityManagerFactory;
import unnamed.DatabaseUpdates;
import unnamed.Selector;

public class DownloadInfoStore {


    private static DatabaseUpdates<GameDownLoadInfo> getTable() {
        return BibleEntityManagerFactory.createWithOptions(ComponentContext.getContext(), false, null).query(GameDownLoadInfo.class, "DOWNLOAD_FILES");
    }

    public static boolean saveInfo(GameDownLoadInfo info) {
        DatabaseUpdates<GameDownLoadInfo> table = getTable();
        table.save(info);
        return true;
    }

    public static boolean deleteByPath(String url) {
        Selector objWrapper = Selector.create();
        // The given string is matched against the path column; DownloadManager passes a download
        // url here.
        objWrapper.where("path", "=", url);
        DatabaseUpdates<GameDownLoadInfo> table = getTable();
        table.delete(objWrapper);
        return true;
    }

    public static List<GameDownLoadInfo> loadAll() {
        DatabaseUpdates<GameDownLoadInfo> table = getTable();
        return table.findAll();
    }

    /**
     * saveInfo and updateInfo both call save, and both always return true.
     */
    public static boolean updateInfo(GameDownLoadInfo info) {
        DatabaseUpdates<GameDownLoadInfo> table = getTable();
        table.save(info);
        return true;
    }
}
