/*
 * Button state that clears the progress display and shows its text and color. On click it cancels
 * the download for the button's info.
 */
package unnamed;

import com.tencent.gamebible.R;
import com.tencent.gamebible.downloadbtn.DownloadBtn;
import com.tencent.gamebible.downloadbtn.DownloadTasks;

/**
 * 暂停下载的状态
 */
public class PauseState extends DownloadBtnState {
    public PauseState(DownloadBtn button) {
        super(button);
        button.resetProgress();
        applyToButton();
    }

    @Override
    public String getText() {
        return button.getResources().getString(R.string.fq);
    }

    @Override
    public int getTextColorRes() {
        return R.color.f_;
    }

    @Override
    public void onClick() {
        // The click calls cancelDownload on DownloadTasks; there is no pause call.
        DownloadTasks.cancelDownload(button.getDownLoadInfo());
    }
}
