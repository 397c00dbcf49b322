/*
 * Ready-to-download button state. It clears the progress display and applies its own text and
 * color. On click it starts the checked download for the button's info and then reports the event.
 */
package unnamed;

import com.tencent.component.app.AppActivityManager;
import com.tencent.gamebible.R;
import com.tencent.gamebible.downloadbtn.DownloadBtn;
import com.tencent.gamebible.downloadbtn.DownloadTasks;

/**
 * 下载的状态
 */
public class DownloadState extends DownloadBtnState {
    public DownloadState(DownloadBtn button) {
        super(button);
        // Progress is cleared first. applyToButton then calls getText and getTextColorRes on this
        // object before its constructor has finished.
        button.resetProgress();
        applyToButton();
    }

    @Override
    public String getText() {
        return button.getResources().getString(R.string.fo);
    }

    @Override
    public int getTextColorRes() {
        return R.color.f_;
    }

    @Override
    public void onClick() {
        // Nothing happens when the button or its download info is missing.
        if (button != null && button.getDownLoadInfo() != null) {
            DownloadTasks.startDownloadChecked(button.getDownLoadInfo());
            // The report is sent only when the current activity is a NamedItem, with the game
            // id sent as a string.
            if (AppActivityManager.getInstance(button.getContext()).getCurrentActivity() instanceof NamedItem) {
                AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) AppActivityManager.getInstance(button.getContext()).getCurrentActivity(), "game_download",
                        AccessReportManager.PropertiesBuilder.create().addString("game_id", "" + button.getDownLoadInfo().mGameId).build());
            }
        }
    }
}
