package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.thread.ThreadPool;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Location requests with a time limit: a registered listener gets the device's last known fix,
 * resolved to place names, or a failure when there is none (or no permission) within the limit.
 */
public class TimeoutManager {

    public static final int ERROR_NO_LOCATION = -1;
    public static final int ERROR_TIMEOUT = -2;

    private static final TimeoutManager instance = new TimeoutManager();

    final HashSet<LocationListener> pending = new HashSet<LocationListener>();

    public static TimeoutManager getInstance() {
        return instance;
    }

    public void register(final LocationListener listener, int timeoutMillis) {
        synchronized (pending) {
            pending.add(listener);
        }
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                LocationInfo info = locate(ComponentContext.getContext());
                if (info != null) {
                    deliver(listener, info, 0, null);
                } else {
                    deliver(listener, null, ERROR_NO_LOCATION, "no location");
                }
            }
        });
        ThreadPool.postDelayed(new Runnable() {
            @Override
            public void run() {
                deliver(listener, null, ERROR_TIMEOUT, "timeout");
            }
        }, timeoutMillis);
    }

    public void unregister(LocationListener listener) {
        synchronized (pending) {
            pending.remove(listener);
        }
    }

    /** Hands one result to a listener that is still waiting, on the main thread. */
    void deliver(final LocationListener listener, final LocationInfo info, final int code, final String msg) {
        synchronized (pending) {
            if (!pending.remove(listener)) {
                return;
            }
        }
        ThreadPool.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (info != null) {
                    listener.onLocationSuccess(info);
                } else {
                    listener.onLocationFailed(code, msg);
                }
            }
        });
    }

    static LocationInfo locate(Context context) {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best == null) {
                return null;
            }
            LocationInfo info = new LocationInfo();
            info.latitude = best.getLatitude();
            info.longitude = best.getLongitude();
            if (Geocoder.isPresent()) {
                try {
                    List<Address> addresses = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(info.latitude, info.longitude, 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        Address address = addresses.get(0);
                        info.first = address.getAdminArea();
                        info.second = address.getLocality();
                        info.city = address.getLocality();
                    }
                } catch (IOException e) {
                    // geocoder service unavailable: keep the fix without place names
                }
            }
            return info;
        } catch (Exception e) {
            // no permission or no location service
            return null;
        }
    }
}
