/*
 * Holds one HTTP request's URL, its task state and the response data filled in while it runs.
 * TaskState tracks whether the task is running or finished and, once finished, an optional
 * TaskError; a finished state with no error counts as success. Each TaskError subclass pairs a
 * numeric type code with a payload whose type depends on the subclass, and ErrorCodeMapper and
 * getThrowable read the payload back by that code.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class HttpRequest2 {

    private final TaskState state = new TaskState();

    private final Holder holder = new Holder();

    private final ResponseInfo responseInfo = new ResponseInfo();

    private final String url;

    public HttpRequest2(String url) {
        // A null or empty URL fails this precondition.
        com.tencent.component.utils.Preconditions.checkArgument(!TextUtils.isEmpty(url));

        this.url = url;
    }

    public TaskState getState() {
        return state;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public static final class TaskState {
        public int code;
        private static final int TASK_STATE_RUNNING = 1;
        private static final int TASK_STATE_FINISHED = 2;
        private static final int TASK_STATE_CANCELED = 3;
        /**
         * Starts finished with no error, so a new state reports isSucceed() as true until
         * setRunning is called.
         */
        private int state = TASK_STATE_FINISHED;

        private TaskError error;

        public final void setRunning() {
            state = TASK_STATE_RUNNING;
        }

        public boolean isRunning() {
            return state == TASK_STATE_RUNNING;
        }

        /**
         * Passing null records success and a non-null error records failure; either way the state
         * is no longer running.
         */
        public final void setFinished(TaskError error) {
            state = TASK_STATE_FINISHED;
            this.error = error;
        }

        public boolean isFinished() {
            return state == TASK_STATE_FINISHED;
        }

        /**
         * Finished with no error.
         */
        public boolean isSucceed() {
            return isFinished() && error == null;
        }

        public TaskError getError() {
            // Null while running, so callers only see the errors of finished tasks.
            return isFinished() ? error : null;
        }

        public Throwable getThrowable() {
            TaskError error = getError();
            // Only NetworkError carries a Throwable payload; every other error gives null here.
            return (error != null && error.code == NetworkError.CODE) ? ((Throwable) error.payload) : null;
        }

        public final boolean isCanceled() {
            return state == TASK_STATE_CANCELED;
        }
    }

    public static final class Holder {
        Holder() {
        }
    }

    /**
     * Filled by DefaultResponseHandler: headers, length, type and encoding come first, then body
     * as a byte array with bodyLength as its size. contentLength is -1 when unknown.
     */
    public static final class ResponseInfo {
        public Map<String, String> headers;

        public long contentLength;

        public String contentType;

        public String contentEncoding;

        public Object body;

        public long bodyLength;

        public boolean completed;

        ResponseInfo() {
        }
    }

    /**
     * code identifies the subclass (2 to 8 below) and decides how payload is cast: an Integer
     * status for HttpStatusError, a Throwable for NetworkError and a String for the others.
     */
    public static abstract class TaskError {
        public int code;
        public Object payload;

        public TaskError(int code, Object payload) {
            this.code = code;
            this.payload = payload;
        }

        public abstract String getMessage();
    }

    public static class HttpStatusError extends TaskError {
        public static final int CODE = 3;

        public HttpStatusError(int code) {
            // The status is boxed into payload as an Integer.
            super(CODE, code);
        }

        @Override
        public String getMessage() {
            return "Http request failed (" + payload + ")";
        }
    }

    public static class StorageFullError extends TaskError {
        public static final int CODE = 2;

        public StorageFullError() {
            super(CODE, "storage is not enough!");
        }

        @Override
        public String getMessage() {
            return (String) payload;
        }
    }

    public static class NetworkError extends TaskError {
        public static final int CODE = 4;

        public NetworkError(Throwable error) {
            super(CODE, error);
        }

        @Override
        public String getMessage() {
            Throwable ex = (Throwable) payload;
            // With a null throwable, the message holds empty parentheses.
            String info = (ex != null) ? (ex.getClass().getName() + "," + ex.getMessage()) : "";
            return "NetworkException occurs (" + info + ")";
        }
    }

    public static class InvalidContentTypeError extends TaskError {
        public static final int CODE = 5;

        /**
         * payload holds the refused content type, which may be an empty string.
         */
        public InvalidContentTypeError(String contentType) {
            super(CODE, contentType);
        }

        @Override
        public String getMessage() {
            return "ContentType invalid (" + payload + ")";
        }
    }

    public static class NetworkUnavailableError extends TaskError {
        public static final int CODE = 6;

        public NetworkUnavailableError() {
            super(CODE, "Network unavailable!");
        }

        @Override
        public String getMessage() {
            return (String) payload;
        }
    }

    public static class CanceledError extends TaskError {
        public static final int CODE = 8;

        public CanceledError() {
            super(CODE, "canceled");
        }

        @Override
        public String getMessage() {
            return "canceled";
        }
    }
}
