/*
 * Decodes a native player's compressed video frames in hardware with MediaCodec and draws the
 * decoded YUV planes through the video view. initDecoder picks a render surface, creates and
 * starts a codec with no output surface, and switches the native player into hardware decode mode.
 * After that, the native side delivers each frame to onVideoStreamDataV2, which holds the frame
 * locks and calls dealVideoStreamData; that method queues the frame and drains output through
 * readOutputBuffer and drawFrame, sleeping and rendering as the native player's timing says.
 * Decode failures set decoderError and post INTERNAL_MSG_EXC_CAUGHT to a handler on decodeThread,
 * which stops and resets the player and tells the listener. onEvent turns native events into state
 * changes, while renderLock lets stop and error handling wait for a frame that is still being
 * decoded.
 */
package com.tencent.qqlive.mediaplayer.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.player.IPlayerBase.PlayerState;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.utils.NetworkUtils;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

/**
 * Hardware-decoding player that shares the state field, listener, native handle and timeout limits
 * with its AbstractMediaPlayer base.
 */
public class MediaCodecGLRenderPlayer extends AbstractMediaPlayer
{
	private static final String LOG_FILE = "MediaCodecGLRenderMediaPlayer.java";
	private static final String VIDEO_TAG = "HA_MediaCodec_GLRender_Video";
	private static final String MGR_TAG = "MediaPlayerMgr";

	/**
	 * What codes posted to the handler on decodeThread; DecoderMessageHandler has a case for each
	 * of these three, and any other value is only logged.
	 */
	private static final int INTERNAL_MSG_EXC_CAUGHT = 4660;
	private static final int INTERNAL_MSG_RELEASE_VIDEO = 4661;
	private static final int INTERNAL_MSG_CLEAN_UP = 4662;

	/**
	 * Bound to decodeThread's looper, so its messages and posted runnables run in order on that
	 * thread.
	 */
	private Handler handler = null;
	private MediaCodec mediaCodec = null;
	/**
	 * Cached from getInputBuffers/getOutputBuffers after start; outputBuffers is fetched again on
	 * INFO_OUTPUT_BUFFERS_CHANGED and on a format change.
	 */
	private ByteBuffer[] inputBuffers = null;
	private ByteBuffer[] outputBuffers = null;
	/**
	 * Stays true until the first frame has been queued; while it is true, the input loop drains no
	 * output and a resync flag does not cause a flush.
	 */
	private Boolean awaitingFirstInput = true;
	/**
	 * Set back to true by every createDecoder, so a fresh codec refuses frames until one arrives
	 * with flag bit 0x200.
	 */
	private Boolean awaitingIdr = true;
	/**
	 * Gets one PTS per queued input and gives one back per decoded output; it is cleared on flush
	 * and on codec release, and a pop then returns -1.
	 */
	private TimestampQueue timestampQueue = new TimestampQueue();
	private Surface videoSurface = null;
	/**
	 * Once set, dealVideoStreamData skips every frame with -5 until stop or the error handler
	 * clears it.
	 */
	private Boolean decoderError = false;
	/**
	 * Format asked of the codec at configure time; the codec's choice replaces it on
	 * INFO_OUTPUT_FORMAT_CHANGED.
	 */
	private int colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
	HandlerThread decodeThread = null;
	/**
	 * Dequeue timeouts in microseconds: 10 ms normally, raised to 200 ms after half the allowed
	 * consecutive failures.
	 */
	private long inputTimeoutUs = 10000;
	private long outputTimeoutUs = 10000;
	/**
	 * Consecutive failed dequeues, reset whenever a buffer is obtained or a resync or new slice
	 * arrives.
	 */
	private int inputTimeoutCount = 0;
	private int outputTimeoutCount = 0;
	/**
	 * Static, so every instance shares it; kept in 0..3, raised by input/output timeout failures
	 * and lowered by each completed playback, and at 3 initDecoder returns -9.
	 */
	public static int bufferErrorCount = 0;
	/**
	 * Opened in the constructor on external storage and closed by closeYuvDumpStream; it stays
	 * null if opening fails.
	 */
	private FileOutputStream yuvDumpStream = null;
	/**
	 * One-element arrays used as monitors: viewLock keeps updateVideoView from swapping the view
	 * during a frame, and renderLock[0] is true while a frame is being decoded and drawn.
	 */
	private boolean[] viewLock = {false};
	private boolean[] renderLock = {false};
	
