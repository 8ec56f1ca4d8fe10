/*
 * Static helpers for a Baidu map: reverse-geocode a point into a TextView, draw a track as a
 * polyline with markers and fit the camera to it, draw a dashed segment to one new point, pick a
 * zoom level that frames alert locations, scale a bitmap and convert a coordinate. The class keeps
 * no state of its own, and each method works only on the map or objects passed to it. Markers
 * carry a time string as their title, which the click listener installed by addPolyline shows in
 * an info window.
 */
package com.iot.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.iot.R;
import com.iot.bean.AlertList;
import com.iot.bean.TrackPoint;

import java.util.ArrayList;
import java.util.List;

public class BaiduMapUtil {

    public static void getGeoAddress(LatLng point, final TextView tvAddress) {
        // A new GeoCoder for each call, destroyed once it has answered. The address reaches the
        // TextView later, through the reverse-geocode callback.
        final GeoCoder mSearch = GeoCoder.newInstance();
        final ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(point);
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                tvAddress.setText(reverseGeoCodeResult.getAddress());
                // Released inside its own callback, because the search finishes only after
                // getGeoAddress has returned.
                mSearch.destroy();
            }
        });
        mSearch.reverseGeoCode(option);


    }
    /**
     * Converts the TrackPoints to LatLng in list order, then draws the line, the markers, a click
     * listener and the camera move, in that order.
     */
    public static void addPolyline(BaiduMap baiduMap, List<TrackPoint> list, final Context context) {
        List<LatLng> polylinePoints = new ArrayList<LatLng>();
        // A null or empty list leaves polylinePoints empty, so no line and no markers are drawn.
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                LatLng latLng = new LatLng(list.get(i).getLatitude(), list.get(i).getLongitude());
                polylinePoints.add(latLng);
            }
        }
        // A polyline needs at least two points, so a single point gets only its marker.
        if (polylinePoints.size() >= 2) {
            OverlayOptions ooPolyline = new PolylineOptions().points(polylinePoints).width(12).dottedLine(false).color(0xA800FD0D);
            baiduMap.addOverlay(ooPolyline);
        }
        // One MarkerOptions is reused: icon, position and title are set again before each
        // addOverlay call.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.perspective(true);
        if (polylinePoints.size() == 1) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.end));
            markerOptions.position(polylinePoints.get(0));
            markerOptions.title(list.get(0).getInDate() + "");
            baiduMap.addOverlay(markerOptions);
        } else {
            // Icon by index. For 3 points the markers get end, biaoji and start, so the first
            // point in the list carries the end icon.
            for (int i = 0; i < polylinePoints.size(); i++) {
                if (i == 0) {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.end));
                } else if (i == polylinePoints.size() - 1) {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.start));
                } else {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.biaoji));
                }
                markerOptions.position(polylinePoints.get(i));
                markerOptions.title(list.get(i).getInDate());
                baiduMap.addOverlay(markerOptions);
            }
        }
        // The listener is set on the whole map, so any marker with a title shows it when clicked,
        // not only the markers added here.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                TextView textView = new TextView(context);
                textView.setText("时间:" + marker.getTitle());
                textView.setBackgroundResource(R.drawable.text_background);
                textView.setPadding(Tool.dip2px(context, 10), Tool.dip2px(context, 10), Tool.dip2px(context, 10), Tool.dip2px(context, 10));
                textView.setTextColor(Color.BLACK);
                textView.setGravity(Gravity.CENTER);
                // The TextView is built anew on each click from the captured context, so the
                // content always matches the clicked marker.
                InfoWindow infoWindow = new InfoWindow(textView, marker.getPosition(), -100);
                baiduMap.showInfoWindow(infoWindow);
                return false;
            }
        });




        // One point is centred at two levels below the map's maximum zoom; otherwise the camera
        // fits the bounding box of every point.
        if (polylinePoints.size() == 1) {
            baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(polylinePoints.get(0)).zoom((baiduMap.getMaxZoomLevel() - 2)).build()));
        } else {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            for (int i = 0; i < polylinePoints.size(); i++) {
                builder.include(polylinePoints.get(i));
            }
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder
                    .build()));
        }



    }

    /**
     * Draws a dashed segment from start to end and adds a single marker at the end only, titled
     * with its time; the camera is not moved.
     */
    public static void addPolylineAndPoint(BaiduMap baiduMap, TrackPoint startPoint, TrackPoint endPoint, final Context context) {
        ArrayList<LatLng> list = new ArrayList<LatLng>();
        list.add(new LatLng(startPoint.getLatitude(), startPoint.getLongitude()));
        list.add(new LatLng(endPoint.getLatitude(), endPoint.getLongitude()));
        OverlayOptions polyline = new PolylineOptions().points(list).width(12).dottedLine(true).color(0xA800FD0D);
        baiduMap.addOverlay(polyline);

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.perspective(true);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.biaoji));
        markerOptions.position(list.get(1));
        markerOptions.title(endPoint.getInDate() + "");
        baiduMap.addOverlay(markerOptions);
    }

    /**
     * Frames all alert locations: it finds their bounding box, measures its diagonal, picks a zoom
     * level from the scale table, centres the map on the box and returns that level.
     */
    public static int setZoom(BaiduMap map,List<AlertList> alertList) {
        List<LatLng> polylinePoints = new ArrayList<LatLng>();

        if (alertList != null && alertList.size() != 0) {
            for (int i = 0; i < alertList.size(); i++) {
                LatLng point = new LatLng(alertList.get(i).getLatitude(), alertList.get(i).getLongitude());
                polylinePoints.add(point);
            }
        }
        // Min and max start from the first and last points and the loop widens them. An empty or
        // null list makes get(0) throw IndexOutOfBoundsException.
        double Xmin = polylinePoints.get(0).longitude;
        double Ymin = polylinePoints.get(0).latitude;
        double Xmax = polylinePoints.get(polylinePoints.size() - 1).longitude;
        double Ymax = polylinePoints.get(polylinePoints.size() - 1).latitude;
        for (LatLng point : polylinePoints) {
            if (Ymin > point.latitude) {
                Ymin = point.latitude;
            }
            if (Ymax < point.latitude) {
                Ymax = point.latitude;
            }
            if (Xmin > point.longitude) {
                Xmin = point.longitude;
            }
            if (Xmax < point.longitude) {
                Xmax = point.longitude;
            }
        }
        // Diagonal of the bounding box in metres, measured from the south-west corner to the
        // north-east corner.
        double distance = DistanceUtil.getDistance(new LatLng(Ymin, Xmin), new LatLng(Ymax, Xmax));
        // Parallel tables: meters[i] maps to level[i], with larger distances giving smaller zoom
        // levels.
        int[] meters = {10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000, 50000, 100000, 200000, 500000, 1000000, 2000000};
        int[] level = {20, 19, 18, 17, 16, 15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3};
        int index = 0;
        // Example: a 9,000 m diagonal gives temp 1,000. The first meters entry above that is 2,000
        // at index 7, which gives level 13. If temp reaches 2,000,000, nothing matches and index
        // stays 0, giving level 20.
        double temp = distance / 9;
        for (int i = 0; i < meters.length; i++) {
            if (temp < meters[i]) {
                index = i;
                break;
            }
        }
        MapStatus.Builder builder = new MapStatus.Builder();
        // Centre is the midpoint of the box in both latitude and longitude.
        builder.target(new LatLng((Ymin + Ymax) / 2, (Xmin + Xmax) / 2)).zoom(level[index]);
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        return level[index];


    }

    /**
     * Width and height are scaled separately, so the aspect ratio changes unless the proportions
     * match. For example, 200x100 to 100x100 uses factors 0.5 and 1.0. Passing true to
     * createBitmap filters the scaled pixels.
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return newbm;
    }

    /**
     * Returns the converter's output for the point. No source coordinate type is set, so the
     * converter's default applies.
     */
    public static LatLng upLatlng(LatLng latLng) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.coord(latLng);
       return converter.convert();
    }





}
