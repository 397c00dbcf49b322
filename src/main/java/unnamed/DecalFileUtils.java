/*
 * Builds storage paths for decal packages of three kinds (type 1 face, 2 font, 3 bubble) under
 * fixed directories on external storage, and installs a package from a zip in two passes. The
 * first pass extracts only the entry whose name contains readIndex.txt into a shared temp
 * directory and parses its JSON into a package detail, with caller-supplied values overriding some
 * index fields. The import then derives the package directory from the parsed id and type and
 * checks that it stays inside the type directory. It then reopens the zip and writes the cover,
 * back cover, font file and listed decal images under fixed names built from the ids. Face paths
 * include a segment for the currently logged-in user, read at each call, while font and bubble
 * paths do not.
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import com.tencent.component.utils.FileUtils;
import com.tencent.component.utils.StreamUtils;
import com.tencent.component.utils.StringDecoder;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.sticker.decals.data.DecalPackageDetail;
import com.tencent.gamebible.sticker.decals.data.DecalPackageInfo;
import com.tencent.gamebible.sticker.decals.data.DecalSimpleInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DecalFileUtils {

	private final static String TAG = DecalFileUtils.class.getSimpleName();

	/**
	 * Each field is an implicitly static final constant computed once when the interface is first
	 * used, so later changes to the storage root are not picked up; every directory ends in a
	 * slash so callers append names directly.
	 */
	public interface DecalDirs {
		String externalStorage = Environment.getExternalStorageDirectory().getAbsolutePath();
		String gameRoot = externalStorage + File.separator + "Tencent" + File.separator
				+ "com.tencent.gamebible" + File.separator;
		String tempDir = gameRoot + ".decals/.temp/";
		String faceDir = gameRoot + ".decals/.face/";
		String fontDir = gameRoot + ".decals/.font/";
		String bubbleDir = gameRoot + ".decals/.bubble/";
	}

	/**
	 * Chooses the package directory by type: 1 face, 2 font, 3 bubble; any other type returns
	 * null, which importDecalPackage treats as a rejected package. For example, ("p1", 2) gives
	 * fontDir + "p1/".
	 */
	public static String getDecalDir(String decalPackageId, int type) {
		String packageDir = null;
		switch (type) {
		case 1:
			packageDir = getFaceDir(decalPackageId);
			break;
		case 2:
			packageDir = getFontDir(decalPackageId);
			break;
		case 3:
			packageDir = getBubbleDir(decalPackageId);
			break;
		}
		return packageDir;
	}

	public static String getTypedCoverPath(String packageId, int type, boolean deep) {
		String path = null;
		switch (type) {
		case 1:
			path = getFaceCoverPath(packageId);
			break;
		case 2:
			path = getFontCoverPath(packageId);
			break;
		case 3:
			path = getBubbleCoverPath(packageId);
			break;
		}
		return path;
	}

	public static String getDecalCoverPath(String packageId, int type) {
		return getTypedCoverPath(packageId, type, false);
	}

	/**
	 * Zip location per type, null for types outside 1 to 3; DecalLoader copies bundled assets to
	 * this path before importing.
	 */
	public static String getDecalZipPath(String packageId, int type) {
		String path = null;
		switch (type) {
		case 1:
			path = getFaceZipPath(packageId);
			break;
		case 2:
			path = getFontZipPath(packageId);
			break;
		case 3:
			path = getBubbleZipPath(packageId);
			break;
		}
		return path;
	}

	// /////////////////////
	// root/.decals/.face/root/{packageId}/x.png
	// root/.decals/.face/root/{packageId}/cover/x_COVER.png
	// root/.decals/.face/root/{packageId}/zip/x.zip
	// /////////////////////
	public static String getFacePngPath(String decalPackageId, String decalId) {
		// Face paths go through the per-user directory, so with user id 42, package p and decal d
		// the result is faceDir + "42/p/d.png", and with no login the segment is "root/".
		String packageDir = getFaceDir(decalPackageId);
		decalId = decalId + ".png";
		return packageDir + decalId;
	}

	public static String getFaceCoverPath(String decalPackageId) {
		// The cover name is built from the package id, e.g. p gives faceDir + user +
		// "p/cover/p_COVER.png", the same name extractPackageEntries gives the extracted cover.
		String packageDir = getFaceDir(decalPackageId);
		decalPackageId = "cover" + File.separator + decalPackageId + "_COVER.png";
		return packageDir + decalPackageId;
	}

	public static String getFaceZipPath(String decalPackageId) {
		String packageDir = getFaceDir(decalPackageId);
		decalPackageId = "zip" + File.separator + decalPackageId + ".zip";
		return packageDir + decalPackageId;
	}

	// /////////////////////
	// root/.decals/.font/{packageId}/x.ttf
	// root/.decals/.font/{packageId}/cover/x_COVER.png
	// /////////////////////
	public static String getFontFilePath(String decalPackageId) {
		// One font file per package, named after the package id rather than the entry in the zip,
		// matching the dpId + ".ttf" name extractPackageEntries writes.
		String packageDir = getFontDir(decalPackageId);
		String path = decalPackageId + ".ttf";
		return packageDir + path;
	}

	public static String getFontCoverPath(String decalPackageId) {
		return getFontCoverPathWithBack(decalPackageId, false);
	}

	public static String getFontCoverPathWithBack(String decalPackageId, boolean isBack) {
		StringBuilder builder = new StringBuilder();
		builder.append(getFontDir(decalPackageId));
		if (isBack) {
			builder.append("cover" + File.separator + decalPackageId + "_BACK_COVER.png");
		} else {
			builder.append("cover" + File.separator + decalPackageId + "_COVER.png");
		}
		return builder.toString();
	}

	public static String getFontZipPath(String decalPackageId) {
		String packageDir = getFontDir(decalPackageId);
		decalPackageId = "zip" + File.separator + decalPackageId + ".zip";
		return packageDir + decalPackageId;
	}

	// /////////////////////
	// root/.decals/.bubble/{packageId}/cover/x_COVER.png
	// root/.decals/.bubble/{packageId}/zip/x.zip
	// /////////////////////
	public static String getBubbleCoverPath(String decalPackageId) {
		String packageDir = getBubbleDir(decalPackageId);
		decalPackageId = "cover" + File.separator + decalPackageId + "_COVER.png";
		return packageDir + decalPackageId;
	}

	public static String getBubbleZipPath(String decalPackageId) {
		String packageDir = getBubbleDir(decalPackageId);
		decalPackageId = "zip" + File.separator + decalPackageId + ".zip";
		return packageDir + decalPackageId;
	}

	/**
	 * Only face directories add the user segment, so font and bubble packages are shared by every
	 * account on the device while face packages are kept per user.
	 */
	public static String getFaceDir(String decalPackageId) {
		String dir = DecalDirs.faceDir;
		decalPackageId = getUserPath() + decalPackageId + File.separator;
		return dir + decalPackageId;
	}

	public static String getFontDir(String decalPackageId) {
		String dir = DecalDirs.fontDir;
		decalPackageId = decalPackageId + File.separator;
		return dir + decalPackageId;
	}

	public static String getBubbleDir(String decalPackageId) {
		String dir = DecalDirs.bubbleDir;
		decalPackageId = decalPackageId + File.separator;
		return dir + decalPackageId;
	}

	/**
	 * Every import uses this same directory, and extractIndexFile empties it before each
	 * extraction.
	 */
	public static String getTempDir() {
		StringBuilder builder = new StringBuilder();
		builder.append(DecalDirs.tempDir);
		return builder.toString();
	}

	private static String getUserPath() {
		return getUserDirName();
	}

	// 未登录时使用 root 目录，否则使用用户 id 作为目录名
	private static String getUserDirName() {

		// Any id of zero or below counts as signed out; the segment ends with a separator so
		// getFaceDir can append the package id directly, e.g. id 1001 gives "1001/".
		StringBuilder builder = new StringBuilder();
		long userId = LoginManager.getInstance().getCurrentUserId();
		if (userId <= 0) {
			builder.append("root" + File.separator);
		} else {
			builder.append(userId + File.separator);
		}
		return builder.toString();
	}

	// 以下为导入动态素材包的代码
	/**
	 * 导入动态素材包,自动根据名字分具体类型 无需去指定是什么类型，自动解析
	 * 
	 * @param path
	 *            动态素材包的zip路径
	 * @return 动态素材包信息对象
	 */
	public static DecalPackageDetail importDecalPackage(String path, DecalPackageInfo userData2) {
		// Null is returned for an empty or missing path, an index without a package id, a type
		// outside 1 to 3, or a package directory outside its type directory. Values in userData2
		// take precedence over several index fields, so the id and type used to pick the directory
		// may come from the caller instead of the zip.
		DecalPackageDetail decalPackageDetail = null;
		if (TextUtils.isEmpty(path)) {
			return decalPackageDetail;
		}
		// 文件是否存在
		File src = new File(path);
		if (!src.exists()) {
			return decalPackageDetail;
		}
		// 先将包内索引文件读出来 读取到临时目录
		File tempTargetDir = new File(getTempDir());
		// 读取索引文件
		DecalPackageDetail indexDecalPackageDetail = extractIndexFile(src, tempTargetDir,userData2);
		// 动态素材包有效性检查及根据解析索引文件来分类别,索引文件都没有读取到，则返回空
		if (indexDecalPackageDetail == null || indexDecalPackageDetail.packageInfo == null
				|| TextUtils.isEmpty(indexDecalPackageDetail.packageInfo.dpId)) {
			return decalPackageDetail;
		}
		// 根据读取的索引文件信息，来将其余的文件解压到各自文件夹
		// 根据不同类型，来解压到不同路径下
		String packageDir = getDecalDir(indexDecalPackageDetail.packageInfo.dpId,
				indexDecalPackageDetail.packageInfo.decalType);
		if (packageDir == null) {
			return decalPackageDetail;
		}
		File targetDir = new File(packageDir);
		// With an empty id this is the type directory itself, which serves as the boundary for the
		// package directory, so an id containing ".." cannot move extraction outside it. An index
		// type outside 1 to 3 makes getDecalDir return null, and the import has already returned
		// null above in that case.
		File typeDir = new File(getDecalDir("", indexDecalPackageDetail.packageInfo.decalType));
		// Because the check needs the type directory plus a separator as prefix, an id of "." also
		// fails: it resolves to the type directory itself.
		if (!isWithinDir(typeDir, targetDir)) {
			return decalPackageDetail;
		}
		// 解析其余文件并且，将其保存到相应的对象中
		decalPackageDetail = extractPackageEntries(src, targetDir, indexDecalPackageDetail);
		return decalPackageDetail;
	}

	/**
	 * 解析图 根据索引文件解析除了索引文件读出来以外的其余文件，封面，表情图 字体
	 * 
	 * @param src
	 *            索引zip文件
	 * @param targetDir
	 *            解压目标路径
	 * @param indexPackageDetail
	 *            上面索引文件转换后的数据
	 */

	public static DecalPackageDetail extractPackageEntries(File src, File targetDir,
			DecalPackageDetail indexPackageDetail) {
		// 最后整合的目标返回对象
		DecalPackageDetail decalPackageDetail = null;
		// Returns null for a missing, empty or unreadable zip, or an index without package info,
		// before any directory is created.
		if (src == null) {
			return decalPackageDetail;
		}
		if (src.length() < 1 || !src.canRead()) {
			return decalPackageDetail;
		}
		if (indexPackageDetail == null || indexPackageDetail.packageInfo == null) {
			return decalPackageDetail;
		}

		// The result copies the index's package fields; localversion takes the index's
		// latestversion, so the declared version is recorded as installed, and simpleInfos starts
		// empty and only gains decals whose image file is written.
		decalPackageDetail = new DecalPackageDetail();
		decalPackageDetail.packageInfo = new DecalPackageInfo();
		decalPackageDetail.packageInfo.dpId = indexPackageDetail.packageInfo.dpId;
		decalPackageDetail.packageInfo.cover = indexPackageDetail.packageInfo.cover;
		decalPackageDetail.packageInfo.coverback = indexPackageDetail.packageInfo.coverback;
		decalPackageDetail.packageInfo.path = indexPackageDetail.packageInfo.path;
		decalPackageDetail.packageInfo.decalType = indexPackageDetail.packageInfo.decalType;
		decalPackageDetail.packageInfo.localversion = indexPackageDetail.packageInfo.latestversion;
		decalPackageDetail.packageInfo.name = indexPackageDetail.packageInfo.name;
		decalPackageDetail.packageInfo.downUrl = indexPackageDetail.packageInfo.downUrl;
		decalPackageDetail.packageInfo.expiretime = indexPackageDetail.packageInfo.expiretime;
		decalPackageDetail.packageInfo.wordcolor = indexPackageDetail.packageInfo.wordcolor;
		decalPackageDetail.packageInfo.wordshadowcolor = indexPackageDetail.packageInfo.wordshadowcolor;
		decalPackageDetail.simpleInfos = new HashMap<String, DecalSimpleInfo>();

		// 如果目录不存在则创建
		if (!targetDir.exists()) {
			targetDir.mkdirs();
		}
		ZipInputStream zipInput = null;
		BufferedOutputStream bufOutput = null;
		ZipEntry ze = null;
		byte[] byteBuff = new byte[8192];
		try {
			// 根据压缩file对象生成ZipIntputStream对象
			zipInput = new ZipInputStream(new FileInputStream(src));
			// Each branch copies the current entry by reading until read returns -1, which marks
			// the end of that entry, not of the zip, and getNextEntry then moves to the next one.
			while ((ze = zipInput.getNextEntry()) != null) {
				System.out.println(ze.getName());
				String name = ze.getName();
				// Skips unnamed entries, names starting with ../, and any name containing
				// readIndex.txt, which the first pass already read.
				if (TextUtils.isEmpty(name) || name.startsWith("../") || name.contains("readIndex.txt")) {
					continue;
				}
				// Names are compared case-insensitively with the index's cover, cover_back and
				// path values in that order, so an entry equal to more than one is handled only by
				// the first; a null index value never matches.
				String coverPath;
				// 如果是封面文件
				if (name.equalsIgnoreCase(indexPackageDetail.packageInfo.cover)) {
					// The cover is written under the package directory as cover/{dpId}_COVER.png
					// whatever the entry is called, e.g. dpId p of type 3 gives bubbleDir +
					// "p/cover/p_COVER.png".
					coverPath = getDecalDir(indexPackageDetail.packageInfo.dpId,
							indexPackageDetail.packageInfo.decalType)
							+ "cover";
					File cover = new File(coverPath);
					if (!cover.exists()) {
						cover.mkdirs();
					}
					String coverName = indexPackageDetail.packageInfo.dpId + "_COVER.png";
					File coverFile = new File(cover, coverName);
					if (!isWithinDir(targetDir, coverFile)) {
						continue;
					}
					coverFile.getParentFile().mkdirs();
					bufOutput = new BufferedOutputStream(new FileOutputStream(coverFile));
					while (true) {
						int readLen = zipInput.read(byteBuff, 0, byteBuff.length);
						if (-1 == readLen) {
							break;
						} else {
							bufOutput.write(byteBuff, 0, readLen);
						}
					}
					bufOutput.flush();
					// Closing here releases the file before the next entry; the finally block may
					// close the same stream again, and closing a BufferedOutputStream twice has no
					// further effect.
					bufOutput.close();
					// The stored cover becomes the extracted file's location; if no entry matches,
					// the field keeps the entry name taken from the index.
					decalPackageDetail.packageInfo.cover = coverPath + File.separator + coverName;
					// 封底
				} else if (name.equalsIgnoreCase(indexPackageDetail.packageInfo.coverback)) {
					// Same steps as the cover, written as {dpId}_BACK_COVER.png in the same cover
					// folder.
					String backCoverPath = getDecalDir(indexPackageDetail.packageInfo.dpId,
							indexPackageDetail.packageInfo.decalType)
							+ "cover";
					File backCover = new File(backCoverPath);
					if (!backCover.exists()) {
						backCover.mkdirs();
					}
					String coverName = indexPackageDetail.packageInfo.dpId + "_BACK_COVER.png";
					File coverBackFile = new File(backCover, coverName);
					if (!isWithinDir(targetDir, coverBackFile)) {
						continue;
					}
					coverBackFile.getParentFile().mkdirs();
					bufOutput = new BufferedOutputStream(new FileOutputStream(coverBackFile));
					while (true) {
						int readLen = zipInput.read(byteBuff, 0, byteBuff.length);
						if (-1 == readLen) {
							break;
						} else {
							bufOutput.write(byteBuff, 0, readLen);
						}
					}
					bufOutput.flush();
					bufOutput.close();
					decalPackageDetail.packageInfo.coverback = backCoverPath + File.separator + coverName;
					// 字体
				} else if (name.equalsIgnoreCase(indexPackageDetail.packageInfo.path)) {
					// The path entry is saved as {dpId}.ttf directly in the package directory for
					// whichever type the package has.
					String fontPath = getDecalDir(indexPackageDetail.packageInfo.dpId,
							indexPackageDetail.packageInfo.decalType);
					File cover = new File(fontPath);
					if (!cover.exists()) {
						cover.mkdirs();
					}
					String fontName = indexPackageDetail.packageInfo.dpId + ".ttf";
					File fontFile = new File(cover, fontName);
					if (!isWithinDir(targetDir, fontFile)) {
						continue;
					}
					fontFile.getParentFile().mkdirs();
					bufOutput = new BufferedOutputStream(new FileOutputStream(fontFile));
					while (true) {
						int readLen = zipInput.read(byteBuff, 0, byteBuff.length);
						if (-1 == readLen) {
							break;
						} else {
							bufOutput.write(byteBuff, 0, readLen);
						}
					}
					bufOutput.flush();
					bufOutput.close();
					decalPackageDetail.packageInfo.path = fontPath + File.separator + fontName;
				} else if (indexPackageDetail.simpleInfos == null || indexPackageDetail.simpleInfos.isEmpty()) {
					// 没有表情索引时跳过该条目
					continue;
					// 表情 多张
				} else {
					// Decal images are looked up by exact, case-sensitive entry name, matching the
					// decal names parseDecalIndex used as keys; entries not listed are skipped.
					if (indexPackageDetail.simpleInfos.containsKey(name)) {
						DecalSimpleInfo tempInfo = null;
						tempInfo = indexPackageDetail.simpleInfos.get(name);
						if (tempInfo != null) {
							// 文件夹
							if (ze.isDirectory()) {
								File dirFile = new File(targetDir, ze.getName());
								if (isWithinDir(targetDir, dirFile)) {
									dirFile.mkdirs();
								}
								// 文件
							} else {
								// The image is named from the decal id, not the entry name, e.g.
								// did d7 gives targetDir/d7.png, the same file getFacePngPath
								// names; an id that resolves outside targetDir is skipped.
								String imagePath = tempInfo.dId + ".png";
								File imageFile = new File(targetDir, imagePath);
								if (!isWithinDir(targetDir, imageFile)) {
									continue;
								}
								imageFile.getParentFile().mkdirs();
								bufOutput = new BufferedOutputStream(new FileOutputStream(imageFile));
								while (true) {
									int readLen = zipInput.read(byteBuff, 0, byteBuff.length);
									if (-1 == readLen) {
										break;
									} else {
										bufOutput.write(byteBuff, 0, readLen);
									}
								}
								bufOutput.flush();
								bufOutput.close();
								// The index's own DecalSimpleInfo object is updated and put into
								// the result, so both details share it.
								tempInfo.picUrl = imageFile.getAbsolutePath();
								decalPackageDetail.simpleInfos.put(name, tempInfo);
							}
						}
					}
				}
			}
			zipInput.closeEntry();
			zipInput.close();
		} catch (IOException e) {
			// Any I/O failure discards the whole result; files already written stay on disk.
			decalPackageDetail = null;
		} finally {
			StreamUtils.closeQuietly(bufOutput);
			StreamUtils.closeQuietly(zipInput);
		}
		return decalPackageDetail;
	}

	/**
	 * 解析索引文件
	 * 
	 * @param src
	 *            索引zip文件
	 * @param targetDir
	 *            解压目标路径 注意，该目录如果存在会自动删除里面所有内容
	 */
	public static DecalPackageDetail extractIndexFile(File src, File targetDir, DecalPackageInfo userData) {
		// Only the first entry whose name contains readIndex.txt is used; if none exists, or the
		// zip is missing, empty or unreadable, the result is null.
		DecalPackageDetail decalPackageDetail = null;
		if (src == null) {
			return decalPackageDetail;
		}
		if (src.length() < 1 || !src.canRead()) {
			return decalPackageDetail;
		}
		// 如果目录不存在则创建
		if (!targetDir.exists()) {
			targetDir.mkdirs();
		} else {
			FileUtils.deleteContents(targetDir, true);
		}
		BufferedOutputStream bufOutput = null;
		ZipInputStream zipInput = null;
		ZipEntry ze = null;
		byte[] byteBuff = new byte[8192];
		try {
			// 根据压缩file对象生成ZipIntputStream对象
			zipInput = new ZipInputStream(new FileInputStream(src));
			// 获取zip entry
			while ((ze = zipInput.getNextEntry()) != null) {
				System.out.println(ze.getName());
				// The match is a substring test, so an entry such as pack/readIndex.txt is
				// accepted and written to targetDir/pack/readIndex.txt.
				if (!TextUtils.isEmpty(ze.getName()) && ze.getName().contains("readIndex.txt")
						&& !ze.getName().startsWith("../")) {
					File entryFile = new File(targetDir, ze.getName());
					if (!isWithinDir(targetDir, entryFile)) {
						continue;
					}
					if (ze.isDirectory()) {
						new File(targetDir, ze.getName()).mkdirs();
						bufOutput = null;
					} else {
						File indexFile = new File(targetDir, ze.getName());
						indexFile.getParentFile().mkdirs();
						bufOutput = new BufferedOutputStream(new FileOutputStream(indexFile));
						while (true) {
							int readLen = zipInput.read(byteBuff, 0, byteBuff.length);
							if (-1 == readLen) {
								break;
							} else {
								bufOutput.write(byteBuff, 0, readLen);
							}
						}
						bufOutput.flush();
						bufOutput.close();
					}
					// The index is read back from the file just written and parsed; break ends the
					// scan after the first match, leaving later entries unread.
					String indexStr = readTextFile(targetDir.getPath() + File.separator + ze.getName());
					decalPackageDetail = parseDecalIndex(indexStr,userData);
					break;
				}
			}
		} catch (IOException e) {
		} finally {
			StreamUtils.closeQuietly(bufOutput);
			StreamUtils.closeQuietly(zipInput);
		}
		return decalPackageDetail;

	}

	/**
	 * 仅仅解析索引文件使用该方法，不会进行表情图的更新以及解压工作
	 * 
	 * @param src
	 *            原始动态素材包zip文件
	 * @param targetDir
	 *            动态素材包索引文件解压的目标路径 路径不存在会自动创建，并且清空
	 * @return 解析后的索引对象
	 */
	public static DecalPackageDetail extractIndexFileDefault(File src, File targetDir) {
		return extractIndexFile(src, targetDir,null);
	}

	/**
	 * 直接从路径读出文本内容
	 */
	private static String readTextFile(String path) {
		// Any exception yields null, which parseDecalIndex treats as empty text and answers with a
		// detail that has no package info.
		String result = null;
		FileInputStream fIn = null;
		try {
			fIn = new FileInputStream(path);
			int length = fIn.available();
			byte[] buffer = new byte[length];
			fIn.read(buffer);
			result = StringDecoder.decodeString(buffer, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fIn != null) {
				try {
					fIn.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * 索引文件解析
	 */
	private static DecalPackageDetail parseDecalIndex(String indexJsonString,DecalPackageInfo userData) {
		// Empty text gives a detail with null packageInfo and a JSON error gives null;
		// importDecalPackage rejects both.
		DecalPackageDetail decalPackageDetail = new DecalPackageDetail();
		if (TextUtils.isEmpty(indexJsonString)) {
			return decalPackageDetail;
		}
		try {
			JSONObject jObject = new JSONObject(indexJsonString);
			// Non-empty caller values override the index for dpid, name, wordcolor and
			// wordshadowcolor, decaltype is overridden when the caller's is above 0, and
			// expiretime comes only from the caller; e.g. caller dpId u1 with index dpid i9 gives
			// u1. cover, cover_back, path and version always come from the index.
			decalPackageDetail.packageInfo = new DecalPackageInfo();
			// dpid
			if (userData != null && !TextUtils.isEmpty(userData.dpId)) {
				decalPackageDetail.packageInfo.dpId = userData.dpId;
			} else {
				if (jObject.has("dpid")) {
					decalPackageDetail.packageInfo.dpId = jObject.getString("dpid");
				}
			}

			// cover
			if (jObject.has("cover")) {
				decalPackageDetail.packageInfo.cover = jObject.getString("cover");
			}
			// coverback
			if (jObject.has("cover_back")) {
				decalPackageDetail.packageInfo.coverback = jObject.getString("cover_back");
			}
			// path
			if (jObject.has("path")) {
				decalPackageDetail.packageInfo.path = jObject.getString("path");
			}
			// decaltype
			if (userData != null && userData.decalType > 0) {
				decalPackageDetail.packageInfo.decalType = userData.decalType;
			} else {
				if (jObject.has("decaltype")) {
					decalPackageDetail.packageInfo.decalType = jObject.getInt("decaltype");
				}
			}
			if (jObject.has("version")) {
				decalPackageDetail.packageInfo.latestversion = jObject.getInt("version");
			}
			// name
			if (userData != null && !TextUtils.isEmpty(userData.name)) {
				decalPackageDetail.packageInfo.name = userData.name;
			} else {
				if (jObject.has("name")) {
					decalPackageDetail.packageInfo.name = jObject.getString("name");
				}
			}

			if (userData != null) {
				decalPackageDetail.packageInfo.expiretime = userData.expiretime;
			}
	
			//文字颜色
			if (userData != null && !TextUtils.isEmpty(userData.wordcolor)) {
				decalPackageDetail.packageInfo.wordcolor = userData.wordcolor;
			} else {
				if (jObject.has("wordcolor")) {
					decalPackageDetail.packageInfo.wordcolor = jObject.getString("wordcolor");
				}
			}
			//文字阴影颜色
			if (userData != null && !TextUtils.isEmpty(userData.wordshadowcolor)) {
				decalPackageDetail.packageInfo.wordshadowcolor = userData.wordshadowcolor;
			} else {
				if (jObject.has("wordshadowcolor")) {
					decalPackageDetail.packageInfo.wordshadowcolor = jObject.getString("wordshadowcolor");
				}
			}
			
			// simpleInfos stays null when decals is missing or empty, and extractPackageEntries
			// then writes no decal images.
			if (jObject.has("decals")) {
				JSONArray jArray = jObject.getJSONArray("decals");
				if (jArray.length() > 0) {
					decalPackageDetail.simpleInfos = new HashMap<String, DecalSimpleInfo>();
					DecalSimpleInfo tempSimpleInfo = null;
					JSONObject tempObj = null;
					for (int i = 0; i < jArray.length(); i++) {
						tempSimpleInfo = new DecalSimpleInfo();
						tempObj = jArray.getJSONObject(i);
						// Each decal takes the package id after any caller override; a missing
						// did, name or desc throws JSONException, which makes the whole parse
						// return null.
						tempSimpleInfo.dpId = decalPackageDetail.packageInfo.dpId;
						tempSimpleInfo.dId = tempObj.getString("did");
						tempSimpleInfo.name = tempObj.getString("name");
						tempSimpleInfo.keyword = tempObj.getString("desc");
						// Decals are keyed by name, which must equal the image entry's name in the
						// zip; empty names are dropped and a repeated name keeps the last decal.
						if (!TextUtils.isEmpty(tempSimpleInfo.name)) {
							decalPackageDetail.simpleInfos.put(tempSimpleInfo.name, tempSimpleInfo);
						}
					}
				}
			}
		} catch (JSONException e) {
			LogDispatcher.error(TAG, e.getMessage());
			decalPackageDetail = null;
		}
		return decalPackageDetail;
	}

	/**
	 * Compares canonical paths, which resolve .. and symbolic links, and adds a separator so /a/bc
	 * is not taken as inside /a/b; dir is not inside itself, and an I/O error counts as outside.
	 * E.g. dir /x/p and file /x/p/../q.png gives /x/q.png, outside.
	 */
	private static boolean isWithinDir(File dir, File file) {
		try {
			String dirPath = dir.getCanonicalPath() + File.separator;
			return file.getCanonicalPath().startsWith(dirPath);
		} catch (IOException e) {
			return false;
		}
	}
}
