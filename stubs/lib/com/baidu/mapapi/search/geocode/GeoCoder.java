// Stand-in for the Baidu search SDK (not served by any registry): only the members this app calls.
// Answers from RegionTable (no Baidu servers), asynchronously on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(option.location));
                }
            }
        });
        return true;
    }

    public boolean geocode(final GeoCodeOption option) {
        if (option == null || option.address == null) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                // Only addresses naming a RegionTable district or city resolve; others get
                // RESULT_NOT_FOUND, though the real geocoder could find them.
                RegionTable.Region r = RegionTable.find(option.city, option.address);
                GeoCodeResult result = new GeoCodeResult(r == null ? null : r.center, option.address);
                if (r == null) {
                    result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                }
                listener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    /** Releases the coder: no answer is delivered after this. */
    public void destroy() {
        listener = null;
    }
}
