/*
 * Connects TripActivity's view fields to the views of its layout and releases them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root and assigns each field by id. ButterKnife's Utils raises an error naming the
 * field when a required view is missing or has the wrong type. unbind clears every field.
 */
package com.iot.obd.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class TripActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which also marks the binding as released.
   */
  private TripActivity target;

  public TripActivity_ViewBinding(TripActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TripActivity_ViewBinding(TripActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.kilometreTv = Utils.findRequiredViewAsType(source, R.id.kilometre_tv, "field 'kilometreTv'", TextView.class);
    target.oil = Utils.findRequiredViewAsType(source, R.id.oil, "field 'oil'", TextView.class);
    target.drivingTime = Utils.findRequiredViewAsType(source, R.id.driving_time, "field 'drivingTime'", TextView.class);
    target.consumption = Utils.findRequiredViewAsType(source, R.id.consumption, "field 'consumption'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TripActivity target = this.target;
    // unbind may run only once: it nulls target first, so a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.time = null;
    target.left = null;
    target.right = null;
    target.kilometreTv = null;
    target.oil = null;
    target.drivingTime = null;
    target.consumption = null;
    target.recyclerView = null;
    target.nodataLayout = null;
  }
}
