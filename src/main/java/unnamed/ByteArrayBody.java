/*
 * Request body that exposes a content type and a byte array through getters.
 */
package unnamed;

public class ByteArrayBody extends RequestBody {
    private String contentType;
    private byte data[];

    public String getContentType() {
        return contentType;
    }

    public byte[] getData() {
        return data;
    }
}
