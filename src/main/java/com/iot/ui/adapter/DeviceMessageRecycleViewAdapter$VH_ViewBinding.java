/*
 * Binds the eight views of one device-message row to the fields of a
 * DeviceMessageRecycleViewAdapter.VH, then releases them again. The constructor looks up each view
 * by id under the source view and casts it to the field's type. unbind drops the holder reference
 * before clearing the fields, so bind and unbind must pair one to one.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class DeviceMessageRecycleViewAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards is how a repeated unbind is
   * detected.
   */
  private DeviceMessageRecycleViewAdapter.VH target;

  public DeviceMessageRecycleViewAdapter$VH_ViewBinding(DeviceMessageRecycleViewAdapter.VH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent under
    // source or the view has another type, so a layout mismatch fails here rather than at bind
    // time.
    target.deviceType = Utils.findRequiredViewAsType(source, R.id.deviceType, "field 'deviceType'", TextView.class);
    target.deviceSecType = Utils.findRequiredViewAsType(source, R.id.deviceSecType, "field 'deviceSecType'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    target.gasStrength = Utils.findRequiredViewAsType(source, R.id.gasStrength, "field 'gasStrength'", TextView.class);
    target.LinearLayout2 = Utils.findRequiredViewAsType(source, R.id.LinearLayout2, "field 'LinearLayout2'", LinearLayout.class);
    target.deviceStatus = Utils.findRequiredViewAsType(source, R.id.deviceStatus, "field 'deviceStatus'", TextView.class);
    target.LinearLayout1 = Utils.findRequiredViewAsType(source, R.id.LinearLayout1, "field 'LinearLayout1'", LinearLayout.class);
    target.happentime = Utils.findRequiredViewAsType(source, R.id.happentime, "field 'happentime'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceMessageRecycleViewAdapter.VH target = this.target;
    // A second unbind on the same binding lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceType = null;
    target.deviceSecType = null;
    target.deviceName = null;
    target.gasStrength = null;
    target.LinearLayout2 = null;
    target.deviceStatus = null;
    target.LinearLayout1 = null;
    target.happentime = null;
  }
}
