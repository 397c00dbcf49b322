/*
 * State of a download button that offers to install a downloaded package. The constructor calls
 * showFullProgress and then applyToButton. A click passes the download info to
 * installDownloadedApk. When the current activity is a NamedItem, it also reports a game_install
 * page event with the game id. Without download info, the click does nothing.
 */
package unnamed;

import com.tencent.component.app.AppActivityManager;
import com.tencent.gamebible.R;
import com.tencent.gamebible.downloadbtn.DownloadBtn;
import com.tencent.gamebible.downloadbtn.DownloadTasks;

/**
 * 安装按钮的UI、状态和行为
 *
 */
public class InstallButtonState extends DownloadBtnState
{
	public InstallButtonState(DownloadBtn downLoadBtn)
	{
		super(downLoadBtn);
		button.showFullProgress();
		applyToButton();
	}

	@Override
	public String getText()
	{
		return button.getResources().getString(R.string.fl);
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
			DownloadTasks.installDownloadedApk(button.getDownLoadInfo());
			if(AppActivityManager.getInstance(button.getContext()).getCurrentActivity() instanceof NamedItem)
			{
				AccessReportManager.getBeaconReporter()
					.reportPageEventProps((NamedItem) AppActivityManager.getInstance(button.getContext()).getCurrentActivity(),
						"game_install",
						AccessReportManager.PropertiesBuilder.create()
							.addString("game_id", "" + button.getDownLoadInfo().mGameId).build());
			}
		}
	}
}
