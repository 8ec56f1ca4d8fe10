/*
 * Wires the plate, time, type and colour-bar TextViews of a statistics row holder to views looked
 * up by id in the row, failing at once if one is missing or of another type. unbind nulls the
 * holder's fields and the stored target, so only the first call succeeds and a second one throws
 * IllegalStateException.
 */
package com.iot.obd.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class AlertStatisticsRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlertStatisticsRecycleViewAdapter.ViewHolder target;

  public AlertStatisticsRecycleViewAdapter$ViewHolder_ViewBinding(AlertStatisticsRecycleViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemAleraPlate = Utils.findRequiredViewAsType(source, R.id.item_alera_plate, "field 'itemAleraPlate'", TextView.class);
    target.itemAleraTime = Utils.findRequiredViewAsType(source, R.id.item_alera_time, "field 'itemAleraTime'", TextView.class);
    target.itemAleraType = Utils.findRequiredViewAsType(source, R.id.item_alera_type, "field 'itemAleraType'", TextView.class);
    target.itemAleraColor = Utils.findRequiredViewAsType(source, R.id.item_alera_color, "field 'itemAleraColor'", TextView.class);
  }

  @Override
  public void unbind() {
    AlertStatisticsRecycleViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAleraPlate = null;
    target.itemAleraTime = null;
    target.itemAleraType = null;
    target.itemAleraColor = null;
  }
}
