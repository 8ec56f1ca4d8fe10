// Stand-in for the Baidu search SDK (not served by any registry): only the members this app calls.
// Plans locally (no Baidu servers): a walking route is one straight step from the start node to the
// end node, answered asynchronously on the main thread.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean walkingSearch(final WalkingRoutePlanOption option) {
        if (option == null || option.from == null || option.to == null) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                WalkingRouteResult result;
                if (option.from.location == null || option.to.location == null) {
                    result = new WalkingRouteResult(null);
                    result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                } else {
                    result = new WalkingRouteResult(new ArrayList<>(Collections.singletonList(
                            new WalkingRouteLine(option.from.location, option.to.location))));
                }
                listener.onGetWalkingRouteResult(result);
            }
        });
        return true;
    }

    /** Releases the search: no answer is delivered after this. */
    public void destroy() {
        listener = null;
    }
}
