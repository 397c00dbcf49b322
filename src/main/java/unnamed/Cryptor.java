package unnamed;

/**
 * Cipher of a WNS frame body. The type is the frame's crypt byte: 1 B2 ticket, 2 plain, 3 A2
 * ticket, 0 none.
 */
public abstract class Cryptor {

    public abstract byte getType();

    public abstract byte[] encrypt(byte[] data);

    public abstract byte[] decrypt(byte[] data);
}
