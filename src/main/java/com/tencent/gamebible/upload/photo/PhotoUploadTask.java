/*
 * Uploads one image, trying a fast upload by md5 before a full HTTP upload. onExecute computes the
 * original file's size and md5. With compress set, it also scales, rotates and re-encodes the
 * picture into a DiskCache file that becomes uploadFile. onRun sends a fast-upload request for
 * uploadFile, and its reply goes to PhotoUploadFastCallback; startHttpUpload sends the whole file,
 * and its replies go to PhotoUploadCallback. finishUpload turns a picture id and URL into the task
 * result and then deletes any temporary file, and fileHelper is told when preparation, fast upload
 * and HTTP upload start.
 */
package com.tencent.gamebible.upload.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.component.ComponentContext;
import com.tencent.component.net.http.upload.UploadFileInfo;
import com.tencent.component.task.Task;
import com.tencent.component.utils.BitmapUtils;
import com.tencent.component.utils.DebugUtils;
import com.tencent.component.utils.StringUtil;

import java.io.File;
import java.util.UUID;

import unnamed.ConditionalLog;
import unnamed.DiskCache;
import unnamed.LegacyLog;

/**
 * 图片上传 1、检测图片md5，查看是否可以极速上传 2、如果可以极速上传，则执行极速上传； 3、如果不能极速上传，则执行正常上传
 * 
 */
public class PhotoUploadTask extends Task<PhotoUploadTask.UploadPhotoResult> {

	/**
	 * Starts at 200 and becomes the file size in bytes in onExecute; getWeight never returns less
	 * than 200.
	 */
	private long delay = 200;
	private boolean compress = true;

	private FastUploadManager.FastUploadListener fastUploadListener = new PhotoUploadFastCallback(
			this);
	private PhotoUploadRequest.PhotoUploadListener uploadListener = new PhotoUploadCallback(
			this);
	private PhotoUploadRequest httpUploader;

	private int bizType;
	/**
	 * Both point to the same object until compression stores a new file.
	 */
	private UploadFileInfo originalFile;
	private UploadFileInfo uploadFile;
	private int picWidth;
	private int picHeight;
	private String tempName;

	PhotoUploadReporter fileHelper;

	public PhotoUploadTask() {
	}

	public PhotoUploadTask(String path, int bizType) {
		// The path is the task id, and readPayload rebuilds the file from it.
		this.setTaskId(path);
		this.bizType = bizType;
		this.originalFile = new UploadFileInfo(path);
		this.uploadFile = originalFile;
		this.fileHelper = new PhotoUploadReporter(originalFile);
	}

	public static class UploadPhotoResult implements Parcelable {
		public String picId = null;
		public String picUrl = null;

