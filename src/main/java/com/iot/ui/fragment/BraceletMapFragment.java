/*
 * Shows a track on a Baidu map. A caller hands in the track points through setTrackPointList, and
 * onCreateView binds the views, sets up the map and asks for the line to be drawn. Drawing is
 * delayed by half a second and done by BaiduMapUtil. The fragment forwards its own resume, pause
 * and destroy-view callbacks to the map view.
 */
package com.iot.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.PlanNode;
import com.iot.R;
import com.iot.bean.TrackPoint;
import com.iot.util.BaiduMapUtil;

import java.util.ArrayList;
import java.util.List;

public class BraceletMapFragment extends Fragment {

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    @BindView(R.id.mapView)
    TextureMapView mapView;
    private Unbinder unbinder;
    private static Handler handler = new Handler();
    private BaiduMap mBaiduMap;
    private List<PlanNode> planNodes = new ArrayList<>();
    private List<TrackPoint> trackPointList ;


    /**
     * Must be called before the view is created or before notifyDataSetChanged, because the
     * delayed draw reads this field when it runs.
     */
    public void setTrackPointList(List<TrackPoint> trackPointList) {
        this.trackPointList = trackPointList;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bracele_map, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();

        notifyDataSetChanged();
        return view;
    }

    private void initView() {
        mBaiduMap = mapView.getMap();
        // The second child of the map view is hidden only when it is an image or zoom control;
        // other child types stay visible.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //不显示比例尺控件
        mapView.showScaleControl(false);
        //不显示缩放控件
        mapView.showZoomControls(false);
        //添加地图点击事件
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mBaiduMap.hideInfoWindow();
            }
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Tapping a point of interest closes any open info window, the same as tapping the
                // plain map.
                mBaiduMap.hideInfoWindow();
                return false;
            }
        });

    }

    public void notifyDataSetChanged() {
        // Drawing runs 500 ms later and uses whatever trackPointList holds at that moment, not its
        // value at the time of this call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               BaiduMapUtil.addPolyline(mBaiduMap,trackPointList,getActivity());
            }
        }, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is destroyed before unbinding because unbind sets mapView to null.
        mapView.onDestroy();
        unbinder.unbind();
    }
}
