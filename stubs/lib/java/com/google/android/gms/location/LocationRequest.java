package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationRequest (play-services-location): the settings of a
 * request to the fused location client stand-in, which asks the platform's GPS provider for a fix
 * each interval.
 */
public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /**
     * This stub defaults to high accuracy, while the library's create() starts at balanced power
     * accuracy; the hour and ten-minute intervals match it.
     */
    private int priority = PRIORITY_HIGH_ACCURACY;
    private long interval = 3_600_000L;
    private long fastestInterval = 600_000L;
    private long maxWaitTime;
    private float smallestDisplacement;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public int getPriority() {
        return priority;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public LocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public LocationRequest setFastestInterval(long fastestInterval) {
        this.fastestInterval = fastestInterval;
        return this;
    }

    public long getMaxWaitTime() {
        return maxWaitTime;
    }

    public LocationRequest setMaxWaitTime(long maxWaitTime) {
        this.maxWaitTime = maxWaitTime;
        return this;
    }

    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }

    public LocationRequest setSmallestDisplacement(float smallestDisplacement) {
        this.smallestDisplacement = smallestDisplacement;
        return this;
    }
}
