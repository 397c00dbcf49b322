/*
 * Request body made of ordered parts, each holding a field name, optional headers and a child
 * body.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class MultiPartBody extends RequestBody {

    private ArrayList<Part> parts = new ArrayList<Part>();

    public void addPart(String name, RequestBody body) {
        addPartWithHeaders(null, name, body);
    }

    public void addPartWithHeaders(HashMap<String, String> headers, String fieldName, RequestBody child) {
        // Nesting is refused with IllegalArgumentException, so each part holds a single-level
        // body.
        if (child instanceof MultiPartBody) {
            throw new IllegalArgumentException("Not support MultiPartRequestBody.");
        }
        Part part = new Part();
        part.headers = headers;
        part.name = fieldName;
        if (child instanceof FileBody) {
            // File parts take their name from the File itself, such as "a.jpg" for /sdcard/a.jpg.
            part.fileName = ((FileBody) child).getFile().getName();
        }
        part.body = child;
        parts.add(part);
    }

    /**
     * Returns the live list, so changes to it alter this body.
     */
    public ArrayList<Part> getParts() {
        return parts;
    }

    public static class Part {
        public String fileName;
        public String name;
        public HashMap<String, String> headers;
        public RequestBody body;
    }
}
