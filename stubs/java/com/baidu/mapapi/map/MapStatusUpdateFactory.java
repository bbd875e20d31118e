/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library. No registry serves the
 * Baidu LBS SDK, so this class was written from this app's calls only
 * (SignInLocationActivity.kt: MapStatusUpdateFactory.newMapStatus(builder.build())).
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    /** An update that moves the map to {@code status} (its unset parts stay as they are). */
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        if (status == null) {
            throw new IllegalArgumentException("status is null");
        }
        return new MapStatusUpdate(status);
    }
}
