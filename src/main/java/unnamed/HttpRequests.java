/*
 * Builds OkHttp requests for this client. The fallback User-Agent is computed once at class load
 * from the VM version and device build fields. Each request sets Connection, Host and
 * x-online-host from the URL's authority. Bodies are converted from this package's body types into
 * OkHttp bodies, with multipart forms built part by part and file bodies wrapped to report upload
 * progress. The result is always an okhttp3.Request wrapped in HttpResult.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.util.ArrayList;

/**
 * HTTP 请求
 */
public class HttpRequests {

    private static final String USER_AGENT = buildUserAgent();

    /**
     * Produces e.g. "Dalvik/<vm version> (Linux; U; Android <release>; <model> Build/<id>)". The
     * release falls back to "1.0" when empty, and the model is added only on release builds.
     */
    private static String buildUserAgent() {
        final String VERSION = Build.VERSION.RELEASE;
        final String MODEL = Build.MODEL;
        final String ID = Build.ID;

        StringBuilder result = new StringBuilder(64);
        result.append("Dalvik/");
        result.append(System.getProperty("java.vm.version"));

        result.append(" (Linux; U; Android ");

        result.append((VERSION.length() > 0) ? VERSION : "1.0");
        // add the model for the release build
        if ("REL".equals(Build.VERSION.CODENAME)) {
            if (MODEL.length() > 0) {
                result.append("; ");
                result.append(MODEL);
            }
        }
        if (ID.length() > 0) {
            result.append(" Build/");
            result.append(ID);
        }
        result.append(")");

        String userAgent = result.toString();
        userAgent = escapeUnicode(userAgent);
        return userAgent;
    }

    // escapes every character outside printable ASCII as \\uXXXX
    private static String escapeUnicode(final String input) {
        final StringBuilder b = new StringBuilder();
        final int len = input.length();
        for (int i = 0; i < len; i++) {
            final char c = input.charAt(i);
            if (c > 0x1f && c < 0x7f) {
                b.append(c);
            } else {
                b.append(String.format("\\u%04x", (int) c));
            }
        }
        return b.toString();
    }

    /**
     * Normalizes the URL and sets Host and x-online-host to its authority. An empty userAgent
     * falls back to the built default.
     */
    public static HttpResult newRequest(Context ctx, String userAgent, String url,
                                        HttpUtil.ProxyOptions callback) throws MalformedURLException {
        url = HttpUtil.normalizeUrl(url);
        String host = HttpUtil.getAuthority2(url);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(url).header("Connection", "close")
                .header("x-online-host", host)
                .header("Host", host);
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = USER_AGENT;
        }
        builder.addHeader("User-Agent", userAgent);
        return new HttpResult<>(builder.build());
    }

    /**
     * Same headers as newRequest, then POSTs the converted body. Because OkHttp's post needs a
     * non-null body, requestBody must convert to one.
     */
    public static HttpResult newRequestWithBody(Context ctx, String userAgent, String url,
                                                RequestBody requestBody,
                                                HttpUtil.ProxyOptions callback) throws MalformedURLException {
        url = HttpUtil.normalizeUrl(url);
        String host = HttpUtil.getAuthority2(url);

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(url).header("Connection", "close")
                .header("x-online-host", host)
                .header("Host", host);
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = USER_AGENT;
        }
        builder.addHeader("User-Agent", userAgent);
        okhttp3.RequestBody body = createRequestBody(requestBody);
        builder.post(body);
        return new HttpResult<>(builder.build());
    }

    /**
     * Handles byte array, text and file bodies; any other type returns null. A file body is
     * wrapped in ProgressRequestBody so that its listener receives progress as bytes are written.
     */
    private static okhttp3.RequestBody createBody(RequestBody body) {
        okhttp3.RequestBody bodyEntity = null;
        if (body instanceof ByteArrayBody) {
            ByteArrayBody binaryBody = (ByteArrayBody) body;
            bodyEntity = okhttp3.RequestBody.create(okhttp3.MediaType.parse(binaryBody.getContentType()),
                    binaryBody.getData());
        } else if (body instanceof TextBody) {
            TextBody textBody = (TextBody) body;
            bodyEntity = okhttp3.RequestBody.create(okhttp3.MediaType.parse(textBody.getContentType()),
                    textBody.getText());
        } else if (body instanceof FileBody) {
            FileBody fileBody = (FileBody) body;
            bodyEntity = okhttp3.RequestBody.create(okhttp3.MediaType.parse(fileBody.getMimeType()),
                    fileBody.getFile());

            bodyEntity = new ProgressRequestBody(bodyEntity, fileBody.getProgressListener());
        }
        return bodyEntity;
    }

    /**
     * A multipart body becomes a form whose parts are converted one by one, skipping parts that
     * convert to null. Null or empty parts give null. Any other body is converted directly.
     */
    public static okhttp3.RequestBody createRequestBody(RequestBody body) {
        okhttp3.RequestBody entity = null;
        if (body instanceof MultiPartBody) {
            ArrayList<MultiPartBody.Part> parts = ((MultiPartBody) body).getParts();
            if (parts != null && parts.size() > 0) {
                okhttp3.MultipartBody.Builder multiPartEntityBuilder = new okhttp3.MultipartBody.Builder();
                multiPartEntityBuilder.setType(okhttp3.MultipartBody.FORM);
                for (MultiPartBody.Part p : parts) {
                    okhttp3.RequestBody part = createBody(p.body);
                    if (part != null) {
                        multiPartEntityBuilder.addFormDataPart(p.name, p.fileName, part);
                    }
                }
                entity = multiPartEntityBuilder.build();
            }
        } else {
            entity = createBody(body);
        }
        return entity;
    }

}
