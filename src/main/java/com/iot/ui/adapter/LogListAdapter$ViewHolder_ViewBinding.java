/*
 * Finds the four required text views of an operation-log row by id and stores them in the holder,
 * throwing if any id is missing from the layout. unbind nulls those fields and the target, so a
 * second unbind throws IllegalStateException.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class LogListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogListAdapter.ViewHolder target;

  public LogListAdapter$ViewHolder_ViewBinding(LogListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    target.placeName = Utils.findRequiredViewAsType(source, R.id.placeName, "field 'placeName'", TextView.class);
    target.operTime = Utils.findRequiredViewAsType(source, R.id.operTime, "field 'operTime'", TextView.class);
    target.operType = Utils.findRequiredViewAsType(source, R.id.operType, "field 'operType'", TextView.class);
  }

  @Override
  public void unbind() {
    LogListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the null check above stop repeated unbinding.
    this.target = null;

    target.deviceName = null;
    target.placeName = null;
    target.operTime = null;
    target.operType = null;
  }
}
