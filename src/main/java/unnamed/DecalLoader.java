/*
 * Installs the decal packages bundled in the app's assets. The list in decals/readme.txt is parsed
 * into package infos, and for each of type 1 to 3 the zip asset decals/{filename} is copied to its
 * zip path when that file is missing, the package manager has no record of the package, or the
 * bundled version is newer than the installed one. The manager then imports the zip if it was just
 * copied or the package is not usable. startLoading hands this to the thread pool through
 * DecalLoadTask, which calls the listener afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.component.utils.FileUtils;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.sticker.decals.Refreshable;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;
import com.tencent.gamebible.sticker.decals.data.DecalPackageList;
import com.tencent.gamebible.sticker.decals.data.DecalSimpleInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DecalLoader {

	/** log标签 */
	private final static String TAG = DecalLoader.class.getSimpleName();

	private HashMap<String, DecalPackageInfo> packageInfos = new HashMap<String, DecalPackageInfo>();

	private HashMap<String, HashMap<String, DecalSimpleInfo>> decalInfos = new HashMap<String, HashMap<String, DecalSimpleInfo>>();

	private Context context;
	/**
	 * Package-private so DecalLoadTask can call refresh after installing; that call happens on the
	 * thread that runs the task, not necessarily the one calling startLoading.
	 */
	Refreshable listener;

	public DecalLoader(Context context, Refreshable r) {
		this.context = context;
		this.listener = r;
	}

	public void startLoading() {
		ThreadPool.execute(new DecalLoadTask(this));
	}

	/**
	 * 安装所有本地动态贴纸包
	 */
	public void installAllPackages() {
		List<DecalPackageInfo> list = parsePackageList();
		// The list may be null, as parsePackageList returns null on a JSON error.
		if (list != null && list.size() > 0) {
			for (DecalPackageInfo info : list) {
				if (info != null) {
					installDecalPackage(info);
				}
			}
		}
	}

	/**
	 * 安装单个类型的动态素材包
	 * 
	 * @param info
	 *            动态素材包信息
	 */
	public void installDecalPackage(DecalPackageInfo info) {
		if (info == null) {
			return;
		}
		// Types 1 to 3 get the same copy and import; any other type is ignored.
		switch (info.getDecalType()) {
		case 1:
			copyPackageIfNeeded(info);
			break;
		case 2:
			copyPackageIfNeeded(info);
			break;
		case 3:
			copyPackageIfNeeded(info);
			break;
		default:
			break;
		}
	}

	/**
	 * 将动态素材包zip文件从assets拷贝到根目录 然后进行导入工作
	 */
	private void copyPackageIfNeeded(DecalPackageInfo info) {
		String targetPackagePath = DecalFileUtils.getDecalZipPath(info.dpId, info.decalType);
		DecalPackageManager controller = DecalPackageManager.getInstance();
		DecalPackageInfo localInfo = controller.getPackageById(info.dpId);
		File packageFile = new File(targetPackagePath);
		// E.g. bundled version 3 against a local version of 2 copies again; with the zip present,
		// the package known and both at 3, nothing is copied.
		boolean needCopy = !packageFile.exists() || localInfo == null || info.latestversion > localInfo.localversion;

		if (needCopy) {
			FileUtils.copyAsset(context, "decals/" + info.keyword, targetPackagePath);
		}
		// File.exists checks the disk again, so a failed copy of a missing zip leads to no import.
		if (packageFile.exists()) {
			// 如果动态素材包刚拷贝过或者当前不可用，则重新导入
			if (needCopy || !controller.isPackageUsable(info)) {
				// 通过zip路径导入动态素材包
				controller.importPackage(targetPackagePath);
				if (listener != null) {
				}
			}
		}
	}

	/**
	 * 取出文件所有动态贴纸包名字
	 */
	private List<DecalPackageInfo> parsePackageList() {
		// A JSON error, including a missing decalspackages array, returns null; empty text or an
		// empty array returns the list object's default packages.
		DecalPackageList decalsPackageList = new DecalPackageList();
		String jsonString = readPackageListAsset();
		if (TextUtils.isEmpty(jsonString)) {
			return decalsPackageList.packages;
		}
		try {
			JSONObject jObject = new JSONObject(jsonString);
			JSONArray jArray = jObject.getJSONArray("decalspackages");
			if (jArray.length() <= 0) {
				return decalsPackageList.packages;
			}
			decalsPackageList.packages = new ArrayList<DecalPackageInfo>();
			for (int i = 0; i < jArray.length(); i++) {
				DecalPackageInfo simpleInfo = new DecalPackageInfo();
				JSONObject tmpJObject = jArray.getJSONObject(i);
				if (tmpJObject.has("dpid")) {
					simpleInfo.dpId = tmpJObject.getString("dpid");
				}
				if (tmpJObject.has("name")) {
					simpleInfo.name = tmpJObject.getString("name");
				}
				// keyword holds the asset file name, which copyPackageIfNeeded appends to decals/.
				if (tmpJObject.has("filename")) {
					simpleInfo.keyword = tmpJObject.getString("filename");
				}
				if (tmpJObject.has("decaltype")) {
					simpleInfo.decalType = tmpJObject.getInt("decaltype");
				}
				if (tmpJObject.has("version")) {
					simpleInfo.latestversion = tmpJObject.getInt("version");
				}
				decalsPackageList.packages.add(simpleInfo);
			}
		} catch (JSONException e) {
			LogDispatcher.error(TAG, e.getMessage());
			return null;
		}
		return decalsPackageList.packages;
	}
	private String readPackageListAsset(){
		AssetManager assetManager = context.getAssets();
		
		String result = null;
		InputStream is;
		try {
			is = assetManager.open("decals/readme.txt");
			// The asset is read in one call into a buffer sized by available(); on IOException the
			// result stays null.
			int size = is.available();
			  // Read the entire asset into a local byte buffer.    
			  byte[] buffer = new byte[size];    
			  is.read(buffer);    
			  // Convert
			  result = new String(buffer, "utf-8");     
			  is.close();
		
		} catch (IOException e) {Log.e("tag", e.getMessage());}
		return result;
	}

	/**
	 * The null checks let release run more than once; after it, both maps are gone for good.
	 */
	public void release() {
		if (packageInfos != null) {
			packageInfos.clear();
			packageInfos = null;
		}
		if (decalInfos != null) {
			decalInfos.clear();
			decalInfos = null;
		}
	}
}
