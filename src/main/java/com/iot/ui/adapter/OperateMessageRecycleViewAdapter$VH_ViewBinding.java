/*
 * Looks up the four text views of an operation-message row by id and assigns them to the VH
 * fields, and unbind nulls them again. The binding holds the holder until unbind, which may run
 * only once.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

//butterknife生产的代码
public class OperateMessageRecycleViewAdapter$VH_ViewBinding implements Unbinder {
  private OperateMessageRecycleViewAdapter.VH target;

  public OperateMessageRecycleViewAdapter$VH_ViewBinding(OperateMessageRecycleViewAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row or the view is not a TextView, so
    // operate_message_recyleview_item must contain all four views.
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
    target.placeName = Utils.findRequiredViewAsType(source, R.id.placeName, "field 'placeName'", TextView.class);
    target.operType = Utils.findRequiredViewAsType(source, R.id.operType, "field 'operType'", TextView.class);
    target.operTime = Utils.findRequiredViewAsType(source, R.id.operTime, "field 'operTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OperateMessageRecycleViewAdapter.VH target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceName = null;
    target.placeName = null;
    target.operType = null;
    target.operTime = null;
  }
}
