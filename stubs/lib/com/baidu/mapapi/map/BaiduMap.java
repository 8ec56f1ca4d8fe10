// Stand-in for the Baidu map SDK (not served by any registry): only the members this app calls.
// No tiles: it keeps overlays, status and listeners, draws a plain placeholder, and turns taps/drags
// on its map view into the listeners' callbacks. Public hooks for the phone shell and tests (not in
// the SDK): performMapClick(LatLng), performMarkerClick(Marker), getOverlays(); getMapStatus() reads
// the centre/zoom.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        /** A user gesture is about to move the map. */
        int REASON_GESTURE = 1;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMyLocationClickListener {
        boolean onMyLocationClick();
    }

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 21f;

    private final ViewGroup owner;
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMyLocationClickListener myLocationClickListener;
    private View infoWindowView;

    BaiduMap(ViewGroup owner) {
        this.owner = owner;
    }

    // ---- overlays ----

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        owner.invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
        owner.invalidate();
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay o : overlays) {
            o.map = null;
        }
        overlays.clear();
        hideInfoWindow();
        owner.invalidate();
    }

    /** Hook: the overlays now on the map, oldest first. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        hideInfoWindow();
        View view = infoWindow.view;
        if (view != null && view.getParent() == null) {
            owner.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            infoWindowView = view;
        }
    }

    public void hideInfoWindow() {
        if (infoWindowView != null && infoWindowView.getParent() == owner) {
            owner.removeView(infoWindowView);
        }
        infoWindowView = null;
    }

    // ---- status ----

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        LatLng target = status.target;
        float zoom = status.zoom;
        if (update.bounds != null) {
            target = update.bounds.getCenter();
            zoom = fitZoom(update.bounds);
        }
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        status = new MapStatus(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
        owner.invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Empty in this stub, so nothing changes on the map. In the Baidu SDK this call turns the
     * my-location layer on or off.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    /**
     * Ignored in this stub. The Baidu SDK call shows or hides the traffic layer.
     */
    public void setTrafficEnabled(boolean enabled) {
    }

    /**
     * Ignored in this stub. The Baidu SDK call shows or hides 3D buildings.
     */
    public void setBuildingsEnabled(boolean enabled) {
    }

    // ---- listeners (a later set replaces the earlier one) ----

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
        myLocationClickListener = listener;
    }

    /** Hook: a tap on the map at point (not on a marker). */
    public void performMapClick(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    /** Hook: a tap on marker; returns the listener's answer (false when there is none). */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    // ---- projection (plain Mercator, 256 px tiles) ----

    private double pxPerDegree() {
        return 256 * Math.pow(2, status.zoom) / 360.0;
    }

    private static double mercY(double lat) {
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)));
    }

    private float[] toScreen(LatLng p, int w, int h) {
        double s = pxPerDegree();
        return new float[]{(float) (w / 2.0 + (p.longitude - status.target.longitude) * s),
                (float) (h / 2.0 - (mercY(p.latitude) - mercY(status.target.latitude)) * s)};
    }

    private LatLng fromScreen(float x, float y, int w, int h) {
        double s = pxPerDegree();
        double lng = status.target.longitude + (x - w / 2.0) / s;
        double my = mercY(status.target.latitude) - (y - h / 2.0) / s;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.toRadians(my)))), lng);
    }

    private float fitZoom(LatLngBounds b) {
        int w = owner.getWidth() > 0 ? owner.getWidth() : 1080;
        int h = owner.getHeight() > 0 ? owner.getHeight() : 1080;
        double spanX = Math.max(1e-6, b.northeast.longitude - b.southwest.longitude);
        double spanY = Math.max(1e-6, mercY(b.northeast.latitude) - mercY(b.southwest.latitude));
        double z = Math.log(Math.min(w / spanX, h / spanY) * 360.0 / 256) / Math.log(2);
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.floor(z)));
    }

    // ---- touch (called by MapView / TextureMapView) ----

    private static final float SLOP = 16f;
    private static final float MARKER_HIT = 40f;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    boolean onTouch(MotionEvent e, int w, int h) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && uiSettings.scrollGestures
                        && Math.hypot(e.getX() - downX, e.getY() - downY) > SLOP) {
                    dragging = true;
                    if (statusChangeListener != null) {
                        statusChangeListener.onMapStatusChangeStart(status);
                        statusChangeListener.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_GESTURE);
                    }
                }
                if (dragging) {
                    LatLng target = fromScreen(w / 2f + lastX - e.getX(), h / 2f + lastY - e.getY(), w, h);
                    status = new MapStatus(target, status.zoom);
                    owner.invalidate();
                    if (statusChangeListener != null) {
                        statusChangeListener.onMapStatusChange(status);
                    }
                }
                lastX = e.getX();
                lastY = e.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    if (statusChangeListener != null) {
                        statusChangeListener.onMapStatusChangeFinish(status);
                    }
                } else {
                    tap(e.getX(), e.getY(), w, h);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging && statusChangeListener != null) {
                    statusChangeListener.onMapStatusChangeFinish(status);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void tap(float x, float y, int w, int h) {
        if (markerClickListener != null) {
            for (int i = overlays.size() - 1; i >= 0; i--) {
                Overlay o = overlays.get(i);
                if (o instanceof Marker && ((Marker) o).getPosition() != null) {
                    float[] p = toScreen(((Marker) o).getPosition(), w, h);
                    if (Math.hypot(p[0] - x, p[1] - y) <= MARKER_HIT) {
                        performMarkerClick((Marker) o);
                        return;
                    }
                }
            }
        }
        performMapClick(fromScreen(x, y, w, h));
    }

    // ---- drawing (placeholder) ----

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    void draw(Canvas canvas, int w, int h) {
        canvas.drawColor(0xFFEFEBE3);
        double metresPerPx = 111320 * Math.cos(Math.toRadians(status.target.latitude)) / pxPerDegree();
        for (Overlay o : overlays) {
            if (o.options instanceof CircleOptions) {
                CircleOptions c = (CircleOptions) o.options;
                if (c.center == null) continue;
                float[] p = toScreen(c.center, w, h);
                float r = (float) (c.radius / metresPerPx);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(c.fillColor);
                canvas.drawCircle(p[0], p[1], r, paint);
                if (c.stroke != null) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(c.stroke.strokeWidth);
                    paint.setColor(c.stroke.color);
                    canvas.drawCircle(p[0], p[1], r, paint);
                }
            } else if (o.options instanceof PolylineOptions) {
                PolylineOptions l = (PolylineOptions) o.options;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(l.width);
                paint.setColor(l.colorsValues != null && !l.colorsValues.isEmpty() ? l.colorsValues.get(0) : l.color);
                for (int i = 1; i < l.points.size(); i++) {
                    float[] a = toScreen(l.points.get(i - 1), w, h);
                    float[] b = toScreen(l.points.get(i), w, h);
                    canvas.drawLine(a[0], a[1], b[0], b[1], paint);
                }
            }
        }
        for (Overlay o : overlays) {
            if (o instanceof Marker && ((Marker) o).getPosition() != null) {
                float[] p = toScreen(((Marker) o).getPosition(), w, h);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.RED);
                canvas.drawCircle(p[0], p[1], 12, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(28);
        canvas.drawText(String.format("%.6f, %.6f  zoom %.1f  overlays %d", status.target.latitude,
                status.target.longitude, status.zoom, overlays.size()), 16, 40, paint);
    }
}
