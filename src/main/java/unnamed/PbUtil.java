/*
 * Turns a JCE struct into bytes and back, giving null on any failure. The failure text is kept in
 * a static field that getErrorMessage returns.
 */
package unnamed;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Encodes and decodes the WNS protocol structs (JCE). A failure gives null and keeps its message
 * for getErrorMessage.
 */
public class PbUtil {
    /**
     * Only the last failure is kept, and all threads share it. A success does not clear it, so it
     * may describe an earlier call.
     */
    private static volatile String errorMessage = "";

    public static byte[] encode(JceStruct struct) {
        try {
            JceOutputStream out = new JceOutputStream();
            struct.writeTo(out);
            return out.toByteArray();
        } catch (Exception e) {
            errorMessage = "encode " + struct.getClass().getSimpleName() + ": " + e;
            LogDispatcher.warnWithThrowable("PbUtil", errorMessage, e);
            return null;
        }
    }

    public static <T extends JceStruct> T decode(Class<T> cls, byte[] data) {
        // Null data gives null without touching errorMessage.
        if (data == null) {
            return null;
        }
        try {
            // cls needs an accessible no-argument constructor. A failure to create the instance
            // lands in the same catch as a read error.
            T struct = cls.newInstance();
            struct.readFrom(new JceInputStream(data));
            return struct;
        } catch (Exception e) {
            errorMessage = "decode " + cls.getSimpleName() + ": " + e;
            LogDispatcher.warnWithThrowable("PbUtil", errorMessage, e);
            return null;
        }
    }

    public static String getErrorMessage() {
        return errorMessage;
    }
}
