/*
 * Capture callback that turns each screenshot result into a CaptureInfo record, sends it to the
 * reporter, and then passes the result on to the player listener. On success it records the given
 * width, height and times with error code 0. On failure it records the error code, with zeros for
 * size and times. Both paths set the format to jpeg and leave cost time and file size at 0.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.graphics.Bitmap;

import com.tencent.qqlive.mediaplayer.capture.ImageCapture;
import com.tencent.qqlive.mediaplayer.utils.Logger;

class MediaPlayerManager$18
  implements ImageCapture.CaptureCallback
{
  final MediaPlayerManager manager;
  
  MediaPlayerManager$18(MediaPlayerManager manager)
  {
    this.manager = manager;
  }
  
  @Override
  public void onCaptureSucceed(int captureId, long timestamp, int width, int height, Bitmap bitmap, int times)
  {
    int playerFlag = 0;
    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onCaptureSucceed , width: " + width + " height: " + height + ", times: " + times);
    CaptureInfo captureInfo = new CaptureInfo();
    captureInfo.setTimes(times);
    captureInfo.setErrCode(0);
    captureInfo.setCostTime(0);
    captureInfo.setFormat("jpeg");
    captureInfo.setHeight(height);
    captureInfo.setWidth(width);
    captureInfo.setFileSize(0);
    // Player type 2 is reported as 0 and any other type as 1. With no player, the field keeps the
    // CaptureInfo default.
    if (manager.player != null) {
      captureInfo.setPlayerType(manager.player.getPlayerType() != 2 ? 1 : playerFlag);
    }
    // The report is sent before the listener call, so it goes out even if the listener then
    // throws.
    manager.reporter.reportCapture(manager.context, captureInfo);
    if (manager.playerListener != null) {
      manager.playerListener.onCaptureSucceed(manager, captureId, width, height, bitmap);
    }
  }
  
  @Override
  public void onCaptureFailed(int captureId, int errCode)
  {
    int playerFlag = 0;
    Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "onCaptureFailed , errCode: " + errCode);
    CaptureInfo captureInfo = new CaptureInfo();
    captureInfo.setTimes(0);
    captureInfo.setErrCode(errCode);
    captureInfo.setCostTime(0);
    captureInfo.setFormat("jpeg");
    captureInfo.setHeight(0);
    captureInfo.setWidth(0);
    captureInfo.setFileSize(0);
    if (manager.player != null) {
      captureInfo.setPlayerType(manager.player.getPlayerType() != 2 ? 1 : playerFlag);
    }
    manager.reporter.reportCapture(manager.context, captureInfo);
    if (manager.playerListener != null) {
      manager.playerListener.onCaptureFailed(manager, captureId, errCode);
    }
  }
}
