// Stand-in for the Baidu map SDK (not served by any registry): only the members this app calls.
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {

    Polyline(PolylineOptions options) {
        super(options);
    }
}
