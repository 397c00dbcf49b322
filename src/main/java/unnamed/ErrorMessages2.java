package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.DebugUtils;

/**
 * 用于获得后台返回的错误码对应的前端错误消息
 *
 */
public class ErrorMessages2 {
    private static final String TAG = ErrorMessages2.class.getSimpleName();

    private ErrorMessages2() {
    }

    /**
     * 根据错误码获得相应的错误消息
     *
     * @param errorCode
     * @return 错误码对应的错误消息
     */
    public static String getErrorMessage(int errorCode) {
        // Without a context or resources this returns an empty string. formatErrorMessage later
        // turns that into the default message with codes.
        final Context context = ComponentContext.getContext();
        if (context == null) {
            return "";
        }
        final Resources resources = context.getResources();
        if (resources == null) {
            return "";
        }

        // 1001 gives "error_1001" and -5 gives "error_minor_5". Math.abs(Integer.MIN_VALUE) stays
        // negative, so that code finds no resource.
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append("error_");

        if (errorCode < 0)
            nameBuilder.append("minor_");
        nameBuilder.append(Math.abs(errorCode));

        String name = nameBuilder.toString();
        String errorMsg = "";
        try {
            int id = resources.getIdentifier(name, "string", context.getPackageName());
            // An id of 0 means no string resource has that name, so errorMsg stays empty and
            // formatErrorMessage uses the default message with codes.
            if (id != 0) {
                errorMsg = resources.getString(id);
            } else {
                errorMsg = "";
            }
        } catch (Resources.NotFoundException e) {
            // On NotFoundException errorMsg stays empty, which formatErrorMessage treats as the
            // default case.
            LegacyLog.errorWithThrowable(TAG, e.getMessage(), e);
        }
        return errorMsg;
    }

    /**
     * 根据连接层错误码和错误码获得相应的错误消息
     *
     * @param subErrorCode 连接层错误码
     * @param errorCode 后台返回错误码
     */
    public static String getErrorMessageWithCode(int subErrorCode, int errorCode) {
        String errorMsg = ErrorMessages2.getErrorMessage(errorCode);
        return formatErrorMessage(errorMsg, subErrorCode, errorCode);
    }

    /**
     * 错误消息格式化，可调试版本或使用默认消息时附带错误码
     *
     * @param errorMessage 基础错误消息
     * @param subErrorCode 连接层错误码
     * @param errorCode 后台返回错误码
     */
    public static String formatErrorMessage(String errorMessage, int subErrorCode, int errorCode) {
        boolean isDefaultErrMsg = false;
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = "网络繁忙，请稍后重试";
            isDefaultErrMsg = true;
        }
        Context context = ComponentContext.getContext();
        // Debuggable builds, or the default message, get both codes appended, e.g. "...(3:-5)".
        // Release builds with a mapped message show the text alone.
        if (DebugUtils.isDebuggable(context) || isDefaultErrMsg) {
            return String.format("%s(%d:%d)", errorMessage, subErrorCode, errorCode);
        } else {
            return errorMessage;
        }

    }

    /**
     * Whether a request that failed with this WNS code may be sent once more: the link timed out
     * (515) or broke (532), or the service or session was not ready (519, 520).
     */
    public static boolean isRetryable(int errorCode) {
        return errorCode == 515 || errorCode == 519 || errorCode == 520 || errorCode == 532;
    }
}
