/*
 * Looks up the five text views and the commit button of an order row by id and stores them in the
 * VH fields, and unbind releases them. The binding keeps the holder until unbind, and unbind may
 * be called only once.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

//butterknife生产的代码
public class OrderRecycleViewAdapter$VH_ViewBinding implements Unbinder {
  private OrderRecycleViewAdapter.VH target;

  public OrderRecycleViewAdapter$VH_ViewBinding(OrderRecycleViewAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from order_list_item or has the wrong view class.
    target.orderName = Utils.findRequiredViewAsType(source, R.id.orderName, "field 'orderName'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
    target.orderDesc = Utils.findRequiredViewAsType(source, R.id.orderDesc, "field 'orderDesc'", TextView.class);
    // The commit button is looked up as a Button. OrderRecycleViewAdapter toggles it and attaches
    // the approval dialog to it.
    target.commitButton = Utils.findRequiredViewAsType(source, R.id.commitButton, "field 'commitButton'", Button.class);
    target.createPerson = Utils.findRequiredViewAsType(source, R.id.createPerson, "field 'createPerson'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'deviceName'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderRecycleViewAdapter.VH target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderName = null;
    target.orderStatus = null;
    target.orderDesc = null;
    target.commitButton = null;
    target.createPerson = null;
    target.deviceName = null;
  }
}
