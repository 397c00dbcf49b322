/*
 * Button state that clears progress and shows a text resource followed by the download's
 * mTotalSize. On click it starts the checked download and reports it the same way DownloadState
 * does.
 */
package unnamed;

import com.tencent.component.app.AppActivityManager;
import com.tencent.gamebible.R;
import com.tencent.gamebible.downloadbtn.DownloadBtn;
import com.tencent.gamebible.downloadbtn.DownloadTasks;

public class ProgressState extends DownloadBtnState {
    /**
     * The constructor calls applyToButton, which calls getText, so the button must already carry
     * download info. applyToButton also shows the left icon for this class.
     */
    public ProgressState(DownloadBtn button) {
        super(button);
        button.resetProgress();
        applyToButton();
    }

    @Override
    public String getText() {
        // mTotalSize is appended as it is, without the K, M or G conversion that SizeState
        // applies.
        return button.getResources().getString(R.string.fp) + button.getDownLoadInfo().mTotalSize;
    }

    @Override
    public int getTextColorRes() {
        return R.color.f_;
    }

    @Override
    public void onClick() {
        // Same click behaviour as DownloadState: start the checked download, then report only if
        // the current activity is a NamedItem.
        if (button != null && button.getDownLoadInfo() != null) {
            DownloadTasks.startDownloadChecked(button.getDownLoadInfo());
            if (AppActivityManager.getInstance(button.getContext()).getCurrentActivity() instanceof NamedItem) {
                AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) AppActivityManager.getInstance(button.getContext()).getCurrentActivity(), "game_download",
                        AccessReportManager.PropertiesBuilder.create().addString("game_id", "" + button.getDownLoadInfo().mGameId).build());
            }
        }
    }
}
