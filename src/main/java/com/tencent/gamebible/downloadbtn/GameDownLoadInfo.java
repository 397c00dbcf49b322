/*
 * One stored download record per URL, kept as a table row through the component db annotations,
 * with the download URL as the unique column. It carries the game's identity, file sizes, speed
 * bookkeeping, the local file path and a state from the STATE_ constants. DownloadTasks,
 * DownloadBtn and ApkInstaller read and write its public fields directly.
 */
package com.tencent.gamebible.downloadbtn;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Key;
import com.tencent.component.db.annotation.Table;
import com.tencent.gamebible.jce.GameProto.TGameAllInfo;
import com.tencent.gamebible.jce.GameProto.TPicInfo;

/**
 * This contain all the info of the download task
 */
@Table(version = 1)
public class GameDownLoadInfo {
	@Column
	public int mHasNotifyFlag = 0;

	/**
	 * Holds the download URL even though the column is named path; COLUMN_URL names the same
	 * column.
	 */
	@Column(name = "path", unique = true)
	public String mDownUrl = ""; // 下载路径

	/**
	 * Holds one of the STATE_ values defined below, which run from STATE_UNKNOW at -1 to
	 * STATE_UNINSTALLING at 9.
	 */
	@Column(name = "state")
	public int mState = STATE_UNDOWNLOAD; // 下载状态

	@Column
	public long mDownloadSize = 0;

	@Column
	public long mTotalSize = 0;

	@Column
	public String mLocalFilePath = "";

	@Column
	private String mFileApkMd5 = "";

	@Column
	public long mGameId = 0;

	@Column(name = COLUMN_PKG)
	public String mPackageName = "";

	@Column
	public String mGameName = "";

	@Column
	public String mGameIcon = "";

	@Column
	public long mStarttime = 0;

	@Column
	public long mLastTime = 0; // 上一次更新的时间点

	@Column
	public long mLastDownloadSize = 0; // 上一次更新的下载大小

	@Column
	public long mCurSpeed = 0; // 当前速度

	@Key(order = 3)
	@Id(strategy = 1)
	private int id;

	/**
	 * Returns the local file path, not the path column, which holds the URL.
	 */
	public String getPath() {
		return mLocalFilePath;
	}

	public GameDownLoadInfo() {
	}

	public GameDownLoadInfo(String downUrl, String pkgName, long gameId, long totalSize, int versionCode, String fileApkMd5, String gameName, String iconUrl) {
		mDownUrl = downUrl;
		mPackageName = pkgName;
		mGameId = gameId;
		mTotalSize = totalSize;
		mVersionCode = versionCode;
		mFileApkMd5 = fileApkMd5;
		mGameName = gameName;
		mGameIcon = iconUrl;
		mDownloadSize = 0;
	}

	public GameDownLoadInfo(String downUrl, String pkgName, long gameId, long totalSize, String gameName, String iconUrl) {
		// Leaves mVersionCode at 0 and the MD5 null.
		this(downUrl, pkgName, gameId, totalSize, 0, null, gameName, iconUrl);
	}

	/**
	 * If the proto, its APK info or its base info is null, every field keeps its default. mDownUrl
	 * then stays empty, and DownloadTasks.findDownLoadInfo returns null for it.
	 */
	public GameDownLoadInfo(TGameAllInfo gameInfo) {
		if (gameInfo == null || gameInfo.stGameApkInfo == null || gameInfo.stGameBaseInfo == null) {
			return;
		}
		mDownUrl = gameInfo.stGameApkInfo.sDownloadUrl;
		mPackageName = gameInfo.stGameApkInfo.sApkName;
		mGameId = gameInfo.stGameBaseInfo.lGameId;
		mTotalSize = gameInfo.stGameApkInfo.iFileSize;
		mGameName = gameInfo.stGameBaseInfo.sGameName;

		if (gameInfo.stGameBaseInfo.vecGamePicUrl != null) {
			for (TPicInfo pic : gameInfo.stGameBaseInfo.vecGamePicUrl) {
				// The icon is the first picture whose type is 1; if there is none, mGameIcon stays
				// empty.
				if (pic.ePicType == 1) {
					// logo
					mGameIcon = pic.sPicUrl;
					break;
				}
			}
		}
	}

	// 数据库列名
	// 1、状态
	public static final String COLUMN_STATE = "state";
	// 2、下载文件路径
	public static final String COLUMN_URL = "path";
	// 4、游戏包名
	public static final String COLUMN_PKG = "pkgName";
	// 5、创建数据的时间
	public static final String COLUMN_DATETIME = "dateTime";

	// 游戏信息状态： 0：未下载，1：等待下载，2：正在下载，3：下载暂停，4：下载失败，5：下载完成，6： 安装中，7安装成功， 8: 有更新,  9：卸载中
	public static final int STATE_UNKNOW = -1;
    /**
     * 未下载
     */
	public static final int STATE_UNDOWNLOAD = 0;
    /**
     * 等待下载
     */
	public static final int STATE_WAITTING = 1;
    /**
     * 下载中
     */
	public static final int STATE_DOWNLOADING = 2;
    /**
     * 暂停
     */
	public static final int STATE_PAUSE = 3;
    /**
     * 下载失败
     */
	public static final int STATE_DOWNLOAD_FAILED = 4;
    /**
     * 下载完成
     */
	public static final int STATE_DOWNLOAD_DONE = 5;
    /**
     * 安装中
     */
	public static final int STATE_INSTALLING = 6;
    /**
     * 已安装
     */
	public static final int STATE_INSTALLED = 7;
	/**
	 * 有更新
	 */
	public static final int STATE_UPDATE = 8;
	/**
	 * 卸载中
	 */
	public static final int STATE_UNINSTALLING = 9;

	/**
	 * Distinct powers of two, so these flags can be combined with | and tested with &.
	 */
	public static final int BITMASK_HASSHOWNOTIFY = 1;
	public static final int BITMASK_COMPLETE = 2;
	public static final int BITMASK_INSTALL_SUCCESS = 4; // 判断是否安装成功
	public static final int BITMASK_UNINSTALL_SUCCESS = 8; // 判断是否卸载成功

	@Column
	public int mVersionCode = 0; // 版本号

}
