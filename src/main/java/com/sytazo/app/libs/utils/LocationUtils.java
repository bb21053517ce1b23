/*
 * Geographic helpers: great-circle distance between two coordinates and its "m" or "km" label,
 * conversion of the app's Location to a maps LatLng, random jitter of a location within a radius,
 * and square map bounds around a user. Distances assume a spherical Earth of radius 6,371 km.
 * randomNearbyLocation writes into the Location it is given and returns that same object.
 */
package com.sytazo.app.libs.utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.Place;
import com.sytazo.app.models.Location;
import com.sytazo.app.models.User;

import locator.AppLocator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import logging.Logger;

public final class LocationUtils {

  /** where the map opens for a user without a location: the middle of France */
  public static final float FRANCE_LAT = 46.6f;

  public static final float FRANCE_LONG = 1.89f;

  public final static List<Place.Field> placeFields = Arrays.asList(Place.Field.ADDRESS, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ID);

  public final static Double defaultLatitude = 48.8566;
  public final static Double defaultLongitude = 2.3522;

  /**
   * Haversine formula, returning the great-circle distance rounded to whole metres. For example,
   * points one degree of latitude apart on the same meridian come out about 111,195 m apart.
   */
  public static int distanceMeters(final double latFirst, final double lonFirst,
                                   final double latLast, final double lonLast) {
    final double radius = 6371e3; // metres

    final double latDiff = Math.toRadians(latFirst - latLast);
    final double lonDiff = Math.toRadians(lonFirst - lonLast);

    final double sinLatDiff = Math.sin(latDiff / 2);
    final double sinLatDiffSquare = sinLatDiff * sinLatDiff;
    final double cosLatFirst = Math.cos(Math.toRadians(latFirst));
    final double cosLatSecond = Math.cos(Math.toRadians(latLast));
    final double cosLatProduct = cosLatFirst * cosLatSecond;
    final double sinLonDiff = Math.sin(lonDiff / 2);
    final double intermSum = sinLatDiffSquare + sinLonDiff * (sinLonDiff * cosLatProduct);
    // atan2 of the two square roots gives the central angle, which stays accurate for very short
    // and for near-antipodal distances.
    final double b = 2 * Math.atan2(Math.sqrt(intermSum), Math.sqrt(1 - intermSum));

    final double distance = radius * b;

    return (int) Math.round(distance);
  }

  public static String formatDistanceCoords(final double latFirst, final double lonFirst,
                                            final double latLast, final double lonLast) {
    final int distanceM = distanceMeters(latFirst, lonFirst, latLast, lonLast);
    // distanceM / 1000 is integer division, so kilometres are truncated: 1,999 m shows "1 km", and
    // 999 m shows "999 m".
    if (distanceM >= 1000) {
      return Math.round((distanceM / 1000)) + " km";
    }

    return distanceM + " m";
  }

  public static String formatDistanceMeters(final int distanceM) {
    Logger.log("distance + " + distanceM);

    if (distanceM >= 1000) {
      return Math.round((distanceM / 1000)) + " km";
    }

    return distanceM + " m";
  }

  /** The distance in metres as an event card shows it, 0 when unknown (as formatDistanceMeters). */
  public static String calculateDistance(final Integer distanceM) {
    // A null distance is shown as "0 m".
    return formatDistanceMeters(distanceM == null ? 0 : distanceM);
  }

  public static LatLng toLatLng(final Location location) {
    return new LatLng(location.getLatitude(), location.getLongitude());
  }

  /**
   * Draws ten random points within radiusM of the location, keeps the one closest to the centre by
   * Android's distanceTo, writes it into the given location and returns that location.
   */
  public static Location randomNearbyLocation(final Location location, final int radiusM) {
    final LatLng center = toLatLng(location);
    List<LatLng> tempLatLngs = new ArrayList<>();
    List<Float> distances = new ArrayList<>();

    final android.location.Location centerLocation = new android.location.Location("");
    centerLocation.setLatitude(center.latitude);
    centerLocation.setLongitude(center.longitude);

    // Keeping the nearest of ten candidates pulls the result toward the centre rather than
    // spreading it evenly over the disc.
    for (int i = 0;i < 10; i++) {
      final double x0 = center.latitude;
      final double y0 = center.longitude;

      Random random = new Random();

    // Convert radius from meters to degrees
      final double radiusInDegrees = radiusM / 111000f;

      final double u = random.nextDouble();
      final double v = random.nextDouble();
      // sqrt(u) spreads the points evenly over the disc's area instead of crowding the centre, and
      // t is a uniform angle.
      final double w = radiusInDegrees * Math.sqrt(u);
      final double t = 2 * Math.PI * v;
      final double x = w * Math.cos(t);
      final double y = w * Math.sin(t);

      // The longitude offset is widened by the cosine of the latitude, taken in radians.
      final double newY = y / Math.cos(Math.toRadians(x0));

      // x is added to the latitude and the widened y to the longitude.
      final LatLng randomLatLng = new LatLng(x + x0, newY + y0);

      tempLatLngs.add(randomLatLng);
      android.location.Location finalLocation = new android.location.Location("");
      finalLocation.setLatitude(randomLatLng.latitude);
      finalLocation.setLongitude(randomLatLng.longitude);

      distances.add(finalLocation.distanceTo(centerLocation));
    }

    // indexOf finds the first minimum, so a tie goes to the earlier candidate.
    final LatLng nearestLatLng = tempLatLngs.get(distances.indexOf(Collections.min(distances)));

    location.setLatitude(nearestLatLng.latitude);
    location.setLongitude(nearestLatLng.longitude);
    return location;
  }

  /**
   * Square bounds of half-side distanceKm centred on the user's location: the two corners lie
   * sqrt(2) × distanceKm away on the diagonal, at headings 225 (south-west) and 45 (north-east).
   * For 5 km, each corner is about 7,071 m from the centre.
   */
  public static LatLngBounds boundsAround(final User user, final double distanceKm) {
    final LatLng center = new LatLng(
        user.getLocation().getLatitude(), user.getLocation().getLongitude());
    final double distance = distanceKm * 1000 * Math.sqrt(2);
    return new LatLngBounds(
        AppLocator.computeOffset(center, distance, 225d),
        AppLocator.computeOffset(center, distance, 45d));
  }
}
