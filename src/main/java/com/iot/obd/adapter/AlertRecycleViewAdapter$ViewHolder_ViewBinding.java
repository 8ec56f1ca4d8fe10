/*
 * Wires the licence plate, time, type and colour-bar TextViews of an alert row holder to views
 * found by id in the row, and nulls them on unbind. The constructor fails at once if any id is
 * absent or its view has the wrong type. Unbinding twice throws because target has already been
 * cleared.
 */
package com.iot.obd.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class AlertRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlertRecycleViewAdapter.ViewHolder target;

  public AlertRecycleViewAdapter$ViewHolder_ViewBinding(AlertRecycleViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.licensePlate = Utils.findRequiredViewAsType(source, R.id.license_plate, "field 'licensePlate'", TextView.class);
    target.itemAleraTime = Utils.findRequiredViewAsType(source, R.id.item_alera_time, "field 'itemAleraTime'", TextView.class);
    target.itemAleraType = Utils.findRequiredViewAsType(source, R.id.item_alera_type, "field 'itemAleraType'", TextView.class);
    target.itemAleraColor = Utils.findRequiredViewAsType(source, R.id.item_alera_color, "field 'itemAleraColor'", TextView.class);
  }

  @Override
  public void unbind() {
    AlertRecycleViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.licensePlate = null;
    target.itemAleraTime = null;
    target.itemAleraType = null;
    target.itemAleraColor = null;
  }
}
