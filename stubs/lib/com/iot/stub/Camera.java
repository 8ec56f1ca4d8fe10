// Stand-in for the phone's camera/scanner (there is no camera here): the phone shell or a test hands
// it a code with Camera.feed(code), and the scan screen that is open (CommonScanActivity) receives it
// as if the code had been scanned.
package com.iot.stub;

public final class Camera {

    /** What the open scan screen hears. */
    public interface OnCodeListener {
        void onCode(String code);
    }

    private static OnCodeListener listener;

    private Camera() {
    }

    /** A scan screen starts listening (camera opened). */
    public static synchronized void open(OnCodeListener l) {
        listener = l;
    }

    /** The scan screen stops listening (camera closed). */
    public static synchronized void close(OnCodeListener l) {
        if (listener == l) {
            listener = null;
        }
    }

    /** Whether a scan screen is listening now. */
    public static synchronized boolean isOpen() {
        return listener != null;
    }

    /**
     * Hands a code to the camera. Returns false when no scan screen is open (the code is dropped).
     */
    public static boolean feed(String code) {
        OnCodeListener l;
        synchronized (Camera.class) {
            l = listener;
        }
        if (l == null) {
            return false;
        }
        l.onCode(code);
        return true;
    }
}
