package unnamed;

/**
 * Base of the bodies an HTTP task can carry (bytes, text, file, multipart); HttpRequests turns
 * each into an OkHttp body.
 */
public abstract class RequestBody {
}