	/**
	 * The decode thread is started before the handler is built because the handler needs that
	 * thread's looper; the dump file's FileNotFoundException is only printed.
	 */
	public MediaCodecGLRenderPlayer(Context context,int coreType, IVideoViewBase videoView, DecoderParams dParams, int maxTimeOut, int dmode) {
		super(context,coreType,dParams,maxTimeOut,dmode);
		
		decodeThread = new HandlerThread("TxVMediaCodecIntern");
		decodeThread.start();
		
		this.videoView = videoView;
		handler = new DecoderMessageHandler(decodeThread.getLooper());

		// Only the storage path is read here; the dump file is created in its root directory as
		// out.yuv.
		File path = Environment.getExternalStorageDirectory();
		Logger.log(LOG_FILE, 0, 20, VIDEO_TAG, "OpenPlayerByURL sdcardPath:" + path.toString());

		try {
			yuvDumpStream = new FileOutputStream(path + "/out.yuv");
			Logger.log(LOG_FILE, 0, 20, VIDEO_TAG, "Openfile ok");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns 4 on success, else a negative code: -7 for no view or an unusable surface, -8 for a
	 * small picture, -9 after too many buffer errors, -3 if the view throws, -2 if MediaCodec is
	 * absent, -5 if codec creation fails, -1 if the native mode switch fails, or the base class's
	 * negative result; do/while(false) lets each check break out.
	 */
	@Override
	public int initDecoder() {

		int ret = 0;
		do {
			if(videoView == null){
				Logger.log(LOG_FILE, 0, 40, MGR_TAG, "initDecoder view is null ");
				ret = -7;
				break;
			}

			// videoWidth and videoHeight come from the prepared and size-change events; for
			// example 320x180 gives 57600, below 76800, so it returns -8.
			if(videoWidth*videoHeight < (320*240)) {
				Logger.log(LOG_FILE, 0, 20, VIDEO_TAG, "Not HD movie!! no need use HA :) w=" + videoWidth
						 + ", h=" + videoHeight);
				ret = -8;
				break;
			}
			
			// The static counter counts across instances, so three timeout failures turn hardware
			// decoding off for all later sessions until completions bring it back down.
			if(bufferErrorCount >= 3) {
				Logger.log(LOG_FILE, 0, 20, VIDEO_TAG, "Too many buffer errors!! No more HW try...");
				ret = -9;
				break;
			}
			
			int width = 0;
			int height = 0;

			try {
				videoView.chooseDisplayView(3);
				width = videoView.getViewWidth();
				height = videoView.getViewHeight();

				// A SurfaceHolder gives its surface, a SurfaceTexture is wrapped in a new Surface,
				// and a Surface is used as is; any other object leaves videoSurface unchanged and
				// lets the validity check below decide.
				Object renderObj = videoView.getRenderObject();
				if(renderObj!=null&&renderObj instanceof SurfaceHolder)
				{
					SurfaceHolder holder = (SurfaceHolder) renderObj;
					videoSurface = holder.getSurface();	
				}
				else if(renderObj!=null&&renderObj instanceof SurfaceTexture)
				{
					SurfaceTexture surfaceTexture = (SurfaceTexture) renderObj;
					videoSurface = new Surface(surfaceTexture);	
				}
				else if(renderObj!=null&&renderObj instanceof Surface){
					videoSurface = (Surface) renderObj;	
				}
			} catch (Exception e) {
				Logger.logException(MGR_TAG, e);
				ret = -3;
				break;
			}

			Logger.log(LOG_FILE, 0, 40, MGR_TAG, "initDecoder " + "width: " + videoWidth + ", height: " + videoHeight + ", viewWidth: " + width + ", viewHeight: " + height+", mVideoSurface is null:"+(null == videoSurface));
	
			// Catches both a missing render object and a surface whose window is gone.
			if(videoSurface == null || !videoSurface.isValid())
			{
				Logger.log(LOG_FILE, 0, 10, VIDEO_TAG, "mVideoSurface is invalid");
				ret = -7;
				break;
			}
			
			
			try {
				// Loading the class by name checks that the platform has MediaCodec before any
				// codec call.
				Class.forName("android.media.MediaCodec");
			} catch (ClassNotFoundException e) {
				Logger.log(LOG_FILE, 0, 10, VIDEO_TAG, "android.media.MediaCodec NOT FOUND!!");
				ret = -2;
				break;
			}catch(Exception e){
				Logger.log(LOG_FILE, 0, 10, VIDEO_TAG, "unknown exception for Class_forName()!!");
				ret = -1;
				break;
			}
			if(!createDecoder()) {
				Logger.log(LOG_FILE, 0, 10, VIDEO_TAG, "Failed to create video decoder!!");
				ret = -5;
				break;
			}
			
			// The native player gets the surface, the view size and this parameter array; only a
			// return of exactly -1 aborts, and any other value is overwritten below.
			int[] NativeBufferParam = new int[4];
			NativeBufferParam[0] = 2;
			NativeBufferParam[1] = -1;
			ret = nativePlayer.setDecoderMode(nativeHandle, videoSurface, NativeBufferParam, width
					, height, width, height, 0
							, NetworkUtils.getDecoderModeParam());
			if(-1 == ret) {
				ret = -1;
				break;
			}

			// The view is fixed to the stream's size only when both dimensions are known.
			if(videoWidth != 0 && videoHeight != 0)
			{
				videoView.setFixedSize(videoWidth, videoHeight);
			}
			// The base class has the last word: a negative result is returned as is, and anything
			// else becomes 4.
			ret = super.initDecoder();
			if(ret < 0){
				break;
			}
			ret = 4;
		}while (false);
		return  ret;
	}


	  /**
	   * Taking viewLock means the view cannot be replaced while dealVideoStreamData, which runs
	   * under the same lock, is drawing into it.
	   */
	  @Override
	  public void updateVideoView(IVideoViewBase view)
	  {
		  Logger.log(LOG_FILE, 0, 40, MGR_TAG, "updateVideoView, dispView is null: " + (view == null));
		  synchronized (viewLock)
		  {
			  videoView = view;
		  }
	  }

	/**
	 * The outer loop walks the codec's own list, so the first format the codec reports that also
	 * appears in colorFormatArray wins, whatever its place in the array; for example codec formats
	 * [X, SemiPlanar, Planar] with X not listed give SemiPlanar. mediaCodec must already exist.
	 */
	private int getBestColorFormat(String mimeType)
	{
		
		int[] colorFormatArray = new int[] 
        { 
          MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,  
          MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar,  
          2141391876,  
          25
        }; 
		
		 MediaCodecInfo.CodecCapabilities colorCapabilities = mediaCodec.getCodecInfo().getCapabilitiesForType(mimeType); 
  		 for(int i = 0; i < colorCapabilities.colorFormats.length; i++) 
  		 {
  			     
  			  for(int j = 0 ; j < colorFormatArray.length ; j++) 
  			  { 
  				   Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "MediaCodec is support "+ colorCapabilities.colorFormats[i]);
  				   if(colorFormatArray[j] == colorCapabilities.colorFormats[i]) 
  				   { 
  					   Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "getBestColorFormat "+ colorFormatArray[j]);
  					   return colorFormatArray[j]; 
  				  }
  			  } 
  		 }
  		// Also reached when the codec reports no format from the preferred list.
  		return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar; 
  	} 

