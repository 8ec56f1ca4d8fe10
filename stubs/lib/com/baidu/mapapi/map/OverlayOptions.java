// Stand-in for the Baidu map SDK (not served by any registry): only the members this app calls.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    /** Builds the overlay BaiduMap.addOverlay returns. */
    abstract Overlay createOverlay();
}
