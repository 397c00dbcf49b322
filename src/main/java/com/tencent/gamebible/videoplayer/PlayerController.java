/*
 * Common contract for the video player back ends in this package: playback commands, position and
 * duration queries, and one listener per player event. Each listener receives the controller
 * itself, so a single listener works with either implementation.
 */
package com.tencent.gamebible.videoplayer;

public interface PlayerController {
    public static interface PreparedListener {
        void onPrepared(PlayerController vp);
    }

    public static interface CompletionListener {
        void onCompleted(PlayerController vp);
    }

    public static interface SeekCompleteListener {
        void onSeekComplete(PlayerController vp);
    }

    public static interface InfoListener {
        /**
         * Both implementations return false when no listener is set, and otherwise return what the
         * listener returns.
         */
        boolean onInfo(PlayerController vp, int arg1, Object arg2);
    }

    public static interface ErrorListener {
        boolean onError(PlayerController vp, int arg1, Object arg2);
    }

    boolean isPlaying();
    boolean isPaused();
    /**
     * Only the TVK back end reads locale: true opens the URL directly, false attaches extra video
     * info.
     */
    void openUrl(String url, boolean locale);
    void createPlayer();
    void start();
    void pause();
    void stop();
    void release();
    void seekTo(int pos);
    /**
     * Both implementations return 0 here when no underlying player exists.
     */
    long getDuration();
    long getCurrentPosition();
    void setPreparedListener(PreparedListener listener);
    void setErrorListener(ErrorListener listener);
    void setInfoListener(InfoListener listener);
    void setSeekCompleteListener(SeekCompleteListener listener);
    void setCompletionListener(CompletionListener listener);
}
