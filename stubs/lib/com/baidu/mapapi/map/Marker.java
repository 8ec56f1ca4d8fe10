// Stand-in for the Baidu map SDK (not served by any registry): only the members this app calls.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    Marker(MarkerOptions options) {
        super(options);
    }

    private MarkerOptions opts() {
        return (MarkerOptions) options;
    }

    public LatLng getPosition() {
        return opts().position;
    }

    public String getTitle() {
        return opts().title;
    }

    public BitmapDescriptor getIcon() {
        return opts().icon;
    }

    public Bundle getExtraInfo() {
        return opts().extraInfo;
    }
}
