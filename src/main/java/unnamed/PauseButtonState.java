/*
 * State whose click cancels the download. The constructor calls applyToButton and then onPrepare.
 * onPrepare sizes the progress text area to the button's measured width and refreshes progress.
 * Before the button is laid out, that width is 0.
 */
package unnamed;

import com.tencent.gamebible.R;
import com.tencent.gamebible.downloadbtn.DownloadBtn;
import com.tencent.gamebible.downloadbtn.DownloadTasks;

/**
 * 暂停键的UI、状态和行为
 *
 */
public class PauseButtonState extends DownloadBtnState
{
	public PauseButtonState(DownloadBtn downLoadBtn)
	{
		super(downLoadBtn);
		applyToButton();
		onPrepare();
	}

	@Override
	public String getText()
	{
		return button.getResources().getString(R.string.fk);
	}

	@Override
	public int getTextColorRes()
	{
		return R.color.cd;
	}

	@Override
	public void onClick()
	{
		DownloadTasks.cancelDownload(button.getDownLoadInfo());
	}

	@Override
	protected void onPrepare()
	{
		// 预设进度文本框的宽度等于整个按钮的宽度
		int parentWidth = button.getMeasuredWidth();
		button.setDownloadTextParentWidth(parentWidth);
		button.refreshProgress();
	}
}
