/*
 * Finds the five required text views of a device alarm-log row by id and assigns them to the
 * holder's fields, throwing if the layout lacks any of them. unbind clears all five fields and the
 * stored target, and a second call throws IllegalStateException because the target is already
 * null.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class LockDateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LockDateListAdapter.ViewHolder target;

  public LockDateListAdapter$ViewHolder_ViewBinding(LockDateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.deviceType = Utils.findRequiredViewAsType(source, R.id.deviceType, "field 'deviceType'", TextView.class);
    target.deviceSecType = Utils.findRequiredViewAsType(source, R.id.deviceSecType, "field 'deviceSecType'", TextView.class);
    target.happentime = Utils.findRequiredViewAsType(source, R.id.happentime, "field 'happentime'", TextView.class);
    target.deviceStatus = Utils.findRequiredViewAsType(source, R.id.deviceStatus, "field 'deviceStatus'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
  }

  @Override
  public void unbind() {
    LockDateListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the null check above catches any repeated call.
    this.target = null;

    target.deviceType = null;
    target.deviceSecType = null;
    target.happentime = null;
    target.deviceStatus = null;
    target.deviceName = null;
  }
}
