/*
 * Callback contract that reports whether it is ready and receives a download's info together with
 * a progress value.
 */
package unnamed;

import com.tencent.gamebible.downloadbtn.GameDownLoadInfo;

public interface DownloadCallback3 {
    boolean isReady();
    void onDownloadUpdate(GameDownLoadInfo info, int progress);
}
