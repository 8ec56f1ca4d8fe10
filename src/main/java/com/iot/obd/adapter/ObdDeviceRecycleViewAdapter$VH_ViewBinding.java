/*
 * Connects each widget field of the device-list row holder to its view in an inflated row, and
 * disconnects them again. The constructor looks up every view by its id in the source view and
 * assigns it to the matching holder field. unbind() then clears those same fields and drops the
 * holder, and it can succeed only once per binding.
 */
package com.iot.obd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class ObdDeviceRecycleViewAdapter$VH_ViewBinding implements Unbinder {
  private ObdDeviceRecycleViewAdapter.VH target;

  /**
   * Each lookup throws if the id is absent from source or if the view is not of the requested
   * class. The quoted text names the field in that error.
   */
  public ObdDeviceRecycleViewAdapter$VH_ViewBinding(ObdDeviceRecycleViewAdapter.VH target,
      View source) {
    this.target = target;

    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.deviceId = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'deviceId'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.carLayout = Utils.findRequiredViewAsType(source, R.id.car_layout, "field 'carLayout'", LinearLayout.class);
    target.noCarLayout = Utils.findRequiredViewAsType(source, R.id.no_car_layout, "field 'noCarLayout'", LinearLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
    target.carDel = Utils.findRequiredViewAsType(source, R.id.car_del, "field 'carDel'", ImageView.class);
    target.obdDel = Utils.findRequiredViewAsType(source, R.id.obd_del, "field 'obdDel'", ImageView.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.click_layout, "field 'clickLayout'", LinearLayout.class);
    target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.background_layout, "field 'backgroundLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ObdDeviceRecycleViewAdapter.VH target = this.target;
    // A second unbind() call finds target already null and fails here, so each binding is cleared
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceName = null;
    target.deviceId = null;
    target.detail = null;
    target.carLayout = null;
    target.noCarLayout = null;
    target.icon = null;
    target.carNum = null;
    target.carDel = null;
    target.obdDel = null;
    target.clickLayout = null;
    target.backgroundLayout = null;
  }
}
