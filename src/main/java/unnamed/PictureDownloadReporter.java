/*
 * Receives the outcome of each image download and reports it twice. The first report is an access
 * record through the access report agent, with cost, user id, size and result code. The second is
 * a custom "Qos" event through the beacon reporter, with timing, retry, network, page and
 * view-size details. Both reports share the same result code, and a code of -1 skips both.
 */
package unnamed;

import android.content.Context;

import com.tencent.component.ui.widget.image.ExtendImageView;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.gamebible.login.LoginManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Properties;

public class PictureDownloadReporter implements DownloadReportCallback {

    private Context appContext;

    public PictureDownloadReporter(Context context) {
        // Keeps only the application context, so the reporter does not hold on to the Activity or
        // view context passed in.
        appContext = context.getApplicationContext();
    }

    private void reportDownloadAccess(int resultCode, long downloadStartTime,
                                      long downloadEndTime, long downloadFileBytes) {
        final AccessReportData data = new AccessReportData();
        data.setCommandId("image.download");
        // Cost is end minus start; example: start 1000 and end 1600 give 600 ms.
        long costMs = downloadEndTime - downloadStartTime;
        data.setTimeCost(costMs);

        long currentUserId = LoginManager.getInstance().getCurrentUserId();
        data.setSybId(currentUserId);

        data.setRspSize(downloadFileBytes);

        data.setFailCode(resultCode);

        AccessReportManager.getAccessReportAgent().report(data);
    }

    private void reportDownloadSpeed(String url, int resultCode, String errorMsg,
                                     long requestQueueTime, long downloadEndTime,
                                     int executeCount, long lastRequestDuration,
                                     long downloadFileBytes, int[] imageSize, String pageId) {
        String networkType = NetworkUtil.getNetworkType(appContext);

        // 自定义事件和速度
        Properties props = new Properties();
        props.put("picture_id", url);
        props.put("picture_size_in_B", downloadFileBytes);
        props.put("queue_duration", requestQueueTime);
        // downloadEndTime minus requestQueueTime is the same difference that the access report
        // records as its time cost.
        props.put("picture_download_all_duration", downloadEndTime - requestQueueTime);
        props.put("execute_count", executeCount);
        props.put("last_request_duration", lastRequestDuration);
        props.put("result_code", resultCode);
        // Null strings become empty because Properties.put rejects null values with
        // NullPointerException.
        props.put("error_msg", errorMsg == null ? "" : errorMsg);
        props.put("network_envrionment_type", networkType == null ? "" : networkType);
        props.put("page_id", pageId == null ? "" : pageId);

        // 图片大小
        if (imageSize != null && imageSize.length == 2) {
            props.put("vwidth", imageSize[0]);
            props.put("vheight", imageSize[1]);
        }

        AccessReportManager.getBeaconReporter().reportCustomEventProps("Qos",
                "picture_download_speed", props);
    }

    private static int[] getImageSize(HashMap properties) {
        int width = -1, height = -1;
        if (properties != null) {
            // The view is held weakly under this key; a missing entry or a cleared reference
            // leaves both sizes at -1.
            WeakReference<ExtendImageView> imageViewRef = (WeakReference<ExtendImageView>) properties.get("__rpt_params_imageview__");
            if (imageViewRef != null) {
                ExtendImageView imageView = imageViewRef.get();
                if (imageView != null) {
                    width = imageView.getWidth();
                    height = imageView.getHeight();
                }
            }
        }
        return new int[]{width, height};
    }

    @Override
    public void onDownloadReport(String url, int resultCode, String errorMsg,
                                 long requestQueueTime, long downloadEndTime,
                                 int executeCount, long lastRequestDuration,
                                 long downloadFileBytes, HashMap properties) {

        // resultCode为-1时不上报
        if (resultCode == -1) {
            return;
        }

        // page id
        String pageId = properties != null ? (String) properties.get("__rpt_params_page_id__") : null;

        // image size
        int imageSize[] = getImageSize(properties);
        // The queue time is passed as the start time, so the access cost covers queueing plus
        // download.
        reportDownloadAccess(resultCode, requestQueueTime, downloadEndTime, downloadFileBytes);
        reportDownloadSpeed(url, resultCode, errorMsg,  requestQueueTime, downloadEndTime,
                executeCount, lastRequestDuration, downloadFileBytes, imageSize, pageId);
    }
}
