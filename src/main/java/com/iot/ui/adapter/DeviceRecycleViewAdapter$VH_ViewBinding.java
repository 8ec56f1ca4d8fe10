/*
 * Binds the four views of a device-list row (icon, name, secondary type, status) to a
 * DeviceRecycleViewAdapter.VH and nulls them on unbind. Each lookup is by id under the source
 * view, with a cast to the field's type. A second unbind throws IllegalStateException because
 * target is cleared first.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class DeviceRecycleViewAdapter$VH_ViewBinding implements Unbinder {
  private DeviceRecycleViewAdapter.VH target;

  public DeviceRecycleViewAdapter$VH_ViewBinding(DeviceRecycleViewAdapter.VH target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws an exception here that names the field.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    target.deviceSecType = Utils.findRequiredViewAsType(source, R.id.deviceSecType, "field 'deviceSecType'", TextView.class);
    target.deviceStatus = Utils.findRequiredViewAsType(source, R.id.deviceStatus, "field 'deviceStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceRecycleViewAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.deviceName = null;
    target.deviceSecType = null;
    target.deviceStatus = null;
  }
}
