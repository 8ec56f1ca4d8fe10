/*
 * Wires the two views of a CarMainIconRecycleViewAdapter.VH holder from its inflated row: the
 * constructor looks up R.id.tv and R.id.iv in the source view and assigns them to the holder's
 * fields, and unbind clears them again.
 */
package com.iot.obd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class CarMainIconRecycleViewAdapter$VH_ViewBinding implements Unbinder {
  private CarMainIconRecycleViewAdapter.VH target;

  public CarMainIconRecycleViewAdapter$VH_ViewBinding(CarMainIconRecycleViewAdapter.VH target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CarMainIconRecycleViewAdapter.VH target = this.target;
    // A second unbind call fails here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.iv = null;
  }
}
