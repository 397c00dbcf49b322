/*
 * State of a download button that offers to launch the game. The constructor calls showPauseState
 * and applyToButton only when the button and its download info exist. A click launches the app
 * through DownloadTasks and reports a game_startup page event carrying the game id.
 */
package unnamed;

import com.tencent.component.app.AppActivityManager;
import com.tencent.gamebible.R;
import com.tencent.gamebible.downloadbtn.DownloadBtn;
import com.tencent.gamebible.downloadbtn.DownloadTasks;

/**
 * 启动按钮的UI、状态和行为
 *
 */
public class LaunchButtonState extends DownloadBtnState
{
	public LaunchButtonState(DownloadBtn downLoadBtn)
	{
		super(downLoadBtn);
		// Unlike the download and install states, setup is skipped entirely when no download info
		// is present.
		if(button != null && button.getDownLoadInfo() != null)
		{
			button.showPauseState();
			applyToButton();
		}
	}

	@Override
	public String getText()
	{
		return button.getResources().getString(R.string.fn);
	}

	@Override
	public int getTextColorRes()
	{
		return R.color.cc;
	}

	@Override
	public void onClick()
	{
		if(button != null && button.getDownLoadInfo() != null)
		{
			DownloadTasks.launchApp(button.getDownLoadInfo());
            AccessReportManager.getBeaconReporter().reportPageEventProps((NamedItem) AppActivityManager.getInstance(button.getContext()).getCurrentActivity(),
                    "game_startup", AccessReportManager.PropertiesBuilder.create().addString("game_id", ""
                            + button.getDownLoadInfo().mGameId).build());
		}
	}
}
