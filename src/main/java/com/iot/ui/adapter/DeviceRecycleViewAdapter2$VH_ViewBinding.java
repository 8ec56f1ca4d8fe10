/*
 * Binds the seven views of a swipeable device row to a DeviceRecycleViewAdapter2.VH: icon, name,
 * secondary type, status, the delete button, the SwipeMenuLayout and the inner linearlayout. Each
 * view is looked up by id under the source view and cast to the field's type. unbind clears the
 * holder reference first and then every field, so a second call throws IllegalStateException.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class DeviceRecycleViewAdapter2$VH_ViewBinding implements Unbinder {
  private DeviceRecycleViewAdapter2.VH target;

  public DeviceRecycleViewAdapter2$VH_ViewBinding(DeviceRecycleViewAdapter2.VH target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    target.deviceSecType = Utils.findRequiredViewAsType(source, R.id.deviceSecType, "field 'deviceSecType'", TextView.class);
    target.deviceStatus = Utils.findRequiredViewAsType(source, R.id.deviceStatus, "field 'deviceStatus'", TextView.class);
    // The layout id del_btn feeds the field delBtn. The text in quotes is the field name used in
    // the failure message.
    target.delBtn = Utils.findRequiredViewAsType(source, R.id.del_btn, "field 'delBtn'", Button.class);
    target.swipemenulayout = Utils.findRequiredViewAsType(source, R.id.swipemenulayout, "field 'swipemenulayout'", SwipeMenuLayout.class);
    target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeviceRecycleViewAdapter2.VH target = this.target;
    // Seen only when this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.deviceName = null;
    target.deviceSecType = null;
    target.deviceStatus = null;
    target.delBtn = null;
    target.swipemenulayout = null;
    target.linearlayout = null;
  }
}
