package unnamed;

/**
 * Receives the result of a location request made through TimeoutManager.
 */
public interface LocationListener {
    void onLocationSuccess(LocationInfo location);

    void onStatusChanged(String provider, int status, String message);

    void onLocationFailed(int code, String message);
}
