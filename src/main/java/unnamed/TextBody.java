/*
 * Request body holding text together with its content type and charset.
 */
package unnamed;

import java.nio.charset.Charset;

public class TextBody extends RequestBody {

    private String contentType;
    private String text;
    private Charset charset;

    /**
     * Null text or a null content type is rejected with IllegalArgumentException; a null charset
     * becomes US-ASCII.
     */
    public TextBody(String text, String contentType, Charset charset) {
        if (contentType == null) {
            throw new IllegalArgumentException("MIME type may not be null");
        }

        if (text == null) {
            throw new IllegalArgumentException("Text may not be null");
        }

        if (charset == null) {
            charset = Charset.forName("US-ASCII");
        }

        this.contentType = contentType;
        this.text = text;
        this.charset = charset;
    }

    /**
     * Sets the content type to text/plain; the charset may still be null.
     */
    public TextBody(final String text, final Charset charset) {
        this(text, "text/plain", charset);
    }

    public String getContentType() {
        return contentType;
    }

    public String getText() {
        return text;
    }

}
