/*
 * Button state that shows a text resource followed by the download's size in K, M or G. On click
 * it starts the checked download and reports it.
 */
package unnamed;

import com.tencent.component.app.AppActivityManager;
import com.tencent.gamebible.R;
import com.tencent.gamebible.downloadbtn.DownloadBtn;
import com.tencent.gamebible.downloadbtn.DownloadTasks;

/**
 * 显示大小的状态
 */
public class SizeState extends DownloadBtnState {
    public SizeState(DownloadBtn button) {
        super(button);
        // With a null button nothing is drawn. Otherwise the button must carry download info,
        // because applyToButton calls getText.
        if(button != null) {
            button.resetProgress();
            applyToButton();
        }
    }

    @Override
    public String getText() {
        String str = button.getResources().getString(R.string.fi);
        // Example: an mTotalSize of 3145728 gives total 3072, which is over 1024, so m is 3 and
        // the text ends in " 3M". Both limits are strict and the values are truncated, so 1048576
        // shows "1024K".
        float total = button.getDownLoadInfo().mTotalSize / 1024L;
        if(total > 1024) {
            float m = total / 1024;
            if (m > 1024) {
                str += " " + (int) (m / 1024) + "G";
            } else {
                str += " " + (int) m + "M";
            }
        } else {
            str += " " + (int) total + "K";
        }

        return str;
    }

    @Override
    public int getTextColorRes() {
        return R.color.f_;
    }

    @Override
    public void onClick() {
        if (button != null && button.getDownLoadInfo() != null) {
            DownloadTasks.startDownloadChecked(button.getDownLoadInfo());
            // Every click is reported with the current activity cast to NamedItem.
            AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) AppActivityManager.getInstance(button.getContext()).getCurrentActivity(), "game_download",
                    AccessReportManager.PropertiesBuilder.create().addString("game_id", "" + button.getDownLoadInfo().mGameId).build());
        }
    }
}
