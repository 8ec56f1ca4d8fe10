// Stand-in for the Baidu map SDK (not served by any registry): only the members this app calls.
// The texture-backed map view; here it is a MapView like any other.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public final class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
