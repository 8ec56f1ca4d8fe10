/*
 * Connects a RenWuRecycleViewAdapter.VH to its row: the constructor finds four views by id, casts
 * each to its widget type and stores it in the holder, and unbind clears those fields and the
 * stored target, so a second unbind throws.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class RenWuRecycleViewAdapter$VH_ViewBinding implements Unbinder {
  private RenWuRecycleViewAdapter.VH target;

  public RenWuRecycleViewAdapter$VH_ViewBinding(RenWuRecycleViewAdapter.VH target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the row lacks the id or holds a
    // different widget type, so the row layout must contain all four ids.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    target.deviceSecType = Utils.findRequiredViewAsType(source, R.id.deviceSecType, "field 'deviceSecType'", TextView.class);
    target.deviceStatus = Utils.findRequiredViewAsType(source, R.id.deviceStatus, "field 'deviceStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    RenWuRecycleViewAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.deviceName = null;
    target.deviceSecType = null;
    target.deviceStatus = null;
  }
}