		public int width;
		public int height;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.picId);
			dest.writeString(this.picUrl);
			dest.writeInt(this.width);
			dest.writeInt(this.height);
		}

		public static final Parcelable.Creator<UploadPhotoResult> CREATOR = new UploadPhotoResultCreator();
	}

	public int generateId() {
		return bizType;
	}

	public UploadFileInfo clearListeners() {
		return uploadFile;
	}

	public int getPicWidth() {
		return this.picWidth;
	}

	public int getPicHeight() {
		return this.picHeight;
	}

	@Override
	public long getWeight() {
		// E.g. a 50-byte file weighs 200, while a 300000-byte file weighs 300000.
		return Math.max(200, delay);
	}

	@Override
	protected void onExecute() {
		try {
			fileHelper.markPrepareStart();
			originalFile.updateFileSize();
			originalFile.updateMd5();
			// uploadFile is still originalFile here, so this is the original size.
			if (uploadFile.fileSize > 0) {
				this.delay = uploadFile.fileSize;
			}

			// compress is initialized to true and not reassigned in this class.
			if (compress) {
				compressImage();
			}

			// The reporter gets the final upload file, compressed or original.
			fileHelper.setUploadResult(this.uploadFile);
		} catch (Exception e) {
			LegacyLog.infoWithThrowable("Uploader.PhotoUploadTask", e.getMessage(), e);

		}
	}

	/**
	 * 图片仍然较大时进行质量压缩，无需压缩时返回null
	 */
	private byte[] compressBitmap(Bitmap bm) {
		byte[] compressedBytes = null;
		if (bm != null) {
			int bitmapSize = BitmapUtils.getBitmapSize(bm);
			// Only bitmaps whose byte size exceeds 2073600 are recompressed toward that size. At
			// or below it, null tells the caller to save a plain JPEG.
			if (bitmapSize > 2073600) {
				LegacyLog
						.info("Uploader.PhotoUploadTask",
								String.format("图片仍然较大(bitmapsize:%d)，尝试进行质量压缩",
										bitmapSize));
				compressedBytes = BitmapUtils.compressToSize(bm,
						2073600L);
			}
		}

		return compressedBytes;
	}

	/**
	 * 对某个图片文件进行尺寸压缩，尺寸未超限时返回null
	 */
	private Bitmap scaleBitmap(String filePath) {
		Bitmap bm = null;
		int[] size = BitmapUtils.getImageSize(filePath);
		int width = size[0];
		int height = size[1];

		// E.g. 3000x2000 exceeds the 1440 width and is decoded sampled to fit 1440x2560, while
		// 1080x1920 returns null.
		if (width > 1440
				|| height > 2560) {
			LegacyLog.info(
					"Uploader.PhotoUploadTask",
					String.format("图片尺寸太大(w:%d,h:%d)，尝试进行尺寸压缩", width, height));
			bm = BitmapUtils.decodeSampledBitmap(filePath,
					1440, 2560);
		}
		return bm;
	}

	private void setUploadFile(String path) {
		// An empty path leaves uploadFile unchanged.
		if (!TextUtils.isEmpty(path)) {
			uploadFile = new UploadFileInfo(path);
			uploadFile.updateFileSize();
			uploadFile.updateMd5();
		}
	}

	/**
	 * 压缩图片，压缩成功后以压缩后的文件作为上传文件
	 */
	private void compressImage() {
		UploadFileInfo fileInfo = originalFile;
		if (DebugUtils.isDebuggable(ComponentContext.getContext())) {
			ConditionalLog.info("Uploader.PhotoUploadTask", "原始文件大小："
					+ StringUtil.formatSize(new File(fileInfo.filePath).length()));
		}

		// 尝试尺寸压缩，未压缩时直接解码原图
		Bitmap bmScale = scaleBitmap(fileInfo.filePath);
		if (bmScale == null) {
			bmScale = BitmapFactory.decodeFile(fileInfo.filePath);
		}

		// If decoding or rotation yields null, the original file stays the upload file and width
		// and height remain 0.
		if (bmScale != null) {
			Bitmap bmccr = BitmapUtils.correctRotation(bmScale,
					fileInfo.filePath);
			if (bmccr != null) {
				byte[] bytes = compressBitmap(bmccr);
				// Each compression uses a fresh random DiskCache key, kept so deleteTempFile can
				// remove the file.
				tempName = UUID.randomUUID().toString();
				String storeFile = DiskCache
						.getInstance(ComponentContext.getContext()).getPath(tempName);
				if (bytes == null) {
					BitmapUtils.saveBitmapAsJpeg(bmccr, storeFile);
				} else {
					BitmapUtils.writeBytes(bytes, storeFile);
				}
				bmccr.recycle();

				// From here on, size and md5 come from the compressed file, so both fast and HTTP
				// upload use them.
				setUploadFile(storeFile);
				LegacyLog.info("Uploader.PhotoUploadTask", "压缩后文件 " + storeFile);
				// Dimensions are measured on the stored file so they describe what is uploaded.
				int[] size = BitmapUtils.getImageSize(storeFile);
				picWidth = size[0];
				picHeight = size[1];

				if (DebugUtils.isDebuggable(ComponentContext.getContext())) {
					ConditionalLog
							.info("Uploader.PhotoUploadTask",
									"压缩后文件大小："
											+ StringUtil.formatSize(new File(
													storeFile).length()));
				}
			}
		}
	}

	final void deleteTempFile() {
		if (!TextUtils.isEmpty(tempName)) {
			DiskCache.getInstance(ComponentContext.getContext()).remove(tempName);
		}
	}

	@Override
	protected void onRun() {
		// A new FastUploadManager is made on each run.
		fileHelper.markFastUploadStart();
		FastUploadManager fm = new FastUploadManager();
		fm.setListener(fastUploadListener);
		fm.startFastUpload(uploadFile);
	}

	@Override
	protected void onPause() {
		if (httpUploader != null) {
			httpUploader.onStart();
		}
	}

	@Override
	protected void onCancel() {
		if (httpUploader != null) {
			httpUploader.onStart();
		}
	}

	@Override
	public void writePayload(Parcel out) {
		// Only bizType is parceled; the path returns as the task id.
		out.writeInt(bizType);
	}

	@Override
	public void readPayload(Parcel in) {
		bizType = in.readInt();
		// Size and md5 are not computed here; onExecute does that.
		originalFile = new UploadFileInfo(getTaskId());
		uploadFile = originalFile;
		fileHelper = new PhotoUploadReporter(originalFile);
	}

	final void startHttpUpload() {
		fileHelper.markUploadStart();
		// Built over the current uploadFile, compressed or original.
		httpUploader = new PhotoUploadRequest(this, uploadFile);
		httpUploader.setListener(uploadListener);
		httpUploader.start();
	}

	void finishUpload(String picId, String picUrl) {
		UploadPhotoResult rs = new UploadPhotoResult();
		rs.width = picWidth;
		rs.height = picHeight;
		rs.picId = picId;
		rs.picUrl = picUrl;

		// The result is delivered before the temporary file is deleted.
		this.notifyResult(rs);
		deleteTempFile();

	}
}
