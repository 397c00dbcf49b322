// Part of the wxop statistics SDK stand-in: the stat user of this device (id, MAC address, type).
package unnamed;

public class UserInfo {
    private final String userId;
    private final String mac;
    private final int userType;

    public UserInfo(String userId, String mac, int userType) {
        this.userId = userId;
        this.mac = mac;
        this.userType = userType;
    }

    public String getUserId() {
        return userId;
    }

    public String getMac() {
        return mac;
    }

    public int getUserType() {
        return userType;
    }
}
