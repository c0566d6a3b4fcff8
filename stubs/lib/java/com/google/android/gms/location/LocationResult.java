package com.google.android.gms.location;

import android.location.Location;
import java.util.List;

/**
 * Stand-in for Google Play services' LocationResult (play-services-location): the fixes that the
 * fused location client stand-in hands on, oldest first.
 */
public final class LocationResult {

    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
