package com.mapbox.android.accounts.v1;

import java.util.UUID;

/**
 * Stand-in for mapbox-android-accounts' MapboxAccounts (not served here), with only the members
 * that the served legacy Maps SDK 9.2.1 calls (AccountsManager, from Mapbox.getInstance with a
 * token): an id for this install's user, and the token that the SDK sends with its map requests
 * for that user.
 */
public final class MapboxAccounts {

    private MapboxAccounts() {
    }

    public static String obtainEndUserId() {
        return UUID.randomUUID().toString();
    }

    public static String obtainMapsSkuUserToken(String userId) {
        return "maps-" + Long.toString(System.currentTimeMillis(), 36) + "-" + userId;
    }
}
