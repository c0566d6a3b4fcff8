package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationCallback (play-services-location): what the fused
 * location client stand-in calls with each fix.
 */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
