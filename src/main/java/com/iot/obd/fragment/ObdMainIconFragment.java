/*
 * Shows the vehicle feature grid for one OBD device and sends each tapped tile to its screen.
 * onCreateView chooses the device from the arguments, then from the stored shown device when bl is
 * set. It then builds the tile list with getData and hands it to a five-column grid adapter whose
 * click callback switches on the tapped item's name. bl must be set before onCreateView runs,
 * since both the device choice and the tile list read it there. A static helper builds a
 * map-direction URI from optional parts, and a permission check tests two base permissions.
 */
package com.iot.obd.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.iot.R;
import com.iot.obd.activity.CarMaintain;
import com.iot.obd.activity.CarMapActivity;
import com.iot.obd.activity.ColumnItem;
import com.iot.obd.activity.DirectiveActivity;
import com.iot.obd.activity.LocusMapActivity;
import com.iot.obd.activity.OBDEnclosureListActivity;
import com.iot.obd.activity.ObdDetailActivity;
import com.iot.obd.activity.RealTimeCarCondition;
import com.iot.obd.activity.TripActivity;
import com.iot.obd.activity.VehicleDetectionActivity;
import com.iot.obd.adapter.CarMainIconRecycleViewAdapter;
import com.iot.obd.bean.ObdDevice;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ObdMainIconFragment extends Fragment {
    private static final String APP_FOLDER_NAME = "BNSDKSimpleDemo";
    /**
     * Tile list shared by the adapter and the click callback; the callback reads it with the
     * adapter position, so its order is the grid order.
     */
    List<ColumnItem> data;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    CarMainIconRecycleViewAdapter carMainIconRecycleViewAdapter;
    private Unbinder unbinder;
    /**
     * When true, onCreateView prefers the stored shown device and getData adds the DAOHANG tile;
     * later changes do not rebuild an already created list.
     */
    public boolean bl = false;
    /**
     * Empty default used when the fragment has no arguments; the arguments or the stored shown
     * device replace it in onCreateView.
     */
    public ObdDevice obdDevice = new ObdDevice();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_main_icon, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments replace the empty default here; the next step may replace them again.
        if (getArguments() != null) obdDevice = (ObdDevice) getArguments().getSerializable("obdDevice");
        // the home pager re-attaches this same fragment after a device switch: take the shown device
        if (bl && SharedPreferenceUtil.getShowObdDevice(getActivity()) != null) obdDevice = SharedPreferenceUtil.getShowObdDevice(getActivity());
        // Five columns: the 8 tiles from getData fill rows of 5 and 3, or 5 and 4 when bl adds the
        // ninth.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        recyclerView.setLayoutManager(layoutManager);
        data = getData();
        carMainIconRecycleViewAdapter = new CarMainIconRecycleViewAdapter(getActivity(), data, new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Dispatch is by the item's name, not its position, so reordering getData does not
                // change where a tile leads.
                switch (data.get(position).getName()) {
                    case CHEKUANG:
                        startActivity(new Intent(getContext(), RealTimeCarCondition.class));
                        break;
                    case WEILAN:
                        startActivity(new Intent(getContext(), OBDEnclosureListActivity.class));
                        break;
                    case GUIJI:
                        Intent intent = new Intent(getActivity(), LocusMapActivity.class);
                        intent.putExtra("function", "trajectory");
                        startActivity(intent);
                        break;
                    case DAOHANG:
                        // Navigation needs a bound vehicle and non-empty latitude and longitude;
                        // otherwise a toast explains and nothing starts. The return only leaves
                        // onItemClick, with the same effect as break.
                        if (obdDevice.getChildren() == null) {
                            Toast.makeText(getActivity(), "请绑定车辆", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (obdDevice.getLatitude() != null && !obdDevice.getLatitude().equals("") && obdDevice.getLongitude() != null && !obdDevice.getLongitude().equals("")) {
                            Intent intent1 = new Intent(getActivity(), CarMapActivity.class);
                            // The whole device goes along as a Serializable extra so the map
                            // screen gets its coordinates; SINGLE_TOP reuses that activity if it
                            // is already on top of the task.
                            intent1.putExtra("obdDevice", obdDevice);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent1.putExtra("daohang", "daohang");
                            startActivity(intent1);
                        } else {
                            Toast.makeText(getActivity(), "该设备没有定位信息", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        break;
                    case BAOYANG:
                        // Maintenance needs the bound vehicle because the child's id is passed on
                        // together with the device id.
                        if (obdDevice.getChildren() == null) {
                            Toast.makeText(getActivity(), "请绑定车辆", Toast.LENGTH_SHORT).show();
                        } else {
                            // Switch cases share one scope, so this assigns the intent variable
                            // declared under GUIJI.
                            intent = new Intent(getActivity(), CarMaintain.class);
                            intent.putExtra("id", obdDevice.getChildren().getId());
                            intent.putExtra("deviceid", obdDevice.getDeviceid());
                            startActivity(intent);
                        }
                        break;

                    case ZHILING:
                        startActivity(new Intent(getContext(), DirectiveActivity.class));
                        break;
                    case XINGCHENG:
                        startActivity(new Intent(getContext(), TripActivity.class));
                        break;
                    case JIANCE:
                        startActivity(new Intent(getContext(), VehicleDetectionActivity.class));
                        break;

                    case XIANGXI:
                        Intent intent1 = new Intent(getContext(), ObdDetailActivity.class);
                        startActivity(intent1);
                        break;
                }

            }
        });
        recyclerView.setAdapter(carMainIconRecycleViewAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views bound in onCreateView so the fragment keeps no references to a
        // destroyed view.
        unbinder.unbind();
    }

    /**
     * Builds the tiles in grid order: 8 items when bl is false, and when bl is true DAOHANG is
     * inserted before BAOYANG as the eighth of 9.
     */
    private List<ColumnItem> getData() {
        List<ColumnItem> list = new ArrayList<>();
        list.add(new ColumnItem(ColumnItem.Name.ZHILING, R.drawable.item_1, "指令"));
        list.add(new ColumnItem(ColumnItem.Name.XINGCHENG, R.drawable.item_2, "行程"));
        list.add(new ColumnItem(ColumnItem.Name.JIANCE, R.drawable.item_3, "检测"));
        list.add(new ColumnItem(ColumnItem.Name.CHEKUANG, R.drawable.item_4, "车况"));

        list.add(new ColumnItem(ColumnItem.Name.XIANGXI, R.drawable.item_7, "详细"));
        list.add(new ColumnItem(ColumnItem.Name.WEILAN, R.drawable.item_8, "围栏"));
        list.add(new ColumnItem(ColumnItem.Name.GUIJI, R.drawable.item_9, "轨迹"));
        if (bl) {
            list.add(new ColumnItem(ColumnItem.Name.DAOHANG, R.drawable.item_10, "找车"));
        }
        list.add(new ColumnItem(ColumnItem.Name.BAOYANG, R.drawable.item_11, "保养"));

        return list;

    }

    private boolean hasInitSuccess = false;
    /**
     * Permissions tested by hasBasePhoneAuth: external storage write and fine location.
     */
    private static final String[] authBaseArr = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};

    private static void toBaiDuDirection(Context context, String origin, String destination, String mode, String region, String originRegion
            , String destinationRegion, String sy, String index, String target, String coordType) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("baidumap://map/direction?mode=");
        //出行方式
        stringBuffer.append(mode);
        boolean orFlag = false;
        if (!TextUtils.isEmpty(origin)) {
            stringBuffer.append("&origin=" +
                    origin);
            orFlag = true;
        }
        boolean deFlag = false;
        if (!TextUtils.isEmpty(destination)) {
            stringBuffer.append("&destination="
                    + destination);
            deFlag = true;
        }

        // At least one end point is required; with both empty a toast is shown and no intent is
        // started.
        if (!orFlag && !deFlag) {
            Toast.makeText(context, " 请输入起点或目的地", Toast.LENGTH_SHORT).show();
            return;
        }
        //指定区域
        if (!TextUtils.isEmpty(region)) {
            stringBuffer.append("&region="
                    + region);
        }
        //起点位置所在城市名
        if (!TextUtils.isEmpty(originRegion)) {
            stringBuffer.append("&origin_region="
                    + originRegion);
        }
        //终点位置所在城市名
        if (!TextUtils.isEmpty(destinationRegion)) {
            stringBuffer.append("&destination_region="
                    + destinationRegion);
        }
        //是否已选择起终点
        if (!TextUtils.isEmpty(sy)) {
            stringBuffer.append("&sy="
                    + sy);
        }
        //算路序列号
        if (!TextUtils.isEmpty(index)) {
            stringBuffer.append("&index="
                    + index);
        }
        //跳转目标
        if (!TextUtils.isEmpty(target)) {
            stringBuffer.append("&target="
                    + target);
        }
        //输入坐标的坐标类型
        if (!TextUtils.isEmpty(coordType)) {
            stringBuffer.append("&coord_type="
                    + coordType);
        }
        Intent intent = new Intent();
        Uri uri = Uri.parse(stringBuffer.toString());
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * 检查基本权限是否均已授予
     */
    private boolean hasBasePhoneAuth() {
        PackageManager pm = this.getActivity().getPackageManager();
        // Returns false at the first permission in authBaseArr that the package lacks, so true
        // means both are granted.
        for (String auth : authBaseArr) {
            if (pm.checkPermission(auth, this.getActivity().getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
