package unnamed;

/**
 * No cipher (crypt type 0): the body goes as it is.
 */
public class EmptyCryptor extends PlainCryptor {

    @Override
    public byte getType() {
        return 0;
    }
}
