/*
 * State of a download button that offers to start a download. The constructor resets the button's
 * progress and then calls applyToButton. A click starts the download for the button's download
 * info. When the current activity is a NamedItem, it also reports a game_download page event
 * carrying the game id. Without download info, the click does nothing.
 */
package unnamed;

import com.tencent.component.app.AppActivityManager;
import com.tencent.gamebible.R;
import com.tencent.gamebible.downloadbtn.DownloadBtn;
import com.tencent.gamebible.downloadbtn.DownloadTasks;

/**
 * 下载按钮的UI、状态和行为
 *
 */
public class DownloadButtonState extends DownloadBtnState
{
	public DownloadButtonState(DownloadBtn downLoadBtn)
	{
		super(downLoadBtn);
		downLoadBtn.resetProgress();
		applyToButton();
	}

	@Override
	public String getText()
	{
		return button.getResources().getString(R.string.fj);
	}

	@Override
	public int getTextColorRes()
	{
		return R.color.f_;
	}

	@Override
	public void onClick()
	{
		if(button != null && button.getDownLoadInfo() != null)
		{
			DownloadTasks.startDownloadChecked(button.getDownLoadInfo());
			if(AppActivityManager.getInstance(button.getContext()).getCurrentActivity() instanceof NamedItem)
			{
				AccessReportManager.getBeaconReporter()
					.reportPageEventProps((NamedItem) AppActivityManager.getInstance(button.getContext()).getCurrentActivity(),
						"game_download",
						AccessReportManager.PropertiesBuilder.create()
							.addString("game_id", "" + button.getDownLoadInfo().mGameId).build());
			}
		}
	}
}
