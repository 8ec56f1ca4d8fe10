// Stand-in for the Baidu search SDK (not served by any registry): only the members this app calls.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {

    public static class WalkingStep extends RouteStep {
        private RouteNode entrance;
        private RouteNode exit;
        private String instructions;

        WalkingStep(LatLng start, LatLng end) {
            entrance = new RouteNode(start);
            exit = new RouteNode(end);
            wayPoints = new ArrayList<>(Arrays.asList(start, end));
            distance = (int) Math.round(DistanceUtil.getDistance(start, end));
            duration = (int) Math.round(distance / 1.2);
            // The SDK returns the server's own step text; here the instruction is a fixed template
            // around the rounded straight-line distance.
            instructions = "步行" + distance + "米到达终点";
        }

        public RouteNode getEntrance() {
            return entrance;
        }

        public RouteNode getExit() {
            return exit;
        }

        public String getInstructions() {
            return instructions;
        }
    }

    /** One straight step from start to end, at walking pace (1.2 m/s). */
    WalkingRouteLine(LatLng start, LatLng end) {
        WalkingStep step = new WalkingStep(start, end);
        starting = step.getEntrance();
        terminal = step.getExit();
        steps = new ArrayList<>(Arrays.asList(step));
        distance = step.getDistance();
        duration = step.getDuration();
    }
}
