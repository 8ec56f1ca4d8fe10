/*
 * Binds the single TextView most_left_text of a CarTypeLeftAdapter.VH holder from its row view;
 * unbind clears that field and the stored holder, and throws if it is called a second time.
 */
package com.iot.obd.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class CarTypeLeftAdapter$VH_ViewBinding implements Unbinder {
  private CarTypeLeftAdapter.VH target;

  public CarTypeLeftAdapter$VH_ViewBinding(CarTypeLeftAdapter.VH target, View source) {
    this.target = target;

    target.mostLeftText = Utils.findRequiredViewAsType(source, R.id.most_left_text, "field 'mostLeftText'", TextView.class);
  }

  @Override
  public void unbind() {
    CarTypeLeftAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mostLeftText = null;
  }
}