	/**
	 * Releases any previous codec, reads stream type and coded size from the native player, maps
	 * the type to a MIME string, checks device support, then creates, configures and starts a
	 * codec and caches its buffers. Returns false on any exception, which is only logged;
	 * dealVideoStreamData calls it again when a new slice begins.
	 */
	private boolean createDecoder() {

		boolean result = false;
		try {
			/**
			 * stop last MediaCodec
			 */
			try {
				// A stop or release failure of the old codec is ignored so that building the new
				// one can still go ahead.
				if (mediaCodec != null) {
					mediaCodec.stop();
					mediaCodec.release();
					mediaCodec = null;
				}
			} catch (Exception e) {
				Logger.logException(VIDEO_TAG, e);
				Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "Ignore this, still try to create new one...");
			}

			// Native integer parameters 9, 15 and 16 give the stream type and the width and height
			// used for the format.
			int streamType = nativePlayer.getIntParam(nativeHandle, 9);			
			int width_tmp = nativePlayer.getIntParam(nativeHandle, 15);
			int height_tmp = nativePlayer.getIntParam(nativeHandle, 16);
				
			// An empty MIME string for the stream type, or a device without a matching codec for
			// that size, ends creation through the catch below.
			String mimeType = getMimeType(mimeTypes,streamType);
			if (TextUtils.isEmpty(mimeType)) {
				throw new Exception("Unsupported video format: " + streamType);
			}
			supportedFormats.contains(streamType);
			
			if(!PushConfigManager.isCodecSupported(mimeType, true, width_tmp, height_tmp)){
				throw new Exception("This device has no codec=" + mimeType);
			}
			
			// The format built next uses the width rounded up to a multiple of 16 by
			// (w-1)/16*16+16, for example 854 gives 864 and 1920 stays 1920, while the height is
			// used unchanged.
			mediaCodec = MediaCodec.createDecoderByType(mimeType);
				
			// width is aligned up to a multiple of 16
			MediaFormat mediaFormat = MediaFormat.createVideoFormat(mimeType,(width_tmp-1)/16*16+16, height_tmp);
			/**
			 * SPS/PPS signals
			 */
			if (1 == streamType) {
				// For stream type 1, native user data types 1 and 2 become csd-0 and csd-1; a null
				// array leaves that key unset.
				byte[] byteSPS = nativePlayer.getUserData(nativeHandle, 1);
				if(byteSPS != null)
				{
					ByteBuffer csd0 = ByteBuffer.wrap(byteSPS);
					Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "set SPS=" + csd0);
					mediaFormat.setByteBuffer("csd-0", csd0);
				}
				
				byte[] bytePPS = nativePlayer.getUserData(nativeHandle, 2);
				if(bytePPS != null)
				{
					ByteBuffer csd1 = ByteBuffer.wrap(bytePPS);
					Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "set PPS=" + csd1);
					mediaFormat.setByteBuffer("csd-1", csd1);
				}
			}
			else if(3 == streamType)
			{
				// For stream type 3, user data types 5, 6 and 7 fill csd-0, csd-1 and csd-2; other
				// stream types get no codec-specific data at all.
				byte[] byteVPS = nativePlayer.getUserData(nativeHandle, 5);
				if(byteVPS != null)
				{
					ByteBuffer csd0 = ByteBuffer.wrap(byteVPS);
					Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "set HEVC_VPS=" + csd0);
					mediaFormat.setByteBuffer("csd-0", csd0);
				}
				
				byte[] byteHevcSPS = nativePlayer.getUserData(nativeHandle, 6);
				if(byteHevcSPS != null)
				{
					ByteBuffer csd1 = ByteBuffer.wrap(byteHevcSPS);
					Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "set HEVC_SPS=" + csd1);
					mediaFormat.setByteBuffer("csd-1", csd1);
				}
				
				byte[] byteHevcPPS = nativePlayer.getUserData(nativeHandle, 7);
				if(byteHevcPPS != null)
				{
					ByteBuffer csd2 = ByteBuffer.wrap(byteHevcPPS);
					Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "set HEVC_PPS=" + csd2);
					mediaFormat.setByteBuffer("csd-2", csd2);
				}
			}

			// Below API 18 no capabilities are queried, and colorFormat keeps its current value.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				colorFormat = getBestColorFormat(mimeType);
			}

			/**
			 * KEY_MAX_INPUT_SIZE
			 */
			boolean needMaxInputSize = false;
			// A single device model named here forces the max-input-size key even when the config
			// flag is off.
			String model = Build.MODEL;
			if(!TextUtils.isEmpty(model) && model.equals("vivo X5L")) {
				Logger.log(LOG_FILE, 0, 40, VIDEO_TAG,
						 "WhiteList for KEY_MAX_INPUT_SIZE!! val=" + model);
				needMaxInputSize = true;
			}
			
			// The limit is the picture size in bytes, for example 1280x720 gives 921600.
			if(MediaPlayerConfig.PlayerConfig.mediacodec_set_input_buffer_size ||needMaxInputSize) {

				Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "Set max input buffer size:" + videoWidth * videoHeight);

				mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, videoWidth * videoHeight);
			}

			// KEY_DURATION is in microseconds, so the value from getDuration is scaled by 1000.
			mediaFormat.setLong(MediaFormat.KEY_DURATION, getDuration() * 1000L);
			mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);

			/**
			 * Start media codec
			 */
			Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "VideoMediaFormat=" + mediaFormat);
			// With a null surface, decoded frames come back in output ByteBuffers, which is why
			// readOutputBuffer copies plane slices to the view instead of the codec drawing them
			// itself.
			mediaCodec.configure(mediaFormat, null, null, 0);
			Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "Configure done. start...");
			mediaCodec.start();
			Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "Start done. getInputBuffers...");
			// The buffer arrays are only valid after start(), so they are read after it.
			inputBuffers = mediaCodec.getInputBuffers();
			Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "getInputBuffers done");
			outputBuffers = mediaCodec.getOutputBuffers();
			Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "getOnputBuffers done");
			// Only now is the new codec marked as waiting for a flagged frame; any earlier
			// exception skips this and leaves result false.
			awaitingIdr = true;
			result = true;
		} catch (Exception e) {
			Logger.logException(VIDEO_TAG, e);
		}
		return result;
	}
    	/**
    	 * Adds nothing to the base class's start.
    	 */
    	@Override
	public void startPlayback() throws Exception {
		super.startPlayback();
	}

	/**
	 * Only logs before handing the seek to the base class.
	 */
	@Override
	public void seekTo(int seekPos, int seekMode) throws IllegalAccessException {
		Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "PlayerOperation##SeekTo is coming...");
		super.seekTo(seekPos, seekMode);
	}

	/**
	 * Setting STOPPED first makes onVideoStreamDataV2 refuse new frames and cuts short any
	 * sleepBeforeRender, and then it waits for an in-flight frame before tearing the decoders
	 * down. It throws IllegalStateException if already stopped, and IllegalAccessException only
	 * after the full reset when the native stop returns non-zero.
	 */
	@Override
	public void stop() throws IllegalAccessException {

		int nRet = -1;

		Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "PlayerOperation##stop is coming...");
		// Calling stop twice is an error, not a silent no-op.
		if (state == PlayerState.STOPPED) {
			throw new IllegalStateException("error state: "+state);
		}else{
			state = PlayerState.STOPPED;
		}

		if(renderer!=null)
		{
			renderer.stop();
		}

		// The loop rechecks the flag after each wake-up; onVideoStreamDataV2 clears it and calls
		// notify once its frame is done.
		synchronized (renderLock)
		{
			while(renderLock[0])
			{
				try {
					renderLock.wait();
				} catch (Exception e) {
					Logger.logException(MGR_TAG,e);
				}
			}
		}
		Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "Stop video decoder...");
		// The order is codec, then audio, then native player, and resetDecoder then releases all
		// of them and quits decodeThread.
		stopVideoDecoder();
		Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "Video decoder stopped. Stop audio decoder...");
        stopAudioDecoder();
        Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "Audio decoder stopped. Stop native decoder");
        nRet = nativePlayer.stop(nativeHandle);
        Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "Native decoder stopped");
        resetDecoder(true, true);
        
        // Cleared so a later session does not start by skipping every frame.
        decoderError = false;

		playing = false;
		if(nRet != 0){
			throw new IllegalAccessException("Stop Failed!!");
		}
        Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "Stop done.");
	}

	/**
	 * With a live codec and decode thread, cleanup is posted to the decode thread so it runs after messages already
	 * queued there; that thread quits itself last. Otherwise everything is reset on the caller's
	 * thread.
	 */
	@Override
	public void release() {

		// Native uninit and closing the dump file happen at once on the caller's thread; only the
		// codec and renderer teardown waits on the decode thread.
		if(handler != null && mediaCodec != null && decodeThread != null)
		{
			nativePlayer.unInitPlayer(nativeHandle);
			closeYuvDumpStream();
			
			handler.post(new Runnable()
			{
				
				@Override
				public void run()
				{
					// Same order as resetDecoder apart from the native uninit done above.
					state = PlayerState.IDLE;
					releaseCodec();
					releaseTimestamps();
					releaseRenderer();
					resetDecodeState();
					
					// Quitting the looper from inside its own runnable ends the thread once this
					// message returns.
					if(decodeThread!=null)
					{
						decodeThread.quit();
						decodeThread = null;
					}
					
				}
			});
		}else{
			resetDecoder(true, true);
		}
	}
	
	/**
	 * Full synchronous teardown on the calling thread: native uninit, dump file, codec,
	 * timestamps, renderer and decode counters, in that order. Once decodeThread has quit,
	 * messages sent to handler are no longer delivered, so errors reported after a reset reach
	 * nobody.
	 */
	protected void resetDecoder(boolean unUseNativeDecoder, boolean destroyRenderer) {

		Logger.log(LOG_FILE, 0, 40, MGR_TAG, "Reset ");
		state = PlayerState.IDLE;
		nativePlayer.unInitPlayer(nativeHandle);
		closeYuvDumpStream();
		releaseCodec();
		releaseTimestamps();
		releaseRenderer();
		resetDecodeState();
		
		if(decodeThread!=null)
		{
			decodeThread.quit();
			decodeThread = null;
		}
	}

	/**
	 * Runs on decodeThread, so error recovery never runs on the thread that is delivering frames.
	 */
	private class DecoderMessageHandler extends Handler {

        public DecoderMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INTERNAL_MSG_EXC_CAUGHT:
                {
                	// If already stopped, the message is only logged and the listener is not told.
                	if(state == PlayerState.STOPPED)
                	{
                		Logger.log(LOG_FILE, 0, 20, VIDEO_TAG, "msg coming: INTERNAL_MSG_EXC_CAUGHT, state error: " + state);
                	}else{
                		Logger.log(LOG_FILE, 0, 20, VIDEO_TAG, "msg coming: INTERNAL_MSG_EXC_CAUGHT...");
                		
                		// input or output buffer timeouts
                		if(8 == msg.arg2 || 9 == msg.arg2) {
                			// Details 8 and 9 are input and output timeouts; with clamping, a
                			// count at 3 stays at 3.
                			bufferErrorCount++;
                			bufferErrorCount = clamp(0, 3, bufferErrorCount);
                		}

                		Logger.log(LOG_FILE, 0, 40, MGR_TAG, "PlayerOperation##stopInternal is coming...");
                		// The renderer is stopped and released before waiting, so a frame blocked
                		// in drawing can finish.
                		if(state != PlayerState.STOPPED) {
                			state = PlayerState.STOPPED;
                			if(renderer!=null)
                			{
                				renderer.stop();
                				releaseRenderer();
                			}

                			// Waits for the frame that set renderLock[0] in onVideoStreamDataV2.
                			synchronized (renderLock)
                			{
                				while(renderLock[0])
                				{
                					try {
                						renderLock.wait();
                					} catch (Exception e) {
                						Logger.logException(MGR_TAG,e);
                					}
                				}
                				Logger.log(LOG_FILE, 0, 40, MGR_TAG, "stop#isVideoRendering, real do");
                			}
                			// Two config flags decide whether the codec is stopped and whether it
                			// is released here.
                			if(MediaPlayerConfig.PlayerConfig.is_need_stop_on_dec_err)
                			{
                				stopVideoDecoder();
                			}
                			stopAudioDecoder();

                			int ret = nativePlayer.stop(nativeHandle);
                			if(ret != 0){
                				Logger.log(LOG_FILE, 0, 20, VIDEO_TAG, "Failed to call native stop!!");
                			}

                			// Either the full reset, or the same steps without releasing the codec
                			// or closing the dump file; both quit decodeThread.
                			if(MediaPlayerConfig.PlayerConfig.is_need_release_mcodec_on_dec_err)
                			{
                				resetDecoder(false, false);
                			}
                			else
                			{
                				Logger.log(LOG_FILE, 0, 40, MGR_TAG, "resetWithoutReleaseMediacode ");
                				state = PlayerState.IDLE;

                				nativePlayer.unInitPlayer(nativeHandle);
                				releaseTimestamps();
                				releaseRenderer();
                				resetDecodeState();

                				if(decodeThread!=null)
                				{
                					decodeThread.quit();
                					decodeThread = null;
                				}
                			}

                			// Cleared so a new session is not blocked by this error.
                			decoderError = false;
                		}
                		
                		// arg1 goes to the listener as the event and arg2 as detail, for example
                		// an input timeout arrives as event 58 with detail 8.
                		if(listener != null)
                		{
                			listener.onEvent(msg.arg1, null, getCurrentPosition(), msg.arg2);
                		}
                	}
                	break;
                }
                // Releases only the codec and leaves the timestamps, renderer and decode state as
                // they are.
                case INTERNAL_MSG_RELEASE_VIDEO:{
                	
                	Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "msg coming: INTERNAL_MSG_RELEASE_VIDEO...");
                	releaseCodec();
                 	break;
               }
                // The reverse split: everything except the codec is reset.
                case INTERNAL_MSG_CLEAN_UP:{
                	releaseTimestamps();
                	releaseRenderer();
                	resetDecodeState();
                	break;
                }
                default:
                    Logger.log(LOG_FILE, 0, 20, VIDEO_TAG, "msg coming: unknown=" + msg.what);
                    break;
            }
        }
    }
	
    /**
     * Releases without stopping; clearing the queue keeps old PTS entries from matching output of
     * a later codec, and catching Throwable lets the rest of the teardown go on.
     */
    final void releaseCodec() {
        try {
            if(null != mediaCodec) {
                mediaCodec.release();
                mediaCodec = null;
            }
            Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "Successfully released media codec instance!!");
            if(null != timestampQueue) {
                timestampQueue.clear();
            }
        } catch (Throwable e) {
            Logger.log(LOG_FILE, 0, 20, VIDEO_TAG, "Exception when clear MediaCodec resource!!");
            Logger.logException(VIDEO_TAG, e);
        }
    }
    
    /**
     * Nulling the field makes a second call a no-op.
     */
    private void closeYuvDumpStream() {
        if(null != yuvDumpStream) {
            try {
                yuvDumpStream.close();
            } catch (IOException e) {
                Logger.logException(VIDEO_TAG, e);
            }
            yuvDumpStream = null;
        }
    }

    /**
     * Stops the codec but keeps the instance, so releaseCodec can still release it later; failures
     * are only logged.
     */
    private void stopVideoDecoder() {
        try {
            if(null != mediaCodec) {
                mediaCodec.stop();
            }
            
            Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "Successfully stopped video decoder!!");
        } catch (Throwable e) {
            Logger.log(LOG_FILE, 0, 20, VIDEO_TAG, "Exception when stopping video decoder!!");
            Logger.logException(VIDEO_TAG, e);
        }
    }
    
    /**
     * The queue is cleared before the flush, so any output dequeued afterwards pops -1 and is
     * released without timing.
     */
    private void flushDecoder() {
    	try {
    		if(null != timestampQueue) {
    			timestampQueue.clear();
    		}
    		if(null != mediaCodec) {
    			mediaCodec.flush();
    		}
    	} catch (Exception e) {
    		Logger.logException(VIDEO_TAG, e);
    	}
    }

    /**
     * The argument is divided by 1000 and used as Thread.sleep milliseconds. It sleeps in 50 ms
     * steps and checks the state between steps, so a stop wakes it within one step.
     */
    private void sleepBeforeRender(long ms)
	{
		Logger.log(LOG_FILE, 0, 50, "Player_AVSync", "Wanna sleep=" + ms/1000);
		long intervalMs = 50;
		long elapseMs = 0;
		ms /= 1000;
		// Waits of up to 100 ms are done in one step. For example 80000 gives one 80 ms sleep,
		// while 230000 gives five 50 ms sleeps, 250 ms in all. Zero or negative input sleeps not
		// at all.
		if(ms <= intervalMs * 2)
		{
			intervalMs = ms;
		}
		
		try
		{
			while(elapseMs < ms && state != PlayerState.STOPPED)
			{
				Thread.sleep(intervalMs);
				elapseMs += intervalMs;
			}
		}catch (Exception e)
		{
			Logger.logException(VIDEO_TAG,e);
		}
	}

    /**
     * Entry point for each compressed frame. It returns -6 while idle, initialized or stopped;
     * otherwise it returns what dealVideoStreamData returns, holding viewLock while that method
     * runs.
     */
    @Override
    public int onVideoStreamDataV2(final byte[] videoStreamData, final int videoStreamSize, 
            final int videoStreamSizeUse, final long videoPTS,
            final long videoDTS, final int videoFlag, final long renderTime)
    {
    	int retval;
    	
        if (state != PlayerState.IDLE
        		&& state != PlayerState.INITIALIZED
        		&& state != PlayerState.STOPPED) {
        	// Raised before decoding so that stop and the error handler wait until this frame is
        	// finished.
        	renderLock[0] = true;
        	synchronized (viewLock)
        	{
        		retval = dealVideoStreamData(videoStreamData, videoStreamSize, videoStreamSizeUse, 
        				videoPTS, videoDTS, videoFlag, renderTime);
        	}

        	// notify wakes a waiter in stop or the error handler once the flag is clear.
        	synchronized (renderLock)
        	{
        		renderLock[0] = false;
        		renderLock.notify();
        	}
        } else {
        	Logger.log(LOG_FILE, 0, 10, MGR_TAG, "onVideoStreamDataV2, video cannot render because state error : "+state);
        	retval = -6;
        }
        return retval;
    }

   /**
    * videoStreamSize is the offset of the frame inside videoStreamData and videoStreamSizeUse its
    * length. Returns -6 or -5 when frames are refused, 12 when the frame is dropped for lack of a
    * flagged frame or when output gives a status code, -25 on a fatal output or input timeout, and
    * 0 otherwise, including after exceptions, which are reported through the handler.
    */
   private synchronized int dealVideoStreamData(final byte[] videoStreamData, final int videoStreamSize, 
           final int videoStreamSizeUse, final long videoPTS,
           final long videoDTS, final int videoFlag, final long renderTime) {
    	
    	int retval;

            if (state == PlayerState.IDLE
            	|| state == PlayerState.INITIALIZED
            	|| state == PlayerState.STOPPED) {
            	Logger.log(LOG_FILE, 0, 10, MGR_TAG, "dealVideoStreamDataV2, video cannot render because state error : "+state);
                retval = -6;
            } else {
                // While an error is being handled, frames are dropped without touching the codec.
                if (decoderError) {
                    Logger.log(LOG_FILE, 0, 20, VIDEO_TAG, "Dealing with decoder errors, skip video data...");
                    retval = -5;
                } else {
                    
                	int flags = 0;
                	// Flag bit 0x100 marks this input as the end of the stream.
                	if((videoFlag & 0x100) != 0) {
                		flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
                	}
                	
                    try {
                    	
                    	// Bit 0x10 asks for a resync flush, which is ignored before the first
                    	// input because nothing has been queued yet.
                    	if((videoFlag & 0x10) != 0
                    			&& !awaitingFirstInput) {
                    		/**
                    		 * If it's the first time, it should wait to feed IDR frames!!
                    		 */

                    		Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "[video]Re-SyncFrame is coming!!");
                    		inputTimeoutCount = 0;
                    		outputTimeoutCount = 0;
                    		flushDecoder();
                    	} else if((videoFlag & 0x20) != 0) {
                    		
                    		// Bit 0x20 starts a new slice: counters are reset, the codec is
                    		// flushed if outputs are still pending, and createDecoder then
                    		// replaces the codec, which also sets awaitingIdr again.
                    		Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "[video]New-Slice is coming!!");
                		
                    		inputTimeoutCount = 0;
                    		outputTimeoutCount = 0;

                    		if(!timestampQueue.isEmpty()) {
                    			Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "[video]Queue state=" + timestampQueue);
                    			/**
                    			 * If there are still items inside the queue, the output buffers
                    			 * are either still under calculation or yet to be released!! We
                    			 * have to flush the codec.
                    			 */
                    			flushDecoder();
                    		}
                    		
                    		Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "[video]Ready to create new one...");
                    		
                    		createDecoder();
                    		
                    		Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "[video]Lucky~ Successfully created!!");
                    	}
                    	
                        // Each pass tries for an input buffer: on success it queues the frame and
                        // breaks; on failure it drains one output and raises the timeout. The loop
                        // also ends once the state becomes STOPPED.
                        do {
                            // read input buffer
                            int inputBufferIndex = mediaCodec.dequeueInputBuffer(inputTimeoutUs);
                            if (inputBufferIndex >= 0) {
                            	
                            	// The dequeued input buffer is queued back empty when a frame is
                            	// refused here.
                            	if(awaitingIdr) 
                            	{
                            		// Until a frame with bit 0x200 arrives, frames are refused
                            		// with 12; the first such frame clears awaitingIdr and is
                            		// queued.
                            		if((videoFlag & 0x200) == 0) 
                            		{
                            			Logger.log(LOG_FILE, 0, 10, VIDEO_TAG, "MUST NOT send non-IDR frame into codec at just beginning!!");
                            			
                            			// Logs up to the first 50 bytes of the refused frame, read
                            			// from its offset videoStreamSize.
                            			String bytedump = "";
                            			for(int j=0; j<50 && j<videoStreamSizeUse; j++) {
                            				bytedump +=  String.format("0x%x ", videoStreamData[videoStreamSize + j]);
                            			}
                            			Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "[Frame_Dump]size=" + videoStreamSizeUse + ", flag=" + videoFlag
                    						+ ", PTS=" + videoPTS + ", DTS=" + videoDTS + ". bytes=||"+bytedump+"||");
                            			
                            			mediaCodec.queueInputBuffer(inputBufferIndex, 0, 0, 0, 0);
                            			return 12;
                            		} else {
                            			awaitingIdr = false;
                            		}
                            	}
                            	
                                // A successful dequeue ends the run of input timeouts.
                                inputTimeoutCount = 0;

                                Logger.log(LOG_FILE, 0, 60, VIDEO_TAG,
                     	               "[video][input]" + "bufferIndex:" + inputBufferIndex
                     	               + ", size:" + videoStreamSizeUse + ", PTS:" + videoPTS
                     	               + ", DTS:" + videoDTS
                     	               + ", flag:" + flags	
                     	               + ", inputStreamFlag:" + videoFlag        
                     	               );

                                // read
                                ByteBuffer buf = inputBuffers[inputBufferIndex];
                                // If the frame is larger than the buffer, put throws
                                // BufferOverflowException, which is reported below as event 58
                                // with detail 4.
                                buf.clear();
                                buf.put(videoStreamData, videoStreamSize, videoStreamSizeUse);
                                
                                // The PTS is pushed before queueing, so readOutputBuffer can match
                                // the decoded frame to it.
                                timestampQueue.push(videoPTS);
                                mediaCodec.queueInputBuffer(inputBufferIndex, 0, videoStreamSizeUse, videoPTS, flags);

                                if(awaitingFirstInput)
                                	awaitingFirstInput = false;
                                break;
                            } else {
                            	
                            	Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "[video]invalid inputBufferIndex="+inputBufferIndex);
                            	
                                // Output is drained only once something has been queued, so the
                                // codec can free input buffers.
                                if(!awaitingFirstInput) 
                                {
                                	// read output buffer
                                	int retStatus = readOutputBuffer(renderTime);
                                	// -25 means drawFrame rejected the output's color format, and
                                	// this is reported as event 55 with detail 3.
                                	if(retStatus == -25) {
                                		Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "invalid inputBufferIndex loop readYUVOutputBuffer retStatus "+retStatus);
                                		decoderError = true;
                                		Message msg = new Message();
                                		msg.what = INTERNAL_MSG_EXC_CAUGHT;
                                		msg.arg1 = 55;
                                		msg.arg2 = 3;
                                		handler.sendMessage(msg);
                                		return retStatus;
                                	}
                                	else if(retStatus != 0) {
                                		Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "invalid inputBufferIndex loop readYUVOutputBuffer retStatus "+retStatus);
                                		handleOutputStatus(retStatus);
                                	}
                        		}

                                inputTimeoutCount++;
                                // Escalation with, for example, maxInputTimeouts 10: failures 1 to
                                // 5 keep 10 ms, 6 to 9 wait 200 ms, and the 10th reports event 58
                                // with detail 8 and returns -25.
                                if(inputTimeoutCount <= maxInputTimeouts / 2) {
                                    inputTimeoutUs = 10000;
                                } else if(inputTimeoutCount >= maxInputTimeouts) {
                                    Logger.log(LOG_FILE, 0, 40, VIDEO_TAG,
                                            "[video]Too many intput buffer timeout!! val="
                                                    + inputTimeoutCount);
                                    decoderError = true;

                                    Message msg = new Message();
                                    msg.what = INTERNAL_MSG_EXC_CAUGHT;
                                    msg.arg1 = 58;
                                    msg.arg2 = 8;
                                    handler.sendMessage(msg);
                                    return -25;
                                } else {
                                    Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "[video]To increase input buffer timeout");
                                    inputTimeoutUs = 200000;
                                }
                            }
                        } while (state != PlayerState.STOPPED);
                        
                        {
                        	// read output buffer
                        	int retStatus = readOutputBuffer(renderTime);
                        	// After queueing, one output is read; a fatal status is reported like
                        	// in the loop, and any other non-zero status, including
                        	// INFO_TRY_AGAIN_LATER, returns 12.
                        	if(retStatus == -25){
                        		Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "readYUVOutputBuffer retStatus "+retStatus);
                        		decoderError = true;
                        		Message msg = new Message();
                        		msg.what = INTERNAL_MSG_EXC_CAUGHT;
                        		msg.arg1 = 55;
                        		msg.arg2 = 3;
                        		handler.sendMessage(msg);
                        		return retStatus;
                        	}
                        	else if(retStatus != 0){
                        		Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "readYUVOutputBuffer retStatus "+retStatus);
                        		handleOutputStatus(retStatus);
                        		return 12;
                        	}
                        }
                        
                    } catch (BufferOverflowException boe) {
                        // Each exception type maps to an event/detail pair: overflow 58/4, illegal
                        // state 57/5, unsupported operation 57/7, illegal argument 57/6, anything
                        // else 58/1.
                        Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "[video]BufferOverflowException!! videoStreamSize=" + videoStreamSizeUse);
                        Logger.logException(VIDEO_TAG, boe);
                        
                        decoderError = true;
                        
                        Message msg = new Message();
                		msg.what = INTERNAL_MSG_EXC_CAUGHT;
                		msg.arg1 = 58;
                		msg.arg2 = 4;
                		handler.sendMessage(msg);
                    } catch (IllegalStateException ise) {
                        Logger.logException(VIDEO_TAG, ise);

                        decoderError = true;
                        
                        Message msg = new Message();
                		msg.what = INTERNAL_MSG_EXC_CAUGHT;
                		msg.arg1 = 57;
                		msg.arg2 = 5;
                		handler.sendMessage(msg);
                    } catch (UnsupportedOperationException uoe) {
                    	Logger.logException(VIDEO_TAG, uoe);

                        decoderError = true;
                        
                        Message msg = new Message();
                		msg.what = INTERNAL_MSG_EXC_CAUGHT;
                		msg.arg1 = 57;
                		msg.arg2 = 7;
                		handler.sendMessage(msg);
                    } catch (IllegalArgumentException iae) {
                    	Logger.logException(VIDEO_TAG, iae);

                        decoderError = true;
                        
                        Message msg = new Message();
                		msg.what = INTERNAL_MSG_EXC_CAUGHT;
                		msg.arg1 = 57;
                		msg.arg2 = 6;
                		handler.sendMessage(msg);
                    } catch (Exception e) {
                    	Logger.logException(VIDEO_TAG, e);

                        decoderError = true;
                        
                        Message msg = new Message();
                		msg.what = INTERNAL_MSG_EXC_CAUGHT;
                		msg.arg1 = 58;
                		msg.arg2 = 1;
                		handler.sendMessage(msg);
                    }
                    // Reached after success and after every caught exception, so callers learn of
                    // errors only through the handler message.
                    retval = 0;
                }
            }
        return retval;
    }
    
    /**
     * Dequeues one output buffer and returns 0 after handling it, or drawFrame's -25, or the
     * negative MediaCodec status when no buffer was ready.
     */
    private int readOutputBuffer(long renderTime) {

    	int retval = 0;
    	
        // Filled by dequeueOutputBuffer with the frame's PTS, size and flags.
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

        // read output buffer
        int outputBufferIndex = mediaCodec.dequeueOutputBuffer(info, outputTimeoutUs);

        if (outputBufferIndex >= 0) {
            outputTimeoutCount = 0;

            // The format is read for every frame, so stride and crop always match the current
            // output.
            MediaFormat outputFormat = mediaCodec.getOutputFormat();
            int colorFormatyuv = outputFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
            // MediaFormat.getInteger throws when a key is absent, and here that ends in the
            // generic catch of dealVideoStreamData; values of zero or less fall back to width and
            // height below.
            int stride_width = outputFormat.getInteger(MediaFormat.KEY_STRIDE);
            int stride_height = outputFormat.getInteger(MediaFormat.KEY_SLICE_HEIGHT);
            int width_tmp = outputFormat.getInteger(MediaFormat.KEY_WIDTH);
            int height_tmp = outputFormat.getInteger(MediaFormat.KEY_HEIGHT);
            // Without crop keys the crop covers the whole frame, for example right 1279 and bottom
            // 719 for 1280x720.
            int crop_left = 0;
            int crop_right = width_tmp-1;
            int crop_top = 0;
            int crop_bottom = height_tmp-1;
            
            if (outputFormat.containsKey("crop-left"))
            {
                crop_left = outputFormat.getInteger("crop-left");
            }
            if(outputFormat.containsKey("crop-right"))
            {
                crop_right = outputFormat.getInteger("crop-right");
            }
            if(outputFormat.containsKey("crop-top"))
            {
                crop_top = outputFormat.getInteger("crop-top");
            }
            if(outputFormat.containsKey("crop-bottom"))
            {
                crop_bottom = outputFormat.getInteger("crop-bottom");
            }
            // A non-zero top or left crop is only logged; drawing still starts at the buffer's
            // origin.
            if(0 != crop_top|| 0 != crop_left) {
                Logger.log(LOG_FILE, 0, 10, VIDEO_TAG, "media format: cropLeft " + crop_left + "cropRight " + crop_right
                        + " is not support by opengl!!!");
            }
            
            if(stride_width <= 0){
            	stride_width = width_tmp;
            }
            if(stride_height <=0){
            	stride_height = height_tmp;
            }

            Logger.log(LOG_FILE, 0, 50, VIDEO_TAG, "media format: " + outputFormat);
            
            Logger.log(LOG_FILE, 0, 60, VIDEO_TAG, "[video][output]" + "bufferIndex:" + outputBufferIndex
                    + ", timestamp:" + info.presentationTimeUs + ", size:" + info.size
                    + ", flag:" + info.flags);

            ByteBuffer buf = outputBuffers[outputBufferIndex];

            if(null != buf) {
            	// Draws only when the buffer holds a full 4:2:0 picture of the stream size, for
            	// example 1382400 bytes for 1280x720; smaller buffers are released without drawing
            	// and the result stays 0.
            	if(buf.capacity() >= (videoWidth * videoHeight * 3 / 2))
            		retval = drawFrame(buf, colorFormatyuv, width_tmp, height_tmp,stride_width, stride_height, crop_right, crop_bottom);
            }
            else
            {
            	Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "drawFrame, buffer is null");
            }
            
            // A -1 means the entry was cleared by a flush or release, so the frame has no timing
            // and is released straight away.
            long dts = timestampQueue.pop(info.presentationTimeUs);
            if(-1 == dts) {
                /**
                 * Pay more attention, the queue had been cleared!! so the decoded output
                 * frames can only be directly released and ignored...
                 */
            	mediaCodec.releaseOutputBuffer(outputBufferIndex, true);
            } else {
            	// The native player turns the queued value and renderTime into a wait; a negative
            	// result marks the frame to be released with render false.
            	long sleeptime = nativePlayer.onVideoFrameOutputV3(nativeHandle, dts, renderTime);

            	Boolean doRender = (sleeptime >= 0);
            	
            	// A negative wait makes sleepBeforeRender return at once, so late frames cause no
            	// delay.
            	sleepBeforeRender(sleeptime);
            	
            	mediaCodec.releaseOutputBuffer(outputBufferIndex, doRender);
            }
        } else {
        	retval = outputBufferIndex;
        }
        return retval;
    }
    
    /**
     * Cuts the buffer into plane slices and passes them to the view; returns 0, or -25 for an
     * unsupported color format. It changes buf's position and limit.
     */
    private int drawFrame(ByteBuffer buf, int colorFormatyuv, int width, int height, int stride_width, int stride_height, int crop_right, int crop_bottom) {
    	
        // Trims padded rows: for example height 1088 with slice height 1088 and crop bottom 1079
        // makes both 1080.
        if(height != crop_bottom + 1 && height == stride_height) {
			// the reported height equals the stride height, use the cropped height instead
			stride_height = crop_bottom + 1;
			Logger.log(LOG_FILE, 0, 10, VIDEO_TAG,
					"media format: the video height is cropped to " + stride_height);
			height = stride_height;
		}

		int crop_width;
		int crop_height;
        // Stride sizes are used when they equal the picture size or when the buffer is not exactly
        // width*height*3/2 long; otherwise the picture size is used. For example 1280x720 with
        // stride 1344 and limit 1382400 uses 1280.
        if(stride_width == width && stride_height == height || buf.limit() != width*height*3/2)
        {
        	crop_width = stride_width;
        	crop_height = stride_height;
        }else{
        	crop_width = width;
        	crop_height = height;
        }
        switch (colorFormatyuv)
		{
            // Three planes: Y of w*h bytes, U of w*h/4, V of w*h/4. For 1280x720, U starts at
            // 921600 and V at 1152000.
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:{
            	if(null != videoView)
            	{
            		ByteBuffer ubuffer;
                	ByteBuffer vbuffer;
                	ByteBuffer yuv;
                	// The limit is cut to the picture only when the buffer is large enough;
                	// otherwise the codec's limit is kept.
                	if(buf.capacity()>=crop_width*crop_height*3/2){

                		buf.limit(crop_width*crop_height*3/2);
                	}
                	// The V slice is taken first while the limit still covers all chroma, and the
                	// limit is lowered for Y last, because setting a position past the limit would
                	// throw.
                	buf.position(crop_width*crop_height*5/4);
                    vbuffer = buf.slice();
                	buf.position(crop_width*crop_height);
                	ubuffer = buf.slice();
                	ubuffer.limit(crop_width*crop_height/4);

                	// Rewinding to 0 before lowering the limit keeps the position within it.
                	buf.position(0);
                	buf.limit(crop_width*crop_height);
                	yuv = buf.slice();

                	yuv.position(0);
                	ubuffer.position(0);
                	vbuffer.position(0);
                	buf.position(0);

			        try
					{
		        		// 19 and 21 are the platform values of the Planar and SemiPlanar
		        		// constants; the two following sizes are the visible crop width and
		        		// height.
		        		videoView.drawFrame(yuv, ubuffer, vbuffer, 19
			                 			, crop_width, crop_height, crop_right + 1, crop_bottom + 1,0.0f,false);
					} catch (Exception e)
					{
						Logger.logException(MGR_TAG,e);
					}
            	}
            	
                break;
            }
            
            // Two planes: Y of w*h bytes, then interleaved chroma of w*h/2; the two numeric
            // formats are drawn the same way.
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
            case 25:
            case 2141391876:
            {
            	if(null != videoView)
            	{
            		ByteBuffer ubuffer;
                	ByteBuffer yuv;
                	// As for the planar case, the limit is cut only when the buffer is large
                	// enough; the chroma slice is taken before the Y limit is set.
                	if(buf.capacity()>=crop_width*crop_height*3/2){

                		buf.limit(crop_width*crop_height*3/2);
                	}
                	buf.position(crop_width*crop_height);
                	ubuffer = buf.slice();
                	buf.position(0);
                	buf.limit(crop_width*crop_height);
                	yuv = buf.slice();
                	yuv.position(0);
                    ubuffer.position(0);
                	buf.position(0);

                	if(yuvDumpStream != null){
                	}

			        try
					{
		        		// No separate V plane is passed, since U and V share one slice.
		        		videoView.drawFrame(yuv, ubuffer, null, 21
	                 			, crop_width, crop_height, crop_right + 1, crop_bottom + 1,0.0f,false);
					} catch (Exception e)
					{
						Logger.logException(MGR_TAG,e);
					}
            	}
            	
                break;
            }
            
			// Any other format returns -25, which dealVideoStreamData reports as event 55 with
			// detail 3.
			default:{
				Logger.log(LOG_FILE, 0, 50, VIDEO_TAG, "drawFrame, format "+colorFormatyuv+" is unsupport!\n");
				return -25;
			}
		}
		return 0;
    
    }
    
    /**
     * Acts on a negative status from readOutputBuffer; only INFO_TRY_AGAIN_LATER counts toward the
     * output timeout limit.
     */
    private void handleOutputStatus(int retval) {
    	if(MediaCodec.INFO_TRY_AGAIN_LATER == retval) {
			outputTimeoutCount++;

			Logger.log(LOG_FILE, 0, 40, VIDEO_TAG,
					"[video][DecoderOut] msg=MediaCodec.INFO_TRY_AGAIN_LATER... count=" + outputTimeoutCount);
			
			// With, for example, maxOutputTimeouts 10: counts 1 to 5 keep 10 ms, 6 to 9 wait 200
			// ms, and the 10th sets decoderError and reports event 58 with detail 9; later frames
			// then return -5.
			if(outputTimeoutCount <= maxOutputTimeouts / 2) {
				outputTimeoutUs = 10000;
			} else if(outputTimeoutCount < maxOutputTimeouts) {
				Logger.log(LOG_FILE, 0, 20, VIDEO_TAG, "[video]To increase output buffer timeout");
				outputTimeoutUs = 200000;
			} else {
				Logger.log(LOG_FILE, 0, 20, VIDEO_TAG,
						 "[video]Too many output buffer timeout!! val=" + outputTimeoutCount);
				decoderError = true;

            	Message msg = new Message();
            	msg.what = INTERNAL_MSG_EXC_CAUGHT;
            	msg.arg1 = 58;
            	msg.arg2 = 9;
            	handler.sendMessage(msg);
			}
			
		} else if (MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED == retval) {
            // The old array is invalid after this status, so it is fetched again.
            Logger.log(LOG_FILE, 0, 40, VIDEO_TAG,
                   "[video][DecoderOut] msg=MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED...");
            outputBuffers = mediaCodec.getOutputBuffers();
        } else if (MediaCodec.INFO_OUTPUT_FORMAT_CHANGED == retval) {
        	// The codec's chosen color format replaces colorFormat, and the buffers are refetched
        	// for the new layout.
        	MediaFormat newFormat = mediaCodec.getOutputFormat();
            Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "[video][DecoderOut] msg=MediaCodec.INFO_OUTPUT_FORMAT_CHANGED ||"
                    + "newFormat:" + newFormat);
            
            colorFormat = newFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
           
            outputBuffers = mediaCodec.getOutputBuffers();
            
            // The accepted list matches drawFrame's cases, so a format passing here can be drawn.
            boolean support = false;
            switch (colorFormat) {
            
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
            case 25:
            case 2141391876:
            	support = true;
                break;
            
            default:
            {
            	Logger.log(LOG_FILE, 0, 50, VIDEO_TAG, "format "+colorFormat+" is unsupport!\n");
            	break;
            }
            }
    		
            // An unsupported format is reported as event 55 with detail 3.
            if(!support) {
            	Message msg = new Message();
            	msg.what = INTERNAL_MSG_EXC_CAUGHT;
            	msg.arg1 = 55;
            	msg.arg2 = 3;
            	handler.sendMessage(msg);
            }
        } else {
            // Other status codes are only logged.
            Logger.log(LOG_FILE, 0, 40, VIDEO_TAG, "[video][DecoderOut] unknown msg=" + retval);
        }
    }
    
    /**
     * User data from the native player is ignored here; the codec reads its setup data directly in
     * createDecoder.
     */
    @Override
    public void onUserData(int type, byte[] data, int size) {
    }

    /**
     * Native player events: some change state and tear down decoding, others are only passed to
     * the listener with the same code.
     */
    @Override
    public void onEvent(int event, byte[] param0, long param1, long param2) {
        switch (event) {
            // Prepared is accepted only while PREPARING, and it records the size that initDecoder
            // and createDecoder later use.
            case 0:
            	Logger.log(LOG_FILE, 0, 40, MGR_TAG, "handle EV_PLAYER_PREPARED");
                if(PlayerState.PREPARING != state)
                {
                	Logger.log(LOG_FILE, 0, 40, MGR_TAG, "handle EV_PLAYER_PREPARED state error : "+state);
                	break;
                }
                state = PlayerState.PREPARED;
                videoWidth = (int) param1;
                videoHeight = (int) param2;

                if (listener != null) {
                    listener.onEvent(0, null,param1, param2);
                }
                break;
                
            // A completed playback lowers bufferErrorCount by one, so later sessions can try
            // hardware decoding again; the teardown runs only if not already stopped.
            case 1:
            	Logger.log(LOG_FILE, 0, 40, MGR_TAG, "handle EV_PLAYER_COMPLETED");

                bufferErrorCount--;
                bufferErrorCount = clamp(0, 3, bufferErrorCount);
                
                if(PlayerState.STOPPED != state){
                	state = PlayerState.STOPPED;
                	stopVideoDecoder();
                    stopAudioDecoder();

                    resetDecoder(true, true);
                    if (listener != null) {
                        listener.onEvent(event, null, param1, param2);
                    }
                }
                break;
                
            // Seek completion returns the state that was in effect before the seek, STARTED or
            // PAUSED, and is ignored in any other state.
            case 2:
            	Logger.log(LOG_FILE, 0, 40, MGR_TAG, "handle EV_PLAYER_SEEK_COMPLETED");
                if(state != PlayerState.STARTED_SEEKING && state != PlayerState.PAUSED_SEEKING)
                {
                	Logger.log(LOG_FILE, 0, 40, MGR_TAG, "handle EV_PLAYER_SEEK_COMPLETED state error : "+state);
                	break;
                }
                if (state == PlayerState.STARTED_SEEKING) {
                    state = PlayerState.STARTED;
                } else if (state == PlayerState.PAUSED_SEEKING) {
                    state = PlayerState.PAUSED;
                }
                if (listener != null) {
                    listener.onEvent(2, null, param1, param2);
                }
                break;
                
             // A size change updates the fields used by the next initDecoder and by drawFrame's
             // size check.
             case 3:
                this.videoWidth = (int) param1;
                videoHeight = (int) param2;
                if (listener != null) {
                    listener.onEvent(3, null,param1, param2);
                }
                break;
                
             // Events 6 to 15 are passed through; 9 and 11 to 14 also carry their byte payload.
             case 6:
            	 Logger.log(LOG_FILE, 0, 40, MGR_TAG, "handle EV_PLAYER_START_BUFFERING ");
                 if (listener != null) {
                     listener.onEvent(6, null, param1, param2);
                 }
                 break;                
                
             case 7:
            	 Logger.log(LOG_FILE, 0, 40, MGR_TAG, "handle EV_PLAYER_ENDOF_BUFFERING ");
                 if (listener != null) {
                     listener.onEvent(7, null, param1, param2);
                 }
                 break;
                 
             case 8:
            	 Logger.log(LOG_FILE, 0, 40, MGR_TAG, "handle EV_PLAYER_NOMORE_DATA ");
                 if (listener != null) {
                     listener.onEvent(8, null, param1, param2);
                 }
                 break;      
                 
              case 9:
            	  Logger.log(LOG_FILE, 0, 10, MGR_TAG, "handle EV_PLAYER_REDIRECT_ADDR ");
                  if (listener != null) {
                      listener.onEvent(9, param0, param1, param2);
                  }
                  break;
                  
              // Teardown runs only if not already stopped.
              case 10:
            	  Logger.log(LOG_FILE, 0, 40, MGR_TAG, "handle EV_PLAYER_PERISSION_TIMEOUT");
            	  if(PlayerState.STOPPED != state){
            		  state = PlayerState.STOPPED;
                      stopVideoDecoder();
                      stopAudioDecoder();

                      resetDecoder(false, false);

                      if (listener != null) {
                          listener.onEvent(10, null, param1, param2);
                      }
                  }
                  break;
                  
             case 11: 
            	 Logger.log(LOG_FILE, 0, 10, MGR_TAG, "handle EV_PLAYER_SWITCH_URL ");
            	 if (listener != null) {
            		 listener.onEvent(11, param0, param1, param2);
            	 }
                 break;

             case 12: 
            	 if (listener != null) {
            		 listener.onEvent(12, param0,param1, param2);
            	 }
                 break;

             case 13: 
            	 Logger.log(LOG_FILE, 0, 40, MGR_TAG, "handle EV_PLAYER_SUB_FINISH ");
            	 if (listener != null) {
            		 listener.onEvent(13, param0, param1, param2);
            	 }
                 break;

             case 14:
            	 Logger.log(LOG_FILE, 0, 10, MGR_TAG, "handle EV_PLAYER_SUB_ERROR ");
            	 if (listener != null) {
            		 listener.onEvent(14, param0, param1, param2);
            	 }
                 break;

             case 15: 
            	 Logger.log(LOG_FILE, 0, 40, MGR_TAG, "handle EV_PLAYER_SKIP_LOTS_OF_FRAMES ");
            	 if (listener != null) {
            		 listener.onEvent(15, null, param1, param2);
            	 }
                 break;

             // Errors 50, 52, 54 and 56 stop and reset in any state; 51 and 53 only while
             // PREPARING.
             case 50:
            	 Logger.log(LOG_FILE, 0, 10, MGR_TAG, "handle EV_PLAYER_ERR_UNKNOW ");
            	 state = PlayerState.STOPPED;
            	 stopVideoDecoder();
                 stopAudioDecoder();

                 resetDecoder(false, false);

                 if (listener != null) {
                	 listener.onEvent(50, null, param1, param2);
                 }
                 break;

             case 51:
            	 Logger.log(LOG_FILE, 0, 10, MGR_TAG, "handle EV_PLAYER_URL_ERROR ");
            	 if(PlayerState.PREPARING != state)
                 {
                 	Logger.log(LOG_FILE, 0, 10, MGR_TAG, "handle EV_PLAYER_URL_ERROR state error : "+state);
                 	break;
                 }
            	 state = PlayerState.STOPPED;
            	 stopVideoDecoder();
                 stopAudioDecoder();

                 resetDecoder(false, false);

                 if (listener != null) {
                	 listener.onEvent(51, null, param1, param2);
                 }
                 break;

             case 52:
            	 Logger.log(LOG_FILE, 0, 10, MGR_TAG, "handle EV_PLAYER_NET_ERROR ");

            	 state = PlayerState.STOPPED;
            	 stopVideoDecoder();
                 stopAudioDecoder();

                 resetDecoder(false, false);
                 if (listener != null) {
                	 listener.onEvent(52, null, param1, param2);
                 }
                 break;

             case 53:
            	 Logger.log(LOG_FILE, 0, 10, MGR_TAG, "handle EV_PLAYER_OPEN_FAILED ");
            	 if(PlayerState.PREPARING != state)
                 {
                 	Logger.log(LOG_FILE, 0, 10, MGR_TAG, "handle EV_PLAYER_OPEN_FAILED state error : "+state);
                 	break;
                 }
            	 state = PlayerState.STOPPED;
                 stopVideoDecoder();
                 stopAudioDecoder();

                 resetDecoder(false, false);

                 if (listener != null) {
                	 listener.onEvent(event, null, param1, param2);
                 }
                 break;

             case 54:
            	 Logger.log(LOG_FILE, 0, 10, MGR_TAG, "handle EV_PLAYER_ERR_TIMEOUT ");
                 state = PlayerState.STOPPED;
            	 stopVideoDecoder();
                 stopAudioDecoder();
            	 resetDecoder(false, false);

                 if (listener != null) {
                	 listener.onEvent(54, null, param1, param2);
                 }
                 break;
                 
             // Unlike the other error cases, it sets no state here before the reset; resetDecoder
             // sets IDLE.
             case 55:
            	 Logger.log(LOG_FILE, 0, 10, MGR_TAG, "handle EV_PLAYER_HW_DEC_FAIL ");
            	 stopVideoDecoder();
                 stopAudioDecoder();
                 resetDecoder(false, false);

                 if (listener != null) {
                	 listener.onEvent(55, null, param1, param2);
                 }
                 break;

             case 56:
            	 Logger.log(LOG_FILE, 0, 10, MGR_TAG, "handle EV_PLAYER_STREAM_ERR ");
            	 state = PlayerState.STOPPED;
            	 stopVideoDecoder();
                 stopAudioDecoder();
            	 resetDecoder(false, false);
                 if (listener != null) {
                	 listener.onEvent(56, null, param1, param2);
                 }
                 break;
            	  
            default:
                break;
        }
    }

   /**
    * Clamps value into [minValue, maxValue], assuming minValue is not above maxValue: clamp(0, 3,
    * 4) is 3 and clamp(0, 3, -1) is 0.
    */
   public static int clamp(int minValue, int maxValue, int value) {
        return Math.min(Math.max(minValue, value), maxValue);
    }
}
