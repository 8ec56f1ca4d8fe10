/*
 * Looks up the six views of a CarParkRecycleViewAdapter row by id, stores them in its ViewHolder,
 * and clears them on unbind. Each lookup throws if the id is missing or the view has another type,
 * and unbind can run only once.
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

public class CarParkRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarParkRecycleViewAdapter.ViewHolder target;

  public CarParkRecycleViewAdapter$ViewHolder_ViewBinding(CarParkRecycleViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If the lookup fails, the string argument names the field in the exception message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.delBtn = Utils.findRequiredViewAsType(source, R.id.del_btn, "field 'delBtn'", Button.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.car = Utils.findRequiredViewAsType(source, R.id.car, "field 'car'", TextView.class);
  }

  @Override
  public void unbind() {
    CarParkRecycleViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call fails the check above and
    // throws.
    this.target = null;

    target.icon = null;
    target.name = null;
    target.tel = null;
    target.delBtn = null;
    target.layout = null;
    target.car = null;
  }
}
