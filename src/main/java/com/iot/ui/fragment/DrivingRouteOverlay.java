package com.iot.ui.fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

/**
 * Draws a 驾车 route (DrivingRouteLine) on a BaiduMap as one polyline through the way points
 * of all its steps (drawn as WalkingRouteOverlay draws). The caller adds its own start and end markers.
 */
public class DrivingRouteOverlay {

    private BaiduMap mBaiduMap;
    private DrivingRouteLine mRouteLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine line) {
        this.mRouteLine = line;
    }

    public void addToMap() {
        WalkingRouteOverlay.draw(mBaiduMap, mRouteLine, 0xAA00B050);
    }
}
