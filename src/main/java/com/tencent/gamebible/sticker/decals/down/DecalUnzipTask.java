/*
 * Imports a downloaded decal zip into a package detail, marks the package as downloaded, stores it
 * with its simple infos and reports the detail as its result. It runs as the second step of the
 * chain built by DecalDownloadManager and gets its package from the download step through
 * onChainResult.
 */
package com.tencent.gamebible.sticker.decals.down;

import com.tencent.component.task.LinkedTask;
import com.tencent.component.task.Task;
import com.tencent.gamebible.sticker.decals.data.DecalPackageDetail;
import com.tencent.gamebible.sticker.decals.data.DecalSimpleInfo;

import java.util.ArrayList;

import unnamed.DecalFileUtils;
import unnamed.DecalPackageManager;
import unnamed.LegacyLog;

/**
 * 解压缩任务
 */
public class DecalUnzipTask extends Task<DecalPackageDetail>
		implements LinkedTask.ChainCallback<DecalDownloadTask.DownloadTaskParams> {

	@Override
	public long getWeight() {
		return 10;
	}

	@Override
	protected void onRun() {
		// Reads downloadParams, so onChainResult must have run first; a null there throws inside
		// this try and ends as an error. The zip path comes from getDecalZipPath and not from the
		// zipDir and zipName in the params.
		try {
			DecalPackageDetail detail = DecalFileUtils.importDecalPackage(
					DecalFileUtils.getDecalZipPath(downloadParams.packageInfo.dpId, downloadParams.packageInfo.decalType),
					downloadParams.packageInfo);
			if (detail != null && detail.packageInfo != null) {
				// Status 10 is the value DecalsDownloadBtn treats as downloaded, both for its
				// label and for skipping new downloads.
				detail.packageInfo.status = 10;
				detail.packageInfo.decalfromtype = 1;
				detail.packageInfo.boughtflag = true;
				detail.packageInfo.downtime = System.currentTimeMillis();

				DecalPackageManager.getInstance().savePackage(detail.packageInfo);

				if (detail.simpleInfos != null && detail.simpleInfos.size() > 0) {
					ArrayList<DecalSimpleInfo> infos = new ArrayList<DecalSimpleInfo>();
					infos.addAll(detail.simpleInfos.values());
					// The package's stored simple infos are replaced: those under this id are
					// deleted first, then the imported map's values are saved.
					DecalPackageManager.getInstance().deleteSimpleInfos(detail.packageInfo.dpId);
					DecalPackageManager.getInstance().saveSimpleInfos(infos);
				}

				notifyResult(detail);
			} else {
				notifyError(-1, "unzip decal failed.");
			}
		} catch (Exception e) {
			LegacyLog.infoWithThrowable("DecalUnzipTask", e.getMessage(), e);
			notifyError(-1, "unzip decal failed.");
		}
	}

	private DecalDownloadTask.DownloadTaskParams downloadParams;

	@Override
	public void onChainResult(Task task, DecalDownloadTask.DownloadTaskParams result) {
		downloadParams = result;
	}

}
