/*
 * Links CZRecycleViewAdapter.VH's cbCz field to the row's cb_cz view, which must be a CheckBox,
 * and sets it to null on unbind; unbinding twice throws IllegalStateException.
 */
package com.iot.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iot.R;

public class CZRecycleViewAdapter$VH_ViewBinding implements Unbinder {
  private CZRecycleViewAdapter.VH target;

  public CZRecycleViewAdapter$VH_ViewBinding(CZRecycleViewAdapter.VH target, View source) {
    this.target = target;

    target.cbCz = Utils.findRequiredViewAsType(source, R.id.cb_cz, "field 'cbCz'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CZRecycleViewAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCz = null;
  }
}
