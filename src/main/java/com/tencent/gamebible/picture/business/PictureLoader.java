/*
 * Static entry point and helpers for scanning the device's images. load queues a ScanPicturesTask
 * on the thread pool, which uses parentDirectory and findOrCreateBucket to group paths by folder
 * and then reports through LoadCallback on the UI thread. fileName reduces a path to its last
 * segment.
 */
package com.tencent.gamebible.picture.business;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.global.bean.topic.Picture;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 加载系统的所有图片的类
 */
public class PictureLoader {

    protected static final String TAG = PictureLoader.class.getSimpleName();

    /**
     * 回调
     */
    public static interface LoadCallback {

        /**
         * 图片加载完毕的回调
         *
         * @param pictures      所有的图片
         * @param dirPictures   图片归类列表，key:目录路径，value：该目录下所有的图片
         */
        void onLoaded(List<Picture> pictures, List<Map.Entry<String, List<Picture>>> dirPictures);

    }

    /**
     * The class has only static members, so it cannot be instantiated from outside.
     */
    private PictureLoader() {
    }

    /**
     * 在后台线程加载所有图片
     *
     * @param callback 回调
     */
    public static void load(LoadCallback callback) {
        ThreadPool.execute(new ScanPicturesTask(callback));
    }

    /**
     * 从照片的路径得到照片的父目录
     *
     * @param path          照片的路径
     * @return              照片的父目录
     */
    static String parentDirectory(String path) {// /images/a.jpg,  /images/xx/a.jpg,  /images/yy/a.jpg //
        // Keeps the trailing separator, so "/images/xx/a.jpg" gives "/images/xx/". A null path, or
        // one with no separator, gives null, and the scan then skips that picture.
        if (null != path) {
            int last = path.lastIndexOf(File.separator);
            if (-1 != last) {
                return path.substring(0, last + 1);
            }
        }
        return null;
    }

    static Map.Entry<String, List<Picture>> findOrCreateBucket(List<Map.Entry<String, List<Picture>>> dirPictures, String parent) {
        Map.Entry<String, List<Picture>> bucket = null;
        // Linear search by exact key match, one pass over the folders found so far on each call.
        for (Map.Entry<String, List<Picture>> entry : dirPictures) {
            if (entry.getKey().equals(parent)) {
                bucket = entry;
                break;
            }
        }
        if (null == bucket) {
            bucket = new AbstractMap.SimpleEntry<>(parent, new ArrayList<Picture>());
            // 最新目录在最前面
            dirPictures.add(bucket);
        }
        return bucket;
    }

    /**
     * 从照片路径中得到文件名
     *
     * @param path              照片路径
     * @return                  文件名
     */
    public static String fileName(String path) {// /images/a.jpg,  /images/xx/a.jpg,  /images/yy/a.jpg //
        // path must be non-null. One trailing separator is removed first, so "/images/xx/" gives
        // "xx" and "/images/a.jpg" gives "a.jpg". A path with no separator returns the separator
        // itself.
        if (path.endsWith(File.separator)) {
            path = path.substring(0, path.length() - 1);
        }
        String msg = File.separator;
        int last = path.lastIndexOf(File.separator);
        if (-1 != last) {
            msg = path.substring(last + 1);
        }
        return msg;
    }

}
