package unnamed;

import java.net.URLDecoder;

/**
 * Nicknames in a mention are URL-encoded, so that '}' and ',' in a name do not end the mention.
 */
final class NickNameCodec {
    private NickNameCodec() {
    }

    static String decode(String encoded) {
        try {
            return URLDecoder.decode(encoded, "UTF-8");
        } catch (Exception e) {
            return encoded;
        }
    }
}
