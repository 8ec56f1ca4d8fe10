/*
 * Routes a device to its detail screen by its device-type code, and builds the preview view shown
 * in a detail dialog. The constructor does all its work at once: it starts an activity chosen by
 * the type string, passing deviceId and deviceName extras plus a type-specific extra.
 * ToDetailsDialog instead reads the response bean as the class that matches the type, inflates a
 * layout and fills its text views, returning null for types it does not handle.
 */
package com.iot.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Device;
import com.iot.bean.DeviceMessage;
import com.iot.bean.EquipmentData;
import com.iot.ui.activity.BraceletActivity;
import com.iot.ui.activity.DetailsActivity;
import com.iot.ui.activity.GasActivity;
import com.iot.ui.activity.SJDetailsActivity;

public class ToDetailsActivity {

    /**
     * Any type code outside the six cases falls through the switch and starts nothing; no error is
     * raised.
     */
    public ToDetailsActivity(Context context, final Device device) {
        /**
         * 102: 基站监控 com.iot.ui.activity.DetailsActivity
         * 103：手环  com.iot.ui.activity.BraceletActivity
         * 107：气感（可燃气体传感器）  com.iot.ui.activity.GasActivity
         * 109: 手机  com.iot.ui.activity.BraceletActivity
         * 111：传感  com.iot.ui.activity.SJDetailsActivity
         * 112: Obd（分析仪，好像是叫这个名字） com.iot.ui.activity.GasActivity
         */
        switch (device.getDeviceType()) {
            case "102":
                context.startActivity(new Intent(context, DetailsActivity.class).putExtra("deviceId", device.getDeviceid()).putExtra("deviceName", device.getDeviceName()));
                break;
            case "103":
                // isSos is true only when the model string is exactly XT-W1; the model must be
                // non-null because equals is called on it. Type 109 builds the identical intent.
                context.startActivity(new Intent(context, BraceletActivity.class).putExtra("deviceId", device.getDeviceid()).putExtra("deviceName", device.getDeviceName()).putExtra("isSos", device.getDeviceModel().equals("XT-W1")));
                break;
            case "107":
                // GasActivity is the destination for both 107 and 112, and it is the only one that
                // also receives the raw type code as an extra.
                context.startActivity(new Intent(context, GasActivity.class).putExtra("deviceId", device.getDeviceid()).putExtra("deviceName", device.getDeviceName()).putExtra("deviceType", device.getDeviceType()));
                break;
            case "109":
                context.startActivity(new Intent(context, BraceletActivity.class).putExtra("deviceId", device.getDeviceid()).putExtra("deviceName", device.getDeviceName()).putExtra("isSos", device.getDeviceModel().equals("XT-W1")));
                break;
            case "111":
                context.startActivity(new Intent(context, SJDetailsActivity.class).putExtra("deviceId", device.getDeviceid()).putExtra("deviceName", device.getDeviceName()));
                break;
            case "112":
                context.startActivity(new Intent(context, GasActivity.class).putExtra("deviceId", device.getDeviceid()).putExtra("deviceName", device.getDeviceName()).putExtra("deviceType", device.getDeviceType()));
                break;
        }
    }

    /**
     * Returns a view inflated with a null parent, ready to be placed in a dialog, or null when the
     * type has no layout. data_list must hold a response of the class matching the type:
     * EquipmentData for 103, Device for 107, 111 and 112.
     */
    public static View ToDetailsDialog(Activity activity, final DeviceMessage device, final BaseBean data_list) {
        /**
         * 103 手环
         * 107 气感（可燃气体传感器）
         * 112 Obd 分析仪
         * 111 传感异常表，声光报警器...
         */
        TextView tvView;
        View dialogView = null;
        Log.e("queryLockDate", device.getDeviceType()+"");
        switch (device.getDeviceType()) {
            case "103":
                EquipmentData equipmentData = data_list.getResponseObj(EquipmentData.class);
                dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_bracelet, null);
                tvView = (TextView) dialogView.findViewById(R.id.longitude);
                tvView.setText(equipmentData.getLongitude() + "");
                tvView = (TextView) dialogView.findViewById(R.id.latitude);
                tvView.setText(equipmentData.getLatitude() + "");
                tvView = (TextView) dialogView.findViewById(R.id.discount);
                tvView.setText(equipmentData.getDiscount() + "");
                tvView = (TextView) dialogView.findViewById(R.id.deviceSecTypeName);
                tvView.setText(equipmentData.getDeviceName() + "");
                tvView = (TextView) dialogView.findViewById(R.id.floodB_floodH);
                // Both pressure readings share one view, labelled low then high; FloodB 80 and
                // FloodH 120 show as 低压:80 高压:120.
                tvView.setText("低压:" + equipmentData.getFloodB() + " 高压:" + equipmentData.getFloodH());
                tvView = (TextView) dialogView.findViewById(R.id.heart_rate);
                tvView.setText(equipmentData.getHeartRate() + "");
                tvView = (TextView) dialogView.findViewById(R.id.step_cnt);
                tvView.setText(equipmentData.getStepCnt() + "");
                break;
            case "107":
                Device deviceMessage = data_list.getResponseObj(Device.class);
                dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_check, null);
                tvView = (TextView) dialogView.findViewById(R.id.gasStrength);
                // Missing gas or signal readings display as 0 rather than the word null that
                // string concatenation would produce.
                if (deviceMessage.getGasStrength() != null) {
                    tvView.setText(deviceMessage.getGasStrength() + "");
                } else {
                    tvView.setText("0");
                }
                tvView = (TextView) dialogView.findViewById(R.id.signalStren);
                if (deviceMessage.getSignalStren() != null) {
                    tvView.setText(deviceMessage.getSignalStren() + "");
                } else {
                    tvView.setText("0");
                }
                tvView = (TextView) dialogView.findViewById(R.id.status);
                // Status has no such default, so a null status is shown as the text null.
                tvView.setText(deviceMessage.getStatus() + "");
                break;
            // Types 112 and 111 share one layout and show the electric value in place of gas
            // strength, with the same zero defaults for missing readings.
            case "112":
            case "111":
                Device deviceMessage2 = data_list.getResponseObj(Device.class);
                dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_check_112_111, null);
                tvView = (TextView) dialogView.findViewById(R.id.electricValue);
                if (deviceMessage2.getElectricValue() != null) {
                    tvView.setText(deviceMessage2.getElectricValue() + "");
                } else {
                    tvView.setText("0");
                }
                tvView = (TextView) dialogView.findViewById(R.id.signalStren);
                if (deviceMessage2.getSignalStren() != null) {
                    tvView.setText(deviceMessage2.getSignalStren() + "");
                } else {
                    tvView.setText("0");
                }
                tvView = (TextView) dialogView.findViewById(R.id.status);
                tvView.setText(deviceMessage2.getStatus() + "");
                break;
            default:
                // Unhandled types only get a short toast naming the secondary type; dialogView
                // stays null, so callers must check the result before using it.
                Toast.makeText(activity, device.getDeviceSecType() + "类型设备正在开发中,敬请期待", Toast.LENGTH_SHORT).show();
                break;
        }
        return dialogView;
    }
}
