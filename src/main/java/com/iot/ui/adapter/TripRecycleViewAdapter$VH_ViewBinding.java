/*
 * Connects a TripRecycleViewAdapter.VH to the nineteen views of its trip row. The constructor
 * finds each view by id, casts it to the declared widget type and stores it in the matching holder
 * field. unbind clears every one of those fields and the stored target, so a second unbind throws.
 * Ids and field names differ in form: item_time feeds itemTime and item_maximum_speed feeds
 * itemMaximumSpeed. Renaming an id in the layout therefore also needs the lookup here and the
 * @BindView in the holder changed.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class TripRecycleViewAdapter$VH_ViewBinding implements Unbinder {
  private TripRecycleViewAdapter.VH target;

  public TripRecycleViewAdapter$VH_ViewBinding(TripRecycleViewAdapter.VH target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the row lacks the id or holds another
    // widget type; the first failure stops the remaining assignments.
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'itemDelete'", ImageView.class);
    target.playback = Utils.findRequiredViewAsType(source, R.id.playback, "field 'playback'", Button.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.itemMileage = Utils.findRequiredViewAsType(source, R.id.item_mileage, "field 'itemMileage'", TextView.class);
    target.itemMileagenum = Utils.findRequiredViewAsType(source, R.id.item_mileagenum, "field 'itemMileagenum'", TextView.class);
    target.itemMaximumSpeed = Utils.findRequiredViewAsType(source, R.id.item_maximum_speed, "field 'itemMaximumSpeed'", TextView.class);
    target.itemMaximumSpeednum = Utils.findRequiredViewAsType(source, R.id.item_maximum_speednum, "field 'itemMaximumSpeednum'", TextView.class);
    target.itemAccelerate = Utils.findRequiredViewAsType(source, R.id.item_accelerate, "field 'itemAccelerate'", TextView.class);
    target.itemAcceleratenum = Utils.findRequiredViewAsType(source, R.id.item_acceleratenum, "field 'itemAcceleratenum'", TextView.class);
    target.itemOil = Utils.findRequiredViewAsType(source, R.id.item_oil, "field 'itemOil'", TextView.class);
    target.itemOilnum = Utils.findRequiredViewAsType(source, R.id.item_oilnum, "field 'itemOilnum'", TextView.class);
    target.itemAverageSpeed = Utils.findRequiredViewAsType(source, R.id.item_average_speed, "field 'itemAverageSpeed'", TextView.class);
    target.itemAverageSpeednum = Utils.findRequiredViewAsType(source, R.id.item_average_speednum, "field 'itemAverageSpeednum'", TextView.class);
    target.itemBrake = Utils.findRequiredViewAsType(source, R.id.item_brake, "field 'itemBrake'", TextView.class);
    target.itemBrakenum = Utils.findRequiredViewAsType(source, R.id.item_brakenum, "field 'itemBrakenum'", TextView.class);
    // itemLayout is cast to RelativeLayout, so the item_layout view must be a RelativeLayout or a
    // subclass of it.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the resets below still reach
    // the holder, and a repeated call finds null and throws.
    TripRecycleViewAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView4 = null;
    target.itemTime = null;
    target.itemType = null;
    target.itemDelete = null;
    target.playback = null;
    target.tv = null;
    target.itemMileage = null;
    target.itemMileagenum = null;
    target.itemMaximumSpeed = null;
    target.itemMaximumSpeednum = null;
    target.itemAccelerate = null;
    target.itemAcceleratenum = null;
    target.itemOil = null;
    target.itemOilnum = null;
    target.itemAverageSpeed = null;
    target.itemAverageSpeednum = null;
    target.itemBrake = null;
    target.itemBrakenum = null;
    target.itemLayout = null;
  }
}
