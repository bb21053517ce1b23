/*
 * Encodes coordinates as a geohash by halving the longitude and latitude ranges again and again,
 * emitting one character for every five bits.
 */
package geohash;

import com.sytazo.app.models.Location;

/**
 * Geohash encoding of a location's coordinates (base-32 string of interleaved longitude and
 * latitude bits), stored beside the coordinates so that nearby places can be queried by prefix.
 */
public final class GeoHashUtils {

    /**
     * Indexed by a five-bit value from 0 to 31, so each character stands for five halving steps.
     */
    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";

    /**
     * Ten characters locate a point to within about a metre.
     */
    public static final int DEFAULT_PRECISION = 10;

    private GeoHashUtils() {
    }

    /**
     * The geohash of the location's latitude and longitude; a location without coordinates is
     * hashed as 0, 0.
     */
    public static String fromLocation(final Location location) {
        final double latitude = location.getLatitude() == null ? 0.0 : location.getLatitude();
        final double longitude = location.getLongitude() == null ? 0.0 : location.getLongitude();
        return encode(latitude, longitude, DEFAULT_PRECISION);
    }

    /**
     * precision is the length of the output. 10 gives 50 bits, 25 each for longitude and latitude.
     * 0 gives an empty string, and a negative value throws when the StringBuilder sets its
     * capacity.
     */
    public static String encode(final double latitude, final double longitude, final int precision) {
        double minLat = -90.0, maxLat = 90.0;
        double minLng = -180.0, maxLng = 180.0;
        final StringBuilder hash = new StringBuilder(precision);
        // The bits alternate and start with longitude, as geohash defines them.
        boolean evenBit = true;
        int bit = 0;
        int value = 0;
        while (hash.length() < precision) {
            if (evenBit) {
                final double mid = (minLng + maxLng) / 2;
                // A value exactly on the midpoint goes to the upper half, so the equator and the
                // prime meridian take 1 bits.
                if (longitude >= mid) {
                    value = (value << 1) | 1;
                    minLng = mid;
                } else {
                    value = value << 1;
                    maxLng = mid;
                }
            } else {
                final double mid = (minLat + maxLat) / 2;
                if (latitude >= mid) {
                    value = (value << 1) | 1;
                    minLat = mid;
                } else {
                    value = value << 1;
                    maxLat = mid;
                }
            }
            evenBit = !evenBit;
            // Example for 0, 0: the first five bits are 1, 1, 0, 0, 0, which gives value 24, the
            // character s.
            if (++bit == 5) {
                hash.append(BASE32.charAt(value));
                bit = 0;
                value = 0;
            }
        }
        return hash.toString();
    }
}
