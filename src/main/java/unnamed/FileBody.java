/*
 * Request body describing a file to upload, with its MIME type, an optional file name and an
 * optional ProgressListener.
 */
package unnamed;

import java.io.File;

public class FileBody extends RequestBody {
    private final File file;
    private final String fileName;
    private String mimeType;
    private ProgressListener progressListener;

    /**
     * File and MIME type are required and rejected with IllegalArgumentException when null;
     * filename may be null.
     */
    public FileBody(File file, String mimeType, String filename) {
        super();
        if (mimeType == null) {
            throw new IllegalArgumentException("MIME type may not be null");
        }

        if (file == null) {
            throw new IllegalArgumentException("File may not be null");
        }

        this.file = file;
        this.fileName = filename;
        this.mimeType = mimeType;
    }

    public FileBody(final File file, final String mimeType) {
        this(file, mimeType, null);
    }

    /**
     * Uses application/octet-stream as the MIME type and no file name.
     */
    public FileBody(final File file) {
        this(file, "application/octet-stream");
    }

    /**
     * The listener may be null; it is stored here and read back through getProgressListener.
     */
    public void setProgressListener(final ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    public File getFile() {
        return this.file;
    }

    public String getMimeType() {
        return mimeType;
    }
}
