package unnamed;

/**
 * Leaves the body as it is (crypt type 2), for the commands sent before a ticket exists.
 */
public class PlainCryptor extends Cryptor {

    @Override
    public byte getType() {
        return 2;
    }

    @Override
    public byte[] encrypt(byte[] data) {
        return data;
    }

    @Override
    public byte[] decrypt(byte[] data) {
        return data;
    }
}
