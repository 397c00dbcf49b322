package unnamed;

/**
 * <p>
 * 上传进度回调
 */
public interface ProgressListener {

    /**
     * 进度回调
     *
     * @param current 当前以上传字节数
     * @param total   上传任务总字节数
     */
    void onProgress(long current, long total);

}
