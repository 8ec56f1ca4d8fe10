/*
 * Links CarTypeRightAdapter.VH's three view fields by id, where mostRightName is filled from the
 * view whose id is name, and clears them on unbind. Each lookup throws if the view is missing or
 * of the wrong class, and a second unbind throws IllegalStateException.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class CarTypeRightAdapter$VH_ViewBinding implements Unbinder {
  private CarTypeRightAdapter.VH target;

  public CarTypeRightAdapter$VH_ViewBinding(CarTypeRightAdapter.VH target, View source) {
    this.target = target;

    target.mostRightName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mostRightName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // model is looked up from the row's model id, so the row layout must contain that view even
    // though it is a TextView field that the binding only fills and clears.
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
  }

  @Override
  public void unbind() {
    CarTypeRightAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mostRightName = null;
    target.imageView = null;
    target.model = null;
  }
}
