package unnamed;

/**
 * Told once whether a log upload through WnsUploader succeeded.
 */
public interface UploadCallback2 {
    void onComplete(boolean succ);
}
