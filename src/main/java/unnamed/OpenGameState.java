/*
 * Button state that fills the progress display and shows its own text and color; a click does
 * nothing.
 */
package unnamed;

import com.tencent.gamebible.R;
import com.tencent.gamebible.downloadbtn.DownloadBtn;

/**
 * 打开游戏的状态
 */
public class OpenGameState extends DownloadBtnState {
    public OpenGameState(DownloadBtn button) {
        super(button);
        button.showFullProgress();
        applyToButton();
    }

    @Override
    public String getText() {
        return button.getResources().getString(R.string.fm);
    }

    @Override
    public int getTextColorRes() {
        return R.color.cc;
    }

    @Override
    public void onClick() {
    }
}
