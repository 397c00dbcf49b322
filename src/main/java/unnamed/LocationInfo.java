package unnamed;

/**
 * A location fix resolved to place names: first and second are the larger and smaller
 * administrative area (province, city), city the city name.
 */
public class LocationInfo {
    public double latitude;
    public double longitude;
    public String first;
    public String second;
    public String city;

    @Override
    public String toString() {
        return "LocationInfo[" + latitude + "," + longitude + " " + first + "." + second + " city=" + city + "]";
    }
}
