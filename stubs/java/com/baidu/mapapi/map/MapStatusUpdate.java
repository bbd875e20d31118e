/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), not the real library. No registry serves the
 * Baidu LBS SDK, so this class was written from this app's calls only (the value that
 * MapStatusUpdateFactory.newMapStatus returns and BaiduMap.setMapStatus / animateMapStatus take).
 */
package com.baidu.mapapi.map;

/**
 * A change of the map status, made by {@link MapStatusUpdateFactory}.
 */
public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
