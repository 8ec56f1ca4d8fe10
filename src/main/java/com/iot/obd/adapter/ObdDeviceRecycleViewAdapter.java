/*
 * Shows OBD devices in a RecyclerView, one row per ObdDevice, and wires each row's buttons.
 * onBindViewHolder fills a row from the device at its position and highlights the device stored as
 * the shown one in SharedPreferenceUtil. Each delete button first asks for confirmation in a
 * dialog. carDel or deleteDevice then posts to the server, and on a return code of "1" it asks the
 * hosting ObdDeviceListActivity to reload through initData(). The device list is the caller's own
 * object, held by reference.
 */
package com.iot.obd.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.obd.activity.CarAdministrationActivity;
import com.iot.obd.activity.ObdDetailActivity;
import com.iot.obd.activity.ObdDeviceListActivity;
import com.iot.obd.bean.ObdCar;
import com.iot.obd.bean.ObdDevice;
import com.iot.servcie.HttpService;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.SharedPreferenceUtil;
import com.iot.util.Tool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObdDeviceRecycleViewAdapter extends RecyclerView.Adapter<ObdDeviceRecycleViewAdapter.VH> {

    private List<ObdDevice> deviceList = new ArrayList<>();

    /**
     * Used both for resources and as the host screen. carDel and deleteDevice cast it to Activity
     * and to ObdDeviceListActivity, so the adapter must be built with that activity.
     */
    private Context context;

    /**
     * Receives taps on a row's clickLayout, along with the row position captured when that row was
     * bound.
     */
    private AdapterOnItemClickListener onItemClickListener;

    public ObdDeviceRecycleViewAdapter(List<ObdDevice> deviceList, Context context, AdapterOnItemClickListener onItemClickListener) {
        this.deviceList = deviceList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ObdDeviceRecycleViewAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.obd_device_list_item, parent, false);
        VH viewHolder = new VH(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final VH vh, final int position) {
        final ObdDevice device = deviceList.get(position);
        // Compares device ids with the shown device from SharedPreferenceUtil. A match gets the
        // blue background; anything else, including when no device is stored, gets gray.
        if (SharedPreferenceUtil.getShowObdDevice(context) != null && SharedPreferenceUtil.getShowObdDevice(context).getDeviceid().equals(device.getDeviceid()))
            vh.backgroundLayout.setBackgroundResource(R.drawable.button_background_blue);
        else
            vh.backgroundLayout.setBackgroundResource(R.drawable.button_background_gray);
        // Padding is set after the background because assigning a background resource can replace
        // the view's padding with the drawable's own. The 2dp value is converted to pixels for the
        // screen density.
        vh.backgroundLayout.setPadding(Tool.dip2px(context, 2), Tool.dip2px(context, 2), Tool.dip2px(context, 2), Tool.dip2px(context, 2));
        vh.deviceName.setText(device.getDeviceName());
        vh.deviceId.setText(device.getDeviceid());
        // getChildren() holds the car linked to this device. Null means no car is linked, which
        // switches the row to the add-car layout.
        final ObdCar obdCar = device.getChildren();
        if (obdCar != null) {
            vh.carLayout.setVisibility(View.VISIBLE);
            vh.noCarLayout.setVisibility(View.GONE);
            vh.carNum.setText(obdCar.getCarNo());
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .skipMemoryCache(false)
                    .dontAnimate();
            // Concatenating with an empty string always gives Glide a non-null String. A failed
            // load shows the launcher icon set through error().
            Glide.with(context).load("" + obdCar.getImageUrl()).apply(options).into(vh.icon);
        } else {
            vh.carLayout.setVisibility(View.GONE);
            vh.noCarLayout.setVisibility(View.VISIBLE);
            // Opens car administration for this device id. The listener stays on a recycled
            // holder, but this layout is hidden whenever the rebound device has a car.
            vh.noCarLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CarAdministrationActivity.class);
                    intent.putExtra("deviceid", "" + device.getDeviceid());
                    context.startActivity(intent);
                }
            });
        }
        // Uses the obdCar captured in this bind. The positive button calls carDel with the car id
        // and device id; the negative button only closes the dialog.
        vh.carDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("确认删除默认车辆？");
                builder.setPositiveButton("确认", (dialog, which) -> {
                    carDel(obdCar.getId(), device.getDeviceid());

                });

                builder.setNegativeButton("取消", (dialog, which) -> {
                });

                builder.show();
            }
        });
        vh.detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ObdDetailActivity.class);
                // The whole ObdDevice travels as an intent extra, so its class must be Parcelable
                // or Serializable for putExtra to accept it.
                intent.putExtra("obdDevice", device);
                context.startActivity(intent);
            }
        });
        vh.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        });

        vh.obdDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("确认删除设备？");
                builder.setPositiveButton("确认", (dialog, which) -> {
                    deleteDevice(device.getDeviceid());

                });

                builder.setNegativeButton("取消", (dialog, which) -> {
                });

                builder.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    public static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.device_name)
        TextView deviceName;
        @BindView(R.id.device_id)
        TextView deviceId;
        @BindView(R.id.detail)
        TextView detail;
        @BindView(R.id.car_layout)
        LinearLayout carLayout;
        @BindView(R.id.no_car_layout)
        LinearLayout noCarLayout;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.car_num)
        TextView carNum;
        @BindView(R.id.car_del)
        ImageView carDel;
        @BindView(R.id.obd_del)
        ImageView obdDel;
        @BindView(R.id.click_layout)
        LinearLayout clickLayout;
        @BindView(R.id.background_layout)
        LinearLayout backgroundLayout;
        View rootView;

        public VH(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Posts the car id and device id, both turned into strings by concatenation, to the car-delete
     * endpoint. On return code "1" it shows a success toast and reloads the activity's list. Every
     * success callback then also shows the server's message. Network failures reach onFail, which
     * does nothing.
     */
    private void carDel(String carId, String deviceId) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", "" + carId);
        map.put("deviceid", "" + deviceId);
        HttpService.createHttpService((Activity) context).okHttpPost("https://service.example:9091/iot/app/carDel", map, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    Toast.makeText(context, "车辆删除成功！", Toast.LENGTH_SHORT).show();
                    ((ObdDeviceListActivity) context).initData();
                }
                Toast.makeText(context, "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(IOException e) {
            }
        });
    }

    /**
     * Posts the device id to the equipment-delete endpoint. On return code "1" it shows a success
     * toast and clears the stored shown device if that is the device just deleted, so no row keeps
     * highlighting a removed id; it then reloads the activity's data. Any other code shows the
     * server's message. onFail ignores network errors.
     */
    public void deleteDevice(final String deviceId) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("deviceid", "" + deviceId);
        HttpService.createHttpService((Activity) context).okHttpPost("https://service.example:9091/iot/app/equipmentDel", map, true, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getReturnCode() != null && bean.getReturnCode().equals("1")) {
                    Toast.makeText(context, "删除成功！", Toast.LENGTH_SHORT).show();
                    if (SharedPreferenceUtil.getShowObdDevice(context) != null && SharedPreferenceUtil.getShowObdDevice(context).getDeviceid().equals(deviceId))
                        SharedPreferenceUtil.setShowObdDevice(context, null);
                    ((ObdDeviceListActivity) context).initData();
                } else {
                    Toast.makeText(context, "" + bean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
            }
        });
    }
}
