package com.iot.ui.fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a 驾车 route (DrivingRouteLine) on a BaiduMap as one polyline through the way points
 * of all its steps. The caller adds its own start and end markers.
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
        if (mBaiduMap == null || mRouteLine == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        if (mRouteLine.getAllStep() != null) {
            for (RouteStep step : mRouteLine.getAllStep()) {
                if (step.getWayPoints() == null) {
                    continue;
                }
                for (LatLng point : step.getWayPoints()) {
                    // Consecutive steps share their joining point; keep it once.
                    LatLng last = points.isEmpty() ? null : points.get(points.size() - 1);
                    if (last == null || last.latitude != point.latitude || last.longitude != point.longitude) {
                        points.add(point);
                    }
                }
            }
        }
        if (points.size() < 2 && mRouteLine.getStarting() != null && mRouteLine.getTerminal() != null) {
            points.clear();
            points.add(mRouteLine.getStarting().getLocation());
            points.add(mRouteLine.getTerminal().getLocation());
        }
        if (points.size() < 2) {
            return;
        }
        mBaiduMap.addOverlay(new PolylineOptions().points(points).width(10).color(0xAA00B050));
    }
}
