/*
 * Receives the raw body of a wns push for the command id it was registered under.
 */
package unnamed;

public interface WnsPushListener {

    void onPushData(int cmdID, byte[] pushData);
}
