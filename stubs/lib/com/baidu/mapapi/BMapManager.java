// Stand-in for the Baidu map SDK (not served by any registry): only the members this app calls.
// The app never initialises the SDK, so the context is the running Application, looked up on each call.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

    /** The application context (android.app.ActivityThread.currentApplication()). */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
