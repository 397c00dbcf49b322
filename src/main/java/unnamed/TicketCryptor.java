package unnamed;

/**
 * Encrypts the body with the key of a login ticket (type 1 the B2 ticket's GTKEY, type 3 the A2
 * ticket's secret).
 */
public class TicketCryptor extends Cryptor {
    private final byte type;
    private final byte[] key;

    public TicketCryptor(byte type, byte[] key) {
        this.type = type;
        this.key = key;
    }

    @Override
    public byte getType() {
        return type;
    }

    @Override
    public byte[] encrypt(byte[] data) {
        return CryptoUtil.encrypt(data, 0, data.length, key);
    }

    @Override
    public byte[] decrypt(byte[] data) {
        return CryptoUtil.decrypt(data, 0, data.length, key);
    }
}
