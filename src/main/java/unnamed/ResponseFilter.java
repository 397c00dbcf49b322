/*
 * Lets DefaultResponseHandler skip a body; returning false fails the request with
 * InvalidContentTypeError.
 */
package unnamed;

public interface ResponseFilter {

    boolean shouldReadBody(HttpRequest2 request, HttpResponse2 response);
}
