/*
 * Base class for the download-button states. Each state supplies a text, a text color resource and
 * a click action, and applyToButton pushes the first two onto the shared DownloadBtn. create maps
 * an integer code to one state object.
 */
package unnamed;

import com.tencent.gamebible.downloadbtn.DownloadBtn;

/**
 * 按钮的状态
 */
public abstract class DownloadBtnState {
    protected DownloadBtn button;

    public DownloadBtnState(DownloadBtn button) {
        this.button = button;
    }

    protected void onPrepare() {
    }

    /**
     * The subclasses shown here call this from their constructors, so getText and getTextColorRes
     * run before the subclass constructor ends and may rely only on button. The left icon and the
     * gradient are chosen by the concrete class.
     */
    protected void applyToButton() {
        button.getPaint().setShader(null);
        button.setText(getText());
        button.setTextColor(button.getResources().getColor(getTextColorRes()));
        if(this instanceof SizeState || this instanceof ProgressState) {
            button.setLeftIconVisible(true);
        } else {
            button.setLeftIconVisible(false);
        }
        if(this instanceof PauseButtonState) {
            button.setGradientEnabled(true);
        } else {
            button.setGradientEnabled(false);
        }
    }

    /**
     * Codes 0 to 8 each map to one class. Any other code returns null, so callers must check the
     * result.
     */
    public static DownloadBtnState create(DownloadBtn button, int state) {
        DownloadBtnState s = null;
        switch (state) {
            case 0:
                s = new SizeState(button);
                break;
            case 1:
                s = new PauseState(button);
                break;
            case 2:
                s = new PauseButtonState(button);
                break;
            case 3:
                s = new DownloadState(button);
                break;
            case 4:
                s = new DownloadButtonState(button);
                break;
            case 5:
                s = new InstallButtonState(button);
                break;
            case 6:
                s = new OpenGameState(button);
                break;
            case 7:
                s = new LaunchButtonState(button);
                break;
            case 8:
                s = new ProgressState(button);
                break;
            default:
                break;
        }
        return s;
    }

    public abstract String getText();

    public abstract int getTextColorRes();

    public abstract void onClick();

}
