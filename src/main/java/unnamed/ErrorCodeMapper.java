/*
 * Maps a request's TaskError to a single negative integer code. toErrorCode switches on the
 * error's type code; it turns HTTP statuses into -30000 minus the status through convertHttpStatus
 * and turns network exceptions into fixed codes through exceptionToCode.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLPeerUnverifiedException;

import unnamed.HttpRequest2.CanceledError;
import unnamed.HttpRequest2.HttpStatusError;
import unnamed.HttpRequest2.InvalidContentTypeError;
import unnamed.HttpRequest2.NetworkError;
import unnamed.HttpRequest2.NetworkUnavailableError;
import unnamed.HttpRequest2.StorageFullError;
import unnamed.HttpRequest2.TaskError;

public class ErrorCodeMapper {

    public static int toErrorCode(TaskError requestError) {
        // An error code not listed below returns Integer.MIN_VALUE.
        int ret = Integer.MIN_VALUE;
        switch (requestError.code) {
            case StorageFullError.CODE:
                ret = -30004;
                break;
            case InvalidContentTypeError.CODE:
                ret = -30003;
                break;
            case 7:
                ret = -2;
                break;
            case NetworkUnavailableError.CODE:
                ret = -1;
                break;
            case CanceledError.CODE:
                ret = -30005;
                break;
            case HttpStatusError.CODE:
                // The payload is the boxed status. -10900 passes through unchanged; other statuses
                // are converted, so 404 becomes -30404.
                int code = (Integer) requestError.payload;
                if (code != -10900) {
                    code = convertHttpStatus(code);
                }
                ret = code;
                break;
            case NetworkError.CODE:
                Throwable error = (Throwable) requestError.payload;
                ret = exceptionToCode(error);
                break;
            default:
                break;
        }
        return ret;
    }

    public static int convertHttpStatus(int httpStatus) {
        // Statuses above -30000 are shifted, so 500 gives -30500; values at or below -30000 are
        // treated as already mapped and returned as they are.
        return (httpStatus > -30000) ? (-30000 - httpStatus) : httpStatus;
    }

    public static int exceptionToCode(Throwable e) {
        // -30023 is the result for null, for unlisted exceptions and for errors other than
        // OutOfMemoryError.
        int code = -30023;
        // Order matters: SSLPeerUnverifiedException, UnknownHostException, SocketTimeoutException
        // and FileNotFoundException are all IOExceptions, so each must be tested before the
        // IOException branch.
        if (e instanceof SSLPeerUnverifiedException) {
            code = -30012;
        } else if (e instanceof UnknownHostException) {
            code = -30014;
        } else if (e instanceof IllegalStateException) {
            code = -30017;
        } else if (e instanceof SocketException) {
            code = -30018;
        } else if (e instanceof SocketTimeoutException) {
            code = -30019;
        } else if (e instanceof FileNotFoundException) {
            code = -30020;
        } else if (e instanceof IOException) {
            code = -30022;
        } else if (e instanceof Exception) {
            // other exceptions keep the default code
        } else if (e instanceof OutOfMemoryError) {
            code = -30024;
        }
        return code;
    }
}
