package com.iot.ui.fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a 步行 route (WalkingRouteLine) on a BaiduMap as one polyline through the way points
 * of all its steps. The caller adds its own start and end markers.
 */
public class WalkingRouteOverlay {

    private BaiduMap mBaiduMap;
    private WalkingRouteLine mRouteLine;

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    public void setData(WalkingRouteLine line) {
        this.mRouteLine = line;
    }

    public void addToMap() {
        draw(mBaiduMap, mRouteLine, 0xAA0080FF);
    }

    /** Draws a route as one polyline through the way points of all its steps (also used by DrivingRouteOverlay). */
    static void draw(BaiduMap baiduMap, RouteLine<? extends RouteStep> routeLine, int color) {
        if (baiduMap == null || routeLine == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        if (routeLine.getAllStep() != null) {
            for (RouteStep step : routeLine.getAllStep()) {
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
        if (points.size() < 2 && routeLine.getStarting() != null && routeLine.getTerminal() != null) {
            points.clear();
            points.add(routeLine.getStarting().getLocation());
            points.add(routeLine.getTerminal().getLocation());
        }
        if (points.size() < 2) {
            return;
        }
        baiduMap.addOverlay(new PolylineOptions().points(points).width(10).color(color));
    }
}
